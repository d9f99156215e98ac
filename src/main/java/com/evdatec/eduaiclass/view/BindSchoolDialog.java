/*
 * Dialog asking for a school invitation code. It checks only that the code is not empty, then
 * hands it to the listener and stays open until the caller closes it. Editing the field hides any
 * warning shown.
 */
package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.base.BaseDialog;

/**
 * Asks for a school's invitation code. Confirm passes the trimmed code on and leaves the dialog
 * open; the caller closes it on success or calls setWarning when the code is refused. With
 * hasName 1 the user already has a school, so the known code is filled in.
 */
public class BindSchoolDialog extends BaseDialog {
    EditText edtName;
    TextView tvCancel;
    TextView tvContinue;
    TextView tvWarning;
    /**
     * Only the value 1 causes the known code to be filled in.
     */
    private int hasName;
    private String schoolCode;
    private ClickListener clickListener;

    public BindSchoolDialog(Context context, int hasName, String schoolCode) {
        super(context);
        this.hasName = hasName;
        this.schoolCode = schoolCode;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Shows that the code was not accepted.
     */
    public void setWarning() {
        if (tvWarning != null) {
            tvWarning.setText("邀请码无效，请重新输入");
            tvWarning.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_bindschool;
    }

    @Override
    protected void initView() {
        edtName = findViewById(R.id.edt_name);
        tvCancel = findViewById(R.id.tv_cancel);
        tvContinue = findViewById(R.id.tv_continue);
        tvWarning = findViewById(R.id.tv_warning);
        // INVISIBLE rather than GONE keeps the warning's space, so the layout does not jump when
        // it appears.
        tvWarning.setVisibility(View.INVISIBLE);
        if (hasName == 1 && !TextUtils.isEmpty(schoolCode)) {
            edtName.setText(schoolCode);
            // Places the caret after the filled-in code so typing continues at its end.
            edtName.setSelection(schoolCode.length());
        }
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the warning, whether it came from an empty entry or from
                // setWarning.
                tvWarning.setVisibility(View.INVISIBLE);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the dialog closes.
                if (clickListener != null) {
                    clickListener.cancelListener();
                }
                dismiss();
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = edtName.getText().toString().trim();
                // An empty or whitespace-only entry shows a prompt and never reaches the listener.
                if (TextUtils.isEmpty(code)) {
                    tvWarning.setText("请输入邀请码");
                    tvWarning.setVisibility(View.VISIBLE);
                    return;
                }
                if (clickListener != null) {
                    // The dialog is not dismissed here; the caller closes it or calls setWarning.
                    clickListener.confirmListener(code);
                }
            }
        });
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isCanceledTouchOutside() {
        return true;
    }

    public interface ClickListener {
        void confirmListener(String schoolcode);

        void cancelListener();
    }
}

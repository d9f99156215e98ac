/*
 * Dialog that asks for a non-blank code. It builds its layout in the constructor and hands the
 * entered text to a ClickListener. A warning label is hidden at first and shown whenever the
 * trimmed input is empty, either while typing or when confirm is pressed. Confirm never dismisses
 * the dialog, so the listener decides when to close it, and setTvWarning can show a message from
 * the caller. Cancel notifies the listener and always dismisses.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;

public class EnterCodeDialog extends Dialog {

    TextView tvCancel;
    TextView tvSave;
    EditText edtContent;
    TextView tvWarning;
    TextView tvTip1;

    Context mContext;
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 构造器
     */
    public EnterCodeDialog(Context context) {
        super(context, R.style.BlackScreenDialog);
        this.mContext = context;
        // Views are created and wired here rather than in onCreate, so setTvWarning and the fields
        // can be used before the dialog is shown.
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_entercode, null);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvSave = rootView.findViewById(R.id.tv_continue);
        tvWarning = rootView.findViewById(R.id.tv_warning);
        edtContent = rootView.findViewById(R.id.edt_name);
        LinearLayout llDelete = rootView.findViewById(R.id.ll_delete);
        // Hidden with INVISIBLE rather than GONE, so the layout keeps its size when the warning
        // appears.
        tvWarning.setVisibility(View.INVISIBLE);
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which then shows the warning.
                edtContent.setText("");
            }
        });
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so "   " shows the warning.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tvWarning.setVisibility(View.INVISIBLE);
                } else {
                    tvWarning.setVisibility(View.VISIBLE);
                }
            }
        });
        this.setCanceledOnTouchOutside(true);
        setContentView(rootView);

        /**取消点击**/
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.cancelListener();
                }
                dismiss();
            }
        });
        /**确定点击**/
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input only shows the warning and keeps the dialog open.
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    tvWarning.setVisibility(View.VISIBLE);
                } else {
                    if (clickListener != null) {
                        // The listener gets the untrimmed text, so leading and trailing spaces are
                        // passed through even though the check trimmed them.
                        clickListener.confirmListener(edtContent.getText().toString());
                    }
                }
            }
        });
    }


    /**
     * Replaces the label's text as well as showing it, so a later empty-input warning displays
     * this message too.
     */
    public void setTvWarning(String message) {
        tvWarning.setVisibility(View.VISIBLE);
        tvWarning.setText(message);
    }

    public interface ClickListener {
        void cancelListener();

        void confirmListener(String msg);
    }
}

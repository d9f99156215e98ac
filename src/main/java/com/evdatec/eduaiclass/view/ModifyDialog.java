/*
 * Dialog for renaming a class or a course. The tag picks the labels, and a text watcher shows a
 * warning while the trimmed input is empty. Save either shows that warning and stays open, or
 * hands the trimmed text to the listener and closes. Cancel notifies the listener and closes. All
 * views are built in the constructor, and the listener may be attached later because the click
 * handlers read it at tap time.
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
import android.widget.TextView;

import com.evdatec.eduaiclass.R;

public class ModifyDialog extends Dialog {
    Context mContext;
    //0 修改班级名称，其他 修改课程名称
    int tag = 0;

    private ClickListener clickListener;

    public ModifyDialog(Context context, int tag) {
        super(context, R.style.BlackScreenDialog);
        this.mContext = context;
        this.tag = tag;
        initView();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    TextView tvCancel;
    TextView tvSave;
    TextView tvTip1;
    TextView tvWarning;
    EditText edtContent;

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_modify, null);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSave = view.findViewById(R.id.tv_continue);
        tvTip1 = view.findViewById(R.id.tv_tip1);
        tvWarning = view.findViewById(R.id.tv_warning);
        edtContent = view.findViewById(R.id.edt_name);
        // INVISIBLE rather than GONE keeps the warning's space reserved, so the layout does not
        // shift when the warning appears.
        tvWarning.setVisibility(View.INVISIBLE);
        // Any nonzero tag, such as 1 or -1, selects the course labels.
        if (tag==0){
            tvWarning.setText("请输入班级名称");
            tvTip1.setText("班级名称（最多30个字）");
        }else {
            tvWarning.setText("请输入课程名称");
            tvTip1.setText("课程名称（最多30个字）");
        }
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means input of only spaces counts as empty: "   " shows the warning,
                // while " a " hides it.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tvWarning.setVisibility(View.INVISIBLE);
                } else {
                    tvWarning.setVisibility(View.VISIBLE);
                }
            }
        });
        setCanceledOnTouchOutside(true);
        setContentView(view);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.cancelListener();
                }
                dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An untouched field never fires the watcher, so this check is what blocks saving
                // empty text.
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    tvWarning.setVisibility(View.VISIBLE);
                } else {
                    if (clickListener != null) {
                        // The value passed is trimmed, so "  Math 1 " arrives as "Math 1".
                        clickListener.confirmListener(edtContent.getText().toString().trim());
                    }
                    dismiss();
                }
            }
        });
    }

    public interface ClickListener {
        void cancelListener();

        void confirmListener(String content);
    }
}

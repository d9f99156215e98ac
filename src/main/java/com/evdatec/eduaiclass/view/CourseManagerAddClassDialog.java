/*
 * Shows a centered dialog that asks for a new class name and passes the trimmed, non-empty name to
 * the caller on confirm. The watcher stores the trimmed text in className and hides the tip on
 * every edit. Confirming with an empty className shows the tip and keeps the dialog open, while
 * cancel or a valid confirm dismisses it. onStart empties and focuses the field every time the
 * dialog is shown.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.base.BaseDialog;
import com.evdatec.library_base.util.AppUtil;

/**
 * desc:     课程管理添加班级  dialog
 */
public class CourseManagerAddClassDialog extends BaseDialog {
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    private OnCourseManagerAddClassDialogCallBack callBack;
    /**
     * Starts empty, so confirming an untouched field is rejected.
     */
    private String className="";

    public CourseManagerAddClassDialog(Context context, OnCourseManagerAddClassDialogCallBack callBack) {
        super(context);
        this.callBack=callBack;
    }

    @Override
    protected boolean isCanceledTouchOutside() {
        return true;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_course_manager_add_class;
    }

    @Override
    protected void initView() {
        et_input.setHorizontallyScrolling(true);
        AppUtil.setEtFilter(et_input,true, 30);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the empty-name tip that confirm may have shown.
                tv_tips.setVisibility(View.INVISIBLE);
                // Trimmed, so input of only spaces counts as empty: "   " becomes "".
                className=s.toString().trim();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears text from an earlier showing; the watcher then resets className too.
        et_input.setText("");
        et_input.requestFocus();
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @OnClick({R.id.tv_cancel,R.id.tv_sure})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_sure:
                // Returning before dismiss keeps the dialog open.
                if(TextUtils.isEmpty(className)){
                    tv_tips.setVisibility(View.VISIBLE);
                    return;
                }

                if(callBack!=null){
                    //点击确认，回传班级名称
                    callBack.onSureClick(className);
                }
                break;
        }
        // Reached by cancel and by a valid confirm.
        dismiss();
    }

    public interface OnCourseManagerAddClassDialogCallBack {
        void onSureClick(String className);
    }
}

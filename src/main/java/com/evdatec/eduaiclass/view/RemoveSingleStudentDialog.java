/*
 * Confirms the removal of one student from a class and reports that student's id. BaseDialog
 * receives the layout, centred gravity and outside-tap cancel through the overridden hooks.
 * setUserData fills in the id and the name shown in the question. onClickEvent calls the callback
 * only for the remove button and always dismisses.
 */
package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.base.BaseDialog;

public class RemoveSingleStudentDialog extends BaseDialog {


    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Stays "" until setUserData runs, so removing without it passes an empty id.
     */
    private String userId = "";

    private OnRemoveSingleStudentDialogCallBack callBack;

    public RemoveSingleStudentDialog(Context context, OnRemoveSingleStudentDialogCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_remove_single_student;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isCanceledTouchOutside() {
        return true;
    }

    @Override
    protected void initView() {

    }


    public void setUserData(String userId, String userName) {
        this.userId = userId;
        // Places the name between Chinese quotes inside a fixed question text.
        tv_content.setText("确定要从班级中移除“" + userName + "”吗？");
    }


    @OnClick({R.id.tv_cancel, R.id.tv_remove})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:

                break;
            case R.id.tv_remove:
                if (callBack != null) {
                    // Passes the id only; the name is used solely for display.
                    callBack.onRemoveSingleStudent(userId);
                }
                break;
            default:
        }
        dismiss();
    }


    public interface OnRemoveSingleStudentDialogCallBack {
        void onRemoveSingleStudent(String userId);
    }
}

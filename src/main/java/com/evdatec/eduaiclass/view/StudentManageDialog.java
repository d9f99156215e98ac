/*
 * Shows student management actions in a full-width dialog at the bottom of the screen and forwards
 * each tap to a callback before dismissing. Content is set and views are bound in onCreate.
 * setUserData picks the mode: an empty userId means class-wide, with rename and invite shown and
 * remove meaning batch removal; a non-empty userId hides those two rows and removes just that
 * student.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;

public class StudentManageDialog extends Dialog {

    private OnStudentManageDialogCallBack callBack;
    /**
     * Empty until setUserData runs, so removal defaults to the batch path.
     */
    private String userId = "";
    private String userName = "";

    @BindView(R.id.ll_rename_class_name)
    LinearLayout ll_rename_class_name;

    @BindView(R.id.ll_invite_student)
    LinearLayout ll_invite_student;

    public StudentManageDialog(Context context, OnStudentManageDialogCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
    }

    /**
     * Reads the bound rows, so it must run after onCreate has bound the views, that is after the
     * dialog is first shown; before that the fields are null.
     */
    public void setUserData(String userId, String userName) {
        Log.i("lalalal", "setUserId: " + userId + "   userName=" + userName);
        this.userId = userId;
        this.userName = userName;

        if (TextUtils.isEmpty(userId)) {
            ll_rename_class_name.setVisibility(View.VISIBLE);
            ll_invite_student.setVisibility(View.VISIBLE);
        } else {
            ll_rename_class_name.setVisibility(View.GONE);
            ll_invite_student.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manage_student);
        // The @BindView fields stay null until this binding runs.
        ButterKnife.bind(this);
        initDialog();
    }

    private void initDialog() {
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * tv_cancel has no case and only dismisses; every tap dismisses, even with no callback set.
     */
    @OnClick({R.id.ll_rename_class_name, R.id.ll_invite_student,
            R.id.ll_remove_student, R.id.tv_cancel})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_rename_class_name:
                if (callBack != null) {
                    callBack.renameClassName();
                }
                break;
            case R.id.ll_invite_student:
                if (callBack != null) {
                    callBack.inviteStudent();
                }
                break;

            case R.id.ll_remove_student:
                if (callBack != null) {
                    // Uses the same emptiness test as setUserData, so a null userId also selects
                    // batch removal.
                    if (TextUtils.isEmpty(userId)) {
                        callBack.removeBatchStudents();
                    } else {//移除单个学生
                        callBack.removeSingleStudent(userId, userName);
                    }
                }
                break;
        }
        dismiss();
    }


    /**
     * Implemented by the caller; each method runs before the dialog dismisses itself.
     */
    public interface OnStudentManageDialogCallBack {
        void renameClassName();

        void inviteStudent();

        void removeBatchStudents();

        void removeSingleStudent(String userId, String userName);
    }
}

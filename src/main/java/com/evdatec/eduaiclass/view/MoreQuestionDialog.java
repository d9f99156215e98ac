/*
 * Bottom-docked menu for one teacher question offering rename and delete, forwarded to an
 * OnMoreDialogCallBack along with the question set through setQuestionBean. It is created in the
 * same order as the courseware menu: layout, ButterKnife bind, then full-width placement at the
 * bottom. Any click on rename, delete or cancel ends with dismiss.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.TeacherQuestionBean;

/**
 * 更多dialog
 *
 */

public class MoreQuestionDialog extends Dialog {

    private TeacherQuestionBean questionBean;

    /**
     * Only stores the bean and touches no views, so unlike the courseware menu it may be called
     * before the dialog is created.
     */
    public void setQuestionBean(TeacherQuestionBean questionBean) {
        this.questionBean = questionBean;
    }

    public MoreQuestionDialog(Context context, OnMoreDialogCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
    }

    @BindView(R.id.tv_rename)
    TextView tv_rename;
    private OnMoreDialogCallBack callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_question);
        ButterKnife.bind(this);
        initDialog();
    }

    private void initDialog() {
        setCanceledOnTouchOutside(true);


        // -------- 改变Dialog 的位置
        Window window = this.getWindow();
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置底部显示
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
    }

    @OnClick({R.id.tv_rename, R.id.tv_delete, R.id.tv_cancel})
    public void onClickEvent(View view) {
        // Cancel has no case and only dismisses; a null questionBean is passed to the callback as
        // it is.
        switch (view.getId()) {
            case R.id.tv_rename:
                if (callBack != null) {
                    callBack.onRenameClick(questionBean);
                }
                break;
            case R.id.tv_delete:
                if (callBack != null) {
                    callBack.onDeleteClick(questionBean);
                }

                break;
        }
        dismiss();
    }

    public interface OnMoreDialogCallBack {
        void onDeleteClick(TeacherQuestionBean questionBean);

        void onRenameClick(TeacherQuestionBean questionBean);
    }
}

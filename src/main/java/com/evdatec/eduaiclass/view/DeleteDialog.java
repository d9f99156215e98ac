/*
 * Centered confirmation dialog for deleting a courseware item. It gets its layout, gravity and
 * touch-outside cancelling from the BaseDialog hooks it overrides. setCourseWareBean records the
 * item and picks the prompt text. The delete button hands that item to OnDeleteDialogCallBack, and
 * either button closes the dialog.
 */
package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.CourseWareBean;
import com.evdatec.library_base.base.BaseDialog;

public class DeleteDialog extends BaseDialog {
    private OnDeleteDialogCallBack callBack;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private CourseWareBean courseWareBean;

    public DeleteDialog(Context context, OnDeleteDialogCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    /**
     * Writes to tv_content, so the view must already be bound when this is called.
     */
    public void setCourseWareBean(CourseWareBean courseWareBean) {
        this.courseWareBean = courseWareBean;
        // File flag 2 shows the folder prompt, and any other value shows the file prompt.
        if (courseWareBean.getFileFlag() == 2) {
            tv_content.setText("确定要删除所选文件夹吗？");
        } else {
            tv_content.setText("确定要删除所选文件吗？");
        }
    }

    /**
     * The callback receives whatever bean was last set, which is null if setCourseWareBean was
     * never called. The dialog is dismissed in both cases.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_delete})
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_delete:
                if (callBack != null) {
                    callBack.onDeleteClick(courseWareBean);
                }
                break;
        }
        dismiss();
    }


    /**
     * No setup beyond the layout, because the prompt text is set in setCourseWareBean.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected boolean isCanceledTouchOutside() {
        return true;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_delete;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }


    public interface OnDeleteDialogCallBack {
        void onDeleteClick(CourseWareBean courseWareBean);
    }
}

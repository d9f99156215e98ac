/*
 * Bottom-docked menu for one courseware item offering publish, rename and delete, each forwarded
 * to an OnMoreDialogCallBack together with the item set through setCourseWareBean. onCreate sets
 * the layout, binds views through ButterKnife, then initDialog docks the window full-width at the
 * bottom with a slide-in animation. Every handled click, cancel included, ends by dismissing the
 * dialog.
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
import com.evdatec.eduaiclass.bean.CourseWareBean;

public class MoreDialog extends Dialog {

    @BindView(R.id.tv_publish)
    TextView tv_publish;
    @BindView(R.id.tv_rename)
    TextView tv_rename;
    private CourseWareBean courseWareBean;
    private OnMoreDialogCallBack callBack;

    /**
     * Touches tv_publish and tv_rename, which ButterKnife binds in onCreate, so call this after
     * the dialog has been created, such as after show(). A file flag of 2 hides publish and
     * rename, leaving delete and cancel; any other flag shows both again, which matters when the
     * same dialog is reused for another item.
     */
    public void setCourseWareBean(CourseWareBean courseWareBean) {
        this.courseWareBean = courseWareBean;
        if (courseWareBean.getFileFlag()==2){
            tv_publish.setVisibility(View.GONE);
            tv_rename.setVisibility(View.GONE);
        }else {
            tv_publish.setVisibility(View.VISIBLE);
            tv_rename.setVisibility(View.VISIBLE);
        }
    }

    public MoreDialog(Context context, OnMoreDialogCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more);
        ButterKnife.bind(this);
        initDialog();
    }

    private void initDialog() {
        setCanceledOnTouchOutside(true);


        // -------- 改变Dialog 的位置
        Window window = this.getWindow();
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.dialog_anim_style);
        // MATCH_PARENT width with BOTTOM gravity makes the menu span the screen at its bottom
        // edge, while the height follows the content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置底部显示
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
    }

    @OnClick({R.id.tv_publish, R.id.tv_rename, R.id.tv_delete, R.id.tv_cancel})
    public void onClickEvent(View view) {
        // tv_cancel has no case and falls through to dismiss only; each callback receives whatever
        // bean was last set, which may be null.
        switch (view.getId()) {
            case R.id.tv_publish:

                if (callBack != null) {
                    callBack.onPublishClick(courseWareBean);
                }
                break;
            case R.id.tv_rename:
                if (callBack != null) {
                    callBack.onRenameClick(courseWareBean);
                }
                break;
            case R.id.tv_delete:
                if (callBack != null) {
                    callBack.onDeleteClick(courseWareBean);
                }

                break;
        }
        dismiss();
    }

    public interface OnMoreDialogCallBack {
        void onDeleteClick(CourseWareBean courseWareBean);

        void onPublishClick(CourseWareBean courseWareBean);

        void onRenameClick(CourseWareBean courseWareBean);
    }
}

/*
 * Asks at the bottom of the screen whether to publish one video and hands its id back. The id
 * arrives through the constructor and is kept unchanged. Only the publish button calls the
 * callback, with that id; cancel and close just dismiss. Every handled click ends by dismissing
 * the dialog.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;

/**
 * 发布老师小视频弹窗
 */
public class PublishTeacherVideoDialog extends Dialog {


    private OnPublishDialogSureClickCallBack callBack;
    /**
     * Replaced by the constructor argument, which may itself be null; the dialog only passes it on
     * and never checks it.
     */
    String videoId = "";

    public PublishTeacherVideoDialog(Context context, OnPublishDialogSureClickCallBack callBack, String videoId) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
        this.videoId = videoId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_video);
        ButterKnife.bind(this);
        initDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initDialog() {
        // An outside tap closes the sheet without calling the callback.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_anim_style);
        //设置层叠底部
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width, content height and bottom gravity anchor the sheet to the lower edge.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_publish, R.id.ll_close})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_publish:
                if (callBack != null) {
                    // Passes the id given at construction, not anything read from the views.
                    callBack.onPublishDialogSureClick(videoId);
                }
                break;
            // ll_close behaves exactly like tv_cancel.
            case R.id.ll_close:
                break;
            default:
        }
        dismiss();
    }


    public interface OnPublishDialogSureClickCallBack {
        void onPublishDialogSureClick(String videoId);
    }
}

/*
 * Shows a bottom sheet of three publish sources and reports the user's pick. onCreate inflates the
 * layout, binds clicks through ButterKnife and then places the window. Each click in onClickEvent
 * calls at most one method of the callback given to the constructor and then always closes the
 * dialog. The callback may be null, in which case a tap just closes it.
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
 * 选择发布页面的触发弹窗
 */
public class PublishGuidanceDialog extends Dialog {

    /**
     * Receives the chosen source; null is allowed and is checked before each call.
     */
    private OnPublishGuidanceDialogCallBack callBack;

    public PublishGuidanceDialog(Context context, OnPublishGuidanceDialogCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_guidance);
        ButterKnife.bind(this);
        initDialog();
    }

    private void initDialog() {
        // Tapping outside counts as a cancel and closes the sheet without any callback.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_anim_style);
        //设置层叠底部
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);
    }


    @OnClick({R.id.ll_wendnag, R.id.ll_my_courseware, R.id.ll_xiangce, R.id.tv_cancel})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_wendnag:
                // Each branch calls the callback before dismiss, so the callback runs while the
                // dialog is still showing.
                if (callBack != null) {
                    callBack.openDocuments();
                }
                break;
            case R.id.ll_my_courseware:
                if (callBack != null) {
                    callBack.onMyCourseware();
                }
                break;
            case R.id.ll_xiangce:
                if (callBack != null) {
                    callBack.openAlbum();
                }
                break;
            // Cancel and any unknown id fall through to dismiss with no callback.
            case R.id.tv_cancel:
                break;
            default:
        }
        dismiss();
    }


    /**
     * Implemented by the caller: openDocuments answers ll_wendnag, onMyCourseware answers
     * ll_my_courseware and openAlbum answers ll_xiangce.
     */
    public interface OnPublishGuidanceDialogCallBack {
        void openDocuments();

        void onMyCourseware();

        void openAlbum();

    }
}

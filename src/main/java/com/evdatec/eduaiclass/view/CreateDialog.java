/*
 * Shows a full-width dialog anchored to the bottom of the screen with three actions: new folder,
 * album and other documents. Each action is forwarded to a callback method and then the dialog is
 * dismissed. Unlike the other dialogs here, it extends Dialog directly: onCreate sets the layout,
 * binds the views, then sizes and positions the window. Every click ends in dismiss, including
 * tv_cancel, which has no case.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;

/**
 * desc:     课程管理  新建文件夹  弹窗
 */
public class CreateDialog extends Dialog {
    @BindView(R.id.ll_create_fold)
    LinearLayout ll_create_fold;

    private OnCreateDialogClickCallBack callBack;

    public CreateDialog(Context context, OnCreateDialogClickCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack=callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create);
        // Binding must come after setContentView, because the binding looks views up in the
        // window's decor view.
        ButterKnife.bind(this);
        initDialog();
    }

    private void initDialog() {
        // Touching outside cancels the dialog and calls no callback method.
        setCanceledOnTouchOutside(true);
        Window window=getWindow();
        //设置动画
        window.setWindowAnimations(R.style.dialog_anim_style);
        //设置dialog在底部
        WindowManager.LayoutParams lp=window.getAttributes();
        // Full width, content height and BOTTOM gravity together place the dialog as a strip along
        // the bottom edge.
        lp.width= RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height=RelativeLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity=Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.ll_create_fold,R.id.ll_xiangce,R.id.ll_wendnag,R.id.tv_cancel})
    public void onClickEvent(View view) {
        // A null callback still lets the dialog close through the dismiss below.
        switch (view.getId()) {
            case R.id.ll_create_fold:
                if(callBack!=null){
                    //创建新文件夹
                    callBack.onCreateNewFold();
                }
                break;
            case R.id.ll_xiangce:
                if(callBack!=null){
                    //打开相册
                    callBack.openAlbum();
                }
                break;
            case R.id.ll_wendnag:
                if(callBack!=null){
                    //打开其他文档
                    callBack.openDocuments();
                }
                break;
        }
        // Reached by all four click targets.
        dismiss();
    }

    public interface OnCreateDialogClickCallBack {
        void onCreateNewFold();
        void openAlbum();
        void openDocuments();
    }
}

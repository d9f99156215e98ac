/*
 * Non-cancellable dialog that reports progress while a sequence of files uploads, showing a
 * loading animation until the last file reaches 100% and then a success image. initView looks up
 * the views, so setPercent works only after it has run. onStop restores the initial text and
 * animation, so the dialog starts clean when shown again.
 */
package com.evdatec.library_base.util;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdatec.library_base.R;
import com.evdatec.library_base.base.BaseDialog;

/**
 * 文件上传状态dialog
 */
public class UploadStatusDialog extends BaseDialog {
    private TextView tv_title;
    private ImageView ivStatus;
    public UploadStatusDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.prepare_lessons_dialog_upload_status;
    }

    public void setPercent(int number, int sizeOfType,int percent){
        // number is a zero-based file index: number 2 of sizeOfType 3 at 100 shows (3/3) complete
        // with the success image, while number 2 at 99 or number 1 at 100 shows the in-progress
        // text.
        if((number+1) == sizeOfType && percent == 100){
            tv_title.setText("文件上传完成（"+(number+1)+"/"+sizeOfType+"）..."+percent+"%");
            Glide.with(context).load(R.mipmap.beike_uoload_success).into(ivStatus);
        }else{
            tv_title.setText("文件上传中（"+(number+1)+"/"+sizeOfType+"）..."+percent+"%");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        tv_title.setText("文件上传中...0%");
        Glide.with(context).load(R.drawable.loading).into(ivStatus);
    }

    @Override
    protected void initView() {
        setOnKeyListener((dialog, keyCode, event) -> {
            // Consuming the initial back key event keeps the back button from closing the dialog,
            // and other keys pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
                return true;//拦截返回键，被拦截的事件不会继续向上传播。
            }else{
                return false;
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        ivStatus = (ImageView) findViewById(R.id.iv_);
        Glide.with(context).load(R.drawable.loading).into(ivStatus);
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isCanceledTouchOutside() {
        return false;
    }
}

/*
 * Bottom sheet that offers delete or cancel for one guidance item. The caller stores the item's id
 * and list position with setPosition before showing it. A delete tap passes those values back
 * through the callback, and either button closes the sheet.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;

/**
 * 引导设置更多dialog
 */
public class GuidanceMoreDialog extends Dialog {

    private OnGuidanceMoreDialogCallBack callBack;
    private String guidanceId = "";
    private int position;

    public GuidanceMoreDialog(Context context, OnGuidanceMoreDialogCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
    }

    /**
     * If this is never called, a delete tap reports an empty id and position 0.
     */
    public void setPosition(String guidanceId, int position) {
        this.guidanceId = guidanceId;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guidance_more);
        // Binding must follow setContentView, because the lookups search the window's decor view.
        ButterKnife.bind(this);
        initDialog();
    }

    private void initDialog() {
        //能否取消
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_anim_style);
        //宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, height fitted to the content, anchored at the bottom of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.tv_delete, R.id.tv_cancel})
    public void onClickEvent(View view) {
        // Cancel skips the callback; both paths dismiss the dialog.
        if (view.getId() == R.id.tv_delete) {
            if (callBack != null) callBack.onDeleteClick(guidanceId, position);
        }
        dismiss();
    }

    public interface OnGuidanceMoreDialogCallBack {
        void onDeleteClick(String guidanceId, int position);
    }
}

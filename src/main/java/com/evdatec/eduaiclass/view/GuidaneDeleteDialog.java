/*
 * Centered confirm-delete dialog for one guidance item, built on BaseDialog by supplying its
 * layout, its gravity and its outside-touch setting. The caller sets the item's id and position
 * with setPosition. Delete passes those values to the callback, and both buttons dismiss the
 * dialog.
 */
package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.base.BaseDialog;

/**
 * 引导设置删除dialog
 */
public class GuidaneDeleteDialog extends BaseDialog {

    private OnGuidaneDeleteDialogCallBack callBack;
    private String guidanceId = "";
    private int position;

    public GuidaneDeleteDialog(Context context, OnGuidaneDeleteDialogCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    /**
     * Without this call, a delete reports an empty id and position 0.
     */
    public void setPosition(String guidanceId, int position) {
        this.guidanceId = guidanceId;
        this.position = position;
    }

    @Override
    protected boolean isCanceledTouchOutside() {
        return true;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_guidance_delete;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_delete})
    public void onClickEvent(View view) {
        // Only tv_delete triggers the callback, and only when a callback was given; cancel just
        // closes the dialog.
        if (view.getId() == R.id.tv_delete) {
            if (callBack != null) callBack.onDeleteClick(guidanceId, position);
        }
        dismiss();
    }

    @Override
    protected void initView() {

    }

    public interface OnGuidaneDeleteDialogCallBack {
        void onDeleteClick(String guidanceId, int position);
    }
}

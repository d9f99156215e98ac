package com.evdatec.library_base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Dialog base. The layout is set, bound and set up when the dialog is first shown (onCreate), so
 * subclasses reach their views only after show().
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getDialogLayoutId());
        // The checked-in *_ViewBinding classes bind against the window's decor view.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(getDialogGravity());
        }
        setCanceledOnTouchOutside(isCanceledTouchOutside());
        initView();
    }

    protected abstract int getDialogLayoutId();

    /**
     * Runs once, after the views are bound.
     */
    protected abstract void initView();

    /**
     * A android.view.Gravity value for the window.
     */
    protected abstract int getDialogGravity();

    protected abstract boolean isCanceledTouchOutside();
}

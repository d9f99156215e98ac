/*
 * A centred confirmation dialog with a message and two buttons, each of which tells the caller
 * which one was pressed. The caller builds it, optionally sets a listener and a message, then
 * shows it. The first show runs BaseDialog.onCreate, which inflates the layout and calls initView
 * to find the views, apply any stored message and wire the buttons. Each button calls the
 * listener, if there is one, and then dismisses the dialog.
 */
package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.base.BaseDialog;

/**
 * Asks before a subjective answer switches between typing and a photo, since the switch drops the
 * current answer. The message may be set before or after the dialog is shown.
 */
public class CameraOrEditDialog extends BaseDialog {
    /**
     * These stay null until the first show, because BaseDialog.onCreate calls initView only then.
     */
    TextView tvCancel;
    TextView tvContinue;
    TextView tvDialogInfo;
    /**
     * Kept so that a message set before show() can be applied later in initView.
     */
    private String titleMsg;
    /**
     * May stay null; the buttons then only dismiss the dialog.
     */
    private ClickListener clickListener;

    public CameraOrEditDialog(Context context) {
        super(context);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTitleMsg(String titleMsg) {
        this.titleMsg = titleMsg;
        // Before the first show there is no view yet, so the text is only stored and initView
        // applies it.
        if (tvDialogInfo != null) {
            tvDialogInfo.setText(titleMsg);
        }
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_camera_or_edit;
    }

    @Override
    protected void initView() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvContinue = findViewById(R.id.tv_continue);
        tvDialogInfo = findViewById(R.id.tv_dialog_info);
        // With no message set, the text from the layout stays.
        if (titleMsg != null) {
            tvDialogInfo.setText(titleMsg);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.cancelListener();
                }
                dismiss();
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.confirmListener();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isCanceledTouchOutside() {
        // A touch outside cancels the dialog without calling either listener method, so the caller
        // gets no answer in that case.
        return true;
    }

    public interface ClickListener {
        void confirmListener();

        void cancelListener();
    }
}

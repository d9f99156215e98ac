/*
 * Shows a centred dialog with a spinning image and a percentage text while something is published.
 * Show and dismiss events come back to the dialog itself. onShow builds the rotation animator on
 * first use and starts it, and onDismiss cancels it. onStop also cancels the animator and drops
 * it, so the next show starts a fresh one. The caller pushes progress through setProgress.
 */
package com.evdatec.eduaiclass.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdatec.eduaiclass.R;

/**
 * 发布进度弹窗
 */
public class PublishProgressDialog extends Dialog implements DialogInterface.OnDismissListener,DialogInterface.OnShowListener {

    @BindView(R.id.iv_loading)
    ImageView iv_loading;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Built lazily in onShow and reset to null in onStop; null means no animation exists yet.
     */
    private ObjectAnimator objectAnimator;

    public PublishProgressDialog(Context context) {
        super(context,R.style.MyDialog);
    }

    /**
     * tv_content is bound in onCreate, so this must be called after the first show; for 42 the
     * text reads "正在发布...42%".
     */
    public void setProgress(int progress){
        tv_content.setText("正在发布..." + progress + "%");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish_progress);
        ButterKnife.bind(this);
        initDialog();
        // The dialog listens to its own show and dismiss events, so the animation follows
        // visibility.
        setOnDismissListener(this);
        setOnShowListener(this);
    }

    private void initDialog() {
        // Outside taps are ignored; the dialog closes only through dismiss, cancel or the back
        // key.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Log.i("lalalalla","onDismiss: ");
        if (objectAnimator != null){
            objectAnimator.cancel();
        }
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Log.i("lalalalla","onShow: ");
        if (objectAnimator == null){
            // Rotates from 0 to 360 degrees over 5000 ms, one full turn every five seconds,
            // repeated without end until cancelled.
            objectAnimator = ObjectAnimator.ofFloat(iv_loading, "rotation",0f,90f,180f,270f,360f);
            objectAnimator.setDuration(5000);
            objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        objectAnimator.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (objectAnimator != null){
            objectAnimator.cancel();
        }
        // Dropping the animator here makes the next onShow create a new one for the current
        // iv_loading.
        objectAnimator = null;
    }
}

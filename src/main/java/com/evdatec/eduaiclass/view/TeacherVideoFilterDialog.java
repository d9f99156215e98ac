/*
 * Bottom-anchored dialog for choosing a video filter, with three option rows and a cancel button.
 * A tap reports a type code string to the callback and dismisses: "" for tv_all, "3" for
 * tv_playback and "2" for tv_wk. setType takes the same codes and highlights the matching row with
 * blue text and a blue icon, resetting the other rows to grey. setType reads the bound TextViews,
 * so it works only after onCreate has run, which the first show triggers.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

public class TeacherVideoFilterDialog extends Dialog {

    String type = "";

    /**
     * These TextViews are filled by the binding during ButterKnife.bind in onCreate and are null
     * before that.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_playback)
    TextView tvPlayBack;
    @BindView(R.id.tv_wk)
    TextView tvWk;

    private OnMoreDialogCallBack callBack;

    public TeacherVideoFilterDialog(Context context, OnMoreDialogCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_teachervideo_filter);
        ButterKnife.bind(this);
        initDialog();
    }

    /**
     * Every row is reset first, so a row selected earlier does not stay blue. For example,
     * setType("3") after setType("2") leaves only tvPlayBack highlighted. A null type throws
     * NullPointerException at the String switch.
     */
    public void setType(String type){
         tvAll.setTextColor(Color.parseColor("#333333"));
         tvPlayBack.setTextColor(Color.parseColor("#333333"));
         tvWk.setTextColor(Color.parseColor("#333333"));

         tvAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_video_filter_all,0,0,0);
         tvPlayBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_video_filter_playback,0,0,0);
         tvWk.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_video_filter_wk,0,0,0);

         // Chooses which single row to highlight from the code, matching the strings onClickEvent
         // sends.
         switch (type){

             case "2":
                 tvWk.setTextColor(Color.parseColor("#0068ff"));
                 tvWk.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_video_wk_blue,0,0,0);
                 break;

             case "3":
                 tvPlayBack.setTextColor(Color.parseColor("#0068ff"));
                 tvPlayBack.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_video_playback_blue,0,0,0);
                 break;

             // The empty string and any unrecognised code, such as "5", both highlight the all
             // row.
             case "":
             default:

                 tvAll.setTextColor(Color.parseColor("#0068ff"));
                 tvAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_video_all_blue,0,0,0);

                 break;
         }


    }

    /**
     * Sets full width, content height and bottom gravity on a copy of the window attributes, then
     * applies it.
     */
    private void initDialog() {
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }


    /**
     * Only the callback is told of the choice. This method does not call setType, so the highlight
     * changes only if the caller sets it on the next show.
     */
    @OnClick({R.id.tv_all, R.id.tv_cancel, R.id.tv_wk, R.id.tv_playback})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_all:

                if (null != callBack) {
                    // The empty string is the code for no filter, and setType maps it back to
                    // tv_all.
                    callBack.onVideoFilter("");
                }

                break;

            case R.id.tv_playback:
                if (null != callBack) {
                    callBack.onVideoFilter("3");
                }
                break;

            case R.id.tv_wk:
                if (null != callBack) {
                    callBack.onVideoFilter("2");
                }
                break;

            case R.id.tv_cancel:
                break;
        }
        dismiss();
    }

    public interface OnMoreDialogCallBack {
        void onVideoFilter(String type);
    }
}

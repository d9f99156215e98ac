/*
 * Bottom-anchored filter sheet with six file-type options and a close icon. One option at a time
 * is highlighted through lastSelectView, and its code is kept in selectType: empty string for all,
 * "0" to "4" for the others. onCreate highlights "all". A tap notifies OnFiltrateDialogCallBack
 * with the code and dismisses the dialog, and setSelectWithType restores a highlight without
 * notifying. Both paths update lastSelectView and selectType.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;

/**
 * @desc 筛选框
 */
public class FiltrateDialog extends Dialog {
    private OnFiltrateDialogCallBack callBack;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.ll_picture)
    LinearLayout ll_picture;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    @BindView(R.id.ll_sound)
    LinearLayout ll_sound;
    @BindView(R.id.ll_wendnag)
    LinearLayout ll_wendnag;

    /**
     * The one option currently drawn as selected; every selection change clears it before setting
     * the new one.
     */
    private View lastSelectView;

    public FiltrateDialog(Context context, OnFiltrateDialogCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
    }

    /**
     * Code of the current filter; the empty string means all types.
     */
    String selectType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filtrate);
        ButterKnife.bind(this);
        initDialog();
        // onCreate runs on the first show of this instance and always starts with "all"
        // highlighted.
        if (lastSelectView != null) {
            lastSelectView.setSelected(false);
        }
        ll_all.setSelected(true);
        lastSelectView = ll_all;
    }

    /**
     * Full width, content height and bottom gravity make the dialog sit along the bottom edge of
     * the screen.
     */
    private void initDialog() {
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        //reset to fit the full window
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
    }

    /**
     * Must be called after onCreate, because lastSelectView is dereferenced at once. Calling it
     * does not notify the callback.
     */
    public void setSelectWithType(String type) {
        lastSelectView.setSelected(false);
        // Codes map "0" other, "1" picture, "2" video, "3" sound, "4" ll_wendnag, and "" all. Any
        // other code leaves the previous option highlighted but still stores that code.
        switch (type) {
            case "0":
                lastSelectView = ll_other;
                break;
            case "1":
                lastSelectView = ll_picture;
                break;
            case "2":
                lastSelectView = ll_video;
                break;
            case "3":
                lastSelectView = ll_sound;
                break;
            case "4":
                lastSelectView = ll_wendnag;
                break;
            case "":
                lastSelectView = ll_all;
                break;
        }
        lastSelectView.setSelected(true);
        selectType = type;
    }

    public String getSelectType() {
        return selectType;
    }

    /**
     * The close icon has no case, so tapping it only dismisses the dialog.
     */
    @OnClick({R.id.ll_wendnag, R.id.ll_all, R.id.ll_picture, R.id.ll_sound, R.id.ll_video, R.id.ll_other, R.id.iv_chahao})
    public void onClickEvent(View v) {

        switch (v.getId()) {
            case R.id.ll_wendnag:
                if (lastSelectView != null) {
                    lastSelectView.setSelected(false);
                }
                ll_wendnag.setSelected(true);
                lastSelectView = ll_wendnag;
                // The callback runs before selectType is updated, so getSelectType called inside
                // it still returns the previous code.
                if (callBack != null) {
                    callBack.onFiltrateItemClick("4");
                }
                selectType = "4";
                break;
            case R.id.ll_sound:
                if (lastSelectView != null) {
                    lastSelectView.setSelected(false);
                }
                ll_sound.setSelected(true);
                lastSelectView = ll_sound;
                if (callBack != null) {
                    callBack.onFiltrateItemClick("3");
                }
                selectType = "3";
                break;
            case R.id.ll_video:
                if (lastSelectView != null) {
                    lastSelectView.setSelected(false);
                }
                ll_video.setSelected(true);
                lastSelectView = ll_video;
                if (callBack != null) {
                    callBack.onFiltrateItemClick("2");
                }
                selectType = "2";
                break;

            case R.id.ll_picture:
                if (lastSelectView != null) {
                    lastSelectView.setSelected(false);
                }
                ll_picture.setSelected(true);
                lastSelectView = ll_picture;
                if (callBack != null) {
                    callBack.onFiltrateItemClick("1");
                }
                selectType = "1";
                break;
            case R.id.ll_other:
                if (lastSelectView != null) {
                    lastSelectView.setSelected(false);
                }
                ll_other.setSelected(true);
                lastSelectView = ll_other;
                if (callBack != null) {
                    callBack.onFiltrateItemClick("0");
                }
                selectType = "0";
                break;
            case R.id.ll_all:
                if (lastSelectView != null) {
                    lastSelectView.setSelected(false);
                }
                ll_all.setSelected(true);
                lastSelectView = ll_all;
                if (callBack != null) {
                    callBack.onFiltrateItemClick("");
                }
                selectType = "";
                break;
        }
        // Each option tap closes the dialog once the highlight and selectType have been updated.
        dismiss();
    }


    public interface OnFiltrateDialogCallBack {
        void onFiltrateItemClick(String type);
    }
}

/*
 * Collects a new name in a centered dialog, caps it at 30 characters, shows a clear icon while
 * text is present, and hands the trimmed name plus the stored CourseWareBean to the callback on
 * confirm. initView wires the editor, and its text watcher truncates input, toggles the tip and
 * keeps newName current. Both setRightDrawble and the confirm check in onClickEvent read newName.
 * Cancel and a valid confirm dismiss the dialog, while an empty name keeps it open with a tip.
 */
package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.CourseWareBean;
import com.evdatec.library_base.base.BaseDialog;
import com.evdatec.library_base.util.AppUtil;

public class RenameDialog extends BaseDialog {

    /**
     * Trimmed text last accepted by the watcher; empty, including whitespace-only input, blocks
     * confirm.
     */
    private String newName = "";
    private OnRenameDialogCallBack callBack;

    @BindView(R.id.et_input)
    CustomEditText et_input;

    @BindView(R.id.tv_tips)
    TextView tv_tips;
    private CourseWareBean courseWareBean;
    public RenameDialog(Context context, OnRenameDialogCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    public void setContent(String fileName) {
        // Does nothing until the views are bound.
        if (null != et_input) {
            et_input.setText(fileName);
            et_input.requestFocus();
            if (!TextUtils.isEmpty(fileName)) {
                et_input.setSelection(fileName.length());
            }
        }
    }

    public void setCourseWareBean(CourseWareBean courseWareBean) {
        this.courseWareBean = courseWareBean;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_rename;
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
    protected void initView() {
        et_input.setHorizontallyScrolling(true);
        AppUtil.setEtFilter(et_input, false, 0);
        // Tapping the right icon clears the text; the watcher then resets newName to empty and
        // removes the icon.
        et_input.setmRightListener(new CustomEditText.RightListener() {
            @Override
            public void onDrawableRightClick(View view) {
                et_input.setText("");
            }
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = et_input.getText().toString();
                // Example: pasting 31 characters calls setText with the first 30, which re-enters
                // this method, hides the tip and stores the 30-character name; control then
                // returns here and shows the tip, so the length warning stays visible.
                if (editable.toString().length() > 30) {
                    et_input.setText(editable.toString().substring(0, 30));
                    tv_tips.setText("名称不能超过30个字");
                    tv_tips.setVisibility(View.VISIBLE);
                    return;
                } else {
                    tv_tips.setVisibility(View.INVISIBLE);
                }
                newName = editable.toString().trim();
                setRightDrawble();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the dialog starts; the emptied text fires the watcher, so newName also
        // becomes empty and the clear icon is removed.
        et_input.setText("");
    }

    private void setRightDrawble() {
        Drawable drawableRight = getContext().getResources().getDrawable(R.mipmap.icon_clear_filename);
        int width = AppUtil.getInstance().dip2px(getContext(), 20);
        if (TextUtils.equals(newName, "")) {
            et_input.setCompoundDrawables(null, null, null, null);
        } else {
            // setCompoundDrawables draws nothing without bounds, so the icon gets a 20dp square
            // first.
            drawableRight.setBounds(0,0,width, width);
            et_input.setCompoundDrawables(null, null, drawableRight, null);
        }
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Keeps the dialog open with an error tip; cancel has no case and goes straight to
                // dismiss.
                if (TextUtils.isEmpty(newName)) {
                    tv_tips.setText("名称不得为空");
                    tv_tips.setVisibility(View.VISIBLE);
                    return;
                }
                if (callBack != null) {
                    callBack.onSureClick(newName, courseWareBean);
                }
                break;
        }
        dismiss();
    }


    public interface OnRenameDialogCallBack {
        void onSureClick(String newClassName, CourseWareBean courseWareBean);
    }
}

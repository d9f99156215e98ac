/*
 * Bottom-anchored dialog that offers rename, delete or cancel for one class entry. The caller
 * passes a callback at construction and calls setData with the list position and bean. Each button
 * passes those two values back to the callback and then dismisses the dialog. onCreate sets the
 * layout, binds clicks through ButterKnife, then makes the window full width and places it at the
 * bottom.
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
import com.evdatec.eduaiclass.bean.VirtualClassVOSBean;

public class TeacherEditClassDialog extends Dialog {

    private OnTeacherEditClassDialogCallBack callBack;

    int position;
    VirtualClassVOSBean bean;

    public TeacherEditClassDialog(Context context, OnTeacherEditClassDialogCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
    }

    /**
     * The values are read only when a button is tapped, so calling this after show but before a
     * tap still takes effect. If it is never called, the callback gets position 0 and a null bean.
     */
    public  void setData(int position, VirtualClassVOSBean bean){
        this.position = position;
        this.bean = bean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_teacher_edit_class);
        // Binding must follow setContentView because the click targets are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initDialog();
    }

    /**
     * Copies the window attributes, changes the size and gravity, and writes them back, which
     * makes the sheet full width with its height fitted to its content.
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
     * Receives clicks from the binding, which routes each of these three ids here.
     */
    @OnClick({R.id.tv_rename, R.id.tv_delete, R.id.tv_cancel})
    public void onClickEvent(View view) {
        // Cancel, or any other id, reaches dismiss without calling the callback, and every path
        // ends with dismiss.
        switch (view.getId()) {
            case R.id.tv_delete:
                if (null != callBack) {
                    callBack.deleteClass(position,bean);
                }
                break;
            case R.id.tv_rename:
                if (null != callBack) {
                    callBack.renameClass(position,bean);
                }
                break;
            case R.id.tv_cancel:
                break;
        }
        dismiss();
    }

    public interface OnTeacherEditClassDialogCallBack {
        void deleteClass(int position, VirtualClassVOSBean bean);
        void renameClass(int position, VirtualClassVOSBean bean);
    }
}

/*
 * Shows a centered dialog that edits a class or course name, picked by type (1 for class, anything
 * else for course), and passes the trimmed name, the type and the class bean to the caller's
 * callback on confirm. A text watcher keeps newName in step with the field, cuts input to 30
 * characters with a visible tip, and shows the clear icon only while there is text. CustomEditText
 * reports taps on that icon, and those taps empty the field. onStart clears the field each time
 * the dialog starts, so setEditContent has to run after the dialog is shown or its text is lost.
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
import com.evdatec.eduaiclass.bean.VirtualClassVOSBean;
import com.evdatec.library_base.base.BaseDialog;
import com.evdatec.library_base.util.AppUtil;

public class CourseClassRenameDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_input)
    CustomEditText et_input;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    private OnCourseClassRenameDialogCallBack callBack;
    //新的名字
    private String newName="";
    //类型，1重命名班级，0重命名课程
    private int type=0;
    //班级bean
    private VirtualClassVOSBean classBean;

    public CourseClassRenameDialog(Context context, OnCourseClassRenameDialogCallBack callBack) {
        super(context);
        this.callBack=callBack;
    }

    /**
     * Calls setTitle at once, and setTitle writes to tv_title and et_input, so the views must
     * already be bound.
     */
    public void setData(int type, VirtualClassVOSBean classBean) {
        this.type=type;
        this.classBean=classBean;
        setTitle();
    }

    /**
     * The null check skips the call while views are unbound; otherwise the text is replaced and
     * focus requested.
     */
    public void setEditContent(String name) {
        if(et_input!=null){
            et_input.setText(name);
            et_input.requestFocus();
            if(!TextUtils.isEmpty(name)){
                //如果有名称则光标定位在最后面
                et_input.setSelection(name.length());
            }
        }
    }

    /**
     * Only type 1 picks the class wording; the default 0 or any other value picks the course
     * wording.
     */
    private void setTitle() {
        tv_title.setText(type==1?"班级名称":"课程名称");
        et_input.setHint(type==1?"请输入班级名称":"请输入课程名称");
    }

    public void setClassRename(String oldName) {
        tv_title.setText("班级名称");
        et_input.setText(oldName);
        et_input.requestFocus();
        if(!TextUtils.isEmpty(oldName)){
            //如果有名称则光标定位在最后面
            et_input.setSelection(oldName.length());
        }
    }

    @Override
    protected boolean isCanceledTouchOutside() {
        return true;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_course_class_rename;
    }

    @Override
    protected void initView() {
        et_input.setHorizontallyScrolling(true);
        AppUtil.setEtFilter(et_input,false, 0);

        // A tap on the right icon empties the field; the watcher then sees empty text and removes
        // the icon.
        et_input.setmRightListener(new CustomEditText.RightListener() {
            @Override
            public void onDrawableRightClick(View view) {
                et_input.setText("");
            }
        });

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The limit is checked on the trimmed length but cut from the raw text, so 31
                // non-space characters keep the first 30. setText re-enters this watcher, and that
                // inner pass hides the tip and updates newName. This pass shows the tip only after
                // setText returns, so the tip stays visible.
                if(s.toString().trim().length()>30){
                    et_input.setText(s.toString().substring(0,30));
                    et_input.setSelection(et_input.getText().toString().trim().length());
                    tv_tips.setText("名称不能超过30个字");
                    tv_tips.setVisibility(View.VISIBLE);
                }else{
                    tv_tips.setVisibility(View.INVISIBLE);
                }
                // Read back from the field rather than from s, so after a cut it holds the
                // shortened text.
                newName=et_input.getText().toString().trim();
                setRightDrawble();
            }
        });

        setTitle();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Wipes text from an earlier showing; the watcher then resets newName to empty.
        et_input.setText("");
    }

    /**
     * An empty name removes all compound drawables, so CustomEditText finds no right icon and
     * handles touches normally. Otherwise the clear icon is sized to a 20dp square on the right.
     */
    private void setRightDrawble() {
        Drawable drawable=getContext().getResources().getDrawable(R.mipmap.icon_clear_filename);
        int width=AppUtil.getInstance().dip2px(getContext(),20);
        if(TextUtils.equals(newName,"")){
            et_input.setCompoundDrawables(null,null,null,null);
        }else{
            drawable.setBounds(0, 0, width, width);
            et_input.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @OnClick({R.id.tv_cancel,R.id.tv_sure})
    public void onClickEvent(View view) {
        // tv_cancel has no case and goes straight to dismiss.
        switch (view.getId()) {
            case R.id.tv_sure:
                // Returning here keeps the dialog open with the tip when the trimmed name is
                // empty.
                if(TextUtils.isEmpty(newName)){
                    tv_tips.setText("名称不能为空");
                    tv_tips.setVisibility(View.VISIBLE);
                    return;
                }

                // With no callback, a valid confirm only dismisses.
                if(callBack!=null){
                    if(newName.length()>30){
                        //设置最大为30个字符
                        newName=newName.substring(0,30);
                    }
                    callBack.onSureClick(newName, type,classBean);
                }
                break;
        }
        dismiss();
    }

    public interface OnCourseClassRenameDialogCallBack {
        void onSureClick(String className, int type,VirtualClassVOSBean classBean);
    }

}

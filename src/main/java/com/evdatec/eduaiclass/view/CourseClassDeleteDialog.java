/*
 * A centred delete confirmation that fills its title, warning text and count from either a course
 * or a class, and reports the confirmed item back through the callback. setCourseData and
 * setClassData store the item and its type, then call showData, which fills the views only once
 * they exist. initView binds the views, wires the two buttons and calls showData again, so data
 * set before the first show is still displayed. Cancel only dismisses, while delete reports the
 * current type's item and then dismisses.
 */
package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.eduaiclass.bean.VirtualClassVOSBean;
import com.evdatec.library_base.base.BaseDialog;

/**
 * Confirms deleting a course (with how many classes it holds) or one class (with how many
 * students it holds). The last set* call decides which one the delete button reports. The data
 * may be set before or after show().
 */
public class CourseClassDeleteDialog extends BaseDialog {
    TextView tvTitle;
    TextView tvTips;
    TextView tvNumber;
    TextView tvContainerNumber;
    private OnCourseClassDeleteDialogCallBack callBack;
    //0删除课程，1删除班级
    private int type = 0;
    /**
     * setClassData does not clear this and setCourseData does not clear classBean, so both may be
     * held at once; only type picks the one shown and reported.
     */
    private TeacherCourseBean courseBean;
    /**
     * Passed back unchanged to onClassDelete, so the caller can find the class in its own list.
     */
    private int classPosition;
    private VirtualClassVOSBean classBean;

    public CourseClassDeleteDialog(Context context, OnCourseClassDeleteDialogCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    public void setCourseData(TeacherCourseBean courseBean) {
        this.type = 0;
        this.courseBean = courseBean;
        showData();
    }

    public void setClassData(int position, VirtualClassVOSBean classBean) {
        this.type = 1;
        this.classPosition = position;
        this.classBean = classBean;
        showData();
    }

    /**
     * Does nothing until the views exist; initView calls it again then.
     */
    private void showData() {
        if (tvTitle == null) {
            return;
        }
        // If the current type's bean is null, neither branch runs and the views keep whatever text
        // they had.
        if (type == 1 && classBean != null) {
            tvTitle.setText("删除班级");
            tvTips.setText("确定要删除班级“" + classBean.getClassName() + "”吗？删除后不可恢复");
            tvNumber.setText(String.valueOf(classBean.getStudentNum()));
            tvContainerNumber.setText("名学生");
        } else if (type == 0 && courseBean != null) {
            tvTitle.setText("删除课程");
            tvTips.setText("确定要删除课程“" + courseBean.getCourseName() + "”吗？删除后不可恢复");
            // The loaded class list wins over the stored count: with a list of 3 classes the
            // dialog shows 3, whatever getClassNum returns, and only a null list falls back to
            // getClassNum.
            int classNum = courseBean.getVirtualClassVOS() != null ? courseBean.getVirtualClassVOS().size() : courseBean.getClassNum();
            tvNumber.setText(String.valueOf(classNum));
            tvContainerNumber.setText("个班级");
        }
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_course_class_delete;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title_);
        tvTips = findViewById(R.id.tv_tips);
        tvNumber = findViewById(R.id.tv_number);
        tvContainerNumber = findViewById(R.id.tv_container_number);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses without telling the callback.
                dismiss();
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, or a null bean for the current type, delete just closes the
                // dialog.
                if (callBack != null) {
                    if (type == 1) {
                        if (classBean != null) {
                            callBack.onClassDelete(classPosition, classBean);
                        }
                    } else if (courseBean != null) {
                        callBack.onCourseDelete(courseBean);
                    }
                }
                dismiss();
            }
        });
        // Needed for data set before show(), when showData returned early because tvTitle was
        // still null.
        showData();
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isCanceledTouchOutside() {
        return true;
    }

    public interface OnCourseClassDeleteDialogCallBack {
        void onCourseDelete(TeacherCourseBean courseBean);

        void onClassDelete(int position, VirtualClassVOSBean classVOSBean);
    }
}

/*
 * Bottom-docked dialog for publishing courses to chosen classes: a PublishAdapter list reports the
 * selected course ids, class ids and class count, and the dialog mirrors them in the class counter
 * and the publish button's background. setCourseData refills the list and clears the stored
 * selection, and publish hands the stored id strings to OnPublishDialogSureClickCallBack.
 * Publishing with no class selected shows a toast and keeps the dialog open, while cancel and a
 * successful publish dismiss it.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.PublishAdapter;
import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.library_base.util.ToastManager;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 课程发布 指定班级
 */

public class PublishDialog extends Dialog {

    @BindView(R.id.tv_publish)
    TextView tv_publish;

    @BindView(R.id.tv_class_number)
    TextView tv_class_number;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in onCreate, so setCourseData must be called after the dialog has been created.
     */
    private PublishAdapter publishAdapter;
    private Gson gson = new Gson();
    /**
     * Id strings exactly as PublishAdapter reports them; the dialog only checks whether the class
     * ids are empty and passes both on unchanged.
     */
    private String mCourseIds;
    private String mVirtualClassIds;

    /**
     * After refilling the list it clears both stored id strings and restores the light-blue idle
     * button, so a previous selection is not published against new data; the counter is reset in
     * onStart instead.
     */
    public void setCourseData(ArrayList<TeacherCourseBean> data) {
        publishAdapter.refreshData(data);
        mCourseIds = "";
        mVirtualClassIds = "";
        tv_publish.setBackgroundResource(R.drawable.shape_radius5_lightblue);
    }

    private OnPublishDialogSureClickCallBack callBack;

    public PublishDialog(Context context, OnPublishDialogSureClickCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish);
        ButterKnife.bind(this);
        initDialog();

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        publishAdapter = new PublishAdapter(new PublishAdapter.OnPublishAdapterSelectCallBack() {
            @Override
            public void onPublishAdapterSelect(String courseIds, String VirtualClassIds, int classCount) {

                Log.i("publish", "onPublishAdapterSelect: \n" +
                        "courseIds=" + gson.toJson(courseIds) +
                        "  \n ClassIds=" + gson.toJson(VirtualClassIds));

                // A non-empty class id string switches the button to its active blue, and clearing
                // every class returns it to light blue.
                if (!TextUtils.isEmpty(VirtualClassIds)) {
                    tv_publish.setBackgroundResource(R.drawable.click_blue_radius5);
                } else {
                    tv_publish.setBackgroundResource(R.drawable.shape_radius5_lightblue);
                }
                mCourseIds = courseIds;
                mVirtualClassIds = VirtualClassIds;
                // Concatenation turns the count into text, so 3 becomes "3".
                tv_class_number.setText(classCount + "");
            }
        });

        recyclerview.setAdapter(publishAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the dialog is shown the counter starts at 0 and stays there until the adapter
        // reports a selection.
        tv_class_number.setText("0");
    }

    private void initDialog() {
        setCanceledOnTouchOutside(true);
        // -------- 改变Dialog 的位置
        Window window = this.getWindow();
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置底部显示
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_publish})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                // The early return skips dismiss, so the user can pick a class and press publish
                // again.
                if (TextUtils.isEmpty(mVirtualClassIds)) {
                    ToastManager.showShort("请选择班级");
                    return;
                }
                if (callBack != null) {
                    callBack.onPublishDialogSureClick(mCourseIds, mVirtualClassIds);
                }
                break;
        }
        dismiss();
    }

    public interface OnPublishDialogSureClickCallBack {

        void onPublishDialogSureClick(String courseIds, String virtualClassIds);
    }
}

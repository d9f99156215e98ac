/*
 * Lists TeacherCourseBean rows, each showing a course name above a nested list of its virtual
 * classes run by a CourseTeacherClassAdapter. Taps go up to one listener. The three-point button
 * reports the course. A tap inside the nested list reports the course together with the tapped
 * class and its index. Row data is read from the list held by BaseAdapter, indexed by the holder's
 * current adapter position.
 */
package com.evdatec.eduaiclass.bean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.CourseTeacherClassAdapter;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

public class CourseTeacherAdapter extends BaseAdapter<TeacherCourseBean, CourseTeacherAdapter.CourseTeacherVH> {
    /**
     * May be null; both click paths check for it and do nothing when it is absent.
     */
    private OnCourseTeacherAdapterItemClickListener listener;

    public CourseTeacherAdapter(OnCourseTeacherAdapterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CourseTeacherVH createViewHolder(View view) {
        return new CourseTeacherVH(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_course_teacher;
    }

    /**
     * onClassDetailClick receives two indexes: the second class of the first course arrives as
     * position 0 with classPosition 1.
     */
    public interface OnCourseTeacherAdapterItemClickListener {
        void onThreePointClick(int position, TeacherCourseBean bean);

        void onClassDetailClick(int position, TeacherCourseBean bean, int classPosition, VirtualClassVOSBean cbean);
    }

    class CourseTeacherVH extends BaseVH<TeacherCourseBean> {
        @BindView(R.id.ll_top_view)
        LinearLayout ll_top_view;
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;
        private CourseTeacherClassAdapter adapter;

        public CourseTeacherVH(View view) {
            super(view);
            // The bound fields are used here, so they must already be set when super(view)
            // returns. Turning nested scrolling off keeps the inner list from scrolling on its own
            // inside the outer one.
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // One inner adapter is made per holder and refreshed in setData, so it is reused when
            // the holder is recycled.
            adapter = new CourseTeacherClassAdapter(new CourseTeacherClassAdapter.OnCourseTeacherClassAdapterItemClickListener() {
                @Override
                public void onCourseTeacherClassAdapterItemClick(int classPosition, VirtualClassVOSBean bean) {
                    if (listener != null) {
                        int adapterPosition = getAdapterPosition();
                        // A row that is being removed has no position, so the tap is dropped.
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        listener.onClassDetailClick(adapterPosition, list.get(adapterPosition), classPosition, bean);
                    }
                }
            });
            recyclerview.setAdapter(adapter);
        }

        @Override
        protected void setData(TeacherCourseBean bean) {
            // Rotates three backgrounds by position. For example, 4 % 3 = 1 picks the second. Java
            // gives -1 % 3 = -1, so NO_POSITION falls to the third.
            if (getAdapterPosition() % 3 == 0) {
                ll_top_view.setBackgroundResource(R.mipmap.bg_teacher_course_11);
            } else if (getAdapterPosition() % 3 == 1) {
                ll_top_view.setBackgroundResource(R.mipmap.bg_teacher_course_21);
            } else {
                ll_top_view.setBackgroundResource(R.mipmap.bg_teacher_course_31);
            }
            tv_course_name.setText(bean.getCourseName());
            // Hands the course's class list to the inner adapter on every bind, replacing the
            // previous row's classes.
            adapter.refreshData(bean.getVirtualClassVOS());
        }

        @OnClick({R.id.fl_three_point})
        public void onClickEvent(View view) {
            switch (view.getId()) {
                case R.id.fl_three_point:
                    if (listener != null) {
                        int adapterPosition = getAdapterPosition();
                        // Same guard as the nested click: no position means no callback.
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        listener.onThreePointClick(adapterPosition, list.get(adapterPosition));
                    }
                    break;
            }
        }

    }
}

/*
 * Renders one course's classes as adapter_course_teacher_class rows inside the teacher's course
 * list. CourseTeacherClassVH finds its views once and binds the class name and a 人 count in
 * setData. On a row tap, it resolves the class from the adapter's list by the holder's current
 * position before calling the listener. The divider's visibility is decided on each bind from the
 * holder's position.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.VirtualClassVOSBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

/**
 * The classes inside one course card of the teacher's course list. A tap on a row reports the
 * class and its index in the card; the divider under the last row is hidden.
 */
public class CourseTeacherClassAdapter extends BaseAdapter<VirtualClassVOSBean, CourseTeacherClassAdapter.CourseTeacherClassVH> {
    /**
     * Given at construction; when it is null, taps on a row are ignored.
     */
    private OnCourseTeacherClassAdapterItemClickListener listener;

    public CourseTeacherClassAdapter(OnCourseTeacherClassAdapterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CourseTeacherClassVH createViewHolder(View view) {
        return new CourseTeacherClassVH(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_course_teacher_class;
    }

    public interface OnCourseTeacherClassAdapterItemClickListener {
        void onCourseTeacherClassAdapterItemClick(int classPosition, VirtualClassVOSBean bean);
    }

    class CourseTeacherClassVH extends BaseVH<VirtualClassVOSBean> {
        LinearLayout ll_class_view;
        TextView tv_class_name;
        TextView tv_student_number;
        View v_line;

        public CourseTeacherClassVH(View itemView) {
            super(itemView);
            ll_class_view = itemView.findViewById(R.id.ll_class_view);
            tv_class_name = itemView.findViewById(R.id.tv_class_name);
            tv_student_number = itemView.findViewById(R.id.tv_student_number);
            v_line = itemView.findViewById(R.id.v_line);
            ll_class_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time and checked against the current list, so a row that is
                    // being removed, or that lies past the end, reports nothing.
                    int position = getAdapterPosition();
                    if (listener != null && position >= 0 && list != null && position < list.size()) {
                        listener.onCourseTeacherClassAdapterItemClick(position, list.get(position));
                    }
                }
            });
        }

        @Override
        protected void setData(VirtualClassVOSBean data) {
            tv_class_name.setText(data.getClassName());
            tv_student_number.setText(data.getStudentNum() + "人");
            // With 3 classes, positions 0 and 1 show the divider and position 2 hides it;
            // INVISIBLE rather than GONE keeps its space, so every row stays the same height.
            v_line.setVisibility(getAdapterPosition() == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}

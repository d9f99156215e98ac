/*
 * Lists the classes of the course being managed in adapter_course_manager_class rows. Each
 * CourseManagerClassVH binds the name and student count in setData. It owns one click listener on
 * the three-point icon, which finds the class in the adapter's list by the holder's current
 * position. It then passes both the position and the class to the listener the screen supplied.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.VirtualClassVOSBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

/**
 * Classes of the course being managed: name, student count and a three-point button that opens
 * the class menu. The position handed to the listener is read at click time, so it stays right
 * after rows above were removed.
 */
public class CourseManagerClassAdapter extends BaseAdapter<VirtualClassVOSBean, CourseManagerClassAdapter.CourseManagerClassVH> {
    /**
     * Given once at construction; a null listener leaves the three-point icon without effect.
     */
    private OnCourseManagerClassAdapterItemClickListener listener;

    public CourseManagerClassAdapter(OnCourseManagerClassAdapterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CourseManagerClassVH createViewHolder(View view) {
        return new CourseManagerClassVH(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_course_manager_class;
    }

    public interface OnCourseManagerClassAdapterItemClickListener {
        void onCourseManagerClassAdapterThreePointClick(int position, VirtualClassVOSBean classVOSBean);
    }

    class CourseManagerClassVH extends BaseVH<VirtualClassVOSBean> {
        TextView tv_class_name;
        TextView tv_students_number;
        ImageView iv_three_point;

        public CourseManagerClassVH(View itemView) {
            super(itemView);
            tv_class_name = itemView.findViewById(R.id.tv_class_name);
            tv_students_number = itemView.findViewById(R.id.tv_students_number);
            iv_three_point = itemView.findViewById(R.id.iv_three_point);
            iv_three_point.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Ignores the tap when the holder has no position (a negative value) or when
                    // the position lies past the end of the current list.
                    if (listener != null && position >= 0 && list != null && position < list.size()) {
                        listener.onCourseManagerClassAdapterThreePointClick(position, list.get(position));
                    }
                }
            });
        }

        @Override
        protected void setData(VirtualClassVOSBean data) {
            tv_class_name.setText(data.getClassName());
            // The count is joined to the 人 unit, so 32 shows as "32人".
            tv_students_number.setText(data.getStudentNum() + "人");
        }
    }
}

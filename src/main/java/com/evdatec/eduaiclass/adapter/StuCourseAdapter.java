/*
 * Lists a student's courses in a RecyclerView as cards showing the teacher avatar, teacher name,
 * course name and class name. The adapter keeps the caller's ArrayList reference as given, and
 * setStuCourseBeans swaps that reference and redraws every card. Card backgrounds cycle through
 * three images by position. A tap on a card hands the bean at that position to CourseClickInf.
 */
package com.evdatec.eduaiclass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.StuCourseBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StuCourseAdapter extends RecyclerView.Adapter<StuCourseAdapter.StuCourseHolder> {

    /**
     * This may be null, which getItemCount treats as an empty list.
     */
    ArrayList<StuCourseBean> stuCourseBeans;
    Context mContext;
    CourseClickInf clickInf;

    public StuCourseAdapter(ArrayList<StuCourseBean> courseBeans, Context mContext, CourseClickInf clickInf) {
        this.stuCourseBeans = courseBeans;
        this.mContext = mContext;
        this.clickInf = clickInf;
    }

    public void setStuCourseBeans(ArrayList<StuCourseBean> stuCourseBeans) {
        this.stuCourseBeans = stuCourseBeans;
        notifyDataSetChanged();
    }

    @Override
    public StuCourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_stu_courseware,parent,false);
        return new StuCourseHolder(view);
    }

    @Override
    public void onBindViewHolder(StuCourseHolder holder, int position) {
        StuCourseBean courseBean = stuCourseBeans.get(position);
        // If the bean is null, the text and avatar keep whatever a recycled holder showed before;
        // only the background and the click listener are reset.
        if (courseBean != null){
            if (!TextUtils.isEmpty(courseBean.getTeacherAvatarUrl())){
                Glide.with(mContext).load(courseBean.getTeacherAvatarUrl()).into(holder.civHeader);
            } else {
                // Cancels any Glide load still pending for this recycled view, so an earlier row's
                // avatar cannot arrive late and replace the default image.
                Glide.with(mContext).clear(holder.civHeader);
                holder.civHeader.setImageResource(R.mipmap.icon_default_avatar);
            }
            holder.tvTeacher.setText(courseBean.getTeacherName());
            holder.tvCourseName.setText(courseBean.getCourseName());
            holder.tvClassName.setText(courseBean.getClassName());
        }
        // The background repeats every three cards. For example, position 4 gives 4 % 3 = 1, so
        // bg_stucourse_2; positions 2, 5 and 8 fall to the default case, bg_stucourse_3.
        switch (position%3){
            case 0:
                holder.llCourse.setBackgroundResource(R.mipmap.bg_stucourse_1);
                break;
            case 1:
                holder.llCourse.setBackgroundResource(R.mipmap.bg_stucourse_2);
                break;
            default:
                holder.llCourse.setBackgroundResource(R.mipmap.bg_stucourse_3);
                break;
        }
        // A new listener is set on every bind. It captures the position being bound and reads the
        // list at that index when tapped.
        holder.llCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInf != null){
                    clickInf.onCourseClick(stuCourseBeans.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stuCourseBeans == null ? 0 : stuCourseBeans.size();
    }

    /**
     * Looks up the views once, when the holder is created, so each later bind only sets their
     * content.
     */
    class StuCourseHolder extends RecyclerView.ViewHolder{
        LinearLayout llCourse;
        TextView tvClassName;
        TextView tvCourseName;
        TextView tvTeacher;
        CircleImageView civHeader;
        public StuCourseHolder(View view){
            super(view);
            llCourse = view.findViewById(R.id.ll_course);
            tvClassName = view.findViewById(R.id.tv_classname);
            tvCourseName = view.findViewById(R.id.tv_name);
            civHeader = view.findViewById(R.id.civ_header);
            tvTeacher = view.findViewById(R.id.tv_teacher);
        }
    }

    public interface CourseClickInf{
        void onCourseClick(StuCourseBean courseBean);
    }
}

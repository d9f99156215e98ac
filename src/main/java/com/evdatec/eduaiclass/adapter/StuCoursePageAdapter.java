/*
 * Shows student courses in a ViewPager, one page per bean, each with the teacher avatar, teacher
 * name and course name. instantiateItem inflates a new page each time and adds it to the
 * container. It returns that view as the page key, so isViewFromObject compares by identity and
 * destroyItem removes the same view. Tapping a page passes its bean to ClickInf.
 */
package com.evdatec.eduaiclass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.StuCourseBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class StuCoursePageAdapter extends PagerAdapter {
    ArrayList<StuCourseBean> courseBeans;
    Context context;
    ClickInf clickInf;

    public ArrayList<StuCourseBean> getCourseBeans() {
        return courseBeans;
    }

    /**
     * Pages already built are rebuilt, because getItemPosition returns POSITION_NONE.
     */
    public void setCourseBeans(ArrayList<StuCourseBean> courseBeans) {
        this.courseBeans = courseBeans;
        notifyDataSetChanged();
    }

    public StuCoursePageAdapter(ArrayList<StuCourseBean> courseBeans, Context context,ClickInf clickInf) {
        this.courseBeans = courseBeans;
        this.context = context;
        this.clickInf = clickInf;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list means zero pages.
        return courseBeans == null ? 0 :courseBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the ViewPager destroy the pages and call
        // instantiateItem again after each data change.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; it is attached to the container only at the addView call
        // below.
        View view = View.inflate(context, R.layout.pageadapter_course_online, null);
        RelativeLayout layout = view.findViewById(R.id.rl_course);
        TextView tvTeacherName = view.findViewById(R.id.tv_teacher_name);
        CircleImageView civTeacher = view.findViewById(R.id.iv_teacher);
        TextView tvCourseName = view.findViewById(R.id.tv_coursename);
        StuCourseBean courseBean = courseBeans.get(position);
        if (courseBean != null){
            // With no URL nothing is loaded, and the fresh view keeps whatever image the layout
            // gives it.
            if (!TextUtils.isEmpty(courseBean.getTeacherAvatarUrl())){
                Glide.with(context).load(courseBean.getTeacherAvatarUrl()).into(civTeacher);
            }
            tvTeacherName.setText(courseBean.getTeacherName());
            tvCourseName.setText(courseBean.getCourseName());
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInf != null){
                    clickInf.onPageClick(courseBeans.get(position));
                }
            }
        });
        container.addView(view);
        // This view is the key object that is later passed back to isViewFromObject and
        // destroyItem.
        return view;
    }

    public interface ClickInf{
        void onPageClick(StuCourseBean classStuBean);
    }
}

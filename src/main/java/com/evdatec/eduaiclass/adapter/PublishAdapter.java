/*
 * Holds the selection as two sets of ids rather than on the beans: selectedClassIds for ticked
 * classes and openCourseIds for expanded courses. Each PublishVH owns a nested ClassAdapter that
 * shows its course's classes. Course ticks, class ticks and expand taps all change the sets and
 * redraw the course row through setData; tick changes then call notifySelect. A course's tick is
 * worked out on every draw by isCourseSelected and is never stored. notifySelect rebuilds the id
 * strings from the whole list each time.
 */
package com.evdatec.eduaiclass.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.TeacherCourseBean;
import com.evdatec.eduaiclass.bean.VirtualClassVOSBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The teacher's courses, each with an expandable list of its classes to publish to. Ticking a
 * course ticks or clears all its classes; ticking a class ticks only that one. After every change
 * the callback gets the comma-joined ids of the courses that have a ticked class, the
 * comma-joined ids of the ticked classes and how many classes are ticked.
 */
public class PublishAdapter extends BaseAdapter<TeacherCourseBean, PublishAdapter.PublishVH> {
    /**
     * Called from notifySelect after every tick change; when it is null, changes are only drawn.
     */
    private OnPublishAdapterSelectCallBack callBack;
    /**
     * Ticked classes, by class id.
     */
    private Set<String> selectedClassIds = new HashSet<>();
    /**
     * Courses whose class list is open, by course id.
     */
    private Set<String> openCourseIds = new HashSet<>();

    public PublishAdapter(OnPublishAdapterSelectCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * New data starts with nothing ticked and every course closed.
     */
    @Override
    public void refreshData(List<TeacherCourseBean> list) {
        // Clears the sets before handing the list to the base class, so ids left from an old list
        // cannot tick or open rows with the same ids in the new one.
        selectedClassIds.clear();
        openCourseIds.clear();
        super.refreshData(list);
    }

    @Override
    protected PublishVH createViewHolder(View view) {
        return new PublishVH(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_publish;
    }

    public interface OnPublishAdapterSelectCallBack {
        void onPublishAdapterSelect(String courseIds, String virtualClassIds, int classCount);
    }

    /**
     * A course counts as ticked only when it has classes and every one of them is ticked. With
     * classes A and B and only A ticked, this gives false, so a partly ticked course shows
     * unticked; a course with no classes is never ticked.
     */
    private boolean isCourseSelected(TeacherCourseBean course) {
        List<VirtualClassVOSBean> classes = course.getVirtualClassVOS();
        if (classes == null || classes.size() == 0) {
            return false;
        }
        for (VirtualClassVOSBean classBean : classes) {
            if (!selectedClassIds.contains(classBean.getClassId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks the courses in list order, so the ids come out in the order they are shown.
     */
    private void notifySelect() {
        List<String> courseIds = new ArrayList<>();
        List<String> classIds = new ArrayList<>();
        if (list != null) {
            for (TeacherCourseBean course : list) {
                boolean hasClass = false;
                // A course with a null class list adds nothing, and its id is left out.
                if (course.getVirtualClassVOS() != null) {
                    for (VirtualClassVOSBean classBean : course.getVirtualClassVOS()) {
                        if (selectedClassIds.contains(classBean.getClassId())) {
                            classIds.add(classBean.getClassId());
                            hasClass = true;
                        }
                    }
                }
                // A course is reported once, however many of its classes are ticked: course C with
                // ticked classes A and B gives courseIds "C", classIds "A,B" and a count of 2.
                if (hasClass) {
                    courseIds.add(course.getCourseId());
                }
            }
        }
        if (callBack != null) {
            // Empty lists join to empty strings, so clearing every tick still reports "", "" and
            // 0.
            callBack.onPublishAdapterSelect(TextUtils.join(",", courseIds), TextUtils.join(",", classIds), classIds.size());
        }
    }

    class PublishVH extends BaseVH<TeacherCourseBean> {
        FrameLayout flCheck;
        ImageView ivOpen;
        RecyclerView rvClass;
        TextView tvCourseName;
        View vGap;
        View vGapTop;
        /**
         * One nested adapter per holder, reused across binds; setData points it at the bound
         * course's classes.
         */
        ClassAdapter classAdapter;
        /**
         * The course last bound, read by the click listeners and by ClassAdapter to redraw this
         * row; it is null until the first bind, which the listeners check.
         */
        TeacherCourseBean course;

        public PublishVH(View itemView) {
            super(itemView);
            flCheck = itemView.findViewById(R.id.fl_check);
            ivOpen = itemView.findViewById(R.id.iv_open);
            rvClass = itemView.findViewById(R.id.rv_class);
            tvCourseName = itemView.findViewById(R.id.tv_course_name);
            vGap = itemView.findViewById(R.id.v_gap);
            vGapTop = itemView.findViewById(R.id.v_gap_top);
            // Turned off so the inner list does not take part in nested scrolling with the outer
            // one.
            rvClass.setNestedScrollingEnabled(false);
            rvClass.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            classAdapter = new ClassAdapter();
            rvClass.setAdapter(classAdapter);
            flCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (course == null || course.getVirtualClassVOS() == null) {
                        return;
                    }
                    // Flips the derived state: a partly ticked course becomes fully ticked, and
                    // only a fully ticked course is cleared.
                    boolean select = !isCourseSelected(course);
                    for (VirtualClassVOSBean classBean : course.getVirtualClassVOS()) {
                        if (select) {
                            selectedClassIds.add(classBean.getClassId());
                        } else {
                            selectedClassIds.remove(classBean.getClassId());
                        }
                    }
                    // Redraws this row in place, which also rebinds its class rows, instead of
                    // notifying the outer adapter.
                    setData(course);
                    notifySelect();
                }
            });
            View.OnClickListener openListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (course == null) {
                        return;
                    }
                    // Set.remove returns false when the id was absent, so this one call both
                    // closes an open course and detects a closed one that must be opened.
                    if (!openCourseIds.remove(course.getCourseId())) {
                        openCourseIds.add(course.getCourseId());
                    }
                    setData(course);
                }
            };
            ivOpen.setOnClickListener(openListener);
            tvCourseName.setOnClickListener(openListener);
        }

        @Override
        protected void setData(TeacherCourseBean data) {
            course = data;
            tvCourseName.setText(data.getCourseName());
            flCheck.setBackgroundResource(isCourseSelected(data) ? R.mipmap.icon_checked : R.mipmap.icon_unchecked);
            boolean open = openCourseIds.contains(data.getCourseId());
            // The arrow points the other way while the class list is open.
            ivOpen.setRotation(open ? 180 : 0);
            rvClass.setVisibility(open ? View.VISIBLE : View.GONE);
            int position = getAdapterPosition();
            // The top gap shows only above the first course, and the bottom gap shows below every
            // course except the last.
            vGapTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            vGap.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            // Passing this holder lets class taps redraw the course row that owns them.
            classAdapter.setData(this, data.getVirtualClassVOS());
        }
    }

    /**
     * The class rows of one course (adapter_publish_2).
     */
    class ClassAdapter extends RecyclerView.Adapter<ClassVH> {
        /**
         * The course row to redraw after a class tap; it is replaced on every bind of that row.
         */
        private PublishVH parent;
        private List<VirtualClassVOSBean> classes;

        void setData(PublishVH parent, List<VirtualClassVOSBean> classes) {
            this.parent = parent;
            this.classes = classes;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ClassVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new ClassVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_publish_2, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ClassVH holder, int position) {
            // Final so the listener made on this bind toggles this class, even if the holder is
            // reused later.
            final VirtualClassVOSBean classBean = classes.get(position);
            holder.tvGradeName.setText(classBean.getClassName());
            holder.flCheck.setBackgroundResource(selectedClassIds.contains(classBean.getClassId()) ? R.mipmap.icon_checked : R.mipmap.icon_unchecked);
            holder.vGap.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same toggle as the expand tap: remove the id, and add it only if it
                    // was not there.
                    if (!selectedClassIds.remove(classBean.getClassId())) {
                        selectedClassIds.add(classBean.getClassId());
                    }
                    // Redraws the course row too, since its tick follows its classes.
                    parent.setData(parent.course);
                    notifySelect();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A course with a null class list shows no class rows.
            return classes == null ? 0 : classes.size();
        }
    }

    /**
     * Static because it only holds views and reads no adapter state.
     */
    static class ClassVH extends RecyclerView.ViewHolder {
        FrameLayout flCheck;
        TextView tvGradeName;
        View vGap;

        ClassVH(View itemView) {
            super(itemView);
            flCheck = itemView.findViewById(R.id.fl_check);
            tvGradeName = itemView.findViewById(R.id.tv_grade_name);
            vGap = itemView.findViewById(R.id.v_gap);
        }
    }
}

/*
 * Wraps an inflated list item made of a circular header image (CircleImageView), an llCourse
 * container and three text views, under a LinearLayout root. inflate creates the tree and
 * delegates to bind, which must find all five children before it builds the holder; the holder
 * only keeps references and sets nothing on the views.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterStuCoursewareBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CircleImageView civHeader;

    public final LinearLayout llCourse;

    public final TextView tvClassname;

    public final TextView tvName;

    public final TextView tvTeacher;

    private AdapterStuCoursewareBinding(LinearLayout rootView, CircleImageView civHeader, LinearLayout llCourse,
            TextView tvClassname, TextView tvName, TextView tvTeacher) {
        this.rootView = rootView;
        this.civHeader = civHeader;
        this.llCourse = llCourse;
        this.tvClassname = tvClassname;
        this.tvName = tvName;
        this.tvTeacher = tvTeacher;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterStuCoursewareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterStuCoursewareBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of the inflater call, so the result is always the item root; a
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.adapter_stu_courseware, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterStuCoursewareBinding bind(View rootView) {
        int id;
        // The five lookups are nested so each runs only after the previous one succeeded; on the
        // first null, id holds that child's id and control breaks to the throw. Example: if
        // tv_classname is absent, civ_header and ll_course were found and the message names
        // tv_classname.
        missingId: {
            id = R.id.civ_header;
            CircleImageView civHeader = ViewBindings.findChildViewById(rootView, id);
            if (civHeader != null) {
                id = R.id.ll_course;
                LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
                if (llCourse != null) {
                    id = R.id.tv_classname;
                    TextView tvClassname = ViewBindings.findChildViewById(rootView, id);
                    if (tvClassname != null) {
                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(rootView, id);
                        if (tvName != null) {
                            id = R.id.tv_teacher;
                            TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
                            if (tvTeacher != null) {
                                // Casting assumes the root is a LinearLayout; otherwise
                                // ClassCastException is thrown even though all children were
                                // found.
                                return new AdapterStuCoursewareBinding((LinearLayout) rootView, civHeader, llCourse, tvClassname, tvName, tvTeacher);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

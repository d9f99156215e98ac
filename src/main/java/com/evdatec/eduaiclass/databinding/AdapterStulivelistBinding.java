/*
 * Wraps an inflated list item with a container llLogined and five text views for address, course
 * state, name, a second name view tvNameNologined and teacher, under a LinearLayout root. bind
 * looks each child up in turn and builds the holder only when all six exist. Callers get the views
 * through final public fields and the root through getRoot.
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

public final class AdapterStulivelistBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llLogined;

    public final TextView tvAddress;

    public final TextView tvCoursestate;

    public final TextView tvName;

    public final TextView tvNameNologined;

    public final TextView tvTeacher;

    private AdapterStulivelistBinding(LinearLayout rootView, LinearLayout llLogined, TextView tvAddress,
            TextView tvCoursestate, TextView tvName, TextView tvNameNologined, TextView tvTeacher) {
        this.rootView = rootView;
        this.llLogined = llLogined;
        this.tvAddress = tvAddress;
        this.tvCoursestate = tvCoursestate;
        this.tvName = tvName;
        this.tvNameNologined = tvNameNologined;
        this.tvTeacher = tvTeacher;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterStulivelistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterStulivelistBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent goes to the inflater only for layout params; the separate addView keeps bind
        // working on the item root and requires parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_stulivelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterStulivelistBinding bind(View rootView) {
        int id;
        // Each nested lookup sets id before searching, so a null result leaves id naming the
        // absent child when the block is left by the break. Example: with tv_name missing, the
        // first three children were found and the message names tv_name.
        missingId: {
            id = R.id.ll_logined;
            LinearLayout llLogined = ViewBindings.findChildViewById(rootView, id);
            if (llLogined != null) {
                id = R.id.tv_address;
                TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
                if (tvAddress != null) {
                    id = R.id.tv_coursestate;
                    TextView tvCoursestate = ViewBindings.findChildViewById(rootView, id);
                    if (tvCoursestate != null) {
                        id = R.id.tv_name;
                        TextView tvName = ViewBindings.findChildViewById(rootView, id);
                        if (tvName != null) {
                            id = R.id.tv_name_nologined;
                            TextView tvNameNologined = ViewBindings.findChildViewById(rootView, id);
                            if (tvNameNologined != null) {
                                id = R.id.tv_teacher;
                                TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
                                if (tvTeacher != null) {
                                    // All six lookups succeeded; the cast still needs a
                                    // LinearLayout root.
                                    return new AdapterStulivelistBinding((LinearLayout) rootView, llLogined, tvAddress, tvCoursestate, tvName, tvNameNologined, tvTeacher);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The numeric id is turned into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

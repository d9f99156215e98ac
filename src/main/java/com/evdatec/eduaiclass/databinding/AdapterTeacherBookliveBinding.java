/*
 * Wraps an inflated item with name, state and time text views under a LinearLayout root. bind
 * requires the three text views and throws naming the first one missing.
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

public final class AdapterTeacherBookliveBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llBooklive;

    public final TextView tvName;

    public final TextView tvState;

    public final TextView tvTime;

    private AdapterTeacherBookliveBinding(LinearLayout rootView, LinearLayout llBooklive, TextView tvName,
            TextView tvState, TextView tvTime) {
        this.rootView = rootView;
        this.llBooklive = llBooklive;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterTeacherBookliveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterTeacherBookliveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Not attaching in the inflater keeps the returned view the item root; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_teacher_booklive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterTeacherBookliveBinding bind(View rootView) {
        // llBooklive is the root cast, not a child lookup, so it cannot be missing; the cast runs
        // before any lookup, so a wrong root type fails with ClassCastException before the view
        // checks.
        LinearLayout llBooklive = (LinearLayout) rootView;

        // Without a labeled block, a failed check simply falls past the nested ifs with id still
        // set to the view that was searched last and not found.
        int id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName != null) {
            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState != null) {
                id = R.id.tv_time;
                TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                if (tvTime != null) {
                    return new AdapterTeacherBookliveBinding((LinearLayout) rootView, llBooklive, tvName, tvState, tvTime);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

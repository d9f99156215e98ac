/*
 * Wraps an inflated item with a state image and a name text under a LinearLayout root. bind
 * requires ivState and tvName among the root's views; the root itself is exposed twice, once
 * through getRoot and once as llSelectroom.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterSelectroomBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivState;

    public final LinearLayout llSelectroom;

    public final TextView tvName;

    private AdapterSelectroomBinding(LinearLayout rootView, ImageView ivState, LinearLayout llSelectroom,
            TextView tvName) {
        this.rootView = rootView;
        this.ivState = ivState;
        this.llSelectroom = llSelectroom;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterSelectroomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterSelectroomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_selectroom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterSelectroomBinding bind(View rootView) {
        int id;
        // The two lookups run in order; whichever returns null first leaves its id in id and drops
        // out to the throw below.
        missingId: {
            id = R.id.iv_state;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState != null) {
                // llSelectroom is the root view itself cast to LinearLayout, not a looked-up
                // child, so it can never be missing and refers to the same object as rootView.
                LinearLayout llSelectroom = (LinearLayout) rootView;
                id = R.id.tv_name;
                TextView tvName = ViewBindings.findChildViewById(rootView, id);
                if (tvName != null) {
                    return new AdapterSelectroomBinding((LinearLayout) rootView, ivState, llSelectroom, tvName);
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

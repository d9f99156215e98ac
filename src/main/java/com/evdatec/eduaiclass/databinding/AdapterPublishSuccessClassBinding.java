/*
 * Wraps one inflated list item that shows a class name followed by a gap view. inflate builds the
 * view tree and passes its root to bind, which finds both required children and stores them with
 * the root in final fields for callers to read directly.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterPublishSuccessClassBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView tvClassName;

    public final View vGap;

    private AdapterPublishSuccessClassBinding(FrameLayout rootView, TextView tvClassName, View vGap) {
        this.rootView = rootView;
        this.tvClassName = tvClassName;
        this.vGap = vGap;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static AdapterPublishSuccessClassBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterPublishSuccessClassBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent is given only so the inflater can make fitting layout params; attaching
        // happens below, so bind always gets the item root rather than the parent.
        View root = inflater.inflate(R.layout.adapter_publish_success_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterPublishSuccessClassBinding bind(View rootView) {
        int id;
        // Any failed lookup falls out of this block with id still naming the view that was not
        // found, so the error reports the first missing child.
        missingId: {
            id = R.id.tv_class_name;
            TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
            if (tvClassName != null) {
                id = R.id.v_gap;
                View vGap = ViewBindings.findChildViewById(rootView, id);
                if (vGap != null) {
                    return new AdapterPublishSuccessClassBinding((FrameLayout) rootView, tvClassName, vGap);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps an inflated item with two image views, a line view and three text views for a name, a size
 * and a time, all under a RelativeLayout root. inflate delegates to bind, which demands all six
 * children and otherwise throws naming the first absent one.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterStudxBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivPoint;

    public final ImageView ivSign;

    public final View line;

    public final TextView tvBeikeName;

    public final TextView tvSize;

    public final TextView tvTime;

    private AdapterStudxBinding(RelativeLayout rootView, ImageView ivPoint, ImageView ivSign, View line,
            TextView tvBeikeName, TextView tvSize, TextView tvTime) {
        this.rootView = rootView;
        this.ivPoint = ivPoint;
        this.ivSign = ivSign;
        this.line = line;
        this.tvBeikeName = tvBeikeName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AdapterStudxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterStudxBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach the item; parent serves only for layout params, and
        // attaching is done afterwards if asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_studx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterStudxBinding bind(View rootView) {
        int id;
        // Six nested lookups: each success moves id to the next child, each failure breaks out
        // with id unchanged. Example: if iv_point and iv_sign exist but line does not, id is
        // R.id.line and the message names that resource.
        missingId: {
            id = R.id.iv_point;
            ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
            if (ivPoint != null) {
                id = R.id.iv_sign;
                ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
                if (ivSign != null) {
                    id = R.id.line;
                    View line = ViewBindings.findChildViewById(rootView, id);
                    if (line != null) {
                        id = R.id.tv_beike_name;
                        TextView tvBeikeName = ViewBindings.findChildViewById(rootView, id);
                        if (tvBeikeName != null) {
                            id = R.id.tv_size;
                            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
                            if (tvSize != null) {
                                id = R.id.tv_time;
                                TextView tvTime = ViewBindings.findChildViewById(rootView, id);
                                if (tvTime != null) {
                                    // The root must be a RelativeLayout for this cast to pass; a
                                    // different root type ends in ClassCastException, not the
                                    // missing-view error.
                                    return new AdapterStudxBinding((RelativeLayout) rootView, ivPoint, ivSign, line, tvBeikeName, tvSize, tvTime);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only by the break, so id is always the child that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

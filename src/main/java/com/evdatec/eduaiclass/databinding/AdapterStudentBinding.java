/*
 * Wraps an inflated item with two image views, two LinearLayout containers and a name text under a
 * LinearLayout root. bind finds the five children in a fixed order and stores them in final public
 * fields, so callers can reach each view through the holder instead of looking it up again.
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

public final class AdapterStudentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivCheck;

    public final ImageView ivMore;

    public final LinearLayout llCheck;

    public final LinearLayout llMore;

    public final TextView tvName;

    private AdapterStudentBinding(LinearLayout rootView, ImageView ivCheck, ImageView ivMore, LinearLayout llCheck,
            LinearLayout llMore, TextView tvName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivMore = ivMore;
        this.llCheck = llCheck;
        this.llMore = llMore;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdapterStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterStudentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false still uses parent for layout params; the item is then added
        // by hand only when asked, and bind is given the item root either way.
        View root = inflater.inflate(R.layout.adapter_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterStudentBinding bind(View rootView) {
        int id;
        // Lookup order is iv_check, iv_more, ll_check, ll_more, tv_name; the first one not found
        // sets id and breaks out, so only one missing view is reported even when several are
        // absent.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck != null) {
                id = R.id.iv_more;
                ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
                if (ivMore != null) {
                    id = R.id.ll_check;
                    LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
                    if (llCheck != null) {
                        id = R.id.ll_more;
                        LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
                        if (llMore != null) {
                            id = R.id.tv_name;
                            TextView tvName = ViewBindings.findChildViewById(rootView, id);
                            if (tvName != null) {
                                // All five children are non-null here, so every public field of
                                // the holder is set.
                                return new AdapterStudentBinding((LinearLayout) rootView, ivCheck, ivMore, llCheck, llMore, tvName);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The id's resource name goes into the message; this line is reached only through the
        // break above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps an inflated item layout with a single text view, tvQsnum, in a holder whose root is a
 * LinearLayout. inflate passes the new root to bind, which requires that one child and fails fast
 * if it is absent.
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

public final class AdapterQsnumberBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvQsnum;

    private AdapterQsnumberBinding(LinearLayout rootView, TextView tvQsnum) {
        this.rootView = rootView;
        this.tvQsnum = tvQsnum;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AdapterQsnumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterQsnumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating without attaching keeps the returned root the item itself; with attachToParent
        // true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.adapter_qsnumber, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdapterQsnumberBinding bind(View rootView) {

        int id = R.id.tv_qsnum;
        TextView tvQsnum = ViewBindings.findChildViewById(rootView, id);
        if (tvQsnum == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new AdapterQsnumberBinding((LinearLayout) rootView, tvQsnum);
    }
}

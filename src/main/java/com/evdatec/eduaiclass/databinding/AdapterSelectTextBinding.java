/*
 * Wraps an inflated item layout holding one name text view under a LinearLayoutCompat root. bind
 * looks up tvName and either builds the holder or throws, so a returned binding never has a null
 * field.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class AdapterSelectTextBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final TextView tvName;

    private AdapterSelectTextBinding(LinearLayoutCompat rootView, TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    public static AdapterSelectTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdapterSelectTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it, while the false flag
        // defers attaching so the item root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.adapter_select_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static AdapterSelectTextBinding bind(View rootView) {
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (tvName == null) {
            int id = R.id.tv_name;
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // This cast requires the root to be a LinearLayoutCompat, otherwise ClassCastException
            // is thrown before any holder exists.
            return new AdapterSelectTextBinding((LinearLayoutCompat) rootView, tvName);
        }
    }
}

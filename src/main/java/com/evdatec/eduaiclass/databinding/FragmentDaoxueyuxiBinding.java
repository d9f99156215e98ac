/*
 * Turns the fragment_daoxueyuxi resource into a typed holder of five child views under a
 * ConstraintLayout root. inflate builds the tree, and bind checks iv_create, ll_no_data,
 * recyclerview, refresh_layout and tv_no_data in that order, returning the holder only when all
 * exist. Here the SmartRefreshLayout is a separate child found by id, not the root.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDaoxueyuxiBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCreate;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvNoData;

    /**
     * Reached only from bind, with every argument already null-checked.
     */
    private FragmentDaoxueyuxiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCreate, @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.ivCreate = ivCreate;
        this.llNoData = llNoData;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.tvNoData = tvNoData;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDaoxueyuxiBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDaoxueyuxiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root, not parent, goes to bind.
        View root = inflater.inflate(R.layout.fragment_daoxueyuxi, parent, false);
        // parent must be non-null when the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if recyclerview is missing, the first two lookups pass, id holds R.id.recyclerview,
     * and refresh_layout and tv_no_data are never looked up.
     */
    @NonNull
    public static FragmentDaoxueyuxiBinding bind(@NonNull View rootView) {
        // Reset before each lookup so the message names the failing view.
        int id = R.id.iv_create;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_create);
        if (imageView != null) {
            id = R.id.ll_no_data;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_no_data);
            if (linearLayout != null) {
                id = R.id.recyclerview;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview);
                if (recyclerView != null) {
                    id = R.id.refresh_layout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                    if (smartRefreshLayout != null) {
                        id = R.id.tv_no_data;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
                        if (textView != null) {
                            // The root cast requires the layout's top element to be a
                            // ConstraintLayout.
                            return new FragmentDaoxueyuxiBinding((ConstraintLayout) rootView, imageView, linearLayout, recyclerView, smartRefreshLayout, textView);
                        }
                    }
                }
            }
        }
        // A NullPointerException carrying the readable resource name of the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

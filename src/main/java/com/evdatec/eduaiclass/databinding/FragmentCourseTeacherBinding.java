/*
 * Turns the fragment_course_teacher resource into a typed holder of its views. inflate builds the
 * tree from the layout, and bind walks eight ids in a fixed order under a ConstraintLayout root,
 * producing the holder only when every child is found. The fields include a recycler list, a
 * SmartRefreshLayout, a no-data LinearLayout and text view, two image views and a title text view.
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

public final class FragmentCourseTeacherBinding implements ViewBinding {
    @NonNull
    public final LinearLayout flTopView;
    @NonNull
    public final ImageView ivJiahao;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Private root, reachable only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private FragmentCourseTeacherBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout flTopView, @NonNull ImageView ivJiahao, @NonNull ImageView ivScan, @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvNoData, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flTopView = flTopView;
        this.ivJiahao = ivJiahao;
        this.ivScan = ivScan;
        this.llNoData = llNoData;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers with no parent. It delegates with attachToParent false, so
        // the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, which is what
        // bind expects; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_course_teacher, parent, false);
        // A true flag with a null parent fails here, because addView is called on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run fl_top_view, iv_jiahao, iv_scan, ll_no_data, recyclerview, refresh_layout,
     * tv_no_data, tv_title, and the first null ends the chain. Example: a layout without
     * refresh_layout passes the first five checks, and id equals R.id.refresh_layout when control
     * falls through to the throw.
     */
    @NonNull
    public static FragmentCourseTeacherBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception below names the view that was missing.
        int id = R.id.fl_top_view;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_top_view);
        if (linearLayout != null) {
            id = R.id.iv_jiahao;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_jiahao);
            if (imageView != null) {
                id = R.id.iv_scan;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_scan);
                if (imageView2 != null) {
                    id = R.id.ll_no_data;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_no_data);
                    if (linearLayout2 != null) {
                        id = R.id.recyclerview;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview);
                        if (recyclerView != null) {
                            id = R.id.refresh_layout;
                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
                            if (smartRefreshLayout != null) {
                                id = R.id.tv_no_data;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
                                if (textView != null) {
                                    id = R.id.tv_title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                    if (textView2 != null) {
                                        // The root cast assumes the layout's top element is a
                                        // ConstraintLayout; any other type raises
                                        // ClassCastException here.
                                        return new FragmentCourseTeacherBinding((ConstraintLayout) rootView, linearLayout, imageView, imageView2, linearLayout2, recyclerView, smartRefreshLayout, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded id into
        // a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

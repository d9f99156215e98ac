/*
 * Turns the fragment_course_ware_list resource into a typed holder whose root is itself a
 * SmartRefreshLayout. bind looks up only the no-data layout and the recycler list by id. The
 * refresh layout field is filled from the root, so getRoot and refreshLayout return the same
 * object.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCourseWareListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    private final SmartRefreshLayout rootView;
    /**
     * Same object as rootView; bind sets it from the root rather than finding it by id.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentCourseWareListBinding(@NonNull SmartRefreshLayout rootView, @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.llNoData = llNoData;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCourseWareListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseWareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind casts to
        // SmartRefreshLayout.
        View root = inflater.inflate(R.layout.fragment_course_ware_list, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only two ids are checked, so the exception can name only ll_no_data or recyclerview. A root
     * of any other type fails the cast below with ClassCastException instead.
     */
    @NonNull
    public static FragmentCourseWareListBinding bind(@NonNull View rootView) {
        // Set before each lookup so the message reports whichever of the two was absent.
        int id = R.id.ll_no_data;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_no_data);
        if (linearLayout != null) {
            id = R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerview);
            if (recyclerView != null) {
                // the root view doubles as the refresh layout
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;
                return new FragmentCourseWareListBinding(smartRefreshLayout, linearLayout, recyclerView, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

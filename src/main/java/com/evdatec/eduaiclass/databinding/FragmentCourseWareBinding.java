/*
 * Turns the fragment_course_ware resource into a typed holder of thirteen child views under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind checks every id
 * in a fixed order and either returns a fully populated holder or throws for the first id it
 * cannot find. The fields cover a search EditText, six FrameLayouts, an image view, a LinearLayout
 * and four text views.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

/**
 * Every public field is final and set once in the constructor, so a holder refers to the same
 * views for its whole life.
 */
public final class FragmentCourseWareBinding implements ViewBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FrameLayout flBack;
    @NonNull
    public final FrameLayout flFolder;
    @NonNull
    public final FrameLayout flFragmentContainer;
    @NonNull
    public final FrameLayout flSearch;
    @NonNull
    public final FrameLayout flSearchback;
    @NonNull
    public final FrameLayout flTopView;
    @NonNull
    public final ImageView ivCreate;
    @NonNull
    public final LinearLayout llSearchView;
    /**
     * Kept private; callers reach the root only via getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvFiltrate;
    @NonNull
    public final TextView tvFolderName;
    @NonNull
    public final TextView tvSearchName;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments arrive in the order bind found them. Six parameters share the FrameLayout type, so
     * swapping two of them would still compile but would bind fields to the wrong views.
     */
    private FragmentCourseWareBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch, @NonNull FrameLayout flBack, @NonNull FrameLayout flFolder, @NonNull FrameLayout flFragmentContainer, @NonNull FrameLayout flSearch, @NonNull FrameLayout flSearchback, @NonNull FrameLayout flTopView, @NonNull ImageView ivCreate, @NonNull LinearLayout llSearchView, @NonNull TextView tvFiltrate, @NonNull TextView tvFolderName, @NonNull TextView tvSearchName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.flBack = flBack;
        this.flFolder = flFolder;
        this.flFragmentContainer = flFragmentContainer;
        this.flSearch = flSearch;
        this.flSearchback = flSearchback;
        this.flTopView = flTopView;
        this.ivCreate = ivCreate;
        this.llSearchView = llSearchView;
        this.tvFiltrate = tvFiltrate;
        this.tvFolderName = tvFolderName;
        this.tvSearchName = tvSearchName;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCourseWareBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent form that returns a detached root for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourseWareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than parent, which bind
        // relies on. parent, if given, only shapes the layout parameters.
        View root = inflater.inflate(R.layout.fragment_course_ware, parent, false);
        // Requires a non-null parent when true, since addView is called without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Thirteen nested checks, one per field, with lookup order matching the constructor's argument
     * order. Example: with fl_search absent, the first four lookups succeed, id holds
     * R.id.fl_search, and the chain drops straight to the throw without looking up the remaining
     * eight.
     */
    @NonNull
    public static FragmentCourseWareBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the failure message can name it.
        int id = R.id.et_search;
        // Each cast relies on the layout declaring that widget type; a mismatched type raises
        // ClassCastException rather than the missing-view error.
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_search);
        if (editText != null) {
            id = R.id.fl_back;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_back);
            if (frameLayout != null) {
                id = R.id.fl_folder;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_folder);
                if (frameLayout2 != null) {
                    id = R.id.fl_fragment_container;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_fragment_container);
                    if (frameLayout3 != null) {
                        id = R.id.fl_search;
                        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_search);
                        if (frameLayout4 != null) {
                            id = R.id.fl_searchback;
                            FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_searchback);
                            if (frameLayout5 != null) {
                                id = R.id.fl_top_view;
                                FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_top_view);
                                if (frameLayout6 != null) {
                                    id = R.id.iv_create;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_create);
                                    if (imageView != null) {
                                        id = R.id.ll_search_view;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_search_view);
                                        if (linearLayout != null) {
                                            id = R.id.tv_filtrate;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_filtrate);
                                            if (textView != null) {
                                                id = R.id.tv_folder_name;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_folder_name);
                                                if (textView2 != null) {
                                                    id = R.id.tv_search_name;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search_name);
                                                    if (textView3 != null) {
                                                        id = R.id.tv_title;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                        if (textView4 != null) {
                                                            // Built only when all thirteen views are present.
                                                            // The root cast requires a ConstraintLayout at the
                                                            // top of the layout.
                                                            return new FragmentCourseWareBinding((ConstraintLayout) rootView, editText, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, imageView, linearLayout, textView, textView2, textView3, textView4);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reported as a NullPointerException carrying the resource name of the first absent id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

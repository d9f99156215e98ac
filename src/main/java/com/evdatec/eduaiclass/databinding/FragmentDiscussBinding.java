/*
 * Turns the fragment_discuss resource into a typed holder of six child views under a
 * ConstraintLayout root. inflate builds the tree, and bind checks edt_chat, iv_handup, ll_handup,
 * rv_chat, tv_send and v_gap in that order. It builds the holder only when every one exists and
 * otherwise throws for the first absent id.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentDiscussBinding implements ViewBinding {
    @NonNull
    public final EditText edtChat;
    @NonNull
    public final ImageView ivHandup;
    @NonNull
    public final LinearLayout llHandup;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvChat;
    @NonNull
    public final TextView tvSend;
    /**
     * Held as a plain View, so any view type with the v_gap id passes the check.
     */
    @NonNull
    public final View vGap;

    /**
     * Private; bind is the sole caller, after all six lookups succeed.
     */
    private FragmentDiscussBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtChat, @NonNull ImageView ivHandup, @NonNull LinearLayout llHandup, @NonNull RecyclerView rvChat, @NonNull TextView tvSend, @NonNull View vGap) {
        this.rootView = rootView;
        this.edtChat = edtChat;
        this.ivHandup = ivHandup;
        this.llHandup = llHandup;
        this.rvChat = rvChat;
        this.tvSend = tvSend;
        this.vGap = vGap;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDiscussBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent shortcut; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself. With true it would
        // return parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.fragment_discuss, parent, false);
        // Callers passing true must supply a non-null parent, because addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if tv_send is absent, four lookups succeed, id becomes R.id.tv_send, and v_gap is
     * never looked up before the throw.
     */
    @NonNull
    public static FragmentDiscussBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the final message names the missing one.
        int id = R.id.edt_chat;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_chat);
        if (editText != null) {
            id = R.id.iv_handup;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_handup);
            if (imageView != null) {
                id = R.id.ll_handup;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_handup);
                if (linearLayout != null) {
                    id = R.id.rv_chat;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_chat);
                    if (recyclerView != null) {
                        id = R.id.tv_send;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_send);
                        if (textView != null) {
                            id = R.id.v_gap;
                            View findViewById = ViewBindings.findChildViewById(rootView, R.id.v_gap);
                            if (findViewById != null) {
                                // The root cast requires a ConstraintLayout at the top of the
                                // layout, or ClassCastException is thrown here.
                                return new FragmentDiscussBinding((ConstraintLayout) rootView, editText, imageView, linearLayout, recyclerView, textView, findViewById);
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

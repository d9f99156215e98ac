/*
 * Turns the found_new_version_layout resource into a typed holder of its views. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up twelve child views by id
 * in a fixed order and builds the holder only when all are present; otherwise it throws, naming
 * the first id it could not find. The holder keeps final references to the RelativeLayout root and
 * those children, so callers reach the seek bar, the recycler list and the text and layout views
 * without repeated lookups.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.IndicatorStayLayout;

public final class FoundNewVersionLayoutBinding implements ViewBinding {
    @NonNull
    public final IndicatorStayLayout indicatorUpdate;
    @NonNull
    public final LinearLayout llBottomOperation;
    @NonNull
    public final RelativeLayout rlSeekbarUpdate;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RelativeLayout rlUpdateChoice;
    @NonNull
    public final RecyclerView rvUpdateInfos;
    /**
     * Root of the inflated tree. It is kept private and exposed only through getRoot, which
     * narrows the ViewBinding return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final IndicatorSeekBar seekBarUpdate;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvNewVersion;
    @NonNull
    public final TextView tvVersionCode;
    @NonNull
    public final View viewLine;

    private FoundNewVersionLayoutBinding(@NonNull RelativeLayout rootView, @NonNull IndicatorStayLayout indicatorUpdate, @NonNull LinearLayout llBottomOperation, @NonNull RelativeLayout rlSeekbarUpdate, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlUpdateChoice, @NonNull RecyclerView rvUpdateInfos, @NonNull IndicatorSeekBar seekBarUpdate, @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvNewVersion, @NonNull TextView tvVersionCode, @NonNull View viewLine) {
        this.rootView = rootView;
        this.indicatorUpdate = indicatorUpdate;
        this.llBottomOperation = llBottomOperation;
        this.rlSeekbarUpdate = rlSeekbarUpdate;
        this.rlTop = rlTop;
        this.rlUpdateChoice = rlUpdateChoice;
        this.rvUpdateInfos = rvUpdateInfos;
        this.seekBarUpdate = seekBarUpdate;
        this.tvCancel = tvCancel;
        this.tvCommit = tvCommit;
        this.tvNewVersion = tvNewVersion;
        this.tvVersionCode = tvVersionCode;
        this.viewLine = viewLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FoundNewVersionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back unattached and without layout parameters
        // from any parent until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoundNewVersionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false. With true, LayoutInflater would return the
        // parent instead of the new root, and bind would search the wrong view; passing parent
        // still lets the inflater build layout parameters that suit it.
        View root = inflater.inflate(R.layout.found_new_version_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sits inside the previous one's null check, so the first absent view stops the
     * chain. Example: if tv_commit is missing, id was last set to R.id.tv_commit, the exception
     * names that resource, and the lookups after it never run.
     */
    @NonNull
    public static FoundNewVersionLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so whichever check fails, the error below
        // reports exactly that view.
        int id = R.id.indicator_update;
        IndicatorStayLayout indicatorStayLayout = (IndicatorStayLayout) ViewBindings.findChildViewById(rootView, R.id.indicator_update);
        if (indicatorStayLayout != null) {
            id = R.id.ll_bottom_operation;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_bottom_operation);
            if (linearLayout != null) {
                id = R.id.rl_seekbar_update;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_seekbar_update);
                if (relativeLayout != null) {
                    id = R.id.rl_top;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_top);
                    if (relativeLayout2 != null) {
                        id = R.id.rl_update_choice;
                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_update_choice);
                        if (relativeLayout3 != null) {
                            id = R.id.rv_update_infos;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_update_infos);
                            if (recyclerView != null) {
                                id = R.id.seekBar_update;
                                IndicatorSeekBar indicatorSeekBar = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBar_update);
                                if (indicatorSeekBar != null) {
                                    id = R.id.tv_cancel;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                                    if (textView != null) {
                                        id = R.id.tv_commit;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_commit);
                                        if (textView2 != null) {
                                            id = R.id.tv_new_version;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_new_version);
                                            if (textView3 != null) {
                                                id = R.id.tv_version_code;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_version_code);
                                                if (textView4 != null) {
                                                    id = R.id.view_line;
                                                    // Kept as a plain View with no cast, so any view
                                                    // type carrying this id satisfies the check.
                                                    View findViewById = ViewBindings.findChildViewById(rootView, R.id.view_line);
                                                    if (findViewById != null) {
                                                        // Reached only after all twelve lookups succeed. The
                                                        // cast requires the root itself to be a
                                                        // RelativeLayout; otherwise a ClassCastException is
                                                        // thrown instead of the missing-view error.
                                                        return new FoundNewVersionLayoutBinding((RelativeLayout) rootView, indicatorStayLayout, linearLayout, relativeLayout, relativeLayout2, relativeLayout3, recyclerView, indicatorSeekBar, textView, textView2, textView3, textView4, findViewById);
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
        // Thrown as a NullPointerException whose message carries the full resource name from
        // getResourceName, identifying the id the inflated tree lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

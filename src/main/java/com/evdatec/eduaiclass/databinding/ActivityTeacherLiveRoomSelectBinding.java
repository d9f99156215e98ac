/*
 * Binds the views of the activity_teacher_live_room_select layout to typed final fields: an
 * EditText, an LVCircularRing, four LinearLayouts, a SmartRefreshLayout, two RelativeLayouts, a
 * RecyclerView, three TextViews and a plain View. Both inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be called on a root view that is already inflated. bind
 * looks up fourteen child ids in a fixed order. It builds an instance only when every lookup finds
 * a view, and otherwise it throws a NullPointerException naming the first id it could not find.
 * The private constructor sets each view field once.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeacherLiveRoomSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the ConstraintLayout that bind casts
   * the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LVCircularRing gifCircleRing;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNocontent;

  @NonNull
  public final LinearLayout llTopsearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vGap;

  /**
   * Private, so every instance comes from bind, which passes only views that its lookups found
   * under one root.
   */
  private ActivityTeacherLiveRoomSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSearch, @NonNull LVCircularRing gifCircleRing,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom, @NonNull LinearLayout llNocontent,
      @NonNull LinearLayout llTopsearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlHwToptitle, @NonNull RelativeLayout rlLoading,
      @NonNull RecyclerView rvVideo, @NonNull TextView tvDate, @NonNull TextView tvFinish,
      @NonNull TextView tvTitle, @NonNull View vGap) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.gifCircleRing = gifCircleRing;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llNocontent = llNocontent;
    this.llTopsearch = llTopsearch;
    this.refreshLayout = refreshLayout;
    this.rlHwToptitle = rlHwToptitle;
    this.rlLoading = rlLoading;
    this.rvVideo = rvVideo;
    this.tvDate = tvDate;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.vGap = vGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a parent and is left unattached
   * for the caller to place.
   */
  @NonNull
  public static ActivityTeacherLiveRoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherLiveRoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params while
    // attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_teacher_live_room_select, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child view throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast in the return throws ClassCastException
   * otherwise, and it is reached only after all fourteen lookups succeed.
   */
  @NonNull
  public static ActivityTeacherLiveRoomSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so the throw below is
    // reached only when a view is missing. For example, if edt_search is found but gif_circle_ring
    // is not, id still equals R.id.gif_circle_ring and the later ids are never checked.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.gif_circle_ring;
      LVCircularRing gifCircleRing = ViewBindings.findChildViewById(rootView, id);
      if (gifCircleRing == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_nocontent;
      LinearLayout llNocontent = ViewBindings.findChildViewById(rootView, id);
      if (llNocontent == null) {
        break missingId;
      }

      id = R.id.ll_topsearch;
      LinearLayout llTopsearch = ViewBindings.findChildViewById(rootView, id);
      if (llTopsearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_gap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Swapping two views of the
      // same type would compile but bind the wrong fields.
      return new ActivityTeacherLiveRoomSelectBinding((ConstraintLayout) rootView, edtSearch,
          gifCircleRing, llBack, llBottom, llNocontent, llTopsearch, refreshLayout, rlHwToptitle,
          rlLoading, rvVideo, tvDate, tvFinish, tvTitle, vGap);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows a
    // name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

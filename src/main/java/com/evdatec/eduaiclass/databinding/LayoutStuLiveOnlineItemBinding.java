/*
 * Binds R.layout.layout_stu_live_online_item. inflate produces the view tree, and bind looks up
 * four TextViews under a ConstraintLayout root in the order tv_live, tv_live_course, tv_live_room,
 * tv_live_teacher. Each lookup must succeed before the next runs. The constructor is reached only
 * when all four are found, so every public field of a returned binding is non-null.
 */
package com.evdatec.eduaiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class LayoutStuLiveOnlineItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLiveCourse;

  @NonNull
  public final TextView tvLiveRoom;

  @NonNull
  public final TextView tvLiveTeacher;

  /**
   * Private; the argument order follows the lookup order in bind.
   */
  private LayoutStuLiveOnlineItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLive, @NonNull TextView tvLiveCourse, @NonNull TextView tvLiveRoom,
      @NonNull TextView tvLiveTeacher) {
    this.rootView = rootView;
    this.tvLive = tvLive;
    this.tvLiveCourse = tvLiveCourse;
    this.tvLiveRoom = tvLiveRoom;
    this.tvLiveTeacher = tvLiveTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStuLiveOnlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, the call would reach parent.addView and fail, so a
   * parent is required whenever attaching.
   */
  @NonNull
  public static LayoutStuLiveOnlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stu_live_online_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStuLiveOnlineItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The labeled block gives a single error exit: the only normal way out is the return, and
    // every break lands after the block with id set.
    missingId: {
      TextView tvLive = ViewBindings.findChildViewById(rootView, R.id.tv_live);
      if (tvLive == null) {
        id = R.id.tv_live;
        break missingId;
      }
      TextView tvLiveCourse = ViewBindings.findChildViewById(rootView, R.id.tv_live_course);
      if (tvLiveCourse == null) {
        id = R.id.tv_live_course;
        break missingId;
      }
      TextView tvLiveRoom = ViewBindings.findChildViewById(rootView, R.id.tv_live_room);
      if (tvLiveRoom == null) {
        id = R.id.tv_live_room;
        break missingId;
      }
      TextView tvLiveTeacher = ViewBindings.findChildViewById(rootView, R.id.tv_live_teacher);
      if (tvLiveTeacher == null) {
        id = R.id.tv_live_teacher;
        break missingId;
      }
      return new LayoutStuLiveOnlineItemBinding((ConstraintLayout) rootView, tvLive, tvLiveCourse,
          tvLiveRoom, tvLiveTeacher);
    }
    // Worked case: if tv_live_course and tv_live_teacher are both missing, the second break sets
    // id to tv_live_course. Only that name appears in the message, and tv_live_teacher is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

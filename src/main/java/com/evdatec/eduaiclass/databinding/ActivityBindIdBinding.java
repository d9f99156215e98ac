/*
 * Binds the activity_bind_id layout to typed fields so callers can use its views without repeated
 * lookups. inflate builds the view tree from the layout resource and hands it to bind. bind finds
 * seven required children by id and passes them, with the root, to the private constructor.
 * Callers that already hold an inflated root can call bind directly. A missing child ends binding
 * with a NullPointerException that names the resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ActivityBindIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlHwToptitle;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarning;

  /**
   * Only bind calls this, after it has checked that every view is non-null.
   */
  private ActivityBindIdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtId,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlHwToptitle,
      @NonNull TextView tvModify, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.edtId = edtId;
    this.llBack = llBack;
    this.rlHwToptitle = rlHwToptitle;
    this.tvModify = tvModify;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityBindIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing parent here only lets it build layout params,
    // and the root is added by hand afterwards, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_bind_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id keeps the last id tried, so after a break it names the view that was not found.
   */
  @NonNull
  public static ActivityBindIdBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.edt_id;
      EditText edtId = ViewBindings.findChildViewById(rootView, id);
      if (edtId == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rl_hw_toptitle;
      RelativeLayout rlHwToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlHwToptitle == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityBindIdBinding((ConstraintLayout) rootView, edtId, llBack, rlHwToptitle,
          tvModify, tvTitle, tvType, tvWarning);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

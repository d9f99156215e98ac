/*
 * Binds R.layout.touping_dialog_layout: a LinearLayout root with seven required children, namely a
 * plain View, an ImageView, a LinearLayout and four TextViews. inflate creates the tree and hands
 * the root to bind. bind resolves column_line, iv_touping, ll_positive, message, negtive, positive
 * and tv1 in that order. The first id not found stops the sequence and is reported in a
 * NullPointerException. When all seven are found, they are stored with the root in final public
 * fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.eduaiclass.R;

public final class ToupingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class with id column_line is accepted.
   */
  @NonNull
  public final View columnLine;

  @NonNull
  public final ImageView ivTouping;

  /**
   * ll_positive is a separate view from the positive TextView; each is looked up on its own and
   * both must exist.
   */
  @NonNull
  public final LinearLayout llPositive;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negtive;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView tv1;

  /**
   * Private; the argument order matches bind's lookup order.
   */
  private ToupingDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull View columnLine,
      @NonNull ImageView ivTouping, @NonNull LinearLayout llPositive, @NonNull TextView message,
      @NonNull TextView negtive, @NonNull TextView positive, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.columnLine = columnLine;
    this.ivTouping = ivTouping;
    this.llPositive = llPositive;
    this.message = message;
    this.negtive = negtive;
    this.positive = positive;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToupingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToupingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root rather than the parent, and
    // bind must receive the root.
    View root = inflater.inflate(R.layout.touping_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToupingDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      View columnLine = ViewBindings.findChildViewById(rootView, R.id.column_line);
      if (columnLine == null) {
        id = R.id.column_line;
        break missingId;
      }
      ImageView ivTouping = ViewBindings.findChildViewById(rootView, R.id.iv_touping);
      if (ivTouping == null) {
        id = R.id.iv_touping;
        break missingId;
      }
      LinearLayout llPositive = ViewBindings.findChildViewById(rootView, R.id.ll_positive);
      if (llPositive == null) {
        id = R.id.ll_positive;
        break missingId;
      }
      // A view with id message that is not a TextView fails the typed assignment with
      // ClassCastException.
      TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }
      TextView negtive = ViewBindings.findChildViewById(rootView, R.id.negtive);
      if (negtive == null) {
        id = R.id.negtive;
        break missingId;
      }
      TextView positive = ViewBindings.findChildViewById(rootView, R.id.positive);
      if (positive == null) {
        id = R.id.positive;
        break missingId;
      }
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }
      return new ToupingDialogLayoutBinding((LinearLayout) rootView, columnLine, ivTouping,
          llPositive, message, negtive, positive, tv1);
    }
    // Example: if only tv1 is absent, the six earlier lookups succeed, the last break sets id to
    // tv1, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity's views and click handlers by resource id. Each clickable view calls the
 * activity's single OnClick switch through a debouncing listener that drops rapid repeat clicks.
 * Every lookup is required, so a missing id fails at bind time. unbind clears the fields and
 * listeners once and rejects a second call.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

public class StudentAskQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private StudentAskQuestionActivity target;

  /**
   * Clickable views are held so unbind can detach their listeners.
   */
  private View llPhotoView;

  private View tvSubmitView;

  private View flBackView;

  private View ivDeletePhotoView;

  public StudentAskQuestionActivity_ViewBinding(StudentAskQuestionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public StudentAskQuestionActivity_ViewBinding(final StudentAskQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'OnClick'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rlHasPhoto = Utils.findRequiredViewAsType(source, R.id.rl_hasphoto, "field 'rlHasPhoto'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvWordNums = Utils.findRequiredViewAsType(source, R.id.tv_wordnums, "field 'tvWordNums'", TextView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'OnClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.gifCircle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gifCircle'", LVCircularRing.class);
    // The back and delete views are only wired for clicks; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'OnClick'");
    flBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deletephoto, "method 'OnClick'");
    ivDeletePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentAskQuestionActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhoto = null;
    target.rlHasPhoto = null;
    target.ivPhoto = null;
    target.edtContent = null;
    target.tvWordNums = null;
    target.rlLoading = null;
    target.tvSubmit = null;
    target.gifCircle = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    flBackView.setOnClickListener(null);
    flBackView = null;
    ivDeletePhotoView.setOnClickListener(null);
    ivDeletePhotoView = null;
  }
}

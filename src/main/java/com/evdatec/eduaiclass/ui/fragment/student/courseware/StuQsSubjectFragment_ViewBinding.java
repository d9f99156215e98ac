/*
 * Binds the fragment's loading overlay and ring view from the given root view, and clears both on
 * unbind. Each lookup fails at construction if the view is missing or is of another type.
 */
package com.evdatec.eduaiclass.ui.fragment.student.courseware;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

public class StuQsSubjectFragment_ViewBinding implements Unbinder {
  private StuQsSubjectFragment target;

  public StuQsSubjectFragment_ViewBinding(StuQsSubjectFragment target, View source) {
    this.target = target;

    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", LinearLayout.class);
    target.gif_circle = Utils.findRequiredViewAsType(source, R.id.gif_circle_ring, "field 'gif_circle'", LVCircularRing.class);
  }

  @Override
  public void unbind() {
    StuQsSubjectFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_loading = null;
    target.gif_circle = null;
  }
}

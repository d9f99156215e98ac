/*
 * Binds the activity's views by id and wires the back control. The constructor looks up each
 * field's view under the given root, casts it to the field's type and assigns it. It also routes
 * clicks on fl_back to onClickEvent. unbind() undoes all of this, nulling the fields and the click
 * listener, and a second call throws.
 */
package com.evdatec.eduaiclass.ui.activity.courewaredetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CourseWareDetailActivity_ViewBinding implements Unbinder {
  private CourseWareDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0901a6;

  public CourseWareDetailActivity_ViewBinding(CourseWareDetailActivity target) {
    // The decor view is the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CourseWareDetailActivity_ViewBinding(CourseWareDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout; the quoted text names
    // the field in that error.
    target.tv_folder_name = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tv_folder_name'", TextView.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", StandardGSYVideoPlayer.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.iv_bmp = Utils.findRequiredViewAsType(source, R.id.iv_bmp, "field 'iv_bmp'", PhotoView.class);
    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_back, "method 'onClickEvent'");
    view7f0901a6 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap on
    // back runs onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
  }

  @Override
  public void unbind() {
    CourseWareDetailActivity target = this.target;
    // this.target doubles as the bound flag: null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_folder_name = null;
    target.video_player = null;
    target.webview = null;
    target.iv_bmp = null;
    target.iv_gif = null;

    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
  }
}

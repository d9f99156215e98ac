/*
 * Finds the scanner view, the album text and the back image in ScanActivity's layout and assigns
 * them to its fields; ScanActivity attaches its own listeners in initView. The one-argument
 * constructor searches the window's decor view. unbind nulls the three fields and throws when
 * called a second time.
 */
package com.evdatec.eduaiclass.ui.activity.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;
import com.mylhyl.zxing.scanner.ScannerView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here with an error naming the quoted field.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tvAlbum'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.tvAlbum = null;
    target.ivBack = null;
  }
}

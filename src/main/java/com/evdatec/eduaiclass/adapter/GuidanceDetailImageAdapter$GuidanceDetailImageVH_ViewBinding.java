/*
 * Binds the iv_image view of a GuidanceDetailImageVH from its row view and releases it again. The
 * constructor requires a view with id iv_image of type ImageView. unbind clears the field and can
 * run only once; a second call throws IllegalStateException.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class GuidanceDetailImageAdapter$GuidanceDetailImageVH_ViewBinding implements Unbinder {
    private GuidanceDetailImageAdapter.GuidanceDetailImageVH target;

    @UiThread
    public GuidanceDetailImageAdapter$GuidanceDetailImageVH_ViewBinding(GuidanceDetailImageAdapter.GuidanceDetailImageVH target, View source) {
        this.target = target;
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuidanceDetailImageAdapter.GuidanceDetailImageVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeat call hit the check above.
        this.target = null;

        target.iv_image = null;
    }
}

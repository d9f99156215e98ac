/*
 * Finds the loading image and the progress text in a PublishProgressDialog's window, assigns them
 * to its fields, and clears them again in unbind. It installs no click listeners, and a second
 * unbind throws.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class PublishProgressDialog_ViewBinding implements Unbinder {
    private PublishProgressDialog target;

    public PublishProgressDialog_ViewBinding(PublishProgressDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishProgressDialog_ViewBinding(PublishProgressDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class.
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    public void unbind() {
        PublishProgressDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_loading = null;
        target.tv_content = null;
    }
}

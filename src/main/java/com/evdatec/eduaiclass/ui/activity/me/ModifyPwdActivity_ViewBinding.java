/*
 * Connects ModifyPwdActivity's bound fields and its Onclick handler to views under a root view
 * using ButterKnife's Utils lookups, and undoes this in unbind. The one-argument constructor uses
 * the window's decor view as the root. Each required lookup throws, naming the field or method,
 * when the id is missing or the view has the wrong type. Five clickable views are kept here so
 * unbind can remove their listeners. unbind clears every bound field and throws if called a second
 * time.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value afterwards marks the binding as already cleared.
     */
    private ModifyPwdActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View tvModifyView;
    private View llBackView;
    private View llPwd1HideView;
    private View llPwd2HideView;
    private View llPwd3HideView;

    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        target.edtPwd1 = Utils.findRequiredViewAsType(source, R.id.edt_pwd1, "field 'edtPwd1'", EditText.class);
        target.edtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'edtPwd2'", EditText.class);
        target.edtPwd3 = Utils.findRequiredViewAsType(source, R.id.edt_pwd3, "field 'edtPwd3'", EditText.class);
        // tv_modify is both a field and a click target, so it is looked up once as a View and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'Onclick'");
        target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
        tvModifyView = view;
        // ButterKnife's debouncing listener drops extra clicks that arrive while a previous click
        // is still being handled, then forwards to the activity's Onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        target.ivPwd1Hide = Utils.findRequiredViewAsType(source, R.id.iv_pwd1_hide, "field 'ivPwd1Hide'", ImageView.class);
        target.ivPwd2Hide = Utils.findRequiredViewAsType(source, R.id.iv_pwd2_hide, "field 'ivPwd2Hide'", ImageView.class);
        target.ivPwd3Hide = Utils.findRequiredViewAsType(source, R.id.iv_pwd3_hide, "field 'ivPwd3Hide'", ImageView.class);
        target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
        target.llPwd3 = Utils.findRequiredViewAsType(source, R.id.ll_pwd3, "field 'llPwd3'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        // vGap is bound as a plain View, so no cast or type check is needed.
        target.vGap = Utils.findRequiredView(source, R.id.v_gap, "field 'vGap'");
        // ll_back and the three hide buttons only route clicks and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'Onclick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pwd1_hide, "method 'Onclick'");
        llPwd1HideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pwd2_hide, "method 'Onclick'");
        llPwd2HideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pwd3_hide, "method 'Onclick'");
        llPwd3HideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to the views after unbinding.
        target.edtPwd1 = null;
        target.edtPwd2 = null;
        target.edtPwd3 = null;
        target.tvModify = null;
        target.ivPwd1Hide = null;
        target.ivPwd2Hide = null;
        target.ivPwd3Hide = null;
        target.tvWarning = null;
        target.llPwd3 = null;
        target.tvType = null;
        target.vGap = null;

        // Removing each listener drops the anonymous listener that references the activity, and
        // then the view reference itself is cleared.
        tvModifyView.setOnClickListener(null);
        tvModifyView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        llPwd1HideView.setOnClickListener(null);
        llPwd1HideView = null;
        llPwd2HideView.setOnClickListener(null);
        llPwd2HideView = null;
        llPwd3HideView.setOnClickListener(null);
        llPwd3HideView = null;
    }
}

/*
 * Attaches DatePickerDialog's three pickers and its two button click handlers to views found under
 * a root view, and releases them again in unbind. The single-argument constructor searches the
 * dialog's window. The two-argument one sets the fields directly and gives both buttons listeners
 * that call onClickEvent.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class DatePickerDialog_ViewBinding implements Unbinder {
    private DatePickerDialog target;

    private View tvCancelView;
    private View tvOkView;

    public DatePickerDialog_ViewBinding(DatePickerDialog target) {
        // The dialog's decor view is the root searched for every id, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DatePickerDialog_ViewBinding(final DatePickerDialog target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong class, raises an exception that names the field
        // instead of leaving it null.
        target.npHour = Utils.findRequiredViewAsType(source, R.id.np_hour, "field 'npHour'", NumberPicker.class);
        target.npMinute = Utils.findRequiredViewAsType(source, R.id.np_minute, "field 'npMinute'", NumberPicker.class);
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.datepicker, "field 'datePicker'", NumberPicker.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
        tvCancelView = view;
        // Both buttons share onClickEvent, which tells them apart by view id.
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClickEvent'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DatePickerDialog target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.npHour = null;
        target.npMinute = null;
        target.datePicker = null;

        // Listeners are removed as well, so the views no longer refer back to the dialog.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}

/*
 * Connects a StudentManageDialog to its layout: the constructor looks up four required views under
 * a root view, stores two of them in the dialog's LinearLayout fields, and sends clicks on all
 * four to the dialog's onClickEvent through debouncing listeners. The binding keeps its own
 * reference to each clicked view so that unbind can later detach the listeners and clear the
 * dialog's fields. Construction must happen after the dialog's content view is set, because a
 * missing id makes the lookup throw. unbind may run only once.
 */
package com.evdatec.eduaiclass.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatec.eduaiclass.R;

public class StudentManageDialog_ViewBinding implements Unbinder {
  private StudentManageDialog target;

  private View llRenameClassNameView;
  private View llInviteStudentView;
  private View llRemoveStudentView;
  private View tvCancelView;

  public StudentManageDialog_ViewBinding(StudentManageDialog target) {
    // Uses the window's decor view as the search root, so every id in the dialog's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public StudentManageDialog_ViewBinding(final StudentManageDialog target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that findRequiredView throws when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_rename_class_name, "field 'll_rename_class_name' and method 'onClickEvent'");
    target.ll_rename_class_name = Utils.castView(view, R.id.ll_rename_class_name, "field 'll_rename_class_name'", LinearLayout.class);
    llRenameClassNameView = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_student, "field 'll_invite_student' and method 'onClickEvent'");
    target.ll_invite_student = Utils.castView(view, R.id.ll_invite_student, "field 'll_invite_student'", LinearLayout.class);
    llInviteStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // This row and the cancel view get a click handler but no field on the dialog, so unbind has
    // no dialog field to clear for them.
    view = Utils.findRequiredView(source, R.id.ll_remove_student, "method 'onClickEvent'");
    llRemoveStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickEvent'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentManageDialog target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_rename_class_name = null;
    target.ll_invite_student = null;

    // Removing each listener drops the anonymous object that holds the dialog, so the views no
    // longer keep it reachable.
    llRenameClassNameView.setOnClickListener(null);
    llRenameClassNameView = null;
    llInviteStudentView.setOnClickListener(null);
    llInviteStudentView = null;
    llRemoveStudentView.setOnClickListener(null);
    llRemoveStudentView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}

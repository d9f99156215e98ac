/*
 * Browses courseware as a stack of folders, with each level held as a CourseWareListFragment in
 * fragmentStack and the visible level at index 0. addFragment pushes a level and removeFragment
 * pops one. Both rebuild visibility through openPackage, which shows the top fragment and hides
 * the rest in one transaction. Child fragments reach this activity through the static
 * Constant.coursewareParent, so that field is set in initData before the root fragment is created.
 * Back presses pop levels until only the root remains, then finish with RESULT_OK.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.FragmentBean;
import com.evdatec.eduaiclass.ui.fragment.teacher.courseware.CourseWareListFragment;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.library_base.base.BaseActivity;

import java.util.ArrayList;

public class MyCoursewareActivity extends BaseActivity {

    /**
     * Index 0 is the visible folder; higher indexes are its ancestors, with the root last.
     */
    private ArrayList<FragmentBean> fragmentStack = new ArrayList<FragmentBean>();
    private FragmentBean curFragmentBean;
    private String courseId = "";
    private String classId = "";
    private Object previousParent;

    /**
     * Started through the fragment, so the result is delivered to that fragment's
     * onActivityResult.
     */
    public static void call(Context context, Fragment fragment, String caseId, String classId, int requestCode) {
        Intent intent = new Intent(context, MyCoursewareActivity.class);
        intent.putExtra("courseId", caseId);
        intent.putExtra("classId", classId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        courseId = getIntent().getStringExtra("courseId");
        classId = getIntent().getStringExtra("classId");
        // The activity is stored in a static field so child fragments can reach addFragment and
        // removeFragment; onDestroy gives the field back to the host it held before.
        previousParent = Constant.coursewareParent;
        Constant.coursewareParent = this;
        // The root level has title "" and id "0"; it sits at the bottom of the stack and is never
        // popped.
        addFragment("", "0");
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_my_courseware;
    }

    /**
     * 往下一级
     */
    private void openPackage(FragmentBean fragmentBean) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // A popped level is removed from the fragment manager rather than hidden, so its fragment
        // is discarded.
        if (fragmentBean != null)
            fragmentTransaction.remove(fragmentBean.getCourseWareListFragment());

        int size = fragmentStack.size();
        for (int i = 0; i < size; i++) {
            FragmentBean fbean = fragmentStack.get(i);
            // Only the new top is shown, and it is added the first time it appears; every deeper
            // level stays in the manager but hidden. For a stack [C, B, A], C is shown while B and
            // A are hidden.
            if (i == 0) {
                curFragmentBean = fbean;
                if (curFragmentBean.getCourseWareListFragment().isAdded())
                    fragmentTransaction.show(curFragmentBean.getCourseWareListFragment());
                else fragmentTransaction.add(R.id.fl_fragment_container, curFragmentBean.getCourseWareListFragment());
            } else {
                fragmentTransaction.hide(fbean.getCourseWareListFragment());
            }
        }

        // commitAllowingStateLoss lets this run after the activity state is saved instead of
        // throwing, at the cost of the change being dropped if the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        showTitle(fragmentBean);
    }

    /**
     * 添加Fragment 文件夹
     */
    public void addFragment(String fragmentTitle, String fragmentId) {
        FragmentBean fragment = new FragmentBean(fragmentTitle,
                fragmentId, CourseWareListFragment.newInstance(fragmentId, courseId, classId));
        fragmentStack.add(0, fragment);
        openPackage(null);
    }

    /**
     * 删除Fragment
     */
    public void removeFragment() {
        int size = fragmentStack.size();
        //如果已经退回到*课，则不再执行退回流程
        if (size == 1) return;
        FragmentBean fragmentBean = fragmentStack.remove(0);
        openPackage(fragmentBean);
    }

    /**
     * 标题栏处理
     */
    private void showTitle(FragmentBean fragmentBean) {
        // After a pop, the level now on top takes the total of the level just removed; a push
        // passes null and changes nothing.
        if (curFragmentBean != null) {
            CourseWareListFragment courseWareListFragment = curFragmentBean.getCourseWareListFragment();
            if (fragmentBean != null) {
                courseWareListFragment.setTotal(fragmentBean.getCourseWareListFragment().getTotal());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // At the root, the result is set before finishing so the caller's request is answered;
        // deeper levels go up one folder instead.
        if (fragmentStack.size() <= 1) {
            setResult(RESULT_OK,new Intent());
            super.onBackPressed();
        } else removeFragment();
    }

    @Override
    protected void onDestroy() {
        // Restores the field only if no newer instance has taken it since, so a later courseware
        // screen is not unhooked.
        if (Constant.coursewareParent == this) {
            Constant.coursewareParent = previousParent;
        }
        super.onDestroy();
    }

    @OnClick({R.id.fl_back})
    public void onClickEvent(View view) {
        if (view.getId() == R.id.fl_back) {
            onBackPressed();
        }
    }
}

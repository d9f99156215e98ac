/*
 * Student home screen that switches between course, live and on-demand video lists and turns typed
 * or scanned codes into join or login requests. Tab clicks go through setListViewByType, which
 * restyles the tab headers and has showFragmentByTag put a fresh list fragment into fl_list.
 * videoType remembers the tab so that onResume can rebuild it. Codes from the entry dialog or the
 * scanner go through naviWithCode, which extracts the value and sends a digits-only code to
 * requestJoinCourse and any other to requestJoinClass. Scanned text with a "?uuid=" value instead
 * offers an identity switch. Results come back through afterJudgeCode, afterJoinClass and
 * afterReverseIdentify.
 */
package com.evdatec.eduaiclass.ui.fragment.student.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.contract.StuMainContract;
import com.evdatec.eduaiclass.ui.activity.course.StudentCourseActivity;
import com.evdatec.eduaiclass.ui.activity.login.ScanLoginActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.ui.activity.scan.ScanActivity;
import com.evdatec.eduaiclass.ui.fragment.student.ordervideo.OrderVideoFragment;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.eduaiclass.view.EnterCodeDialog;
import com.evdatec.eduaiclass.view.SimpleNotifyDialog;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;

public class StuMainFragment extends BaseMvpFragment<StuMainPresenterImpl> implements StuMainContract.StuMainView {

    /**
     * onActivityResult matches this request code to recognise the scanner's result; it is static
     * and not final, so all instances share one value.
     */
    public static int CAPTURE_REQUEST_CODE = 111;//扫一扫结果

    @BindView(R.id.fl_list)
    FrameLayout flList;

    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.v_course)
    View vCourse;

    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.v_live)
    View vLive;

    @BindView(R.id.ll_videodemand)
    LinearLayout llDemand;
    @BindView(R.id.tv_videodemand)
    TextView tvDemand;
    @BindView(R.id.v_videodemand)
    View vDemand;

    /**
     * These hold the last list fragment created for each tab; each one is replaced by a new
     * instance whenever its tab is shown.
     */
    StuCourseListFragment stuCourseListFragment;
    StuLiveListFragment stuLiveListFragment;
    OrderVideoFragment orderVideoFragment;

    /**
     * The list fragments are registered under these tags in the activity's fragment manager, which
     * lets showFragmentByTag find and remove the previous instance.
     */
    final String TAG_STU_LIST = "stulistfragment";
    final String TAG_STU_COURSE = "stucourselistfragment";
    final String TAG_STU_ORDERVIDEO = "stuordervideofragment";

    /**
     * Tab currently shown; onResume reapplies it, so the choice survives leaving the screen and
     * coming back.
     */
    Constant.VideoType videoType;

    final String TAG = "StuMainFragment";

    /**
     * Kept while the code-entry dialog is open so that the result callbacks can show a warning in
     * it or dismiss it; null means no dialog is held.
     */
    EnterCodeDialog enterCodeDialog;
    boolean isRequesting;

    public static StuMainFragment newInstance() {
        StuMainFragment fragment = new StuMainFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_stu_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.ll_add, R.id.ll_scan,
            R.id.ll_course, R.id.ll_videodemand, R.id.ll_live})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                showEnterCodeView();
                break;
            case R.id.ll_scan:
                // The scanner's answer returns through onActivityResult under
                // CAPTURE_REQUEST_CODE.
                startActivityForResult(ScanActivity.getStartIntent(mContext), CAPTURE_REQUEST_CODE);
                break;
            case R.id.ll_course:
                setListViewByType(Constant.VideoType.courseVideo);
                break;
            case R.id.ll_live:
                setListViewByType(Constant.VideoType.liveVideo);
                break;
            case R.id.ll_videodemand:
                setListViewByType(Constant.VideoType.demandVideo);
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results for other request codes are ignored without a message.
        if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //扫描二维码/条码回传
            if (data != null) {

                String content = data.getStringExtra("SCAN_RESULT");

                if (TextUtils.isEmpty(content)) {
                    ToastManager.showShort("无法识别二维码");
                    return;
                }

                // Passing true makes naviWithCode reject scanned text that carries no recognised
                // key.
                naviWithCode(content, true);

            }
        }
    }

    /**
     * Extracts a code from scanned or typed text. "a?lessonCode=123&t=1" keeps the text from index
     * 13 up to the first '&' after it at 16, giving "123"; with no '&' after the code, up to the end. For "inviteCode=" everything after the key is
     * kept. Text with "?uuid=" opens the login prompt instead.
     */
    private void naviWithCode(String codeStr, boolean isScanCode) {
        // Empty text is ignored without any message.
        if (TextUtils.isEmpty(codeStr)) {
            return;
        }
        boolean isLegalCode = false;
        // Only one key is handled per text: when "lessonCode=" is present, any "inviteCode=" in it
        // is never looked at.
        if (codeStr.contains("lessonCode=")) {
            if (codeStr.contains("lessonCode=") && (codeStr.lastIndexOf("lessonCode=") < codeStr.length() - 1)) {
                int beginIndex = codeStr.lastIndexOf("lessonCode=") + "lessonCode=".length();
                int endIndex = codeStr.indexOf("&", beginIndex);
                codeStr = codeStr.substring(beginIndex, endIndex < beginIndex ? codeStr.length() : endIndex).trim();
                isLegalCode = true;
            }
        } else if (codeStr.contains("inviteCode=")) {
            if (codeStr.contains("inviteCode=") && (codeStr.lastIndexOf("inviteCode=") < codeStr.length() - 1)) {
                codeStr = codeStr.substring(codeStr.lastIndexOf("inviteCode=") +
                        "inviteCode=".length()).trim();
                isLegalCode = true;
            }
        } else {
            // This branch is only tried when neither key is present, and it needs at least one
            // character after "?uuid=". For "a?uuid=xy", uuidIndex is 1, and 1 + 6 = 7 < 9, so
            // "xy" is passed on.
            int uuidIndex = codeStr.lastIndexOf("?uuid=");
            if (uuidIndex >= 0 && uuidIndex + "?uuid=".length() < codeStr.length()) {
                showReverseDialog(codeStr.substring(uuidIndex + "?uuid=".length()));
                return;
            }
        }

        // Typed text with no key is used as it stands, so a bare code entered in the dialog still
        // works; scanned text must have yielded a value from one of the keys.
        if (!isLegalCode && isScanCode) {
            ToastManager.showShort("无法识别二维码");
            return;
        }

        //判断是课程码还是班级码
        boolean isCourseCode = codeStr.matches("[0-9]+");

        Log.e("StuMainFragment", "extra:" + codeStr);

        if (isCourseCode) {
            if (mPresenter != null) {
                // Each request carries the signed-in user's token and this fragment's TAG.
                mPresenter.requestJoinCourse(codeStr,
                        NewUserInfo.getInstance().getToken(), TAG);
            }
        } else {
            if (mPresenter != null) {
                mPresenter.requestJoinClass(codeStr, NewUserInfo.getInstance().getToken(), TAG);
            }
        }
    }

    private void showReverseDialog(String loginCode) {
        //学生身份无登录权限
        SimpleNotifyDialog dialog = new SimpleNotifyDialog(getContext(), "学生身份无法登录，将自动切换到教师身份并登录");
        dialog.setClickListener(new SimpleNotifyDialog.ClickListener() {
            @Override
            public void confirmListener() {
                dialog.dismiss();
                // Asks for identity 1 for the current user and passes on the value taken after
                // "?uuid="; cancelling only closes the dialog.
                if (mPresenter != null) {
                    mPresenter.requestReverseIdentify(1, NewUserInfo.getInstance().getUsername(),
                            NewUserInfo.getInstance().getToken(), "StuManinFragment", loginCode);
                }
            }

            @Override
            public void cancelListener() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void afterJoinClass(boolean isSuccess, String resultInfo, String result) {
        // On success the entry dialog is closed and forgotten, so the next open builds a new one,
        // and the course tab is shown again, which recreates its list.
        if (isSuccess) {
            //加入班级成功
            if (enterCodeDialog != null && enterCodeDialog.isShowing()) {
                enterCodeDialog.dismiss();
                enterCodeDialog = null;
            }

            ToastManager.showShort("加入班级成功");

            setListViewByType(Constant.VideoType.courseVideo);

        } else {
            //加入班级失败
            if (TextUtils.isEmpty(resultInfo)) {
                resultInfo = "加入班级失败";
            }

            // While the entry dialog is open, the error appears inside it so the user can correct
            // the code; otherwise, as after a scan, it appears as a toast.
            if (enterCodeDialog != null && enterCodeDialog.isShowing()) {
                enterCodeDialog.setTvWarning(resultInfo);
            } else {
                ToastManager.showShort(resultInfo);
            }

        }
    }

    @Override
    public void afterJudgeCode(boolean isSuccess, String resultInfo, String result) {
        //判断是否为课程码
        if (isSuccess) {
            //是课程码
            if (enterCodeDialog != null && enterCodeDialog.isShowing()) {
                enterCodeDialog.dismiss();
                enterCodeDialog = null;
            }

            //跳转课程详情页面
            Intent intent = new Intent(getActivity(), StudentCourseActivity.class);
            intent.putExtra("coursecode", result);
            startActivity(intent);
        } else {
            if (TextUtils.isEmpty(resultInfo)) {
                resultInfo = "加入课程失败";
            }

            if (enterCodeDialog != null && enterCodeDialog.isShowing()) {
                enterCodeDialog.setTvWarning(resultInfo);
            } else {
                ToastManager.showShort(resultInfo);
            }
        }
    }

    @Override
    public void afterReverseIdentify(boolean isSuccess, String message, int identify, String data) {
        //切换了身份
        isRequesting = false;
        if (isSuccess) {
            // Identity 1 selects the teacher layout and any other value the student one; the cast
            // requires the host activity to be a MainActivity.
            if (identify == 1) {
                ((MainActivity) getActivity()).setTeacherView();
            } else {
                ((MainActivity) getActivity()).setStudentView();
            }

            // After a successful switch, the scan-login screen is opened with the data from the
            // response.
            ScanLoginActivity.call(getContext(), data);

        } else {
            ToastManager.showShort(TextUtils.isEmpty(message) ? "切换身份失败" : message);
        }
    }

    private void showEnterCodeView() {
        // One dialog is reused across opens until a success callback or cancel sets it to null;
        // confirming does not close it, so it stays up for the result.
        if (enterCodeDialog == null) {
            enterCodeDialog = new EnterCodeDialog(getContext());
            enterCodeDialog.setClickListener(new EnterCodeDialog.ClickListener() {
                @Override
                public void confirmListener(String content) {
                    // Passing false lets text typed in the dialog be a bare code with no key.
                    naviWithCode(content, false);
                }

                @Override
                public void cancelListener() {
                    enterCodeDialog.dismiss();
                    enterCodeDialog = null;
                }
            });
        }

        enterCodeDialog.show();
    }

    @Override
    protected void initView(View view) {
        // The course list is the default tab; onResume then builds it.
        videoType = Constant.VideoType.courseVideo;

        if (TextUtils.isEmpty(NewUserInfo.getInstance().getSchoolName())) {
            llDemand.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a school name, both the on-demand and the live tabs are hidden, whereas initView
        // hides only the on-demand one; this check runs on every resume.
        if (TextUtils.isEmpty(NewUserInfo.getInstance().getSchoolName())) {
            llDemand.setVisibility(View.GONE);
            llLive.setVisibility(View.GONE);
        } else {
            llDemand.setVisibility(View.VISIBLE);
            llLive.setVisibility(View.VISIBLE);
        }


        // A new list fragment for the current tab is created on every resume.
        setListViewByType(videoType);
    }

    @Override
    public StuMainPresenterImpl injectPresenter() {
        return new StuMainPresenterImpl();
    }


    private void showFragmentByTag(String tag) {
        // This uses the activity's fragment manager rather than a child manager, so the tags are
        // looked up among all of the activity's fragments.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        switch (tag) {
            case TAG_STU_LIST:
                stuLiveListFragment = (StuLiveListFragment) getActivity().getSupportFragmentManager().findFragmentByTag(tag);
                if (stuLiveListFragment == null) {
                    stuLiveListFragment = StuLiveListFragment.newInstance();
                    ft.replace(R.id.fl_list, stuLiveListFragment, TAG_STU_LIST);
                } else {
                    ft.remove(stuLiveListFragment);
                    stuLiveListFragment = StuLiveListFragment.newInstance();
                    ft.replace(R.id.fl_list, stuLiveListFragment, TAG_STU_LIST);
                }
                break;

            case TAG_STU_COURSE:
                stuCourseListFragment = (StuCourseListFragment) getActivity().getSupportFragmentManager().findFragmentByTag(tag);
                if (stuCourseListFragment == null) {
                    stuCourseListFragment = StuCourseListFragment.newInstance();
                    ft.replace(R.id.fl_list, stuCourseListFragment, TAG_STU_COURSE);
                } else {
                    ft.remove(stuCourseListFragment);
                    stuCourseListFragment = StuCourseListFragment.newInstance();
                    ft.replace(R.id.fl_list, stuCourseListFragment, TAG_STU_COURSE);
                }
                break;

            case TAG_STU_ORDERVIDEO:
                orderVideoFragment = (OrderVideoFragment) getActivity().getSupportFragmentManager().findFragmentByTag(tag);
                if (orderVideoFragment == null) {
                    orderVideoFragment = OrderVideoFragment.newInstance();
                    ft.replace(R.id.fl_list, orderVideoFragment, TAG_STU_ORDERVIDEO);
                } else {
                    ft.remove(orderVideoFragment);
                    orderVideoFragment = OrderVideoFragment.newInstance();
                    ft.replace(R.id.fl_list, orderVideoFragment, TAG_STU_ORDERVIDEO);
                }
                break;

        }
        // commitAllowingStateLoss lets this run even after the activity's state was saved, at the
        // cost of the change being lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    private void setListViewByType(Constant.VideoType type) {
        videoType = type;

        // Every indicator and label is reset first, so only the chosen tab ends up highlighted.
        vLive.setVisibility(View.INVISIBLE);
        vCourse.setVisibility(View.INVISIBLE);
        vDemand.setVisibility(View.INVISIBLE);

        tvCourse.setTypeface(null, Typeface.NORMAL);
        tvDemand.setTypeface(null, Typeface.NORMAL);
        tvLive.setTypeface(null, Typeface.NORMAL);

        switch (type) {
            case courseVideo:
                tvCourse.setTypeface(null, Typeface.BOLD);
                showFragmentByTag(TAG_STU_COURSE);
                vCourse.setVisibility(View.VISIBLE);
                break;
            case demandVideo:
                tvDemand.setTypeface(null, Typeface.BOLD);
                showFragmentByTag(TAG_STU_ORDERVIDEO);
                vDemand.setVisibility(View.VISIBLE);
                break;
            case liveVideo:
                tvLive.setTypeface(null, Typeface.BOLD);
                showFragmentByTag(TAG_STU_LIST);
                vLive.setVisibility(View.VISIBLE);
                break;

        }
    }
}

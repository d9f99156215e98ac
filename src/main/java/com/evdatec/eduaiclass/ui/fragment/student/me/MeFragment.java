/*
 * Shows the signed-in user's profile screen and turns its taps into profile actions. Each onResume
 * reads the shared NewUserInfo singleton to pick the role layout (setRoleView) and fill the name,
 * school, phone, account and password labels (setUserMsg). For users whose type is not 2, it also
 * asks the presenter for video statistics. A tap either starts another activity, opens a dialog or
 * sends a presenter request; the after* callbacks take the results, redraw from NewUserInfo on
 * success and show warnings or toasts on failure. The dialog fields and the isRequesting flag
 * carry state between a request and its callback.
 */
package com.evdatec.eduaiclass.ui.fragment.student.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.LoginInfoBean;
import com.evdatec.eduaiclass.bean.TeacherVideoStaticsBean;
import com.evdatec.eduaiclass.contract.MeContract;
import com.evdatec.eduaiclass.data.sp.UserInfoSp;
import com.evdatec.eduaiclass.ui.activity.login.LoginActivity;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.ui.activity.me.BindIdActivity;
import com.evdatec.eduaiclass.ui.activity.me.BindPhoneActivity;
import com.evdatec.eduaiclass.ui.activity.me.HeaderPhotoActivity;
import com.evdatec.eduaiclass.ui.activity.me.ModifyPwdActivity;
import com.evdatec.eduaiclass.ui.activity.me.SchoolBindActivity;
import com.evdatec.eduaiclass.ui.activity.me.TeacherVideoManagerActivity;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.eduaiclass.view.BindSchoolDialog;
import com.evdatec.eduaiclass.view.ModifyNameDialog;
import com.evdatec.eduaiclass.view.SimpleNotifyDialog;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.bean.NewAclRole;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment extends BaseMvpFragment<MePresenterImpl> implements MeContract.MeView {
    /**
     * Built lazily and reused; the cancel path and a successful save set it back to null, so the
     * next open builds a fresh dialog from the current user data.
     */
    ModifyNameDialog modifyNameDialog;
    BindSchoolDialog bindSchoolDialog;
    /**
     * Created once and kept for the fragment's life, since both of its buttons only dismiss it.
     */
    SimpleNotifyDialog notifyDialog;
    /**
     * Recomputed from the NewUserInfo type on each setRoleView call and read only inside that
     * method.
     */
    Constant.RoleType roleType;
    @BindView(R.id.civ_header)
    CircleImageView ivHeader;
    @BindView(R.id.ll_teacher_course)
    LinearLayout llTeacherCourse;
    //个人信息
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_schoolname)
    TextView tvSchoolName;
    @BindView(R.id.tv_idname)
    TextView tvIdname;
    @BindView(R.id.tv_idnumber)
    TextView tvIdNumber;
    @BindView(R.id.tv_course_all)
    TextView tvCourseAll;
    @BindView(R.id.tv_course_published)
    TextView tvPublished;
    @BindView(R.id.tv_course_goodnum)
    TextView tvGoodNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.tv_stupwd)
    TextView tvStupwd;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.v_numbergap)
    View vNumberGap;
    @BindView(R.id.rl_idnumber)
    RelativeLayout rlIdNumber;

    /**
     * Set once a role-switch request is sent and cleared in afterReverseIdentify, so repeated taps
     * on the role row are ignored while a request is pending.
     */
    boolean isRequesting = false;

    /**
     * The argument bundle stays empty; every value the fragment shows is read from NewUserInfo
     * instead.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * MeFragment_ViewBinding wires each id listed here to this method, so an id added to the
     * switch must also be added to this list before it receives clicks.
     */
    @OnClick({R.id.civ_header, R.id.ll_teacher_course, R.id.rl_idnumber, R.id.rl_school,R.id.ll_editname, R.id.rl_phone, R.id.rl_pwd, R.id.ll_role_modify, R.id.ll_logout})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.civ_header:
                showHeaderPhoto();
                break;
            case R.id.ll_teacher_course:
                naviToTVideoManger();
                break;
            case R.id.rl_school:
                naviToSchool();
                break;
            case R.id.ll_role_modify:
                modifyIdentify();
                break;
            case R.id.rl_idnumber:
                naviToBindid();
                break;
            case R.id.rl_phone:
                setPhone();
                break;
            case R.id.rl_pwd:
                setPassword();
                break;
            case R.id.ll_editname:
                editName();
                break;
            case R.id.ll_logout:
                showExitDialog();
                break;
            default:
                break;
        }
    }

    private void naviToTVideoManger() {
        startActivity(new Intent(getContext(), TeacherVideoManagerActivity.class));
    }

    /**
     * The dialog gets the current name and avatar only when it is built. Input is validated in the
     * confirm callback before any request is sent, and the dialog stays open until
     * afterModifyUserInfo reports the result.
     */
    private void editName() {
        String realName = NewUserInfo.getInstance().getUsername();
        String headPhotoUrl = NewUserInfo.getInstance().getAvatarUrl();
        if (modifyNameDialog == null) {
            modifyNameDialog = new ModifyNameDialog(getActivity(), headPhotoUrl, realName);
            modifyNameDialog.setClickListener(new ModifyNameDialog.ClickListener() {
                @Override
                public void confirmListener(String newname) {
                    if (TextUtils.isEmpty(newname)) {
                        if (modifyNameDialog != null) {
                            modifyNameDialog.setTvWarning("名字不能为空");
                        }
                    } else {
                        String sureName = newname.trim();
                        // The length is checked after trimming: "  Al  " becomes "Al" (2
                        // characters) and passes, and 21 characters fail. Input made only of
                        // spaces is not empty for isEmpty, so it trims to length 0 and gets the
                        // length warning rather than the empty-name warning.
                        if (sureName.length() < 2 | sureName.length() > 20) {
                            if (modifyNameDialog != null) {
                                modifyNameDialog.setTvWarning("姓名设置限制2～20个字");
                            }
                        } else {
                            if (mPresenter != null) {
                                // Only the name is filled in; the two other fields are passed as
                                // empty strings, and "MeFragment" tags the call.
                                mPresenter.requestModifyUserInfo(sureName, "", "", NewUserInfo.getInstance().getToken(), "MeFragment");
                            }
                        }
                    }
                }

                @Override
                public void cancelListener() {
                    if (modifyNameDialog != null) {
                        modifyNameDialog.dismiss();
                    }
                    // Dropping the reference makes the next editName call rebuild the dialog with
                    // the then-current name and avatar.
                    modifyNameDialog = null;
                }
            });
        }
        modifyNameDialog.show();

    }

    /**
     * The avatar URL goes to HeaderPhotoActivity as the "photo" extra, even when it is empty or
     * null.
     */
    private void showHeaderPhoto() {
        String avatarUrl = NewUserInfo.getInstance().getAvatarUrl();
        Intent intent = new Intent(getActivity(), HeaderPhotoActivity.class);
        intent.putExtra("photo", avatarUrl);
        startActivity(intent);
    }

    private void naviToBindid() {
        startActivity(new Intent(getActivity(), BindIdActivity.class));
    }

    private void naviToSchool() {
        startActivity(new Intent(getContext(), SchoolBindActivity.class));
    }

    /**
     * Builds a school-binding dialog that receives 1 if a school name is already set (0 otherwise)
     * and the current school code; the bind result comes back in afterBindSchool.
     */
    private void setSchool() {
        String schoolCode = NewUserInfo.getInstance().getSchoolcode();
        int hasname = !TextUtils.isEmpty(NewUserInfo.getInstance().getSchoolName()) ? 1 : 0;

        if (bindSchoolDialog == null) {
            bindSchoolDialog = new BindSchoolDialog(getContext(), hasname, schoolCode);
            bindSchoolDialog.setClickListener(new BindSchoolDialog.ClickListener() {
                @Override
                public void confirmListener(String schoolcode) {
                    if (mPresenter != null) {
                        mPresenter.reqeusetBindSchool(schoolcode, NewUserInfo.getInstance().getToken(), "MeFragment");
                    }
                }

                @Override
                public void cancelListener() {
                    bindSchoolDialog.dismiss();
                    bindSchoolDialog = null;
                }
            });
        }
        bindSchoolDialog.show();

    }

    private void showExitDialog() {
        if (notifyDialog == null) {
            notifyDialog = new SimpleNotifyDialog(getContext(), "将要退出当前账号", "");
            notifyDialog.setClickListener(new SimpleNotifyDialog.ClickListener() {
                @Override
                public void confirmListener() {
                    notifyDialog.dismiss();
                    // The dialog is dismissed before logout, which finishes the host activity.
                    logout();
                }

                @Override
                public void cancelListener() {
                    notifyDialog.dismiss();
                }
            });
        }
        notifyDialog.show();
    }

    private void setPassword() {

        NewUserInfo userInfo = NewUserInfo.getInstance();
        //手机号
        String phoneNumber = userInfo.getPhoneNumber();
        String account = userInfo.getAccount();
        // The password screen opens only when an account or a phone number exists. The hint uses
        // the student-number wording for type 2 and the staff-number wording for any other type.
        if (TextUtils.isEmpty(account) && TextUtils.isEmpty(phoneNumber)) {
            //都是空的
            String hind = userInfo.getType() == 2 ? "请先绑定学号或者手机号" : "请先绑定教工号或者手机号";
            ToastManager.showShort(hind);
            return;
        }
        int hasPwd = userInfo.getHasPassword();
        // Any nonzero hasPassword maps to 1, so ModifyPwdActivity receives only 0 (no password
        // yet) or 1 in the "type" extra.
        int ispwd = hasPwd == 0 ? 0 : 1;

        Intent intent = new Intent(getActivity(), ModifyPwdActivity.class);
        intent.putExtra("type", ispwd);
        startActivity(intent);
    }

    private void setPhone() {
        startActivity(new Intent(getActivity(), BindPhoneActivity.class));
    }


    /**
     * Requests the opposite role: type 2 asks for 1, and every other type asks for 2, including a
     * type that is neither 1 nor 2.
     */
    private void modifyIdentify() {
        if (isRequesting) return;
        int type = NewUserInfo.getInstance().getType();
        if (type == 2) {
            mPresenter.requestReverseIdentify(1, NewUserInfo.getInstance().getUsername(), NewUserInfo.getInstance().getToken(), "meFragment");
        } else {
            mPresenter.requestReverseIdentify(2, NewUserInfo.getInstance().getUsername(), NewUserInfo.getInstance().getToken(), "meFragment");
        }
        isRequesting = true;
    }

    private void logout() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("autologin", false);
        // The stored login info is rewritten, keeping the account, ip and login type and passing
        // empty strings for the other two fields. LoginActivity then opens with autologin off.
        LoginInfoBean loginInfo = UserInfoSp.getLoginInfo(getContext());
        UserInfoSp.saveLoginInfo(getContext(), loginInfo.getAccount(), "", loginInfo.getIp(), loginInfo.getLoginType(), "");
        startActivity(intent);
        // Finishing the host activity takes the profile screen off the back stack, so pressing
        // back on the login screen does not return here.
        getActivity().finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View mRootView) {

    }

    @Override
    public MePresenterImpl injectPresenter() {
        return new MePresenterImpl();
    }

    /**
     * Maps the NewUserInfo type to a role: 2 is student, 1 is teacher, and anything else is admin,
     * which shares the teacher layout. Students get the course panel hidden, the password row
     * shown, and a switch label built from the ACL role name when one exists (the default teacher
     * text otherwise). Other roles get the course panel and the switch-to-student text.
     */
    private void setRoleView() {
        int type = NewUserInfo.getInstance().getType();
        if (type == 2) {
            roleType = Constant.RoleType.Student;
        } else if (type == 1) {
            roleType = Constant.RoleType.Teacher;
        } else {
            roleType = Constant.RoleType.Admin;
        }

        if (roleType == Constant.RoleType.Student) {
            llTeacherCourse.setVisibility(View.GONE);
            NewAclRole role = NewUserInfo.getInstance().getAclRole();
            tvRole.setText("切换为教师身份");
            if (role != null) {
                String name = role.getName();
                if (!TextUtils.isEmpty(name))
                    tvRole.setText("切换为" + name + "身份");
            }
            tvIdname.setText("学号");
            // Only the student branch sets rlPwd, so for other roles its visibility is whatever
            // the layout or an earlier student pass left.
            rlPwd.setVisibility(View.VISIBLE);
        } else {
            llTeacherCourse.setVisibility(View.VISIBLE);
            tvIdname.setText("教工号");
            tvRole.setText("切换为学生身份");
        }
    }


    /**
     * A null bean, passed on a failed fetch, resets all three counters to "--" so stale numbers
     * are not left on screen.
     */
    void setVideoStatics(TeacherVideoStaticsBean videoStaticsBean) {
        if (videoStaticsBean == null) {
            tvCourseAll.setText("--");
            tvGoodNum.setText("--");
            tvPublished.setText("--");
            return;
        }
        tvPublished.setText(videoStaticsBean.getPublish());
        tvGoodNum.setText(videoStaticsBean.getFavorite());
        tvCourseAll.setText(videoStaticsBean.getTotal());
    }

    /**
     * Redraws on every return, so changes made in the launched activities (phone, password,
     * school, id) show up when the user comes back. Students skip the statistics request because
     * their course panel is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        setRoleView();
        setUserMsg();
        if (mPresenter != null && NewUserInfo.getInstance().getType() != 2) {
            mPresenter.requestTeacherVideoStatics(NewUserInfo.getInstance().getToken(), "MeFragment");
        }
    }

    /**
     * Each empty value is shown as a placeholder label instead of blank text.
     */
    private void setUserMsg() {
        String schoolName = NewUserInfo.getInstance().getSchoolName();
        String phoneNumber = NewUserInfo.getInstance().getPhoneNumber();
        String account = NewUserInfo.getInstance().getAccount();
        String username = NewUserInfo.getInstance().getUsername();
        String headUrl = NewUserInfo.getInstance().getAvatarUrl();

        // With no URL, Glide is not called and the header image keeps whatever it showed before.
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(getContext()).load(headUrl).into(ivHeader);
        }


        if (!TextUtils.isEmpty(schoolName)) {
            tvSchoolName.setText(schoolName);
            vNumberGap.setVisibility(View.VISIBLE);
            rlIdNumber.setVisibility(View.VISIBLE);
        } else {
            tvSchoolName.setText("未绑定");
            vNumberGap.setVisibility(View.GONE);
            rlIdNumber.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(phoneNumber)) {
            String maskedPhone = phoneNumber;
            // Numbers longer than 7 characters keep the first 3 and last 4 digits: "12345678901"
            // becomes "123****8901". Numbers of 7 or fewer characters are shown unmasked.
            if (phoneNumber.length() > 7) {
                maskedPhone = phoneNumber.substring(0, 3)
                        + "****"
                        + phoneNumber.substring(phoneNumber.length() - 4,
                        phoneNumber.length());

            }

            tvPhone.setText(maskedPhone);
        } else {
            tvPhone.setText("未绑定");
        }
        if (!TextUtils.isEmpty(account)) {
            tvIdNumber.setText(account);
        } else {
            tvIdNumber.setText("未绑定");
        }
        if (!TextUtils.isEmpty(username)) {
            tvName.setText(username);
        } else {
            tvName.setText("未设置");
        }

        // A value of 0 means no password is set; any other value counts as set.
        int hasPassword = NewUserInfo.getInstance().getHasPassword();
        if (hasPassword == 0) {
            tvStupwd.setText("未设置");
        } else {
            tvStupwd.setText("已设置");
        }

        rlIdNumber.setVisibility(View.GONE);
        vNumberGap.setVisibility(View.GONE);
    }

    @Override
    public void afterReverseIdentify(boolean isSuccess, String msg, int identifyType) {
        isRequesting = false;
        if (isSuccess) {
            setRoleView();
            setUserMsg();
            if (identifyType == 1) {
                ((MainActivity) getActivity()).setTeacherView();
            } else {
                ((MainActivity) getActivity()).setStudentView();
            }
        } else {
            //切换失败
            if (TextUtils.isEmpty(msg))
                msg = "切换身份失败";
            ToastManager.showShort(msg);
        }
    }

    @Override
    public void afterBindSchool(boolean isSuccess, String msg, String schoolcode) {
        if (isSuccess) {
            if (bindSchoolDialog != null && bindSchoolDialog.isShowing()) {
                bindSchoolDialog.dismiss();
                bindSchoolDialog = null;
            }
            bindSchoolDialog = null;
            setRoleView();
            setUserMsg();
            ToastManager.showShort("学校绑定成功");
        } else {
            if (bindSchoolDialog != null) {
                bindSchoolDialog.setWarning();
            }
            if (!TextUtils.isEmpty(msg)) {
                ToastManager.showShort(msg);
            }
        }
    }

    @Override
    public void afterModifyUserInfo(boolean isSuccess, String msg, String extra) {
        if (isSuccess) {
            if (modifyNameDialog != null && modifyNameDialog.isShowing()) {
                modifyNameDialog.dismiss();
                modifyNameDialog = null;
            }
            setRoleView();
            setUserMsg();
            ToastManager.showShort("个人信息修改成功");
        } else {
            if (TextUtils.isEmpty(msg))
                msg = "个人信息修改失败";
            if (modifyNameDialog != null) {
                modifyNameDialog.setTvWarning(msg);
            }
        }
    }

    @Override
    public void afterGetTeacherVideoStatics(boolean isSuccess, String msg, TeacherVideoStaticsBean videoStaticsBean) {
        if (isSuccess) {
            setVideoStatics(videoStaticsBean);
        } else {
            if (TextUtils.isEmpty(msg))
                msg = "获取视频管理信息失败";
            setVideoStatics(null);
            ToastManager.showShort(msg);
        }
    }
}

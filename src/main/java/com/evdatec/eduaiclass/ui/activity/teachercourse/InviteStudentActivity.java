/*
 * Shows the invite screen for one class. The course and class names come in through call; a QR
 * code image and an invite code are fetched by the presenter. initData reads the extras and asks
 * the presenter for the class record. afterVitrualClassGetIncludeBase64 then stores the returned
 * bean, which the share button depends on. Sharing reuses a copy of the share image in the
 * external cache directory when one exists, and otherwise downloads it with OkGo first; it then
 * offers the image to other apps through a SEND chooser.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.InviteStudentBean;
import com.evdatec.eduaiclass.contract.InviteStudentContract;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.MLog;
import com.evdatec.library_base.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class InviteStudentActivity extends BaseMvpActivity<InviteStudentPresenterImpl> implements InviteStudentContract.InviteStudentView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_course_name)
    TextView tv_course_name;

    @BindView(R.id.tv_class_name)
    TextView tv_class_name;

    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @BindView(R.id.tv_yaoqingma)
    TextView tv_yaoqingma;


    /**
     * Filled from the intent extras in initData; classId is the only one sent to the server.
     */
    String courseName,classId,className,courseid;
    /**
     * Null until a successful class lookup; while it is null the share button does nothing.
     */
    private InviteStudentBean inviteStudentBean;

    /**
     * Starts this screen; the extra keys used here must match the ones read in initData.
     */
    public static void call(Context context, String courseName,String courseId,String className,String classId){
        Intent intent = new Intent(context, InviteStudentActivity.class);
        intent.putExtra("coursename",courseName);
        intent.putExtra("courseid",courseId);
        intent.putExtra("classname",className);
        intent.putExtra("classid",classId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

    }

    @Override
    public InviteStudentPresenterImpl injectPresenter() {
        return new InviteStudentPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if(intent != null){
            //课程名称
            courseName = intent.getStringExtra("coursename");
            classId = intent.getStringExtra("classid");
            className = intent.getStringExtra("classname");
            courseid = intent.getStringExtra("courseid");
        }
        // The course name appears both as the screen title and in the course field.
        tv_title.setText(courseName);
        tv_course_name.setText(courseName);
        tv_class_name.setText(className);
        if(mPresenter != null){
            // The user token comes from the shared NewUserInfo singleton; the reply arrives later
            // in afterVitrualClassGetIncludeBase64.
            mPresenter.vitrualClassGetIncludeBase64(classId,NewUserInfo.getInstance().getToken());
        }

    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_invite_student;
    }

    /**
     * Back and share are dispatched by view id through one handler.
     */
    @OnClick({R.id.fl_back, R.id.fl_share})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.fl_share:
                shareClick();
                break;
        }
    }

    private void shareClick() {
        if (inviteStudentBean == null)
            return;
        String cacheDir = getExternalCacheDir().getAbsolutePath();
        // The cache file is named after the last path segment of the share URL, so a/b/invite.png
        // gives invite.png; a URL without a slash uses the whole string, because lastIndexOf
        // returns -1 and -1 + 1 is 0.
        String shareUrl = inviteStudentBean.getShareFileUrl();
        String fileName = shareUrl.substring(shareUrl.lastIndexOf("/") + 1);
        File file = new File(cacheDir + "/" + fileName);
        // An existing cached file is shared directly, so a second tap skips the download and any
        // file already stored under that name is reused as it is.
        if (file.exists()) {
            share(file);
        } else {
            loadShareImage(shareUrl, cacheDir, fileName);
        }
    }

    private void loadShareImage(String shareUrl, String cacheDir, String fileName) {
        // FileCallback writes the response to cacheDir/fileName. The identity Accept-Encoding asks
        // the server for an uncompressed body, so the saved bytes are the image itself. The tag
        // ties the request to this activity.
        OkGo.<File>get(shareUrl).tag(this).headers("Accept-Encoding", "identity").execute(new FileCallback(cacheDir, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                // A success without a file body is ignored with no toast.
                if (file == null)
                    return;
                MLog.i("download_file", "onSuccess: " + file);
                share(file);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // Any download error is reported with a toast and not retried.
                ToastUtil.init().showMessage(activity, "分享图片下载失败，请稍后重试");
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
            }
        });
    }

    private void share(File file) {
        String authority = activity.getPackageName() + ".fileprovider";

        Intent shareIntent = new Intent();
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(activity, authority, file);
        } else {
            // Older versions accept a plain file URI.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            imageUri = Uri.fromFile(file);
        }
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.setType("image/*");
        // resolveActivity returns null when no installed app handles an image SEND. In that case
        // the chooser is skipped and a toast names the file extension, so invite.png gives png.
        if (shareIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(shareIntent, "分享"));
        } else {
            String name = file.getName();
            String postfix = name.substring(name.lastIndexOf(".") + 1);
            ToastUtil.init().showMessage(activity, "此设备上未安装能分享" + postfix + "的软件");
        }
    }

    @Override
    public void afterVitrualClassGetIncludeBase64(boolean isOK, String msg, InviteStudentBean bean) {
        // On success the bean is kept for sharing and Glide loads the QR image from its URL. On
        // failure only the message is shown, and any bean from an earlier success stays in place.
        if(isOK){
            inviteStudentBean = bean;
            Glide.with(activity).load(bean.getQrcodeFileUrl()).into(iv_qrcode);
            tv_yaoqingma.setText(bean.getInviteCode());
        }else{
            ToastUtil.init().showMessage(activity,msg);
        }
    }

}

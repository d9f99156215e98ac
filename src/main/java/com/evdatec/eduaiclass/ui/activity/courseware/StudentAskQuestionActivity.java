/*
 * Lets a student write a question of up to 500 characters, optionally attach one photo, and send
 * it to the presenter. A new question is sent under a guidance id; a question passed in the launch
 * intent is sent as an edit. Photo picking goes through PhotoActivity, then UCrop writes a cropped
 * copy to a timestamped file made by getPictureFile, and onActivityResult puts that file into
 * paths and previews it. submit blocks repeat taps with isRequesting and shows a loading ring. The
 * presenter's afterSubmitQs or afterEditQs callback clears both, then finishes on success or
 * toasts the error.
 */
package com.evdatec.eduaiclass.ui.activity.courseware;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.TeacherQuestionBean;
import com.evdatec.eduaiclass.contract.StuAskQsContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.base.album.PhotoActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 学生提问
 */
public class StudentAskQuestionActivity extends BaseMvpActivity<StudentAskQsPresenterImpl>
        implements StuAskQsContract.StuAskQsView {

    final String TAG = StudentAskQuestionActivity.class.getSimpleName();

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.rl_hasphoto)
    RelativeLayout rlHasPhoto;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_wordnums)
    TextView tvWordNums;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.gif_circle_ring)
    LVCircularRing gifCircle;

    /**
     * Request codes that onActivityResult matches; NEED_EDIT is the one choosePhoto uses to launch
     * the picker.
     */
    final int NEED_EDIT = 18, EDIT_AVATAR = 19;

    /**
     * Selected image paths. Only index 0 is ever read or replaced, and after a successful crop it
     * holds the cropped file rather than the picked original.
     */
    ArrayList<String> paths;
    String guidanceId = "";
    /**
     * Non-null only when editing an existing question. It switches submit to submitEditAskQs and
     * lets initData prefill the form.
     */
    TeacherQuestionBean questionBean;
    /**
     * Blocks a second submission while a request is outstanding; only the two presenter callbacks
     * reset it.
     */
    boolean isRequesting = false;
    /**
     * Crop output path set by getPictureFile; the UCrop result branch checks this file to confirm
     * the crop wrote data.
     */
    String picSaveFilePath = "";
    Uri mImageUri;
    /**
     * Set true in initData when the edited question already has an image, and false by delPhoto.
     * It is passed to submitEditAskQs alongside imgFile. A newly cropped photo does not set it;
     * that photo travels through paths instead.
     */
    boolean hasImg = false;

    /**
     * Starts the screen. Pass a null question to ask a new one under guidanceid, or a question to
     * edit it; initData reads both extras back under the same keys.
     */
    public static void call(Context context, String guidanceid, TeacherQuestionBean question) {
        Intent intent = new Intent(context, StudentAskQuestionActivity.class);
        intent.putExtra("guidanceid", guidanceid);
        intent.putExtra("question", question);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_photo, R.id.tv_submit, R.id.fl_back, R.id.iv_deletephoto})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.ll_photo:
                choosePhoto();
                break;
            case R.id.iv_deletephoto:
                delPhoto();
                break;
            case R.id.tv_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Trims the text and rejects empty input, or a tap while a request is running. It sends the
     * first path in paths, or an empty string when no new photo was picked. When mPresenter is
     * null nothing is sent and the lock is not set.
     */
    private void submit() {
        String tempSubject = edtContent.getText().toString().trim();

        if (isRequesting) {
            return;
        }
        if (TextUtils.isEmpty(tempSubject)) {
            ToastManager.showShort("详情描述不能为空");
            return;
        }
        if (mPresenter != null) {
            // Set before the call so a fast second tap returns early; cleared only in
            // afterSubmitQs or afterEditQs.
            isRequesting = true;
            String imgFile = "";
            if (paths != null && paths.size() > 0)
                imgFile = paths.get(0);
            startLoading();
            if (questionBean != null) {
                mPresenter.submitEditAskQs(questionBean.getQuestionId(), tempSubject,
                        NewUserInfo.getInstance().getToken(), imgFile, StudentAskQuestionActivity.class.getSimpleName(), hasImg);
            } else
                mPresenter.submitAskQs(guidanceId, tempSubject,
                        NewUserInfo.getInstance().getToken(), imgFile, StudentAskQuestionActivity.class.getSimpleName());
        }
    }

    /**
     * Returns the form to the no-photo state. The add button shows again, and paths becomes an
     * empty list, so submit sends an empty image path.
     */
    private void delPhoto() {
        llPhoto.setVisibility(View.VISIBLE);
        rlHasPhoto.setVisibility(View.GONE);
        hasImg = false;
        paths = new ArrayList<>();
    }

    /**
     * 选择图片
     */
    private void choosePhoto() {
        // Opens the shared photo picker with camera capture allowed; its result comes back to
        // onActivityResult under NEED_EDIT.
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("capture", true);
        mBundle.putInt("mimeType", 0);
        mBundle.putBoolean("avatar", true);
        intent.setClass(this, PhotoActivity.class); //准备跳转
        intent.putExtras(mBundle);
        startActivityForResult(intent, NEED_EDIT);
    }


    /**
     * Spins the ring and shows the overlay while a submit is in flight; stopLoading undoes both.
     */
    private void startLoading() {
        gifCircle.startAnim(2000);
        rlLoading.setVisibility(View.VISIBLE);
    }

    private void stopLoading() {
        gifCircle.stopAnim();
        rlLoading.setVisibility(View.GONE);
    }

    private void showKeyBoard(View view) {
        // The keyboard is requested only if the view actually took focus.
        if (view.requestFocus()) {
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void initView() {
        gifCircle.setViewColor(getResources().getColor(R.color.color_0089FF));
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the text at 500 characters. A 520-character paste is cut to its first 500,
                // which fires this watcher again with a length that passes. The cursor is then
                // placed at the length of the trimmed text.
                if (editable.toString().length() > 500) {
                    edtContent.setText(editable.toString().substring(0, 500));
                    ToastManager.showShort("标题不能超过500个字");
                    edtContent.setSelection(edtContent.getText().toString().trim().length());
                }
                // The counter uses the untrimmed length, so 120 typed characters show as 120/500.
                tvWordNums.setText(edtContent.getText().toString().length() + "/500");
            }
        });
    }


    /**
     * 创建裁剪后照片的保存文件及其Uri
     */
    private void getPictureFile() {

        String DBPath1 = "";
        // Above API 28 the file goes into the app-specific pictures directory; older versions use
        // a folder under the external storage root. The folder is created if missing so the crop
        // output can be written there.
        if (Build.VERSION.SDK_INT > 28) {
            DBPath1 = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else
            DBPath1 = Environment.getExternalStorageDirectory() + File.separator + "evdatecAiMonitor";
        //注意，外部存储目录下，需要预先创建目录
        File dir = new File(DBPath1);
        if (!dir.exists())
            dir.mkdirs();

        SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss");

        // Names have one-second resolution, so a crop started in the same second as the previous
        // one reuses its file name.
        String filename = timeStampFormat.format(System.currentTimeMillis()) + ".jpg";
        String filePath = DBPath1 + "/" + filename;
        File imageFile = new File(filePath);

        // Kept so the crop result branch can check the written file by path.
        picSaveFilePath = filePath;
        //兼容android N,Uri方式不同.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and above forbid exposing file URIs outside the app, so the crop target is a
            // FileProvider content URI under the aiPhotoPicker authority.
            mImageUri = FileProvider.getUriForFile(this, "aiPhotoPicker", imageFile);

        } else {
            mImageUri = Uri.fromFile(imageFile);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Three result paths. The picker result starts a crop, the crop result loads the cropped
        // file, and EDIT_AVATAR takes a savePath from the returned extras.
        if (requestCode == NEED_EDIT) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getExtras() != null) {
                    paths = data.getExtras().getStringArrayList("extra_result_selection_path");
                    if (paths != null && paths.size() > 0) {
                        //选择的图片已获取到
                        getPictureFile();
                        // Free-style cropping lets the box be resized freely. The source is the
                        // first picked file and the output goes to mImageUri; the result returns
                        // under UCrop.REQUEST_CROP.
                        UCrop.Options options = new UCrop.Options();
                        options.setFreeStyleCropEnabled(true);
                        UCrop.of(Uri.fromFile(new File(paths.get(0))), mImageUri)
                                .withOptions(options)
                                .start(this);
                    }
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                File file = new File(picSaveFilePath);
                // paths switches to the cropped file only if the crop produced a non-empty file.
                // Otherwise it still holds the picked paths, and the first of those is compressed
                // and shown.
                if (file.exists() && file.length() > 0) {
                    paths = new ArrayList<>();
                    paths.add(picSaveFilePath);
                }
                // Needs a path and a presenter. The file is compressed through HelpUtil, then
                // previewed, and the add button is hidden so at most one photo is shown.
                if (paths != null && paths.size() > 0 && mPresenter != null) {
//这里进行图片压缩
                    HelpUtil.compressPic(paths.get(0));

                    Log.e("TAG", "img:" + paths.get(0));
                    Glide.with(this).load(new File(paths.get(0))).into(ivPhoto);
                    rlHasPhoto.setVisibility(View.VISIBLE);
                    llPhoto.setVisibility(View.GONE);
                }

            }
        } else if (requestCode == EDIT_AVATAR) {
            if (resultCode == RESULT_OK) {
                //图片裁切返回
                if (data != null && data.getExtras() != null) {
                    String tempPath = data.getExtras().getString("savePath", "");
                    // A non-empty savePath replaces the first path; an empty one leaves paths
                    // unchanged.
                    if (!TextUtils.isEmpty(tempPath)) {
                        paths.set(0, tempPath);
                    }
                }
                if (paths != null && paths.size() > 0 && mPresenter != null) {
//这里进行图片压缩
                    HelpUtil.compressPic(paths.get(0));

                    Log.e("TAG", "img:" + paths.get(0));
                    Glide.with(this).load(new File(paths.get(0))).into(ivPhoto);
                    rlHasPhoto.setVisibility(View.VISIBLE);
                    llPhoto.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public StudentAskQsPresenterImpl injectPresenter() {
        // Creates the presenter that submit calls through mPresenter.
        return new StudentAskQsPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Reads the extras written by call. In edit mode the text is prefilled and the button
        // relabelled. Any existing remote image is shown with hasImg set, while paths stays null
        // until a new photo is picked.
        Intent intent = getIntent();
        if (intent != null) {
            guidanceId = intent.getStringExtra("guidanceid");
            questionBean = (TeacherQuestionBean) intent.getSerializableExtra("question");
        }
        if (questionBean != null) {
            edtContent.setText(questionBean.getQuestion());
            tvSubmit.setText("更新提问");
            if (!TextUtils.isEmpty(questionBean.getQuestionImgPath())) {
                hasImg = true;
                Glide.with(this).load(questionBean.getQuestionImgPath()).into(ivPhoto);
                rlHasPhoto.setVisibility(View.VISIBLE);
                llPhoto.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void afterSubmitQs(boolean isSuccess, String error, String tag) {

        stopLoading();
        isRequesting = false;
        if (isSuccess) {
            ToastManager.showShort("提问成功");
            finish();
        } else {
            if (TextUtils.isEmpty(error))
                error = "提问失败";
            ToastManager.showShort(error);
        }

    }

    @Override
    public void afterEditQs(boolean isSuccess, String error, String tag) {
        stopLoading();
        isRequesting = false;
        if (isSuccess) {
            ToastManager.showShort("提问成功");
            finish();
        } else {
            if (TextUtils.isEmpty(error))
                error = "提问失败";
            ToastManager.showShort(error);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_student_ask_question;
    }
}

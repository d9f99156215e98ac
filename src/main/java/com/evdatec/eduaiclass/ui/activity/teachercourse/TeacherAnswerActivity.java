/*
 * Shows one student question to a teacher and lets them write or update an answer with an optional
 * image. initData reads the question from the intent extras and fills the views. It then starts
 * downloading any existing answer image into the cache and asks the presenter for the answer
 * detail. The text watcher set up in initView keeps the answer field, the character counter and
 * the submit button in step with the editor. The picture picker and the delete icon change
 * answerImage through setAnswerImageEmpty, which redraws the image area. Submitting hands
 * answerImage and the trimmed text to the presenter, whose afterAnswer callback closes the screen
 * on success.
 */
package com.evdatec.eduaiclass.ui.activity.teachercourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.TeacherQuestionBean;
import com.evdatec.eduaiclass.contract.TeacherAnswerContract;
import com.evdatec.eduaiclass.ui.activity.PictureReviewActivity;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.base.album.PhotoActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.MLog;
import com.evdatec.library_base.util.ToastManager;
import com.evdatec.library_base.util.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TeacherAnswerActivity extends BaseMvpActivity<TeacherAnswerPresenterImpl> implements TeacherAnswerContract.TeacherAnswerView {
    /**
     * Request code for the picture picker; onActivityResult reads a selection only when this code
     * comes back together with RESULT_OK.
     */
    private static final int PICTURE_REQUESTCODE = 0x102;
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    private String guidanceName = "";
    @BindView(R.id.tv_question)
    TextView tv_question;//问题
    @BindView(R.id.iv_question)
    ImageView iv_question;//图片
    @BindView(R.id.tv_question_owner)
    TextView tv_question_owner;//提问者
    @BindView(R.id.tv_question_time)
    TextView tv_question_time;//提问时间
    @BindView(R.id.et_answer)
    EditText et_answer;//回答内容
    @BindView(R.id.tv_answer_number)
    TextView tv_answer_number;//个数

    /**
     * Trimmed editor text, written only by the text watcher; the submit handler refuses to send
     * while it is empty.
     */
    private String answer = "";
    @BindView(R.id.iv_select_image)
    ImageView iv_select_image;//选择图片
    @BindView(R.id.fl_have_select_image)
    FrameLayout fl_have_select_image;
    @BindView(R.id.iv_have_select_image)
    ImageView iv_have_select_image;//已选择图片
    /**
     * Image sent with the answer; null means no image, and checkImage then shows the add icon
     * instead of the preview.
     */
    private File answerImage;
    // Set once the teacher picks or removes an image, so a late download does not replace it.
    private boolean answerImageChangedByUser = false;
    @BindView(R.id.tv_commit)
    TextView tv_commit;//提交

    /**
     * Read from the intent in initData and dereferenced without null checks, so call must be given
     * a non-null bean.
     */
    private TeacherQuestionBean teacherQuestionBean;

    /**
     * Starts the screen for a result; the caller gets RESULT_OK whenever this screen closes
     * through onBackPressed, whether or not an answer was sent.
     */
    public static void call(Activity activity, String title, TeacherQuestionBean bean, int requestCode) {
        Intent intent = new Intent(activity, TeacherAnswerActivity.class);
        intent.putExtra("guidanceName", title);
        intent.putExtra("teacherQuestionBean", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView() {
        // Submit stays disabled until the teacher changes the text or the image.
        setButtonClick(false);
        et_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Pasting 520 characters cuts the text to the first 500 and shows a toast; the
                // setText call re-enters this watcher with 500 characters, which passes this check
                // and updates the counter.
                if (editable.toString().length() > 500) {
                    et_answer.setText(editable.toString().substring(0, 500));
                    ToastManager.showShort("内容不能超过500个字");
                    et_answer.setSelection(et_answer.getText().toString().trim().length());
                }
                // The counter uses the trimmed length, so leading and trailing spaces stay in the
                // editor but are not counted.
                answer = et_answer.getText().toString().trim();
                tv_answer_number.setText(answer.length() + "/500");
                // The very first text change, such as initData setting the stored answer, leaves
                // the button disabled; every later change enables submit.
                if (!isFirst) {
                    setButtonClick(true);
                }
                isFirst = false;
            }
        });
    }

    @Override
    public TeacherAnswerPresenterImpl injectPresenter() {
        return new TeacherAnswerPresenterImpl();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_teacher_answer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both values come from the extras that call puts in; a missing bean fails at the first
        // getter below.
        guidanceName = getIntent().getStringExtra("guidanceName");
        teacherQuestionBean = (TeacherQuestionBean) getIntent().getSerializableExtra("teacherQuestionBean");
        tv_title.setText(guidanceName);
        tv_question.setText("Q：" + (teacherQuestionBean.getQuestion() == null ? "" : teacherQuestionBean.getQuestion()));
        final String questionImgPath = teacherQuestionBean.getQuestionImgPath();
        if (HelpUtil.isEmpty(questionImgPath)) {
            iv_question.setVisibility(View.GONE);
        } else {
            iv_question.setVisibility(View.VISIBLE);
            Glide.with(activity).load(questionImgPath).apply(new RequestOptions().centerCrop()).into(iv_question);
        }
        tv_question_owner.setText(teacherQuestionBean.getCreateBy());
        tv_question_time.setText(teacherQuestionBean.getCreateAt());
        // This local shadows the answer field; the field itself is filled when setText below
        // triggers the text watcher.
        String answer = teacherQuestionBean.getAnswer();
        et_answer.setText(answer);
        et_answer.setSelection(et_answer.length());
        // The button label depends on whether the question already had an answer.
        tv_commit.setText(HelpUtil.isEmpty(answer) ? "提交" : "更新回答");
        final String answerImgPath = teacherQuestionBean.getAnswerImgPath();
        // An existing answer image is downloaded to a local file so it can be previewed and sent
        // again like a picked one; without one, the empty image area is shown.
        if (!HelpUtil.isEmpty(answerImgPath)) {
            saveImageToFile(answerImgPath);
        } else {
            setAnswerImageEmpty(null);
        }
        mPresenter.getAnswerDetail(teacherQuestionBean.getQuestionId(), NewUserInfo.getInstance().getToken());
    }

    /**
     * Sets answerImage to the given file, null or not, and refreshes the image area through
     * checkImage.
     */
    private void setAnswerImageEmpty(File file) {
        answerImage = file;
        checkImage();
    }

    /**
     * Enabled state, clickability and background are switched together so the button looks exactly
     * as active as it is.
     */
    private void setButtonClick(boolean enable) {
        if (enable) {
            tv_commit.setEnabled(true);
            tv_commit.setClickable(true);
            tv_commit.setBackground(getResources().getDrawable(R.drawable.click_blue_radius5));
        } else {
            tv_commit.setEnabled(false);
            tv_commit.setClickable(false);
            tv_commit.setBackground(getResources().getDrawable(R.drawable.shape_radius5_lightblue));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo request still tagged with this activity, which includes the
        // answer-image download.
        OkGo.getInstance().cancelTag(this);
    }

    private void saveImageToFile(final String url) {
        // The file goes to the app's external cache dir, named by the URL text after its last
        // slash, so a URL ending in img/a1.png is saved as a1.png.
        String dirPath = getExternalCacheDir().getAbsolutePath();
        final String fileName = url.substring(url.lastIndexOf("/") + 1);
        // The identity Accept-Encoding header asks the server to send the image bytes without
        // content encoding, so the saved file holds the image as served.
        OkGo.<File>get(url).tag(this).headers("Accept-Encoding", "identity").execute(new FileCallback(dirPath, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onSuccess(final Response<File> response) {
                MLog.i("download_file", "onSuccess: " + response.body());
                if (answerImageChangedByUser) {
                    return;
                }
                setAnswerImageEmpty(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // Checks the same flag as onSuccess, so a failed download cannot clear an image
                // the teacher picked in the meantime.
                if (answerImageChangedByUser) {
                    return;
                }
                setAnswerImageEmpty(null);
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
            }
        });
    }

    //是否选择了图片
    private void checkImage() {
        // Exactly one of the add icon and the preview frame is visible at a time.
        if (answerImage == null) {
            iv_select_image.setVisibility(View.VISIBLE);
            fl_have_select_image.setVisibility(View.GONE);
        } else {
            iv_select_image.setVisibility(View.GONE);
            fl_have_select_image.setVisibility(View.VISIBLE);
            // The preview is center-cropped first and then given rounded corners by the
            // transformation pair below.
            Glide.with(activity).load(answerImage).apply(RequestOptions.bitmapTransform(multiTransformation)).into(iv_have_select_image);
        }
    }

    /**
     * Radius 10 and margin 0 on all corners; chained after CenterCrop, so the corners are cut from
     * the already-cropped image.
     */
    private RoundedCornersTransformation cornersTransformation = new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL);
    private CenterCrop centerCrop = new CenterCrop();
    private MultiTransformation multiTransformation = new MultiTransformation(centerCrop, cornersTransformation);

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, otherwise the
        // caller would not receive it.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @OnClick({R.id.fl_back, R.id.tv_commit, R.id.iv_select_image, R.id.iv_del_image, R.id.iv_have_select_image, R.id.iv_question})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                onBackPressed();
                break;
            case R.id.iv_del_image:
                // Marks the image as user-changed so a still-running download cannot restore the
                // deleted picture.
                answerImageChangedByUser = true;
                setAnswerImageEmpty(null);
                // Removing the image counts as an edit, so submit is enabled even when the text is
                // unchanged.
                setButtonClick(true);
                break;
            case R.id.iv_select_image:
                toPhotoActivity();
                break;
            case R.id.iv_have_select_image:
                // Opens the viewer only for a file that still exists on disk.
                if (answerImage != null && answerImage.exists()) {
                    showImage(answerImage.getAbsolutePath());
                }
                break;
            case R.id.iv_question:
                String questionImgPath = teacherQuestionBean.getQuestionImgPath();
                if (TextUtils.isEmpty(questionImgPath)) {
                    return;
                }
                showImage(questionImgPath);
                break;
            case R.id.tv_commit:
                // Checks the trimmed text, so an answer made only of spaces is refused with a
                // toast.
                if (TextUtils.isEmpty(answer)) {
                    ToastUtil.init().showMessage(activity, "请回答后提交");
                    return;
                }
                if (mPresenter != null) {
                    // answerImage may be null here, which the presenter sends as an answer without
                    // an image.
                    mPresenter.answer(answerImage, answer, teacherQuestionBean.getQuestionId(), NewUserInfo.getInstance().getToken());
                }
                break;
        }

    }

    private void showImage(String path) {
        Intent intent = new Intent(this, PictureReviewActivity.class);
        intent.putExtra("photo", path);
        startActivity(intent);
    }

    private void toPhotoActivity() {
        Intent intent = new Intent(activity, PhotoActivity.class);
        // Asks the picker for a single item, with camera capture allowed.
        intent.putExtra("selectSize", 1);
        intent.putExtra("capture", true);
        intent.putExtra("mimeType", 0);
        startActivityForResult(intent, PICTURE_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PICTURE_REQUESTCODE) {
            // Only the first returned path is used, which matches the single selection requested.
            ArrayList<String> result = data.getStringArrayListExtra("extra_result_selection_path");
            if (result != null && result.size() > 0) {
                // Same flag as deleting, so a pending download cannot overwrite the picked file.
                answerImageChangedByUser = true;
                setAnswerImageEmpty(new File(result.get(0)));
                setButtonClick(true);
            }
        }
    }

    @Override
    public void afterAnswer(boolean result, String message) {
        ToastUtil.init().showMessage(activity, message);
        // On success the screen closes through onBackPressed, returning RESULT_OK; on failure it
        // stays open with the toast shown.
        if (result) {
            onBackPressed();
        }
    }

    @Override
    public void afterGetAnswer(boolean result, String message) {

    }

    /**
     * True until the first afterTextChanged call; read and cleared only by the watcher in
     * initView.
     */
    boolean isFirst = true;
}

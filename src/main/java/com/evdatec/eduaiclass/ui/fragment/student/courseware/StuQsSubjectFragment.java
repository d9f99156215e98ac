/*
 * Lets a student answer a subjective question either with a photo or with typed text of up to 500
 * characters. Once the question is answered, it shows the submitted answer and, when enabled, the
 * reference answer. newInstance packs the SubjectAnswerBean and the host flag into the arguments;
 * initView reads them back, and setAnswer picks the editable or the read-only layout. Photos go
 * from launchCamera through onActivityResult to the presenter's postPhoto, and afterPostPhoto
 * writes the returned file id and URL back into answerBean. That bean is the shared state: the
 * text watcher, the mode buttons and the confirm dialog all change it, the host reads it through
 * getAnswer, and isUploadingPhoto reports an upload in flight.
 */
package com.evdatec.eduaiclass.ui.fragment.student.courseware;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.SubjectAnswerBean;
import com.evdatec.eduaiclass.contract.QSSubjectContract;
import com.evdatec.eduaiclass.ui.activity.PictureReviewActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.StuExamActivity;
import com.evdatec.eduaiclass.ui.activity.courseware.StuQuestionActivity;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.eduaiclass.view.CameraOrEditDialog;
import com.evdatec.library_base.base.BaseMvpFragment;
import com.evdatec.library_base.util.ToastManager;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the camera, keyboard, delete-photo and take-photo views, as the
 * confirm/cancel listener of the mode-switch dialog, and as the view that the presenter calls
 * back.
 */
public class StuQsSubjectFragment extends BaseMvpFragment<QSSubjectPresenterImpl>
        implements View.OnClickListener, CameraOrEditDialog.ClickListener, QSSubjectContract.QSSubjectView {


    @BindView(R.id.gif_circle_ring)
    LVCircularRing gif_circle;
    /**
     * vGap and llBottom are always shown or hidden together: they are hidden for answered
     * questions and for unanswered ones whose type is 4.
     */
    View vGap;
    LinearLayout llBottom;
    LinearLayout llRight;
    TextView tvRightResult;
    ImageView wvRightResult;
    ImageView ivCamera;
    ImageView ivKeyboard;
    LinearLayout llCamera;
    LinearLayout llKeyBoard;
    LinearLayout llAnswer;
    RelativeLayout rlHasPhoto;
    ImageView ivPhoto;
    ImageView ivDelphoto;
    TextView tvDocamera;
    LinearLayout llText;
    EditText edtContent;
    TextView tvWordNums;
    RelativeLayout rlAnswerd;
    TextView tvAnswer;
    ImageView ivAnswer;
    LinearLayout llImgAnswer;
    CameraOrEditDialog dialog;
    /**
     * Starts as an empty bean so the views have something to bind when no arguments are given;
     * setAnswer only replaces it with a non-null bean.
     */
    SubjectAnswerBean answerBean = new SubjectAnswerBean();
    /**
     * 0 makes the text watcher cast the host to StuQuestionActivity and any other value to
     * StuExamActivity; 0 also hides the reference-answer panel once the question is answered.
     */
    int from = 0;//从那个activity跳转过来
    /**
     * Set by getPictureFile; the crop branch of onActivityResult uploads the file at this path.
     */
    String picSaveFilePath = "";
    Uri picmImageUri = null;
    /**
     * Set to true just before each postPhoto call and cleared in afterPostPhoto whatever the
     * outcome.
     */
    boolean isUploadingPhoto = false;//是否正在上传图片


    @BindView(R.id.rl_loading)
    LinearLayout rl_loading;

    public StuQsSubjectFragment() {

    }

    /**
     * The keys "answer" and "from" must match the ones initView reads.
     */
    public static StuQsSubjectFragment newInstance(SubjectAnswerBean answerBean,int from) {
        StuQsSubjectFragment fragment = new StuQsSubjectFragment();
        Bundle args = new Bundle();
        args.putSerializable("answer", answerBean);
        args.putInt("from",from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    protected void initView(View view) {
        // Must run first, because setListener and setAnswer use the views it looks up.
        initWidget(view);
        // Without arguments the defaults stay: an empty bean and from = 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            answerBean = (SubjectAnswerBean) bundle.getSerializable("answer");
            from = bundle.getInt("from");
        }


        // The ring is only tinted here; showLoading starts it and hideLoading stops it.
        gif_circle.setViewColor(getResources().getColor(R.color.color_0089FF));


        // Listeners are attached before setAnswer, so the setText in setAnswerView passes through
        // the text watcher, which writes the same content back and updates the counter.
        setListener();
        setAnswer(answerBean);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_stu_qs_subject;
    }

    @Override
    public QSSubjectPresenterImpl injectPresenter() {
        return new QSSubjectPresenterImpl();
    }

    /**
     * On success, s is parsed as JSON carrying "fileInfoId" and "pathWithDomain", and these become
     * the answer's file id and picture URL; on failure, s is shown as a toast. A JSONException is
     * only printed and leaves the bean unchanged, but the loading state has already been cleared.
     */
    @Override
    public void afterPostPhoto(boolean isSuccess, String s) {
        // Done before the branch, so every outcome restores the answer area and clears the upload
        // flag.
        hideLoading();
        isUploadingPhoto = false;
        if(isSuccess){
            try {
                JSONObject jsonObject = new JSONObject(s);
                String fileInfoId = jsonObject.getString("fileInfoId");
                String pathWithDomain = jsonObject.getString("pathWithDomain");
                answerBean.setFfid(fileInfoId);
                // Storing the remote URL means the preview, setAnswerView and setAnsweredView all
                // load the uploaded copy, not the local file.
                answerBean.setPhoto(true);
                answerBean.setPicPath(pathWithDomain);
                Glide.with(getContext()).load(pathWithDomain).into(ivPhoto);
                tvDocamera.setVisibility(View.GONE);
                rlHasPhoto.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else{
            ToastManager.showShort(s);
        }
    }

    /**
     * Runs through runOnUiThread so it can be called from any thread; it hides the answer area
     * while the ring spins.
     */
    private void showLoading(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llAnswer.setVisibility(View.GONE);
                rl_loading.setVisibility(View.VISIBLE);
                gif_circle.startAnim(2000);
            }
        });
    }

    /**
     * Exact reverse of showLoading, also posted to the UI thread.
     */
    private void hideLoading(){
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rl_loading.setVisibility(View.GONE);
                llAnswer.setVisibility(View.VISIBLE);
                gif_circle.stopAnim();
            }
        });
    }





    /**
     * Looks up every view by id and creates the mode-switch dialog with this fragment as its
     * listener; the take-photo prompt's click is wired here, the other clicks in setListener.
     */
    private void initWidget(View view) {
        vGap = (View) view.findViewById(R.id.v_gap);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        llRight = (LinearLayout) view.findViewById(R.id.ll_rightresult);
        tvRightResult = (TextView) view.findViewById(R.id.tv_rightresult);
        wvRightResult = (ImageView) view.findViewById(R.id.wv_rightresult);
        ivCamera = (ImageView) view.findViewById(R.id.iv_camera);
        ivKeyboard = (ImageView) view.findViewById(R.id.iv_keyboard);
        llCamera = (LinearLayout) view.findViewById(R.id.ll_camera);
        llKeyBoard = (LinearLayout) view.findViewById(R.id.ll_keyboard);
        llAnswer = (LinearLayout) view.findViewById(R.id.ll_answer);
        rlHasPhoto = (RelativeLayout) view.findViewById(R.id.rl_hasphoto);
        ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
        ivDelphoto = (ImageView) view.findViewById(R.id.iv_deletephoto);
        tvDocamera = (TextView) view.findViewById(R.id.tv_docamera);
        llText = (LinearLayout) view.findViewById(R.id.ll_text);
        edtContent = (EditText) view.findViewById(R.id.edt_content);
        tvWordNums = (TextView) view.findViewById(R.id.tv_wordnums);
        rlAnswerd = (RelativeLayout) view.findViewById(R.id.rl_answered);
        tvAnswer = (TextView) view.findViewById(R.id.tv_answer);
        ivAnswer = (ImageView) view.findViewById(R.id.iv_answer);
        llImgAnswer = (LinearLayout) view.findViewById(R.id.ll_imgAnswer);
        dialog = new CameraOrEditDialog(getActivity());
        dialog.setClickListener(this);
        tvDocamera.setOnClickListener(this);

    }

    private void setListener() {
        ivDelphoto.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivKeyboard.setOnClickListener(this);
        // Opens the full-screen preview only when a picture URL is stored; a tap with no picture
        // does nothing.
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(answerBean.getPicPath())){
                    Intent intent = new Intent(getContext(), PictureReviewActivity.class);
                    intent.putExtra("photo",answerBean.getPicPath());
                    startActivity(intent);
                }
            }
        });
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                edtContent.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

                String substring = edtContent.getText().toString();
                // Text that is exactly one newline or one space is wiped, so a blank first
                // character typed into an empty box is dropped; the setText call re-enters this
                // watcher with empty text.
                if("\n".equals(substring)||" ".equals(substring)){
                    edtContent.setText("");
                }
                else{
                    // Over the limit, only the first 500 characters are kept: pasting up to 520
                    // characters stores 500, and setText re-enters the watcher with 500
                    // characters, which takes the else branch and shows "500/500". The cursor goes
                    // to the trimmed length, so trailing spaces end up after it.
                    if (s.toString().length() > 500) {
                        if(answerBean == null){
                            answerBean= new SubjectAnswerBean();
                        }
                        answerBean.setContent(s.toString().substring(0,500));
                        edtContent.setText(s.toString().substring(0,500));
                        edtContent.setSelection(edtContent.getText().toString().trim().length());
                        ToastManager.showShort("答案不能超过500个字");
                    } else{
                        // Emptying the box clears the answered flag; nothing in this watcher sets
                        // it back to true.
                        if(s.toString().length() <=0){
                            answerBean.setAnswered(false);
                        }
                        answerBean.setContent(s.toString());
                    }
                    // Counted from the edit box after any truncation, so the counter never shows
                    // more than 500.
                    tvWordNums.setText(edtContent.getText().toString().length() + "/500");
                    // Beyond two lines the host is asked to shift its layout by the line count;
                    // the cast follows from, so a host of the other type throws
                    // ClassCastException.
                    int lineCount = edtContent.getLineCount();
                    if (lineCount > 2) {
                        if (from == 0) {
                            ((StuQuestionActivity) getActivity()).moveBias(lineCount);
                        } else {
                            ((StuExamActivity) getActivity()).moveBias(lineCount);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera://选择拍照
                // The keyboard is hidden first. If the answer is already in photo mode or has no
                // text, the camera opens directly; otherwise the dialog asks for confirmation,
                // because confirmListener discards the typed text.
                HelpUtil.hideKeyboard(getContext(), edtContent);
                if (answerBean != null) {
                    if (answerBean.isPhoto() || TextUtils.isEmpty(answerBean.getContent())) {
                        ivCamera.setSelected(true);
                        ivKeyboard.setSelected(false);
                        rlHasPhoto.setVisibility(View.GONE);
                        tvDocamera.setVisibility(View.VISIBLE);
                        llText.setVisibility(View.GONE);
                        launchCamera();
                    } else {
                        dialog.setTitleMsg(getResources().getString(R.string.subject_edit_to_camera));
                        dialog.show();
                    }
                }
                break;
            case R.id.iv_keyboard://选择输入
                if (answerBean != null) {
                    // Confirmation is needed only when a photo has actually been taken; photo mode
                    // with no picture switches straight to text and clears isPhoto.
                    if (answerBean.isPhoto() && !TextUtils.isEmpty(answerBean.getPicPath())) {
                        dialog.setTitleMsg(getResources().getString(R.string.subject_camera_to_edit));
                        dialog.show();
                    } else {
                        answerBean.setPhoto(false);
                        ivKeyboard.setSelected(true);
                        ivCamera.setSelected(false);
                        rlHasPhoto.setVisibility(View.GONE);
                        tvDocamera.setVisibility(View.GONE);
                        llText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.iv_deletephoto://删除相片
                if(answerBean!=null){
                    // Clears the picture URL, the file id and the answered flag but leaves isPhoto
                    // true, so the view stays in photo mode showing the take-photo prompt.
                    answerBean.setPicPath("");
                    answerBean.setFfid("");
                    answerBean.setAnswered(false);
                    tvDocamera.setVisibility(View.VISIBLE);
                    rlHasPhoto.setVisibility(View.GONE);
                }

                break;
            case  R.id.tv_docamera://拍照
                launchCamera();
                break;
        }
    }

    /**
     * Request code for the third branch of onActivityResult, which reads a "savePath" extra.
     */
    final int EDIT_AVATAR = 19;

    /**
     * Only RESULT_OK is handled. Each branch shows loading, calls compressPic on the path, sets
     * the upload flag and posts that same path. When a file check fails, nothing is uploaded and
     * no loading is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
            {

                // camera capture
                if (requestCode == 1538) {
                    // 1538 is the code launchCamera uses. When data is null or has no
                    // "extra_result_selection_path" list, the file prepared at tempFilePath is
                    // used; otherwise the first path in the list wins.
                    ArrayList<String> mSelectPath = new ArrayList<>();
                    if (data == null) {
                        mSelectPath.add(tempFilePath);
                    } else {
                        if (data.getStringArrayListExtra("extra_result_selection_path") == null) {
                            mSelectPath.add(tempFilePath);
                        } else {
                            mSelectPath.addAll(data.getStringArrayListExtra("extra_result_selection_path"));
                        }
                    }
                    if (mSelectPath.size() > 0) {
                        File file = new File(mSelectPath.get(0));
                        // A missing or zero-length file, for example from a cancelled write, is
                        // skipped.
                        if (file.exists() && file.length() > 0) {
                            if (mPresenter != null) {
                                showLoading();
                                HelpUtil.compressPic(mSelectPath.get(0));
                                isUploadingPhoto = true;
                                mPresenter.postPhoto(mSelectPath.get(0));
                            }
                        }
                    }
                    // Returning here keeps a capture result from reaching the crop and edit
                    // branches below.
                    return;
                }
                // crop result
                if(requestCode == UCrop.REQUEST_CROP){
                    if (resultCode == Activity.RESULT_OK) {
                        File file = new File(picSaveFilePath);
                        // The path must be non-empty and the file must exist and hold bytes before
                        // it is uploaded.
                        if(file.exists() && file.length() > 0 && !TextUtils.isEmpty(picSaveFilePath)){
                            if(mPresenter != null) {
                                showLoading();
                                HelpUtil.compressPic(picSaveFilePath);
                                isUploadingPhoto = true;
                                mPresenter.postPhoto(picSaveFilePath);

                            }
                        }
                    }
                }
                if(requestCode == EDIT_AVATAR){
                    // Cleared first, so a result without a "savePath" extra never re-uploads an
                    // earlier capture.
                    tempFilePath="";
                    if (data != null) {
                        if (data.getExtras() != null) {
                            String tempPathP = data.getExtras().getString("savePath", "");
                            if (!TextUtils.isEmpty(tempPathP)) {
                                tempFilePath = tempPathP;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(tempFilePath)) {
                        if (mPresenter != null) {
                            showLoading();
                            HelpUtil.compressPic(tempFilePath);
                            isUploadingPhoto = true;
                            mPresenter.postPhoto(tempFilePath);
                        }
                    }
                }
                break;
            }
        }
    }


    /**
     * Builds a timestamped target file the same way launchCamera does, but stores it in
     * picSaveFilePath and picmImageUri and starts no activity.
     */
    private void getPictureFile() {
        String destPath = "";
        // Above API 28 the app-specific external Pictures directory is used; otherwise a folder
        // under the external storage root.
        if (Build.VERSION.SDK_INT > 28) {
            destPath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            destPath = Environment.getExternalStorageDirectory() + File.separator + "evdatecAiMonitor";
        }
        File pFile = new File(destPath);
        if (!pFile.exists()) {
            pFile.mkdirs();
        }
        // Names are timestamps to the second plus ".jpg", so two calls within the same second
        // produce the same path.
        String mFileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(System.currentTimeMillis()) + ".jpg";
        String mPath = destPath + "/" + mFileName;
        File imgFile = new File(mPath);
        picSaveFilePath = mPath;
        if (Build.VERSION.SDK_INT >= 24) {
            this.picmImageUri = FileProvider.getUriForFile(getActivity(), "aiPhotoPicker", imgFile);
        } else {
            this.picmImageUri = Uri.fromFile(imgFile);
        }
    }

    /**
     * Lets the host find out whether an upload started here has not yet reported back.
     */
    public  boolean isUploadingPhoto() {
        return isUploadingPhoto;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG, replacing any existing file. A null bitmap is a
     * no-op, an open failure is only printed, and the stream is closed in finally.
     */
    private void savePic(Bitmap b,String strFileName) {
        if(b == null){
            return;
        }
        File file = new File(strFileName);
        if (file.exists()){
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if(null != fos){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    Uri mImageUri = null;
    /**
     * Target path of the latest capture, set by launchCamera; the 1538 branch falls back to it,
     * and the edit branch overwrites it.
     */
    String tempFilePath ="";
    /**
     * Prepares the target file and URI, hands the URI to the camera through EXTRA_OUTPUT, and
     * starts it with code 1538 so onActivityResult can find the picture at tempFilePath.
     */
    private void launchCamera() {
        String destPath = "";
        if (Build.VERSION.SDK_INT > 28) {
            destPath = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        } else {
            destPath = Environment.getExternalStorageDirectory() + File.separator + "evdatecAiMonitor";
        }
        File pFile = new File(destPath);
        if (!pFile.exists()) {
            pFile.mkdirs();
        }
        String mFileName = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(System.currentTimeMillis()) + ".jpg";
        String mPath = destPath + "/" + mFileName;
        File imgFile = new File(mPath);
        tempFilePath = mPath;
        if (Build.VERSION.SDK_INT >= 24) {
            this.mImageUri = FileProvider.getUriForFile(getContext(), "aiPhotoPicker", imgFile);
        } else {
            this.mImageUri = Uri.fromFile(imgFile);
        }

        Intent mIntent = new Intent();
        mIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
        startActivityForResult(mIntent, 1538);
    }

    /**
     * Confirming the dialog flips isPhoto and wipes both kinds of answer. From text mode, the
     * photo layout appears, content and counter reset to "0/500", and the camera opens. From photo
     * mode, the text box appears with the keyboard button selected and no camera.
     */
    @Override
    public void confirmListener() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (answerBean != null) {
            boolean isPhoto = answerBean.isPhoto();
            if (isPhoto) {
                rlHasPhoto.setVisibility(View.GONE);
                tvDocamera.setVisibility(View.GONE);
                llText.setVisibility(View.VISIBLE);
            } else {
                rlHasPhoto.setVisibility(View.GONE);
                tvDocamera.setVisibility(View.VISIBLE);
                llText.setVisibility(View.GONE);
            }
            answerBean.setPhoto(!isPhoto);
            answerBean.setAnswered(false);
            answerBean.setPicPath("");
            answerBean.setContent("");
            answerBean.setFfid("");
            // This setText re-enters the text watcher, which again clears the answered flag and
            // stores empty content.
            edtContent.setText("");
            tvWordNums.setText("0/500");
            if(!isPhoto){
                ivCamera.setSelected(true);
                ivKeyboard.setSelected(false);
                launchCamera();
            } else{
                ivCamera.setSelected(false);
                ivKeyboard.setSelected(true);
            }
        }
    }

    @Override
    public void cancelListener() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Hides the keyboard, then returns the field itself, so later edits in this fragment show up
     * in what the caller holds.
     */
    public SubjectAnswerBean getAnswer() {
        HelpUtil.hideKeyboard(getContext(), edtContent);
        return answerBean;
    }

    private void setViewType() {

    }

    /**
     * A null argument keeps the current bean. Answered beans get the read-only view, and from == 0
     * then hides the reference panel even if setAnswerLayout showed it. Unanswered beans of type 4
     * lose the bottom bar before the editable view is filled.
     */
    public void setAnswer(SubjectAnswerBean answer) {
        if (answer != null) {
            this.answerBean = answer;
        }
        setAnswerLayout(this.answerBean.isAnswered());

        if (this.answerBean.isAnswered()) {
            setAnsweredView(this.answerBean);
            if(from == 0){
                llRight.setVisibility(View.GONE);
            }
        } else {
            if (this.answerBean.getType() == 4) {
                vGap.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            } else {
                vGap.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);

            }
            setAnswerView(this.answerBean);
        }
    }

    /**
     * When answered, the editor is hidden and the submitted-answer box is shown. If
     * isShowRightAnswer is set, the reference answer appears as blue text, or as a grey "未设置"
     * placeholder when empty. A non-empty rightAnswerFile replaces that text with a tappable
     * image.
     */
    private void setAnswerLayout(boolean isAnswered) {
        if (isAnswered) {
            llAnswer.setVisibility(View.GONE);
            if (answerBean.isShowRightAnswer()) {
                llRight.setVisibility(View.VISIBLE);
                String rightAnswer = answerBean.getRightAnswer();
                // Grey is the default, used for the placeholder, and is overridden with blue when
                // a reference answer exists.
                tvRightResult.setTextColor(Color.parseColor("#666666"));
                if (!TextUtils.isEmpty(rightAnswer)) {
                    tvRightResult.setTextColor(Color.parseColor("#0068ff"));
                } else {
                    rightAnswer = "未设置";
                }
                tvRightResult.setText(rightAnswer);
            } else {
                llRight.setVisibility(View.GONE);
            }
            rlAnswerd.setVisibility(View.VISIBLE);
            vGap.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);

            if(!TextUtils.isEmpty(answerBean.getRightAnswerFile())){
                tvRightResult.setVisibility(View.GONE);
                Glide.with(getContext()).load(answerBean.getRightAnswerFile()).into(wvRightResult);
                wvRightResult.setVisibility(View.VISIBLE);
                wvRightResult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PictureReviewActivity.class);
                        intent.putExtra("photo",answerBean.getRightAnswerFile());
                        startActivity(intent);
                    }
                });
            } else{
                wvRightResult.setVisibility(View.GONE);
                tvRightResult.setVisibility(View.VISIBLE);
            }
        } else {
            llAnswer.setVisibility(View.VISIBLE);
            rlAnswerd.setVisibility(View.GONE);
            llRight.setVisibility(View.GONE);
            vGap.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the editable state. Photo mode shows the stored picture, or the take-photo prompt
     * when there is no URL. Text mode fills the box and the counter; 12 characters of content show
     * "12/500".
     */
    private void setAnswerView(final SubjectAnswerBean answer) {
        if (answer == null) {
            return;
        }
        boolean isPhoto = answer.isPhoto();
        if (isPhoto) {
            ivCamera.setSelected(true);
            ivKeyboard.setSelected(false);
            llText.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(answer.getPicPath())) {
                tvDocamera.setVisibility(View.GONE);
                rlHasPhoto.setVisibility(View.VISIBLE);
                ivPhoto.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(answer.getPicPath()).into(ivPhoto);
            } else {
                tvDocamera.setVisibility(View.VISIBLE);
                rlHasPhoto.setVisibility(View.GONE);
            }
        } else {
            ivCamera.setSelected(false);
            ivKeyboard.setSelected(true);
            tvDocamera.setVisibility(View.GONE);
            rlHasPhoto.setVisibility(View.GONE);
            llText.setVisibility(View.VISIBLE);
            edtContent.setText(answer.getContent());
            int wordNums = 0;
            if (!TextUtils.isEmpty(answer.getContent())) {
                wordNums = answer.getContent().length();
            }
            tvWordNums.setText(wordNums + "/500");
        }
    }


    /**
     * An image is shown only for a photo answer with a non-empty URL; a photo answer without one
     * falls to the text branch, which shows the content or "未作答".
     */
    private void setAnsweredView(final SubjectAnswerBean answer) {
        if (answer == null) {
            return;
        }
        boolean isPhoto = answer.isPhoto();
        if (isPhoto && !TextUtils.isEmpty(answer.getPicPath())) {
            ivAnswer.setVisibility(View.VISIBLE);
            llImgAnswer.setVisibility(View.VISIBLE);
            tvAnswer.setVisibility(View.GONE);
            Glide.with(getContext()).load(answer.getPicPath()).into(ivAnswer);
            ivAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PictureReviewActivity.class);
                    intent.putExtra("photo",answer.getPicPath());
                    startActivity(intent);
                }
            });
        } else {
            ivAnswer.setVisibility(View.GONE);
            llImgAnswer.setVisibility(View.GONE);
            tvAnswer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(answer.getContent())) {
                tvAnswer.setText(answer.getContent());
            } else {
                tvAnswer.setText("未作答");
            }
        }
    }
}

/*
 * Shows the user's avatar full size and lets the user replace it. Tapping modify opens
 * PhotoActivity, and the chosen file is cropped square by UCrop into a timestamped file,
 * compressed, and handed to the presenter for upload. The presenter answers through
 * handleAvatarResult with the uploaded file's identifiers, which are then bound to the account,
 * and bindAvatarResult shows the new image. The loading overlay stays up from the start of the
 * upload until one of these callbacks ends the chain with an error or with success.
 */
package com.evdatec.eduaiclass.ui.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.contract.HeaderPhotoContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.base.album.PhotoActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;
import com.github.chrisbanes.photoview.PhotoView;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderPhotoActivity extends BaseMvpActivity<HeaderPhotoPresenterImpl> implements HeaderPhotoContract.HeaderPhotoView {

    /**
     * Request code for the picker that the modify button starts.
     */
    final int NEED_EDIT = 18;//选择本地照片
    /**
     * Request code whose result carries a savePath extra, which replaces the first selected path.
     */
    final int EDIT_AVATAR = 19;//选择本地照片新的修改裁剪
    /**
     * Paths of the image to upload. Only the first entry is ever used.
     */
    ArrayList<String> paths;
    LinearLayout llBack;
    TextView tvModify;
    PhotoView ivHeader;
    /**
     * Crop destination, set by getPictureFile and passed to UCrop.
     */
    Uri mImageUri;

    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;

    @BindView(R.id.gif_circle_ring)
    LVCircularRing gif_circle;

    @Override
    public HeaderPhotoPresenterImpl injectPresenter() {
        return new HeaderPhotoPresenterImpl();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_header_photo;
    }

    @Override
    protected void onDestroy() {
        // The Glide memory cache is cleared and a garbage collection is requested before the base
        // teardown runs.
        Glide.get(this).clearMemory();
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        gif_circle.setViewColor(getResources().getColor(R.color.color_0089FF));
        initWidget();
    }

    private void showLoading(){
        rl_loading.setVisibility(View.VISIBLE);
        gif_circle.startAnim(2000);
    }

    /**
     * Absolute path of the crop target. The crop result checks this path to see whether UCrop
     * wrote a file.
     */
    private String picSaveFilePath = "";
    //获取图片保存路径
    private void getPictureFile() {
        String fileDir = "";
        // Above API 28 the file goes to the app's own pictures directory. Older versions use a
        // folder under the external storage root, created here if it is missing.
        if (Build.VERSION.SDK_INT > 28){
            fileDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        }else{
            fileDir = Environment.getExternalStorageDirectory() + File.separator +
                    "evdatecAiMonitor";
        }
        File dir = new File(fileDir);
        if (!dir.exists()){
            dir.mkdirs();
        }
        // The name has one-second resolution. Two crops in the same second overwrite each other.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String fileName = format.format(System.currentTimeMillis())+".jpg";
        File save = new File(fileDir +"/"+ fileName);
        picSaveFilePath = fileDir + "/" + fileName;
        // From API 24 a FileProvider content URI is used instead of a file URI. The authority
        // string must match a provider declared for the app, or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mImageUri = FileProvider.getUriForFile(this, "aiPhotoPicker", save);
        }else{
            mImageUri = Uri.fromFile(save);
        }
    }

    private void hideLoading(){
        rl_loading.setVisibility(View.GONE);
        gif_circle.stopAnim();
    }

    /**
     * These three fields are filled from the upload response: the file id, the domain-qualified
     * URL shown afterwards, and the full path sent when binding.
     */
    String ffid;
    String ffpath;
    String fileFullPath;
    /**
     * This needs ivHeader, so initWidget must already have run. The photo extra is the current
     * avatar URL; when it is empty, the view stays blank.
     */
    private void initData(){
        paths = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null){
            String url = intent.getStringExtra("photo");
            if (!TextUtils.isEmpty(url)){
                Glide.with(this).load(url).into(ivHeader);
            }
        }
    }

    private void initWidget(){
        ivHeader = findViewById(R.id.iv_header);
        llBack = findViewById(R.id.ll_back);
        tvModify = findViewById(R.id.tv_modify);
        tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改头像
                Intent careIntent = new Intent();
                Bundle careBundle = new Bundle();
                // PhotoActivity reads these flags, and the selection comes back in
                // onActivityResult under NEED_EDIT.
                careBundle.putBoolean("capture", true);
                careBundle.putInt("mimeType", 0);
                careBundle.putBoolean("avatar", true);
                careIntent.setClass(HeaderPhotoActivity.this, PhotoActivity.class);
                careIntent.putExtras(careBundle);
                startActivityForResult(careIntent, NEED_EDIT);
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeaderPhotoActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NEED_EDIT) {
            if (resultCode == RESULT_OK && data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // The selected files arrive as a list under extra_result_selection_path. A
                    // cancelled pick or an empty list does nothing further.
                    paths = extras.getStringArrayList("extra_result_selection_path");
                    if (paths != null && paths.size() > 0){
                        //进行头像裁剪
                        getPictureFile();
                        UCrop.of(Uri.fromFile(new File(paths.get(0))), mImageUri).withAspectRatio(1,1).start(HeaderPhotoActivity.this);
                    }
                }
            }
        }else if (requestCode == UCrop.REQUEST_CROP){
            if (resultCode == RESULT_OK){
                // If the crop file exists and is non-empty, it replaces paths. Otherwise paths
                // still holds the picked original, and that file is uploaded uncropped.
                File newSave = new File(picSaveFilePath);
                if (newSave.exists() && newSave.length() > 0){
                    paths = new ArrayList<>();
                    paths.add(picSaveFilePath);
                }
                if (paths != null && paths.size() > 0){
                    if (mPresenter != null){
                        showLoading();
                        // The file is compressed before the presenter reads it for upload. The
                        // overlay is shown only when a presenter exists to end it later.
                        HelpUtil.compressPic(paths.get(0));
                        mPresenter.handleAvatarAdvance(paths.get(0));
                    }
                }
            }
        }else if (requestCode == EDIT_AVATAR){
            if (resultCode == RESULT_OK){
                if (data != null && data.getExtras() != null) {
                    // An empty savePath keeps the current first path.
                    String fileSavePath = data.getExtras().getString("savePath","");
                    if (!TextUtils.isEmpty(fileSavePath)){
                        paths.set(0, fileSavePath);
                    }
                }
                if (paths != null && paths.size() > 0){
                    if (mPresenter != null){
                        showLoading();
                        HelpUtil.compressPic(paths.get(0));
                        mPresenter.handleAvatarAdvance(paths.get(0));
                    }
                }
            }
        }
    }

    @Override
    public void handleAvatarResult(boolean suc, String resJson) {
        if (suc){
            try {
                JSONObject jsonObject = new JSONObject(resJson);
                ffid = jsonObject.getString("fileInfoId");
                ffpath = jsonObject.getString("pathWithDomain");
                fileFullPath = jsonObject.getString("file_FullPath");
                if (mPresenter != null){
                    mPresenter.bindAvatarWithAccount(ffid, fileFullPath, NewUserInfo.getInstance().getToken());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                hideLoading();
            }
        }else{
            hideLoading();
            ToastManager.showShort(resJson);
        }
    }

    @Override
    public void bindAvatarResult(boolean suc, String msg) {
        // The overlay is hidden in every case. On success the new avatar is loaded from ffpath,
        // the URL saved from the upload step.
        hideLoading();
        if (suc){
            if (!TextUtils.isEmpty(ffpath)){
                Glide.with(this).load(ffpath).into(ivHeader);
            }
        }else {
            ToastManager.showShort(msg);
        }
    }
}

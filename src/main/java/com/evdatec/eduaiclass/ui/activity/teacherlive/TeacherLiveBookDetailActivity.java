/*
 * Shows one booked live session for a teacher and lets them share or save its QR code image, or
 * cancel the booking. initData reads the session id and title from the launching intent and asks
 * the presenter for details. afterGetLiveDetail stores the returned bean in detailBean, which
 * initDetail renders and which the share and save paths need before they act. Share and save
 * resolve the same image URL and reuse a copy cached by file name under the external cache
 * directory; otherwise they download it with OkGo, whose success callback routes to share or
 * saveImage by a flag. Cancelling goes through a confirmation dialog and the presenter, and
 * afterCancelLive closes the screen on success.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.BookLiveDetailBean;
import com.evdatec.eduaiclass.contract.TeacherLiveBookDetailContract;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.eduaiclass.view.SimpleNotifyDialog;
import com.evdatec.library_base.base.BaseMvpActivity;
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
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TeacherLiveBookDetailActivity extends BaseMvpActivity<TeacherLiveBookDetailPresenterImpl> implements TeacherLiveBookDetailContract.BookLiveDetailView {

    @BindView(R.id.tv_topic)
    TextView tvTopic;

    @BindView(R.id.tv_startdate)
    TextView tvStartDate;

    @BindView(R.id.tv_starttime)
    TextView tvStartTime;

    @BindView(R.id.tv_enddate)
    TextView tvEnddate;

    @BindView(R.id.tv_endtime)
    TextView tvEndTime;

    @BindView(R.id.tv_duration)
    TextView tvDuration;

    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.fl_share)
    FrameLayout flShare;

    @BindView(R.id.tv_cancelbook)
    TextView tvCancel;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_save)
    TextView tvSave;


    /**
     * Passed as the last argument of both presenter requests.
     */
    String TAG = "LiveDetailActivity";

    /**
     * Replaced by the intent extra in initData, and sent as the id of both the detail request and
     * the cancel request.
     */
    String subscribeLiveId = "";
    String title = "";
    /**
     * Created on the first cancel tap and then reused, so its listener is attached only once.
     */
    SimpleNotifyDialog notifyDialog;

    /**
     * Null until a successful detail response carries a non-null bean; shareClick and savePhoto
     * return early while it is null.
     */
    BookLiveDetailBean detailBean;




    /**
     * One handler for all four clickable views; the binding class routes each of their clicks
     * here, and the view id picks the action.
     */
    @OnClick({R.id.fl_back, R.id.fl_share, R.id.tv_cancelbook, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.fl_share:
                shareClick();
                break;
            case R.id.tv_cancelbook:
                showCancelDialog();

                break;

            case R.id.tv_save:

                savePhoto();
                break;
        }
    }

    /**
     * The confirm button only dismisses the dialog and sends the cancel request; the outcome comes
     * back through afterCancelLive.
     */
    private void showCancelDialog() {
        if (notifyDialog == null) {
            notifyDialog = new SimpleNotifyDialog(this, "确定要取消本次预约吗？");
            notifyDialog.setClickListener(new SimpleNotifyDialog.ClickListener() {
                @Override
                public void confirmListener() {
                    notifyDialog.dismiss();
                    if (mPresenter != null) {
                        mPresenter.requestCancelLive(subscribeLiveId, NewUserInfo.getInstance().getToken(), TAG);
                    }
                }

                @Override
                public void cancelListener() {
                    notifyDialog.dismiss();
                }
            });
        }
        notifyDialog.show();
    }

    @Override
    public TeacherLiveBookDetailPresenterImpl injectPresenter() {
        return new TeacherLiveBookDetailPresenterImpl();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getStringExtra returns null when an extra is absent, so these fields lose their
        // empty-string defaults if the launcher omits them; call() puts both.
        subscribeLiveId = getIntent().getStringExtra("subscribeLiveId");
        title = getIntent().getStringExtra("title");

        tvTitle.setText(title);

        if (mPresenter != null) {
            // The response arrives in afterGetLiveDetail; until then the share and save buttons do
            // nothing.
            mPresenter.requestLiveDetail(subscribeLiveId, NewUserInfo.getInstance().getToken(), TAG);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_teacher_live_book_detail;
    }


    private void shareClick() {

        if (detailBean == null) {
            return;
        }

        String filePath = getExternalCacheDir().getAbsolutePath();
        // Prefers the dedicated share image URL and falls back to the plain QR code URL when it is
        // null or empty.
        String downLoadUrl = detailBean.getShareSubscribeQrcodeFileUrl();

        if (TextUtils.isEmpty(downLoadUrl)) {
            downLoadUrl = detailBean.getSubscribeQrCodeFileUrl();
        }

        // The cache file name is the last path segment, so a/b/qr_12.png gives qr_12.png; a URL
        // with no slash keeps the whole string, since lastIndexOf returns -1 and the substring
        // starts at 0.
        String fileName = downLoadUrl.substring(downLoadUrl.lastIndexOf("/") + 1);

        File saveFile = new File(filePath + "/" + fileName);
        // A file cached by an earlier download is reused; because the lookup uses only the name,
        // two URLs that end in the same name share one cached file.
        if (saveFile.exists()) {
            share(saveFile);
        } else {
            // false makes the download callback share the file instead of saving it.
            loadShareImage(downLoadUrl,filePath,fileName,false);
        }
    }


    /**
     * Same URL and cache lookup as shareClick, but the image ends up in the gallery instead of a
     * share sheet.
     */
    private void savePhoto() {

        if (detailBean == null) {
            return;
        }


        String filePath = getExternalCacheDir().getAbsolutePath();
        String downLoadUrl = detailBean.getShareSubscribeQrcodeFileUrl();

        if (TextUtils.isEmpty(downLoadUrl)) {
            downLoadUrl = detailBean.getSubscribeQrCodeFileUrl();
        }

        String fileName = downLoadUrl.substring(downLoadUrl.lastIndexOf("/") + 1);

        File saveFile = new File(filePath + "/" + fileName);
        if (saveFile.exists()) {
            saveImage(TeacherLiveBookDetailActivity.this,saveFile);
        } else {
            // true routes the finished download to saveImage.
            loadShareImage(downLoadUrl,filePath,fileName,true);
        }


    }
    // 保存图片
    private void saveImage(Context context, File saveFile) {
        //生成bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(saveFile.getAbsolutePath());
        // decodeFile returns null for a missing or undecodable file, and that case is reported as
        // a failed save.
        if (bitmap != null) {
            //适配Android10
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From API 29 the image is written through a MediaStore insert; older releases use
                // insertImage.
                saveImage29(bitmap);
            } else {
                saveImage(bitmap);

            }

        } else {
            ToastManager.showShort("保存失败");
        }
    }
    /**
     * 29 及以上的保存
     *
     * @param bmp
     */
    private void saveImage29(Bitmap bmp) {
        // Inserts a new image row with no column values set, then writes the JPEG into a stream
        // opened on the returned Uri.
        Uri insertUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream outputStream = getContentResolver().openOutputStream(insertUri,"rw")) {
            // Quality 100 is the highest JPEG quality; compress returns false when encoding fails.
            if (bmp.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                ToastManager.showShort("保存成功");
                Log.e("保存成功", "success");
            } else {
                ToastManager.showShort("保存失败");
                Log.e("保存失败", "fail");
            }
        } catch (IOException e) {
            // An IOException is only logged, so no toast appears in that case.
            e.printStackTrace();
        }
    }


    /**
     * 保存的方法
     *
     * @param imageUrl
     */
    private void saveImage(Bitmap imageUrl) {
       // insertImage returns the new item's URI string, or null when the insert fails; only a
       // non-empty result shows the success toast.
       String photoUrl = MediaStore.Images.Media.insertImage(getContentResolver(), imageUrl, "壁纸", "搜索猫相关图片后保存的图片");

        if (!TextUtils.isEmpty(photoUrl)) {
            ToastManager.showShort("保存成功");
            Log.e("打印保存路径", photoUrl + "-");
        }

    }
    /**
     * Downloads into filePath/fileName and, on success, saves the file when isSave is true or
     * shares it otherwise.
     */
    private void loadShareImage(String downLoadUrl,String filePath,String fileName,boolean isSave) {
        OkGo.<File>get(downLoadUrl)//
                .tag(this)//
                .headers("Accept-Encoding", "identity")//
                .execute(new FileCallback(filePath, fileName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // 文件下载完成
                        File file = response.body();
                        // A null body ends the callback without sharing or saving.
                        if (null == file) return;

                        MLog.i("download_file", "onSuccess: " + file);

                        if (isSave) {
                            saveImage(TeacherLiveBookDetailActivity.this,file);
                        } else {
                            share(file);
                        }

                    }

                    // Errors and progress only defer to FileCallback's defaults; these overrides
                    // show no message of their own.
                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                    }
                });
    }

    /***
     * 分享
     */
    private void share(File saveFile) {
        final Intent shareIntent = new Intent();
        Uri uri = null;

        // The authority is the package name plus .fileprovider, and it must match a FileProvider
        // declared for this app or getUriForFile fails.
        String providerPath = activity.getPackageName() + ".fileprovider";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(activity, providerPath, saveFile);

        } else {
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(saveFile);
        }
        shareIntent.setAction(Intent.ACTION_SEND);

        // 设置分享图片
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        // 设置分享类型
        shareIntent.setType("image/*");
        // resolveActivity returns null when no installed app accepts an image send, so the chooser
        // opens only when at least one does.
        boolean resolvedType = shareIntent.resolveActivity(getPackageManager()) != null;

        if (resolvedType) {
            startActivity(Intent.createChooser(shareIntent, "分享"));
        } else {
            String fileName = saveFile.getName();
            // The extension after the last dot goes into the message, so qr_12.png gives png.
            String postfix = fileName.substring(fileName.lastIndexOf(".") + 1);
            ToastUtil.init().showMessage(activity, "此设备上未安装能分享" + postfix + "的软件");
        }
    }



    @Override
    public void afterCancelLive(boolean result, String message, String cancelBack) {
        // On success the screen closes before the toast is shown.
        if (result) {
            finish();
            ToastManager.showShort("取消预约成功");
        } else {
            ToastManager.showShort(TextUtils.isEmpty(message) ? "取消预约失败" : message);
        }
    }

    @Override
    public void afterGetLiveDetail(boolean result, String message, BookLiveDetailBean detailBean) {
        // A successful result with a null bean leaves the screen unchanged.
        if (result) {
            if (detailBean != null) {
                this.detailBean = detailBean;
                initDetail();
            }
        } else {
            ToastManager.showShort(TextUtils.isEmpty(message) ? "获取预约数据失败" : message);
        }
    }

    private void initDetail() {
        tvTopic.setText(detailBean.getTopic());
        // Duration is taken as minutes: 135 shows 2 hours and 15 minutes, 60 shows only the hours
        // part, and 0 leaves the text empty.
        int hours = detailBean.getDuration() / 60;
        int minutes = detailBean.getDuration() % 60;
        String timeString = "";
        if (hours > 0) {
            timeString = hours + "小时";
        }
        if (minutes > 0) {
            timeString += minutes + "分钟";
        }
        tvDuration.setText(timeString);
        tvLocation.setText(detailBean.getRname());

        String startDate = detailBean.getBeginTime();
        String endDate = detailBean.getEndTime();
        // Begin and end times must match this pattern; a parse failure is only logged and leaves
        // the date and time views unchanged, while the rest of the detail is still shown.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An end status of "1" hides cancel, save and share; any other value shows them.
        if ("1".equals(detailBean.getEndStatus())) {
            tvCancel.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
            flShare.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
            flShare.setVisibility(View.VISIBLE);
        }
        try {
            Date startDay = dateFormat.parse(startDate);
            Date endDay = dateFormat.parse(endDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDay);
            // Calendar.MONTH is zero-based, hence the +1, so month index 2 is shown as 3.
            tvStartDate.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日 " + HelpUtil.intToWeekDayString(calendar.get(Calendar.DAY_OF_WEEK)));
            tvStartTime.setText(HelpUtil.intToString(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + HelpUtil.intToString(calendar.get(Calendar.MINUTE)));
            // The same Calendar is reused for the end time after the start fields are filled.
            calendar.setTime(endDay);
            tvEnddate.setText((calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日 " + HelpUtil.intToWeekDayString(calendar.get(Calendar.DAY_OF_WEEK)));
            tvEndTime.setText(HelpUtil.intToString(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + HelpUtil.intToString(calendar.get(Calendar.MINUTE)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The screen shows the plain QR code URL, while share and save prefer the share image URL.
        Glide.with(activity).load(detailBean.getSubscribeQrCodeFileUrl()).into(ivQrCode);
    }

    /**
     * Entry point for this screen; the extras it puts are the ones initData reads.
     */
    public static void call(Activity activity, String subscribeLiveId, String title) {

        Intent bookDetail = new Intent(activity, TeacherLiveBookDetailActivity.class);
        bookDetail.putExtra("subscribeLiveId", subscribeLiveId);
        bookDetail.putExtra("title", title);
        activity.startActivity(bookDetail);
    }
}

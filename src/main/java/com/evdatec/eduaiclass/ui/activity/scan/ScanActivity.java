/*
 * Reads a QR code either from the camera scanner view or from an image chosen in the album, and
 * hands its text back to the caller. initView configures the scanner and wires the album and back
 * buttons, and the lifecycle overrides pass resume and pause on to the scanner. The camera path
 * (onScannerCompletion) and the album path (onActivityResult decoding through QRDecode) both end
 * in onReturnScanResult. That method puts the text under "SCAN_RESULT" and finishes with
 * RESULT_OK.
 */
package com.evdatec.eduaiclass.ui.activity.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.base.BaseActivity;
import com.evdatec.library_base.base.album.PhotoActivity;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;
import com.evdatec.library_base.util.ToastUtil;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.decode.QRDecode;

import java.util.ArrayList;

public class ScanActivity extends BaseActivity implements OnScannerCompletionListener {
    @BindView(R.id.scanner_view)
    ScannerView mScannerView;


    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Identifies the album picker's answer in onActivityResult.
     */
    private static final int REQ_CODE = 99;

    @Override
    protected void initView() {
        ScannerOptions.Builder builder = new ScannerOptions.Builder();
        builder.setLaserLine(ScannerOptions.LaserStyle.RES_LINE, R.mipmap.shape_lscan_ine)//扫描线样式
                .setLaserLineHeight(30)
                .setScanFullScreen(false)//全屏识别
                .setFrameCornerWidth(0)
                .setTipText("");//提示文本
        ScannerOptions options = builder.build();
        mScannerView.setScannerOptions(options);
        mScannerView.setOnScannerCompletionListener(this);

        //相册识别二维码
        tvAlbum.setOnClickListener(view -> {
            // Opens the album picker; its selection comes back through onActivityResult under
            // REQ_CODE.
            Intent intent = new Intent(this, PhotoActivity.class);
            intent.putExtra("capture", true);
            startActivityForResult(intent, REQ_CODE);
        });

        //返回
        ivBack.setOnClickListener(view->finish());
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }


    @Override
    public int initLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onResume() {
        // The scanner view gets resume and pause together with the activity, so scanning stops
        // while the screen is hidden.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        // The camera result is checked against Wi-Fi first; when isOnWifi is false it is dropped
        // with a network toast and the screen stays open.
        if(!AppUtil.getInstance().isOnWifi(this))
        {
            ToastManager.showShort("网络异常，请检查网络设置");
            return;
        }
        // With no code found the screen closes without setResult, so the caller gets the default
        // cancelled result and no "SCAN_RESULT".
        if (rawResult == null) {
            ToastUtil.init().showMessage(ScanActivity.this, "未发现二维码");
            finish();
        } else {
            onReturnScanResult(rawResult);
        }
    }

    private void onReturnScanResult(Result result) {
        // The launching intent is reused as the result, so any extras the caller passed come back
        // beside "SCAN_RESULT".
        Intent intent = getIntent();
        intent.putExtra("SCAN_RESULT", result.getText());
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Callers start this activity for a result and read "SCAN_RESULT" from the returned intent.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ScanActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE && resultCode == RESULT_OK) {

            // Only the first selected path is decoded; a null or empty selection leaves the screen
            // open. Unlike the camera path, no Wi-Fi check is made here.
            ArrayList<String> choices = data.getStringArrayListExtra("extra_result_selection_path");
            if (choices != null && choices.size() > 0) {
                QRDecode.decodeQR(choices.get(0), new OnScannerCompletionListener() {
                    @Override
                    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                        // A failed album decode shows a toast but keeps the screen open, so the
                        // user can scan or pick again.
                        if (rawResult == null) {
                            ToastUtil.init().showMessage(ScanActivity.this, "未识别到二维码");
                        } else {
                            onReturnScanResult(rawResult);
                        }
                    }
                });
            }
        }
    }
}

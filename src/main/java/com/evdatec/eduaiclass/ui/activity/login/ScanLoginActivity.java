/*
 * Confirms a login that was started by scanning a QR code. The activity is opened through call
 * with the scanned uuid, and tapping submit posts that uuid along with the stored user token. The
 * server's JSON reply decides which toast is shown, and a code of 0 also closes the screen. The
 * request is stored under TAG so that onDestroy can pass that same key to RetrofitManager.
 */
package com.evdatec.eduaiclass.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.ToastManager;
import com.evdatec.library_base.util.statusBar.StatusBarHelper;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanLoginActivity extends AppCompatActivity implements View.OnClickListener {
    final String TAG = "ScanLoginActivity";

    TextView tvSubmit;
    LinearLayout llBack;
    String uuid = "";

    /**
     * Static entry point; the uuid extra set here is the only source of the uuid field that
     * onCreate reads.
     */
    public static void call(Context context, String uuid) {
        Intent intent = new Intent(context, ScanLoginActivity.class);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarHelper.init().setStatusTextColor(true, this);
        setContentView(R.layout.activity_scan_login);
        Intent intent = getIntent();
        if (null != intent) {
            // getStringExtra returns null when the extra is absent; the isEmpty check in
            // submitLogin covers both null and empty.
            uuid = intent.getStringExtra("uuid");
        }
        initWidget();
    }

    private void initWidget() {
        tvSubmit = findViewById(R.id.tv_submit);
        llBack = findViewById(R.id.ll_back);
        tvSubmit.setOnClickListener(this);
        llBack.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Uses the same TAG as appendCall in submitLogin, so calls made from this screen are
        // handed back when it is destroyed.
        RetrofitManager.removeCall(TAG);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_submit:
                submitLogin();
                break;
        }
    }

    private void submitLogin() {
        // Stops before any network work when no uuid arrived, showing the toast that says the QR
        // code is no longer valid.
        if (TextUtils.isEmpty(uuid)) {
            ToastManager.showShort("二维码失效");
            return;
        }
        IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (null == iPostFactory) {
            ToastManager.showShort("登录失败，请重新扫码尝试");
            return;
        }
        Call<ResponseBody> call = iPostFactory.postScanLogin(uuid, NewUserInfo.getInstance().getToken());
        if (null == call) {
            ToastManager.showShort("登录失败，请重新扫码尝试");
            return;
        }
        // Registered before enqueue so that onDestroy can find it under TAG while it is still in
        // flight.
        RetrofitManager.appendCall(TAG, call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Stays true unless the JSON branch finishes; an exception after the body was read
                // leaves it true, so the generic failure toast follows below.
                boolean needToast = true;
                String result = null;
                try {
                    result = response.body().string();
                    JSONObject resp = new JSONObject(result);
                    int code = resp.getInt("code");
                    String msg = resp.getString("msg");
                    if (0 == code) {
                        ToastManager.showShort("登录成功");
                        finish();
                    } else {
                        // Prefers the server's msg; an empty msg falls back to the generic retry
                        // text.
                        ToastManager.showShort(TextUtils.isEmpty(msg) ? "登录失败，请重新扫码尝试" : msg);
                    }
                    needToast = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null result means the body was never read, for example when a null body threw
                // inside the try, so the failure toast still shows; at most one of these two
                // toasts fires.
                if (null == result) {
                    ToastManager.showShort("登录失败，请重新扫码尝试");
                } else if (needToast) {
                    ToastManager.showShort("登录失败，请重新扫码尝试");
                }
                Log.e(TAG, "submitLogin:" + result);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call ends silently, so leaving the screen does not raise an error
                // toast.
                if (call.isCanceled()) {
                    return;
                }
                ToastManager.showShort("登录失败，请重新扫码尝试");
                Log.e(TAG, "submitLogin:error");
            }
        });
    }

}

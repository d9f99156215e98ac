package com.evdatec.eduaiclass.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evdatec.library_base.util.ToastManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in. The login screen starts this screen for a result; it asks the WeChat app for an
 * authorisation (SendAuth, scope snsapi_userinfo) and waits. WeChat answers by starting this
 * activity (package .wxapi, name WXEntryActivity, as the OpenSDK requires) with its answer in the
 * intent; that new instance hands the answer to the waiting one, which reads it through the
 * OpenSDK and returns RESULT_OK with the extra "code" to the login screen, or RESULT_CANCELED when
 * the user refused, cancelled or WeChat is missing.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * App id registered with the WeChat open platform. A placeholder: the code names no real one.
     */
    public static final String WX_APP_ID = "wx0000000000000000";
    private static final String WX_SCOPE = "snsapi_userinfo";
    private static final String WX_STATE = "eduaiclass_login";
    /**
     * Marks an answer already handed over, so it is read where it lands.
     */
    private static final String EXTRA_FORWARDED = "wx_forwarded";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        Intent intent = getIntent();
        if (isWxAnswer(intent)) {
            if (!intent.getBooleanExtra(EXTRA_FORWARDED, false)) {
                // WeChat started a new instance; the instance the login screen waits on is below
                // it and gets the answer through onNewIntent.
                Intent forward = new Intent(this, WXEntryActivity.class);
                forward.putExtras(intent);
                forward.putExtra(EXTRA_FORWARDED, true);
                forward.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(forward);
                finish();
                return;
            }
            handleAnswer(intent);
            return;
        }
        if (savedInstanceState != null) {
            // Recreated while waiting: the request is already with WeChat.
            return;
        }
        if (!api.isWXAppInstalled()) {
            ToastManager.showShort("请先安装微信");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = WX_SCOPE;
        req.state = WX_STATE;
        if (!api.sendReq(req)) {
            ToastManager.showShort("微信授权请求失败");
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (isWxAnswer(intent)) {
            handleAnswer(intent);
        }
    }

    /**
     * The OpenSDK marks every intent WeChat sends with this token.
     */
    private boolean isWxAnswer(Intent intent) {
        return intent != null && ConstantsAPI.Token.WX_TOKEN_VALUE_MSG.equals(intent.getStringExtra(ConstantsAPI.Token.WX_TOKEN_KEY));
    }

    private void handleAnswer(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            // Not a readable answer (for example a failed checksum).
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent data = new Intent();
            data.putExtra("code", ((SendAuth.Resp) baseResp).code);
            setResult(RESULT_OK, data);
        } else {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                ToastManager.showShort("已拒绝微信授权");
            }
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}

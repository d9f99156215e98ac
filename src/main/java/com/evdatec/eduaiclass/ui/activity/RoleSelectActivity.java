/*
 * Lets a signed-in user pick a role and confirm it with the server. Tapping one of two option rows
 * records role 1 or 2, highlights that row and enables the confirm button. The agreement row
 * toggles allowRegistred, which is persisted through UserInfoSp and must be true before confirm
 * sends anything. selectRole posts the role and username with the session token and registers the
 * call under this screen's tag for onDestroy. On a zero code it saves the returned user data,
 * finishes the first activity in Constant.activities and opens MainActivity.
 */
package com.evdatec.eduaiclass.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.data.sp.UserInfoSp;
import com.evdatec.eduaiclass.ui.activity.main.MainActivity;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.MLog;
import com.evdatec.library_base.util.ToastManager;
import com.evdatec.library_base.util.statusBar.StatusBarHelper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 角色选择
 */
public class RoleSelectActivity extends AppCompatActivity {

    LinearLayout llBack;
    LinearLayout llTeacher;
    LinearLayout llStudent;
    TextView tvConfirm;
    TextView tvStuTip;
    TextView tvTTip;
    ImageView ivCheck;
    TextView tvYSZC;
    TextView tvYYXY;
    LinearLayout llPrivacy;
    /**
     * -1 means no role chosen yet; confirm is disabled until a row sets 1 or 2, so the confirm
     * handler only runs after a choice.
     */
    int role = -1;

    /**
     * Agreement state, loaded from UserInfoSp and written back by setAllowedState on each change.
     */
    boolean allowRegistred;
    /**
     * Tag used both for log output and to group this screen's network calls in RetrofitManager.
     */
    String activity = "RoleSelectActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarHelper.init().setStatusTextColor(true, this);
        setContentView(R.layout.activity_role_select);
        initWidget();
    }

    private void initWidget() {
        llBack = findViewById(R.id.ll_back);
        llTeacher = findViewById(R.id.ll_select_teachermsg);
        llStudent = findViewById(R.id.ll_select_stumsg);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvStuTip = findViewById(R.id.tv_studenttip);
        tvTTip = findViewById(R.id.tv_teachertip);

        ivCheck = findViewById(R.id.iv_check);
        tvYSZC = findViewById(R.id.tv_yisizhengce);
        tvYYXY = findViewById(R.id.tv_yonghuxieyi);
        llPrivacy = findViewById(R.id.ll_privacy);

        // Restores the saved agreement choice and syncs the checkbox icon; setAllowedState also
        // writes the same value back.
        allowRegistred = UserInfoSp.getLoginRegister(this);
        setAllowedState();

        tvConfirm.setEnabled(false);
        tvConfirm.setClickable(false);

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        llTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Teacher row: the row states are set as a pair so only one row is selected, and
                // the tip colours swap so the chosen tip is white and the other grey.
                tvConfirm.setBackground(getDrawable(R.drawable.click_blue_radius5));
                tvConfirm.setEnabled(true);
                tvConfirm.setClickable(true);
                llTeacher.setSelected(true);
                llStudent.setSelected(false);

                tvStuTip.setTextColor(Color.parseColor("#999999"));
                tvTTip.setTextColor(Color.parseColor("#ffffff"));
                role = 1;
            }
        });

        llStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvConfirm.setBackground(getDrawable(R.drawable.click_blue_radius5));
                tvConfirm.setEnabled(true);
                tvConfirm.setClickable(true);
                llTeacher.setSelected(false);
                llStudent.setSelected(true);

                tvStuTip.setTextColor(Color.parseColor("#ffffff"));
                tvTTip.setTextColor(Color.parseColor("#999999"));
                role = 2;
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A role can be picked without agreeing, but the request is only sent once the
                // agreement toggle is on; otherwise a toast asks the user to read and accept the
                // terms.
                if (allowRegistred) {
                    selectRole();
                } else {
                    ToastManager.showShort("请先阅读并同意《服务协议》及《隐私政策》");
                }


            }
        });

        llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag; setAllowedState then updates the icon and stores the
                // value at once, so it survives leaving the screen.
                allowRegistred = !allowRegistred;
                setAllowedState();
            }
        });

        tvYYXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KTJLActivity.call(RoleSelectActivity.this,
                        "http://www.school.example:15980/statement/AIClassRoom/userlogin.html", "用户协议", true);
            }
        });

        tvYSZC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KTJLActivity.call(RoleSelectActivity.this,
                        "http://www.school.example:15980/statement/AIClassRoom/AIservice.html", "隐私政策", true);
            }
        });

    }

    private void setAllowedState() {
        if (allowRegistred) {
            ivCheck.setImageResource(R.mipmap.icon_register_checked);
        } else {
            ivCheck.setImageResource(R.mipmap.icon_register_uncheck);
        }
        UserInfoSp.saveLoginRegister(this, allowRegistred);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared activity list and removes the calls registered under this screen's tag
        // from RetrofitManager before the base teardown.
        Constant.activities.clear();
        RetrofitManager.removeCall(activity);
        super.onDestroy();
    }

    /**
     * 角色反转
     */
    private void selectRole() {
        // A null factory or a null call both end with the same toast asking to check the
        // configured address, and nothing is sent.
        IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        if (iPostFactory == null) {
            ToastManager.showShort("身份切换失败，请检查配置地址信息");
            return;
        }
        // Body shape: {"type": role, "username": ..., "userUpdateRequest": {}}, with the nested
        // object left empty. A JSONException is only printed, and the request still goes out with
        // whatever was added.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject obj = new JSONObject();
            jsonObject.put("type", role);
            jsonObject.put("username", NewUserInfo.getInstance().getUsername());
            jsonObject.put("userUpdateRequest", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String content = jsonObject.toString();
        //请求体
        RequestBody requestBody = RequestBody.create(content,
                MediaType.parse("application/json; charset=utf-8"));
        Call<ResponseBody> call = iPostFactory.postUpdateIdentify(requestBody, NewUserInfo.getInstance().getToken());
        if (call == null) {
            ToastManager.showShort("身份切换失败，请检查配置地址信息");
            return;
        }
        MLog.e(activity, "requestReverseIdentify:" + content);
        // Registered before enqueue so onDestroy can find it by the activity tag.
        RetrofitManager.appendCall(activity, call);
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                boolean hasError = false;
                try {
                    // Any throw here (null body, unreadable stream, missing code or msg key, bad
                    // data) is caught below and sets hasError; json stays null if the body could
                    // not be read.
                    json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Code 0 means success; any other code shows the server's msg as a toast.
                    if (code == 0) {
                        JSONObject result = jsonObject.getJSONObject("data");
                        NewUserInfo userInfo = JSON.parseObject(result.toString(), NewUserInfo.class);
                        HelpUtil.saveUserInfo(userInfo);
                        // Finishes the first tracked activity if it is still alive before opening
                        // MainActivity; this screen then finishes too.
                        if (Constant.activities.size() > 0 && !Constant.activities.get(0).isDestroyed()) {
                            Constant.activities.get(0).finish();
                        }
                        Intent intent = new Intent(RoleSelectActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastManager.showShort(msg);
                    }
                } catch (IOException e) {
                    hasError = true;
                    e.printStackTrace();
                } catch (Exception e) {
                    hasError = true;
                    e.printStackTrace();
                }
                // Null json means the body never came through and gets its own toast; a body that
                // was read but failed to parse shows the parse-error toast. Example: a body of
                // "{}" throws on getInt("code"), so json is set and hasError is true.
                if (json == null) {
                    ToastManager.showShort("请检查账号密码配置是否正确");
                } else if (hasError) {
                    ToastManager.showShort("用户信息解析异常");
                }
                MLog.e(activity, "requestReverseIdentify:" + json);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A cancelled call ends silently; other failures show the network toast and log an
                // error.
                if (call.isCanceled()) {
                    return;
                }
                ToastManager.showShort("网络异常，请检查网络连接或配置信息");
                MLog.e(activity, "requestReverseIdentify:error");
            }
        });

    }


}

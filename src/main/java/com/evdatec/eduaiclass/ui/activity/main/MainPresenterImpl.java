/*
 * Backs MainActivity's presenter. It listens on the default EventBus between attachView and
 * detachView. When asked, it fetches MQTT connection settings from the server and hands them to
 * MqttService. The request uses the signed-in user's token and id from NewUserInfo, and only a
 * parsed reply with code 0 leads to a connection.
 */
package com.evdatec.eduaiclass.ui.activity.main;

import android.content.Context;
import android.util.Log;

import com.evdatec.eduaiclass.bean.NotifyHasObjectEvent;
import com.evdatec.eduaiclass.contract.MainContract;
import com.evdatec.eduaiclass.mqtt.MqttService;
import com.evdatec.eduaiclass.utils.Constant;
import com.evdatec.library_base.base.BasePresenterImp;
import com.evdatec.library_base.bean.BaseResponse;
import com.evdatec.library_base.bean.MqttInfo;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.network.IPostFactory;
import com.evdatec.library_base.network.RetrofitManager;
import com.evdatec.library_base.util.MLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenterImpl extends BasePresenterImp<MainContract.MainView> implements MainContract.MainPresenter<MainContract.MainView> {
    Gson gson = new Gson();

    public MainPresenterImpl() {
    }

    @Override
    public void attachView(MainContract.MainView mainView) {
        super.attachView(mainView);
        // Paired with unregister in detachView; the @Subscribe method onNotifyEvent is what lets
        // EventBus accept this register call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyHasObjectEvent event) {
        event.getFlag();
    }

    @Override
    public void getMqttConnectInfoAndConnect(Context activity) {
        IPostFactory iPostFactory = RetrofitManager.getRetrofit(IPostFactory.class);
        Call<ResponseBody> call = iPostFactory.getMQTTConnectConfigInfo(
                NewUserInfo.getInstance().getToken(),
                NewUserInfo.getInstance().getUserId(),
                Constant.CLIENT_NAME);
        // Stored under the same string MainActivity uses as its TAG, so RetrofitManager groups
        // this call with that screen's calls.
        RetrofitManager.appendCall("MainActivity", call);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() == null) return;
                    String string = response.body().string();
                    MLog.d("MainPresenterImpl", "onResponse() returned: " + string);
                    // The TypeToken keeps the generic MqttInfo type, so Gson fills getData with an
                    // MqttInfo rather than a map.
                    BaseResponse<MqttInfo> mqttInfoBaseResponse = gson.fromJson(string, new TypeToken<BaseResponse<MqttInfo>>() {
                    }.getType());
                    // A null parse result or any non-zero code ends here with no connection and no
                    // message.
                    if (mqttInfoBaseResponse == null || mqttInfoBaseResponse.getCode() != 0) {
                        return;
                    }
                    // The client id built below is the user id followed by a random UUID, so every
                    // connect attempt uses a new id; for example, user 42 gives 42 plus a fresh
                    // UUID string.
                    MqttInfo mqttInfo = mqttInfoBaseResponse.getData();
                    //连接mqtt广播接受服务
                    MqttService.getInstance().connectMqttService(activity,
                            mqttInfo.getBrokerTcp(),
                            NewUserInfo.getInstance().getUserId() + UUID.randomUUID(),
                            mqttInfo.getClientPwd(),
                            mqttInfo.getPreTopic());
                } catch (IOException | JsonParseException e) {
                    // Read and parse errors are only printed; other exceptions are not caught
                    // here.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Network failures are only logged, and the MQTT connection is not started.
                Log.d("MainPresenterImpl", "onFailure() returned: " + throwable.getMessage());
            }
        });
    }
}

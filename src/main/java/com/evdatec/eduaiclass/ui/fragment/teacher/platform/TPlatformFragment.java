package com.evdatec.eduaiclass.ui.fragment.teacher.platform;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.belnenex.api.BelneNexAPI;
import com.belnenex.api.bean.Device;
import com.belnenex.api.callback.ConnectDeviceCallback;
import com.belnenex.api.utils.BelneNexException;
import com.belnenex.api.utils.Consts;
import com.belnenex.lib.TVMirrorActivity;
import com.evdatec.android.smarthome.AppEnvironment;
import com.evdatec.android.smarthome.XmlLoadTabActivity;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.FuncAdapter;
import com.evdatec.eduaiclass.bean.FuncBean;
import com.evdatec.eduaiclass.ui.activity.login.ScanLoginActivity;
import com.evdatec.eduaiclass.ui.activity.me.TeacherVideoManagerActivity;
import com.evdatec.eduaiclass.ui.activity.ordervideo.OrderVideoTeacherActivity;
import com.evdatec.eduaiclass.ui.activity.scan.ScanActivity;
import com.evdatec.eduaiclass.ui.activity.teacherlive.TeacherLiveActivity;
import com.evdatec.eduaiclass.ui.activity.xunke.XunKeActivity;
import com.evdatec.eduaiclass.view.ToupingDialog;
import com.evdatec.library_base.base.BaseFragment;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.ToastManager;

import java.util.ArrayList;

/**
 * The teacher's platform tab: tiles that open the platform's screens, and a grid of further
 * resources.
 * <ul>
 * <li>扫一扫 (ll_scan): scans a code; a PC login code ("?uuid=") opens the scan login.</li>
 * <li>投屏 (ll_tp) and 投屏控制 (ll_tpk): ask for the classroom display's address and connect to it;
 * 投屏 then casts this phone's screen to it (a second tap stops), 投屏控制 opens the display's
 * screen on the phone, to watch and control it.</li>
 * <li>点播 (ll_db): the on-demand videos; 直播 (ll_zb): live classrooms; 巡课督导 (ll_xkdd): class
 * patrol; 物联管控 (ll_wlgk): the classroom device control.</li>
 * <li>Grid: 课堂视频, the teacher's recorded lessons.</li>
 * </ul>
 */
public class TPlatformFragment extends BaseFragment implements View.OnClickListener {
    private static final int CAPTURE_REQUEST_CODE = 114;
    private static final String URL_UUID = "?uuid=";

    private GridView gvFunc;
    private ArrayList<FuncBean> funcBeans = new ArrayList<>();
    /**
     * Display address typed last, offered again next time.
     */
    private String displayIp = "";

    public static TPlatformFragment newInstance() {
        return new TPlatformFragment();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_t_platform;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.ll_scan).setOnClickListener(this);
        view.findViewById(R.id.ll_tp).setOnClickListener(this);
        view.findViewById(R.id.ll_tpk).setOnClickListener(this);
        view.findViewById(R.id.ll_zb).setOnClickListener(this);
        view.findViewById(R.id.ll_xkdd).setOnClickListener(this);
        view.findViewById(R.id.ll_wlgk).setOnClickListener(this);
        view.findViewById(R.id.ll_db).setOnClickListener(this);
        gvFunc = view.findViewById(R.id.gv_func);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        funcBeans.clear();
        funcBeans.add(new FuncBean("课堂视频", R.mipmap.icon_placeholder));
        gvFunc.setAdapter(new FuncAdapter(getContext(), new FuncAdapter.ClickListener() {
            @Override
            public void onClick(int pos, FuncBean bean) {
                startActivity(new Intent(getContext(), TeacherVideoManagerActivity.class));
            }
        }, funcBeans));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_scan) {
            startActivityForResult(ScanActivity.getStartIntent(getContext()), CAPTURE_REQUEST_CODE);
        } else if (id == R.id.ll_tp && AppEnvironment.SCREEN_IS_MIRROR) {
            showToupingDialog();
        } else if (id == R.id.ll_tp || id == R.id.ll_tpk) {
            askDisplayIp(id == R.id.ll_tp);
        } else if (id == R.id.ll_zb) {
            startActivity(new Intent(getContext(), TeacherLiveActivity.class));
        } else if (id == R.id.ll_db) {
            startActivity(new Intent(getContext(), OrderVideoTeacherActivity.class));
        } else if (id == R.id.ll_wlgk) {
            XmlLoadTabActivity.call(getContext());
        } else if (id == R.id.ll_xkdd) {
            XunKeActivity.call(getContext());
        }
    }

    /**
     * The display to cast with is not known to the app, so the teacher types its address.
     */
    private void askDisplayIp(final boolean mirror) {
        final EditText editText = new EditText(getContext());
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        editText.setHint("例如 192.168.1.100");
        editText.setText(displayIp);
        editText.setSelection(displayIp.length());
        new AlertDialog.Builder(getContext())
                .setTitle("请输入投屏设备地址")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String ip = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(ip)) {
                            ToastManager.showShort("请输入投屏设备地址");
                            return;
                        }
                        displayIp = ip;
                        connectDisplay(ip, mirror);
                    }
                })
                .show();
    }

    /**
     * Connects to the display as the chat's casting does, then casts this phone's screen to it
     * (the capture consent comes back to MainActivity) or opens the display's screen.
     */
    private void connectDisplay(final String ip, final boolean mirror) {
        final BelneNexAPI api = BelneNexAPI.init(getContext());
        api.device().setClientName(NewUserInfo.getInstance().getUsername());
        api.device().connectDevice(ip, ip, new ConnectDeviceCallback() {
            @Override
            public void onSuccess(Device device) {
                if (getActivity() == null) {
                    return;
                }
                if (mirror) {
                    api.screen().startScreenMirror(getActivity(), false);
                    AppEnvironment.SCREEN_IS_MIRROR = true;
                    AppEnvironment.SCREEN_START_TIME = System.currentTimeMillis();
                } else {
                    Intent intent = new Intent(getContext(), TVMirrorActivity.class);
                    intent.putExtra(Consts.EXTRA_IP_ADDRESS, ip);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(BelneNexException error) {
                ToastManager.showShort("当前网段没有可投屏设备");
            }
        });
    }

    private void showToupingDialog() {
        final ToupingDialog dialog = new ToupingDialog(getContext());
        dialog.setMessage(displayIp);
        dialog.setOnClickBottomListener(new ToupingDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                BelneNexAPI.init(getContext()).screen().stopScreenMirror(getActivity());
                AppEnvironment.SCREEN_IS_MIRROR = false;
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("SCAN_RESULT");
            int index = TextUtils.isEmpty(result) ? -1 : result.lastIndexOf(URL_UUID);
            // Only a PC login code means something here.
            if (index < 0 || result.length() <= index + URL_UUID.length()) {
                ToastManager.showShort("无法识别二维码");
                return;
            }
            ScanLoginActivity.call(getContext(), result.substring(index + URL_UUID.length()));
        }
    }
}

/*
 * Collects the details for booking a live lesson (topic, start time rounded up to the next ten
 * minutes, duration in minutes, classroom) and sends them to the presenter. Click handlers open
 * reused picker dialogs whose callbacks write the shared fields dateStr, dateBean and time. The
 * classroom comes back through onActivityResult from a separate selection screen. publishLive
 * checks those fields and sets isRequest until the presenter answers through afterPublishLive.
 * That callback either opens the booking's detail screen and closes this one, or shows the error.
 */
package com.evdatec.eduaiclass.ui.activity.teacherlive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.DateBean;
import com.evdatec.eduaiclass.bean.SelectRoomBean;
import com.evdatec.eduaiclass.contract.TeacherBookContract;
import com.evdatec.eduaiclass.view.DatePickerDialog;
import com.evdatec.eduaiclass.view.NumberPickerDialog;
import com.evdatec.library_base.base.BaseMvpActivity;
import com.evdatec.library_base.bean.NewUserInfo;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastManager;
import com.evdatec.library_base.util.statusBar.StatusBarHelper;

import java.util.Calendar;

public class TeacherBookActivity extends BaseMvpActivity<TeacherBookPresenterImpl> implements TeacherBookContract.TeacherBookView {

    @BindView(R.id.edt_name)
    EditText edtName; //直播主题
    @BindView(R.id.tv_date)
    TextView tvDate; //日期

    @BindView(R.id.tv_time) //时长
    TextView tvTime;

    DatePickerDialog datePickerDialog;
    NumberPickerDialog numberPickerDialog;

    @BindView(R.id.ll_classroom)
    LinearLayout llClassRoom; //已选择的教室

    @BindView(R.id.tv_classname)
    TextView tvClassName; //教室名称

    SelectRoomBean selectRoomBean; //已选择的教室

    /**
     * Duration in minutes; starts at 45 and is replaced by the number picker's hours * 60 +
     * minutes.
     */
    int time = 45;
    /**
     * Start time sent to the server as year-month-day hour:minute:seconds, with each part below 10
     * padded and the seconds fixed at 00; filled by initData and then by the date picker.
     */
    String dateStr = "";

    /**
     * The same start time kept as separate fields with a zero-based month; it presets the date
     * picker and is passed to the classroom selection screen.
     */
    DateBean dateBean = new DateBean();

    /**
     * Tags the classroom selection request so that onActivityResult handles only its own result.
     */
    int requestCode = 2422;

    /**
     * True while a publish call is pending; it blocks further publish taps until afterPublishLive
     * clears it.
     */
    boolean isRequest = false;

    @Override
    public int initLayoutId() {
        return R.layout.activity_teacher_book;
    }


    @OnClick({R.id.ll_back, R.id.rl_date, R.id.rl_time, R.id.rl_addroom, R.id.tv_finish, R.id.ll_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_date:
                // The cursor is hidden while a picker or another screen takes over; the touch
                // listener set in initView shows it again.
                edtName.setCursorVisible(false);
                showDatePicker();
                break;
            case R.id.ll_delete:
                // Hides the chosen classroom row and clears the selection, so publishLive will ask
                // for a classroom again.
                llClassRoom.setVisibility(View.GONE);
                selectRoomBean = null;
                break;
            case R.id.rl_time:
                edtName.setCursorVisible(false);
                showNumberPicker();
                break;
            case R.id.rl_addroom:
                edtName.setCursorVisible(false);
                naviToRoom();
                break;
            case R.id.tv_finish:
                //去预约直播
                publishLive();
                break;
        }
    }

    /**
     * 发布直播
     */
    private void publishLive() {
        // A tap is ignored while an earlier publish is pending; after that the checks run in order
        // (topic, start time, duration, classroom), and the first one that fails shows its toast
        // and stops.
        if (isRequest)
            return;
        if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
            ToastManager.showShort("请设置直播主题");
            return;
        }
        if (TextUtils.isEmpty(dateStr)) {
            ToastManager.showShort("请设置开始时间");
            return;
        }
        // A duration of 0 comes from picking 0 hours and 0 minutes in the number picker.
        if (time <= 0) {
            ToastManager.showShort("请设置直播时长");
            return;
        }
        if (selectRoomBean == null) {
            ToastManager.showShort("请选择教室");
            return;
        }
        // isRequest is set only when a presenter exists; without one the tap does nothing and can
        // be repeated.
        if (mPresenter != null) {
            isRequest = true;
            mPresenter.requestPublisLive(dateStr, time, edtName.getText().toString().trim(), selectRoomBean.getId(), selectRoomBean.getName(), NewUserInfo.getInstance().getToken());
        }
    }

    private void naviToRoom() {
        // Hands over the current start string, duration and date fields; the chosen room returns
        // in onActivityResult under this requestCode.
        TeacherLiveRoomSelectActivity.call(this, dateStr, time, requestCode, dateBean);
    }

    @Override
    protected void initView() {
        StatusBarHelper.init().setStautsBarColor(activity, Color.parseColor("#3C8CFF"), 0);
        // The default topic uses the username and falls back to the full name; when both are
        // empty, the topic has no name prefix.
        String nickName = NewUserInfo.getInstance().getUsername();
        if (TextUtils.isEmpty(nickName)) {
            nickName = NewUserInfo.getInstance().getFullname();
        }
        if (TextUtils.isEmpty(nickName)) {
            nickName = "";
        }
        edtName.setText(nickName + "预约的直播课");
        tvTime.setText(time + "分钟");

        AppUtil.setEtFilterNew(edtName, true, 30);
        edtName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtName.setCursorVisible(true);
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement work as usual.
                return false;
            }
        });
    }

    @Override
    public TeacherBookPresenterImpl injectPresenter() {
        return new TeacherBookPresenterImpl();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 获取时间，分钟向上取整到 10 的倍数
        Calendar calendar = Calendar.getInstance();

        dateBean = new DateBean();

        // Rounds the current time up to a multiple of 10 minutes: 14:37 adds 3 to give 14:40, and
        // 14:55 adds 5 to give 15:00, with Calendar carrying into the hour and, when needed, the
        // day. Minutes already on a multiple of 10 stay as they are, and the seconds are dropped
        // in favour of ":00".
        if (calendar.get(Calendar.MINUTE) % 10 != 0) {
            calendar.add(Calendar.MINUTE, 10 - (calendar.get(Calendar.MINUTE) % 10));
        }
        int month = calendar.get(Calendar.MONTH); //月
        int day = calendar.get(Calendar.DAY_OF_MONTH); //日
        int year = calendar.get(Calendar.YEAR);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK); //星期几
        int hour = calendar.get(Calendar.HOUR_OF_DAY); //时
        int minute = calendar.get(Calendar.MINUTE); //分

        dateBean.setMinute(minute);
        dateBean.setDay(day);
        dateBean.setYear(year);
        dateBean.setMonth(month);
        dateBean.setHour(hour);
        dateBean.setWeekday(weekDay);

        // Calendar months are zero-based, so month + 1 is written: index 0 becomes "01".
        dateStr = intToString(year) + "-" + intToString(month + 1) + "-" + intToString(day) + " " + intToString(hour) + ":" + intToString(minute) + ":00";
        String dateHint = (month + 1) + "月" + day + "日 " + intToString(hour) + ":" + intToString(minute);

        tvDate.setText(dateHint);
    }

    private void showNumberPicker() {
        // The dialog is built once and reused; each time it opens, it is preset with the current
        // duration.
        if (numberPickerDialog == null) {
            numberPickerDialog = new NumberPickerDialog(TeacherBookActivity.this, new NumberPickerDialog.OnDialogCallBack() {
                @Override
                public void onValueSaved(int hour, int minute) {
                    // Example: 1 hour and 30 minutes gives time = 90 and the label "90分钟".
                    time = hour * 60 + minute;
                    tvTime.setText(time + "分钟");
                }
            });
        }
        numberPickerDialog.show();
        numberPickerDialog.setTime(time);
    }

    /**
     * 选择时间
     */
    private void showDatePicker() {
        // Built once and reused; each time it opens, it is preset from dateBean, so it shows the
        // last chosen start.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(TeacherBookActivity.this, new DatePickerDialog.OnDialogCallBack() {
                @Override
                public void onValueSaved(int year, int month, int day, int weekday, int hour, int minute) {
                    // The callback's month is handled like the Calendar month in initData: it is
                    // stored raw in dateBean and written as month + 1 in both strings.
                    dateStr = intToString(year) + "-" + intToString(month + 1) + "-" + intToString(day) + " " + intToString(hour) + ":" + intToString(minute) + ":" + "00";
                    dateBean.setWeekday(weekday);
                    dateBean.setMonth(month);
                    dateBean.setYear(year);
                    dateBean.setDay(day);
                    dateBean.setHour(hour);
                    dateBean.setMinute(minute);
                    String dateHint = (month + 1) + "月" + day + "日 " + intToString(hour) + ":" + intToString(minute);
                    tvDate.setText(dateHint);
                }
            });
        }
        datePickerDialog.show();
        datePickerDialog.setDate(dateBean.getYear(), dateBean.getMonth(), dateBean.getDay(), dateBean.getHour(), dateBean.getMinute());
    }

    /**
     * Pads values below 10 with a leading zero: 7 gives "07", and 12 stays "12".
     */
    private String intToString(int i) {
        String str = i + "";
        if (i < 10) {
            str = "0" + i;
        }
        return str;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the classroom selection result is handled. On RESULT_OK the "room" extra replaces
        // the selection, and the row is shown only when that extra is not null.
        if (requestCode == this.requestCode) { //选择教室
            if (resultCode == Activity.RESULT_OK) {
                SelectRoomBean selectResult = (SelectRoomBean) data.getSerializableExtra("room");
                selectRoomBean = selectResult;
                if (selectResult != null) {
                    llClassRoom.setVisibility(View.VISIBLE);
                    tvClassName.setText(selectRoomBean.getName());
                }
            }
        }
    }

    @Override
    public void afterPublishLive(boolean isSuccess, String msg, String dataId) {
        // The pending flag is cleared first so that a failed call can be retried; on success the
        // detail screen receives the new booking's id.
        isRequest = false;
        if (isSuccess) {
            TeacherLiveBookDetailActivity.call(TeacherBookActivity.this, dataId, "预约完成");
            finish();
            ToastManager.showShort("预约直播成功");
        } else {
            ToastManager.showShort(TextUtils.isEmpty(msg) ? "预约直播失败" : msg);
        }
    }
}

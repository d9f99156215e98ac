/*
 * Shows a bottom-anchored dialog with three wheel pickers (one of the next 16 days, hour, and
 * minute in 5-minute steps) and reports the choice through OnDialogCallBack. onCreate binds the
 * views, builds the day list, then configures the pickers, and that order matters because the
 * pickers and the day arrays must exist before they are set up. setDate preselects a stored time.
 * The OK handler rejects a time earlier than now on today's date and otherwise passes year,
 * zero-based month, day, weekday, hour and minute to the callback.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.DateBean;
import com.evdatec.eduaiclass.utils.HelpUtil;
import com.evdatec.library_base.util.ToastManager;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * @desc 添加直播时间
 */
public class DatePickerDialog extends Dialog {

    private OnDialogCallBack callBack;
    @BindView(R.id.np_hour)
    NumberPicker npHour;
    @BindView(R.id.np_minute)
    NumberPicker npMinute;
    @BindView(R.id.datepicker)
    NumberPicker datePicker;

    /**
     * Index i holds hour i, so the picker index and the hour number are the same value.
     */
    String[] hours = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23"};
    /**
     * Index n holds minute n*5, so index 8 is "40", and a minute that is not a multiple of five
     * has no entry.
     */
    String[] minutes = {"00", "05", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    /**
     * Filled by getDaysValue with 16 labels, today first; index i here matches index i of
     * dateBeans and of the date picker.
     */
    String[] days = new String[16];

    /**
     * One DateBean per date-picker index, with the month stored zero-based as Calendar returns it,
     * for example March is 2.
     */
    ArrayList<DateBean> dateBeans = new ArrayList<>();
    String type = "";


    public DatePickerDialog(Context context, OnDialogCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
    }

    /**
     * Moves each picker to the index whose entry equals the given value; a value with no match,
     * such as minute 7, leaves that picker where it was. It reads the pickers and dateBeans, so it
     * only takes effect after onCreate has bound and filled them.
     */
    public void setDate(int year, int month, int day, int hour, int minute) {
        int i = 0;

        for (i = 0; i < hours.length; i++) {
            String string = hours[i];
            if (Integer.parseInt(string) == hour) {
                npHour.setValue(i);
                break;
            }
        }
        for (i = 0; i < minutes.length; i++) {
            String string = minutes[i];
            if (Integer.parseInt(string) == minute) {
                npMinute.setValue(i);
                break;
            }
        }
        // Month must be passed zero-based to match the beans; a day outside the 16-day window
        // selects nothing.
        if (dateBeans != null) {
            for (i = 0; i < dateBeans.size(); i++) {
                DateBean dateBean = dateBeans.get(i);
                if (year == dateBean.getYear() && month == dateBean.getMonth() && day == dateBean.getDay()) {
                    datePicker.setValue(i);
                    break;
                }
            }
        }
    }

    /**
     * 日期选择器
     */
    private void getDaysValue() {
        // Starts from the current moment, so the list always begins with today and shifts each
        // time the dialog is created.
        Calendar calendar = Calendar.getInstance();
        dateBeans = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            // The label adds 1 to the zero-based month, so 5 March reads "3月5日" followed by the
            // weekday text, while the bean below keeps month 2.
            String month = (calendar.get(Calendar.MONTH) + 1) + "月";
            String day = calendar.get(Calendar.DATE) + "日";
            String week = "" + HelpUtil.intToWeekDayString(calendar.get(Calendar.DAY_OF_WEEK));
            days[i] = month + day + week;
            DateBean dateBean = new DateBean();
            int month2 = calendar.get(Calendar.MONTH);
            int day2 = calendar.get(Calendar.DATE);
            int year = calendar.get(Calendar.YEAR);
            int weekday = calendar.get(Calendar.DAY_OF_WEEK);
            dateBean.setMonth(month2);
            dateBean.setDay(day2);
            dateBean.setYear(year);
            dateBean.setWeekday(weekday);
            dateBeans.add(dateBean);
            // Calendar.add rolls over month and year ends, so 31 December is followed by 1 January
            // of the next year.
            calendar.add(Calendar.DATE, 1);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_datepicker);
        // Binding has to come first, because initDialog dereferences the pickers, and getDaysValue
        // has to run before initDialog, which displays the days array.
        ButterKnife.bind(this);
        getDaysValue();
        initDialog();
    }

    private void initDialog() {
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        //reset to fit the full window
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);

        npMinute.setDisplayedValues(minutes);
        npHour.setDisplayedValues(hours);
        npMinute.setMaxValue(minutes.length - 1);
        npMinute.setMinValue(0);
        npHour.setMaxValue(hours.length - 1);
        npHour.setMinValue(0);

        // Default selection is 00:40, since minute index 8 is "40".
        npHour.setValue(0);
        npMinute.setValue(8);

        datePicker.setMinValue(0);
        datePicker.setDisplayedValues(days);
        datePicker.setMaxValue(days.length - 1);

    }

    /**
     * Cancel, or OK with no callback, just dismisses the dialog. OK with a callback checks the
     * time first and dismisses only if the time is accepted.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClickEvent(View v) {

        switch (v.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_ok:
                if (callBack != null) {
                    int minuteIndex = npMinute.getValue();
                    int hourIndex = npHour.getValue();
                    String minute = minutes[minuteIndex];
                    String hour = hours[hourIndex];
                    // Only the day of month is compared with today's. Every month has at least 28
                    // days, and the list spans 16, so only index 0 can share today's day number.
                    int d = dateBeans.get(datePicker.getValue()).getDay();
                    Calendar calendar = Calendar.getInstance();
                    if (d == calendar.get(Calendar.DATE)) {
                        // With the clock at 14:32 on today's date, hour 13 is rejected, 14:30 is
                        // rejected because 30 <= 32, and 14:35 is accepted.
                        if (Integer.parseInt(hour) < calendar.get(Calendar.HOUR_OF_DAY)) {
                            ToastManager.showShort("直播时间为过去时间，请重新设置");
                            // Returning here skips dismiss, so the dialog stays open for another
                            // choice.
                            return;
                        } else if (Integer.parseInt(hour) == calendar.get(Calendar.HOUR_OF_DAY)) {
                            if (Integer.parseInt(minute) <= calendar.get(Calendar.MINUTE)) {
                                ToastManager.showShort("直播时间为过去时间，请重新设置");
                                return;
                            }
                        }
                    }
                    // The month handed to the callback is zero-based, as stored in the DateBean.
                    callBack.onValueSaved(dateBeans.get(datePicker.getValue()).getYear(), dateBeans.get(datePicker.getValue()).getMonth(), dateBeans.get(datePicker.getValue()).getDay(), dateBeans.get(datePicker.getValue()).getWeekday(), Integer.parseInt(hour), Integer.parseInt(minute));
                }
                break;
        }
        dismiss();
    }


    public interface OnDialogCallBack {
        void onValueSaved(int year, int month, int day, int weekday, int hour, int minute);
    }
}

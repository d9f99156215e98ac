/*
 * Bottom-docked hour and minute picker whose wheels show fixed labels, 00 to 12 for hours and 00
 * to 55 in steps of five for minutes, while the pickers store only indices into those arrays.
 * initDialog installs the labels and ranges after ButterKnife binds the pickers in onCreate;
 * setTime maps a total minute count to indices, and OK maps the indices back to numbers for
 * OnDialogCallBack. Both cancel and OK dismiss.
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

public class NumberPickerDialog extends Dialog {
    @BindView(R.id.np_hour)
    NumberPicker npHour;
    @BindView(R.id.np_minute)
    NumberPicker npMinute;
    /**
     * Picker values are indices into these arrays, so hour index i means i hours and minute index
     * i means i*5 minutes.
     */
    String[] hours = new String[]{"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    String[] minutes = new String[]{"00", "05", "10",
            "15", "20", "25", "30", "35", "40", "45", "50", "55"};
    String type = "";
    private OnDialogCallBack callBack;

    public NumberPickerDialog(Context context, OnDialogCallBack callBack) {
        super(context, R.style.MyDialog);
        this.callBack = callBack;
    }

    /**
     * Takes a duration in minutes and needs the pickers bound, so call it after the dialog has
     * been created. For 95, hour 1 and minute 35 give indices 1 and 7. A minute that is not a
     * multiple of five, or an hour above 12, finds no match and leaves that wheel where it was.
     */
    public void setTime(int time) {
        int hour = time / 60;
        int minute = time % 60;
        for (int i = 0; i < minutes.length; i++) {
            int x = Integer.parseInt(minutes[i]);
            if (x == minute) {
                npMinute.setValue(i);
                break;
            }
        }
        for (int i = 0; i < hours.length; i++) {
            int x = Integer.parseInt(hours[i]);
            if (x == hour) {
                npHour.setValue(i);
                break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_timepicker);
        ButterKnife.bind(this);
        initDialog();
    }

    private void initDialog() {
        setCanceledOnTouchOutside(true);


        // -------- 改变Dialog 的位置
        Window window = this.getWindow();
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置底部显示
        lp.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(lp);

        // Labels replace the numeric display; the ranges set below, 0..11 for minutes and 0..12
        // for hours, match the 12 and 13 array entries.
        npMinute.setDisplayedValues(minutes);
        npHour.setDisplayedValues(hours);//换成新的字符串值

        npMinute.setMaxValue(minutes.length - 1);
        npMinute.setMinValue(0);
        npHour.setMaxValue(hours.length - 1);
        npHour.setMinValue(0);
        // The default selection is hour index 0 and minute index 8, so the wheels show 00:40 until
        // setTime changes them.
        npHour.setValue(0);
        npMinute.setValue(8);

    }


    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (callBack != null) {
                    // For indices 1 and 7 the callback receives hour 1 and minute 35; cancel skips
                    // the callback and only dismisses.
                    int pos1 = npMinute.getValue();//获取选中位置
                    int pos2 = npHour.getValue();//获取选中位置
                    String value1 = minutes[pos1];//通过位置id获取对应的选中值
                    String value2 = hours[pos2];
                    callBack.onValueSaved(Integer.parseInt(value2), Integer.parseInt(value1));
                }
                break;

        }
        dismiss();
    }

    public interface OnDialogCallBack {
        void onValueSaved(int hour, int minute);
    }
}

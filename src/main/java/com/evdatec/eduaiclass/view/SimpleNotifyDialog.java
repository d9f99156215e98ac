/*
 * Builds a two-button notice dialog from dialog_notify_message in its constructor, showing the
 * given message and a title that defaults to 提示. Because the views exist right after construction,
 * setters such as setSubmitText, setDelete and setSelectStr can run before show. Both buttons call
 * the optional ClickListener and then dismiss.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;

/**
 * 通知弹窗
 */
public class SimpleNotifyDialog extends Dialog {

    Context mContext;
    String titleMsg;
    String title;
    TextView tvCancel;
    TextView tvOk;
    TextView tvTitle;
    TextView tvContent;
    boolean isDelete;
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Recolors the confirm text to a fixed highlight; b is only stored.
     */
    public void setDelete(boolean b) {//改变确认按钮字体颜色
        isDelete = b;
        tvOk.setTextColor(Color.parseColor("#fe6e52"));
    }

    public void setDelete(boolean b, String text) {//改变确认按钮字体颜色
        isDelete = b;
        tvOk.setTextColor(Color.parseColor("#fe6e52"));
        tvOk.setText(text);
    }


    public SimpleNotifyDialog(Context context, String titleMsg) {
        super(context, R.style.BlackScreenDialog);
        mContext = context;
        this.titleMsg = titleMsg;
        this.title = "提示";
        initView();
    }

    public SimpleNotifyDialog(Context context, String titleMsg, String title) {
        super(context, R.style.BlackScreenDialog);
        mContext = context;
        this.titleMsg = titleMsg;
        this.title = title;
        initView();
    }

    /**
     * Replaces the message with an unanswered-count prompt and colors just the number. Example: 12
     * gives the sentence with dataLineCount "12", so the span covers characters 2 to 4, the digits
     * right after the two-character prefix 还有.
     */
    public void setSelectStr(int isEmoty) {

        StringBuffer num = new StringBuffer();
        num.append(isEmoty);
        String dataLineCount = num.toString();
        // The same buffer is reused for the full sentence, so it is emptied once its digits are
        // read.
        num.setLength(0);

        StringBuffer contentStr = num.append("还有").append(isEmoty).append("道题未作答，确认交卷吗？");

        SpannableStringBuilder ssb = new SpannableStringBuilder(contentStr.toString());

        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FE6E52")), 2, dataLineCount.length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if (null != tvContent) {
            tvContent.setText(ssb);
        }

    }

    public void setSubmitText(String submitStr) {
        if (null != tvOk) {
            tvOk.setText(submitStr);
        }
    }

    private void initView() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_notify_message, null);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // An empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(titleMsg)) {
            tvContent.setText(titleMsg);
        }
        tvTitle.setText(title);
        // A touch outside closes the dialog without calling either listener method.
        setCanceledOnTouchOutside(true);
        setContentView(view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.cancelListener();
                }
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.confirmListener();

                }
                dismiss();
            }
        });
    }


    /**
     * Implemented by the caller; each method runs before the dialog dismisses itself.
     */
    public interface ClickListener {
        void confirmListener();

        void cancelListener();
    }
}

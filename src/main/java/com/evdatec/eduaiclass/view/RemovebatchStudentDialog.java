/*
 * Asks the user to confirm removing several students and returns their ids as one comma-separated
 * string. setUserData stores the student list and shows the count, highlighted, in a fixed
 * question. On the remove button, getUserId walks the same list and collects the ids of checked
 * entries only. Both methods reuse one StringBuilder and clear it first, so they must not
 * interleave. The dialog always dismisses after a button press.
 */
package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.StudentInfoBean;
import com.evdatec.library_base.base.BaseDialog;

import java.util.ArrayList;

public class RemovebatchStudentDialog extends BaseDialog {


    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Set only by setUserData; getUserId needs it non-null, so setUserData must be called first.
     */
    private ArrayList<StudentInfoBean> selectStudentList;

    private OnRemovebatchStudentDialogCallBack callBack;
    private static final String STR_1 = "确定要将";
    private static final String STR_2 = "人移除吗？";
    /**
     * Shared scratch buffer; each user empties it with setLength(0) before writing.
     */
    private StringBuilder stringBuilder = new StringBuilder();

    public RemovebatchStudentDialog(Context context, OnRemovebatchStudentDialogCallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_remove_batch_student;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isCanceledTouchOutside() {
        return true;
    }

    @Override
    protected void initView() {

    }


    public void setUserData(ArrayList<StudentInfoBean> selectStudentList) {
        this.selectStudentList = selectStudentList;
        // The count covers the whole list, checked or not.
        int numberNum = selectStudentList.size();
        String numberStr = numberNum + "";
        int textCol = numberStr.length();
        int start = STR_1.length();
        // For 12 students the text is 确定要将12人移除吗？: STR_1 has 4 characters, so start is 4;
        // numberStr "12" has length 2, so end is 6, and the span covers characters 4 and 5, the
        // digits.
        int end = start + textCol;
        stringBuilder.setLength(0);
        stringBuilder.append(STR_1);
        stringBuilder.append(numberNum);
        stringBuilder.append(STR_2);
        String string = stringBuilder.toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        // The digits are drawn in colour #0068FF; the rest of the text keeps the view's own
        // colour.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0068FF"));
        spannableString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_content.setText(spannableString);
    }

    private String getUserId() {
        stringBuilder.setLength(0);
        for (StudentInfoBean bean : selectStudentList) {
            if (bean.isCheck()) {
                // The first checked id is written without a comma and later ones get a leading
                // comma, so checked ids a and b give "a,b" and no checked entries give "".
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(bean.getUserId());
                    continue;
                }
                stringBuilder.append(",");
                stringBuilder.append(bean.getUserId());
            }
        }
        return stringBuilder.toString();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_remove})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:

                break;
            case R.id.tv_remove:
                if (callBack != null) {
                    // Builds the joined string at click time, so check changes made to the same
                    // beans after setUserData are included.
                    callBack.onRemoveBatchStudent(getUserId());
                }
                break;
            default:
        }
        dismiss();
    }


    public interface OnRemovebatchStudentDialogCallBack {
        void onRemoveBatchStudent(String userIds);
    }
}

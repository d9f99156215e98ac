/*
 * Builds a confirm dialog in code. The constructor inflates the layout, finds three text views and
 * attaches the cancel and continue listeners at once, so the setters work at any time afterwards.
 * setTitleMsg wraps a name into a removal question and writes it to the info view. Either button
 * calls the matching ClickListener method, if one is set, and then dismisses.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;

public class RemoveStuDialog extends Dialog {

    TextView tvCancel;
    TextView tvRecept;
    TextView tvInfo;
    /**
     * May be set or replaced at any time; each click reads it at the moment it happens.
     */
    private ClickListener clickListener;
    String titleMsg;
    public void setTitleMsg(String titleMsg) {
        // For a name X the stored text is 确定要从班级中移除"X"吗？, with ASCII double quotes.
        this.titleMsg = "确定要从班级中移除\""+ titleMsg +"\"吗？";
        // tvInfo is assigned in the constructor, so after construction the new text shows at once.
        if (tvInfo != null){
            tvInfo.setText(this.titleMsg);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    Context mContext;
    public RemoveStuDialog(Context _context) {
        super(_context, R.style.BlackScreenDialog);
        mContext = _context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_camera_or_edit, null);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvRecept = view.findViewById(R.id.tv_continue);
        tvInfo = view.findViewById(R.id.tv_dialog_info);

        if (!TextUtils.isEmpty(titleMsg)){
            tvInfo.setText(titleMsg);
        }

        // Outside taps close the dialog without calling clickListener.
        setCanceledOnTouchOutside(true);
        setContentView(view);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                if (clickListener != null){
                    clickListener.cancelListener();
                }
                dismiss();
            }
        });

       tvRecept.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (clickListener != null){
                   clickListener.confirmListener();
               }
               dismiss();
           }
       });
    }


    /**
     * The caller's hooks for the two buttons, tv_cancel and tv_continue.
     */
    public interface ClickListener{
       void cancelListener();
       void confirmListener();
    }

}

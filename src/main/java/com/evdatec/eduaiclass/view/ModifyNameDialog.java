/*
 * Shows a name-editing dialog with an avatar, prefilled with the current name, and reports the
 * trimmed new name or a cancel to a ClickListener. The constructor builds the whole view through
 * initView, so nothing waits for show(). A text watcher and the save button both make the warning
 * line visible while the field is blank after trimming. Saving does not dismiss, so the caller
 * closes the dialog or calls setTvWarning with its own message, while cancel notifies the listener
 * and then dismisses.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyNameDialog extends Dialog {

    EditText edtContent;
    TextView tvSave;
    TextView tvCancel;
    TextView tvWarning;
    CircleImageView civHeader;
    String username = "";
    String headerUrl;
    Context mContext;

    public ModifyNameDialog(Context context,String headerUrl, String userName) {
        super(context, R.style.BlackScreenDialog);
        mContext = context;
        this.username = userName;
        this.headerUrl = headerUrl;
        initView();
    }

    /**
     * Optional; both buttons check it for null, so without it cancel only dismisses and save does
     * nothing beyond the blank check.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void confirmListener(String name);

        void cancelListener();
    }

    private void initView() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_editname, null);
        tvCancel = dialogView.findViewById(R.id.tv_cancel);
        tvSave = dialogView.findViewById(R.id.tv_continue);
        tvWarning = dialogView.findViewById(R.id.tv_warning);
        edtContent = dialogView.findViewById(R.id.edt_name);
        civHeader = dialogView.findViewById(R.id.civ_header);
        tvWarning.setVisibility(View.INVISIBLE);
        edtContent.setText(username);
        edtContent.requestFocus();
        // Puts the cursor after the prefilled name, for example after index 4 for a four-letter
        // name; it is skipped for an empty or null name because there is nothing to place it
        // after.
        if (!TextUtils.isEmpty(username)) {
            edtContent.setSelection(username.length());
        }
        // The avatar loads only for a non-empty URL; otherwise the layout's own image stays.
        if (!TextUtils.isEmpty(headerUrl))
            Glide.with(mContext).load(headerUrl).into(civHeader);
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as blank, so "  " shows the warning just like an
                // empty field.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    tvWarning.setVisibility(View.INVISIBLE);
                } else {
                    tvWarning.setVisibility(View.VISIBLE);
                }
            }
        });
        setCanceledOnTouchOutside(true);
        setContentView(dialogView);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.cancelListener();
                }
                dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save checks again because the watcher runs only on edits, so a dialog opened
                // with an empty name and saved untouched is still caught here.
                if (TextUtils.isEmpty(edtContent.getText().toString().trim()))
                    tvWarning.setVisibility(View.VISIBLE);
                else {
                    if (clickListener != null) {
                        // The dialog stays open after confirm; the listener decides whether to
                        // dismiss it.
                        clickListener.confirmListener(edtContent.getText().toString().trim());
                    }
                }
            }
        });
    }

    /**
     * Lets the caller replace the blank-name warning with its own text, for example from inside
     * confirmListener; the watcher hides it again on the next non-blank edit.
     */
    public void setTvWarning(String msg) {
        tvWarning.setVisibility(View.VISIBLE);
        tvWarning.setText(msg);
    }
}

/*
 * Shows a centered dialog that asks for a new folder name and passes the trimmed name to the
 * caller on confirm. The watcher keeps name equal to the trimmed field text. An empty name shows a
 * toast and keeps the dialog open; cancel and a valid confirm both dismiss it. onStart clears and
 * focuses the field each time the dialog is shown, so earlier input never carries over.
 */
package com.evdatec.eduaiclass.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.base.BaseDialog;
import com.evdatec.library_base.util.AppUtil;
import com.evdatec.library_base.util.ToastUtil;

/**
 * desc:     课程管理  新建文件夹
 */
public class CreateNewFoldDialog extends BaseDialog {
    @BindView(R.id.et_input)
    EditText et_input;

    private OnCreateNewFoldDialogCallBack callBack;
    /**
     * Empty until the first edit, so an immediate confirm shows the toast.
     */
    private String name="";

    public CreateNewFoldDialog(Context context, OnCreateNewFoldDialogCallBack callBack) {
        super(context);
        this.callBack=callBack;
    }

    @Override
    protected boolean isCanceledTouchOutside() {
        return true;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.dialog_create_new_fold;
    }

    @Override
    protected void initView() {
        et_input.setHorizontallyScrolling(true);
        AppUtil.setEtFilter(et_input,false, 0);

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so spaces alone count as an empty name.
                name=editable.toString().trim();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The watcher sees this clear and resets name, which drops the last session's value.
        et_input.setText("");
        et_input.requestFocus();
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @OnClick({R.id.tv_cancel,R.id.tv_sure})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_sure:
                // Returning here skips dismiss, so the user stays on the dialog after the toast.
                if(TextUtils.isEmpty(name)){
                    ToastUtil.init().showMessage(getContext(),"请输入文件夹名称");
                    return;
                }

                if(callBack!=null){
                    //将文件夹名称传进去
                    callBack.onSureClick(name);
                }
                break;
        }
        // Reached by cancel, and by confirm once a name is present.
        dismiss();
    }

    public interface OnCreateNewFoldDialogCallBack {
        void onSureClick(String name);
    }
}

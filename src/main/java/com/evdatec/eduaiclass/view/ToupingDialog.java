/*
 * Confirmation dialog with a message, a positive area and an optional negative button. Callers set
 * values through chained setters, and refreshView copies the message, the negative label and
 * single-button mode onto the views. onCreate inflates the layout, looks up the views, refreshes
 * them, then attaches click listeners that forward to onClickBottomListener. Neither listener
 * dismisses the dialog, so the listener must do that itself.
 */
package com.evdatec.eduaiclass.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatec.eduaiclass.R;

public class ToupingDialog extends Dialog {

    private TextView negtiveBn;
    LinearLayout positiveBn;
    private String negtive;
    public OnClickBottomListener onClickBottomListener;
    private String message;
    private String title;
    private String positive;
    private TextView messageTv;
    private View columnLineView;
    /**
     * -1 marks that no image resource was set.
     */
    private int imageResId=-1;
    private boolean isSingle=false;


    public ToupingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.touping_dialog_layout);
        // Only outside touches are blocked from cancelling. The back key can still cancel the
        // dialog.
        setCanceledOnTouchOutside(false);
        // The order matters because refreshView dereferences the views that initView looks up, and
        // initEvent needs positiveBn and negtiveBn.
        initView();
        refreshView();
        initEvent();
    }
    /**
     * The listener field is read at click time, so setOnClickBottomListener can be called before
     * or after show.
     */
    private void initEvent(){
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });

    }

    /**
     * An empty or null message or label leaves the layout's existing text. Setting "" after a
     * non-empty value therefore does not clear what is shown.
     */
    private void refreshView() {
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }

        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        }
        // Single mode hides the negative button together with the divider, so only the positive
        // area remains.
        if (isSingle){
            columnLineView.setVisibility(View.GONE);
            negtiveBn.setVisibility(View.GONE);
        }else{
            negtiveBn.setVisibility(View.VISIBLE);
            columnLineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }




    private void initView() {
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.ll_positive);
        messageTv = findViewById(R.id.message);
        columnLineView= findViewById(R.id.column_line);
    }

    /**
     * Each setter returns this for chaining. Values set while the dialog is visible appear only at
     * the next show.
     */
    public ToupingDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener){
        this.onClickBottomListener=onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public ToupingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ToupingDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public ToupingDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public ToupingDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public interface OnClickBottomListener{
        void onPositiveClick();

        void onNegtiveClick();
    }
    public int getImageResId() {
        return imageResId;
    }

    public boolean isSingle() {
        return isSingle;
    }

    /**
     * Takes effect at the next refreshView, which happens in onCreate or show.
     */
    public ToupingDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public ToupingDialog setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }
}

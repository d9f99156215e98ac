/*
 * Row holder for PopupWindowRvAdapter: it shows a ResBean name and marks itself selected when its
 * index equals the adapter's selected index. On a click it moves the selection to itself and
 * triggers the adapter's item callback.
 */
package com.evdatec.library_base.base.file;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.library_base.R;
import com.evdatec.library_base.bean.ResBean;

public class PopupWindowRvVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView tv_content;
    private PopupWindowRvAdapter adapter;

    public PopupWindowRvVH(PopupWindowRvAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        tv_content.setOnClickListener(this);
    }

    public void setData(int position, ResBean model) {
        tv_content.setText(model.getName());
        // Registering with the adapter while binding keeps lastView pointing at the visible marked
        // row after a rebind.
        if (position == getAdapterPosition()) {
            tv_content.setSelected(true);
            adapter.setSelectTextView(getAdapterPosition(), tv_content);
        } else {
            tv_content.setSelected(false);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == tv_content) { // 选中这一行
            // Marks the row first and only then calls back, so the listener runs with the new row
            // already selected.
            adapter.setSelectTextView(getAdapterPosition(), tv_content);
            adapter.setClickCallBack(getAdapterPosition());
        }
    }
}

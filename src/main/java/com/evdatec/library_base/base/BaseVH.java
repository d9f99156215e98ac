/*
 * Base row holder that binds ButterKnife fields to the item view on construction; subclasses fill
 * them for each element in setData.
 */
package com.evdatec.library_base.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseVH<D> extends RecyclerView.ViewHolder {

    public BaseVH(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * 给条目设置数据
     * @param data 此条目对应的数据
     */
    protected abstract void setData(D data);
}

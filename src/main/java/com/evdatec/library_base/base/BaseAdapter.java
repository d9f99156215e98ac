/*
 * Generic RecyclerView adapter: subclasses give the row layout and a holder factory. Each row is
 * inflated into the parent without attaching, and binding hands the element at the holder's
 * adapter position to setData. The list is held by reference and replaced whole by the refresh
 * methods, each paired with its matching notify call.
 */
package com.evdatec.library_base.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<D, VH extends BaseVH> extends RecyclerView.Adapter<VH> {

    protected List<D> list;

    /**
     * 提供给子类，用于实例化 VH 对象
     *
     * @param view 条目布局View (由 LayoutInflater 实例化）
     * @return 返回你自己定义的VH
     */
    protected abstract VH createViewHolder(View view);

    /**
     *
     * @return 条目布局资源id
     */
    protected abstract int getLayoutId();


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setData(list.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    // 条目数据发生变化时，调用adapter刷新界面
    public void refreshData(List<D> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void refreshOneDataChange(List<D> list, int position) {
        this.list = list;
        notifyItemChanged(position);
    }

    /**
     * The list passed in should already lack the removed element, since RecyclerView expects the
     * count to drop by one.
     */
    public void refreshOneDataRemove(List<D> list, int position) {
        this.list = list;
        notifyItemRemoved(position);
    }
}

/*
 * Single-choice list of ResBean names for a popup. The adapter keeps the selected index and the
 * TextView that shows it. Each view holder marks its row while binding if its index matches. On a
 * click, the holder tells the adapter to move the mark and fire the item callback.
 */
package com.evdatec.library_base.base.file;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.library_base.R;
import com.evdatec.library_base.bean.ResBean;

import java.util.ArrayList;

public class PopupWindowRvAdapter extends RecyclerView.Adapter<PopupWindowRvVH> {

    private OnPopupWindowRvAdapterItemClickListener listener;
    private ArrayList<ResBean> list = new ArrayList<>();// 当前 recyclerview 的所有数据
    /**
     * Starts at 0, so the first row shows as selected before any click; refresh_ sets it to -1 so
     * that no row matches.
     */
    private int lastPosition = 0;// 当前被点击的 TextView 所在的位置
    /**
     * Kept so the previous row's mark can be cleared directly when another row is picked, without
     * a rebind.
     */
    private TextView lastView = null;// 当前被点击的 TextView，以及上一个被点击的 TextView

    // 条目点击回调
    public interface OnPopupWindowRvAdapterItemClickListener {
        void onPopupWindowRvAdapterItemClick(int position, ResBean bean);
    }

    public void setOnPopupWindowRvAdapterItemClickListener(OnPopupWindowRvAdapterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PopupWindowRvVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.prepare_lessons_adapter_popupwindow, parent, false);
        PopupWindowRvVH root = new PopupWindowRvVH(this, v);
        return root;
    }

    @Override
    public void onBindViewHolder(PopupWindowRvVH holder, int position) {
        // Passes the selected index down; the holder compares it with its own position.
        holder.setData(lastPosition, list.get(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps lastPosition, so the same index stays marked in the new data.
     */
    public void refresh(ArrayList<ResBean> list_) {
        list.clear();
        list.addAll(list_);
        notifyDataSetChanged();
    }

    /**
     * Also clears the selection: -1 never equals a row index, so every row binds unmarked.
     */
    public void refresh_(ArrayList<ResBean> list_) {
        list.clear();
        list.addAll(list_);
        lastPosition = -1;
        lastView = null;
        notifyDataSetChanged();
    }

    /**
     * Unmarks the previous view before marking the new one, then records the new one as current.
     */
    public void setSelectTextView(int position, TextView textView) {
        if (lastView != null) {
            lastView.setSelected(false);
        }
        textView.setSelected(true);
        lastPosition = position;
        lastView = textView;
    }

    /**
     * Looks up the bean at that position in the current data and passes both to the listener, if
     * one is set.
     */
    public void setClickCallBack(int position) {
        if (listener != null && list != null) {
            listener.onPopupWindowRvAdapterItemClick(position, list.get(position));
        }
    }
}

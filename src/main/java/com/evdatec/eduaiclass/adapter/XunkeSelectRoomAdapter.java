/*
 * Shows a list of RoomInfoBean names as a single-choice list, colouring the row at selectPosition
 * apart from the rest. A tap posts a NotifyHasObjectEvent with code 29 and the tapped bean on the
 * default EventBus. It then records that row as selected and redraws the whole list. Every bind
 * also writes a debug log line with the row's name.
 */
package com.evdatec.eduaiclass.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.NotifyHasObjectEvent;
import com.evdatec.eduaiclass.bean.RoomInfoBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XunkeSelectRoomAdapter extends RecyclerView.Adapter<XunkeSelectRoomAdapter.TextHolder> {
    List<RoomInfoBean> beans;
    /**
     * Defaults to 0, so the first row shows as selected before any tap or call to
     * setSelectPosition.
     */
    int selectPosition;

    public XunkeSelectRoomAdapter(List<RoomInfoBean> beans) {
        this.beans = beans;
    }

    /**
     * Stores the index without notifying, so the new highlight shows only after the rows are bound
     * again.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @NonNull
    @Override
    public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TextHolder holder, int position) {
        // Runs on every bind, so scrolling logs one line per row that comes into view.
        Log.d("XunkeSelectRoomAdapter", "onBindViewHolder() returned: name" + beans.get(position).getName());
        holder.tvName.setText(beans.get(position).getName());
        // Colours are set in both branches so a recycled holder never carries over the previous
        // row's highlight.
        if (position == selectPosition) {
            holder.tvName.setBackgroundColor(Color.parseColor("#E5F0FF"));
            holder.tvName.setTextColor(Color.parseColor("#0068FF"));
        } else {
            holder.tvName.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tvName.setTextColor(Color.parseColor("#000000"));
        }
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken when the tap happens, because the bound position can be
                // stale after items move.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // There is no check against selectPosition here, so tapping the row that is
                // already selected posts the event again.
                EventBus.getDefault().post(new NotifyHasObjectEvent(29, beans.get(pos)));
                selectPosition = pos;
                // Redraws every row so the old selection loses its colours and the new one gains
                // them.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public TextHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }

    }
}

/*
 * Shows a list of BuildingBean names as a single-choice list, where each row's colours show
 * whether its position equals selectPosition. A tap on a different row posts a
 * NotifyHasObjectEvent with code 28 and the tapped bean on the default EventBus. It then moves
 * selectPosition and redraws every row.
 */
package com.evdatec.eduaiclass.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.BuildingBean;
import com.evdatec.eduaiclass.bean.NotifyHasObjectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XunkeSelectBuidingAdapter extends RecyclerView.Adapter<XunkeSelectBuidingAdapter.TextHolder> {
    List<BuildingBean> buildingBeans;
    /**
     * Starts at 0 by Java default, so the first row is highlighted until setSelectPosition or a
     * tap changes it.
     */
    int selectPosition;

    public XunkeSelectBuidingAdapter(List<BuildingBean> buildingBeans) {
        this.buildingBeans = buildingBeans;
    }

    /**
     * Only stores the index and does not notify the adapter, so rows already on screen keep their
     * colours until they are next bound.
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
        holder.tvName.setText(buildingBeans.get(position).getBname());
        // Both branches set both colours because holders are recycled, and a reused row would
        // otherwise keep the look of the row it showed before.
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
                // Reads the live adapter position at tap time rather than the bound one. It
                // ignores NO_POSITION and a tap on the row already selected, so re-tapping posts
                // no second event.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION && holder.getAdapterPosition() != selectPosition) {
                    EventBus.getDefault().post(new NotifyHasObjectEvent(28, buildingBeans.get(holder.getAdapterPosition())));
                    selectPosition = holder.getAdapterPosition();
                    // A full refresh is needed because two rows change at once: the old highlight
                    // goes and the new one appears.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return buildingBeans == null ? 0 : buildingBeans.size();
    }


    static class TextHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public TextHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }

    }
}

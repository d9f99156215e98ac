/*
 * Lists live rooms in two row styles chosen by live status. getItemViewType returns 1 for a room
 * whose liveStatus is 1 and 0 otherwise. onCreateViewHolder inflates the online or offline layout
 * to match, and onBindViewHolder fills the holder according to its class. Online rows show room,
 * course and teacher and pass taps, with the room, to OnItemClickListener; offline rows show only
 * the room name and take no taps.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.LiveRoomBean;

import java.util.List;

/**
 * @key: 直播房间列表
 */
public class LiveRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<LiveRoomBean> liveRoomBeans;
    OnItemClickListener clickListener;

    public LiveRoomAdapter(List<LiveRoomBean> liveRoomBeans, OnItemClickListener clickListener) {
        this.liveRoomBeans = liveRoomBeans;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list and redraws every row, which also recomputes each row's view type.
     */
    public void setLiveRoomBeans(List<LiveRoomBean> liveRoomBeans) {
        this.liveRoomBeans = liveRoomBeans;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView reuses holders only within one view type, so a click listener set on an
        // online row never carries over to an offline row.
        if (viewType == 1) {
            return new OnlineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stu_live_online_item, parent, false));
        } else {
            return new OfflineHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_stu_live_offline_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveRoomBean liveRoomBean = liveRoomBeans.get(position);

        if (holder instanceof OnlineHolder) {
            OnlineHolder onlineHolder = (OnlineHolder) holder;
            onlineHolder.tvRoomName.setText(liveRoomBean.getRname());
            onlineHolder.tvCourseName.setText("课程: "+liveRoomBean.getCourseName());
            onlineHolder.tvTeacherName.setText("主讲: "+liveRoomBean.getTeacherName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onItemClick(liveRoomBean);
                    }
                }
            });

        } else if (holder instanceof OfflineHolder) {
            OfflineHolder offlineHolder = (OfflineHolder) holder;
            offlineHolder.tvRoomName.setText(liveRoomBean.getRname());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the list without a null check; it is only called for positions below getItemCount,
        // which is 0 for a null list.
        if (liveRoomBeans.get(position).getLiveStatus() ==1 ){
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return liveRoomBeans == null ? 0 : liveRoomBeans.size();
    }


    static final class OfflineHolder extends RecyclerView.ViewHolder {

        TextView tvRoomName;

        public OfflineHolder(View itemView) {
            super(itemView);
            tvRoomName = itemView.findViewById(R.id.tv_live_room);
        }
    }

    static final class OnlineHolder extends RecyclerView.ViewHolder {

        TextView tvRoomName,tvCourseName,tvTeacherName;

        public OnlineHolder(View itemView) {
            super(itemView);
            tvRoomName = itemView.findViewById(R.id.tv_live_room);
            tvCourseName = itemView.findViewById(R.id.tv_live_course);
            tvTeacherName = itemView.findViewById(R.id.tv_live_teacher);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(LiveRoomBean liveRoomBean);
    }
}

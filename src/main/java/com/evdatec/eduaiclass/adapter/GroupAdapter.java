/*
 * Lists groups in a RecyclerView, showing each group's name, member count and a background picked
 * by position. It marks the row whose group id equals currentGroupId. Tapping a row posts a
 * NotifyHasObjectEvent carrying code 8 and that row's GroupBean on the default EventBus, so the
 * adapter holds no listener of its own. setCurrentGroupId only stores the id, and rows show the
 * new marker when they are next bound.
 */
package com.evdatec.eduaiclass.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.GroupBean;
import com.evdatec.eduaiclass.bean.NotifyHasObjectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分组adapter
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.MyHolder> {

    private final List<GroupBean> datas;
    
    private String currentGroupId;

    public GroupAdapter(List<GroupBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public GroupAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_group_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupAdapter.MyHolder holder, int position) {
        Log.d("TAG", "onBindViewHolder() returned: " + position);
        // The lambda captures the position at bind time and is replaced on each bind.
        holder.itemView.setOnClickListener(view -> EventBus.getDefault().post(new NotifyHasObjectEvent(8, datas.get(position))));
        // The marker is set both ways so a reused row does not keep the marker of the group it
        // showed before.
        if (datas.get(position).getGroupId().equals(currentGroupId)) {
            holder.tvCurrent.setVisibility(View.VISIBLE);
        } else {
            holder.tvCurrent.setVisibility(View.GONE);
        }
            
        // The count is shown with 人 appended, so a number of 12 becomes "12人".
        holder.tvNumber.setText(datas.get(position).getNumber()+"人");
        holder.tvGroupName.setText(datas.get(position).getGroupName());        //设置背景色
    // Positions 1 to 5 get group_two to group_six. Position 0 and every position above 5 fall to
    // group_one, so position 6 shows group_one.
    switch (position) {
      case 1:
        holder.clBg.setBackgroundResource(R.mipmap.group_two);
        break;
      case 2:
        holder.clBg.setBackgroundResource(R.mipmap.group_three);
        break;
      case 3:
        holder.clBg.setBackgroundResource(R.mipmap.group_four);
        break;
      case 4:
        holder.clBg.setBackgroundResource(R.mipmap.group_five);
        break;
      case 5:
        holder.clBg.setBackgroundResource(R.mipmap.group_six);
        break;
      default:
        holder.clBg.setBackgroundResource(R.mipmap.group_one);
        break;
    }
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }
    
    /**
     * Does not notify the adapter; callers have to refresh it for the marker to move.
     */
    public void setCurrentGroupId(String currentGroupId){
        this.currentGroupId=currentGroupId;
    }

    final static class MyHolder extends RecyclerView.ViewHolder {

        TextView tvGroupName,tvNumber,tvCurrent;
        ConstraintLayout clBg;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            this.tvGroupName=itemView.findViewById(R.id.tv_group_name);
            this.tvNumber=itemView.findViewById(R.id.tv_count);
            this.clBg=itemView.findViewById(R.id.cl_bg);
            this.tvCurrent=itemView.findViewById(R.id.tv_current);

        }
    }
}

/*
 * Provides rows for a list of LiveListBean, each inflated from adapter_stulivelist into a
 * LiveListHolder that looks up its text views and its ll_logined container once. The list is kept
 * by reference and replaced as a whole through setBeans, which redraws every row. A null list
 * yields zero rows.
 */
package com.evdatec.eduaiclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.LiveListBean;

import java.util.ArrayList;

/**
 * @key: 直播列表的adapter
 */
public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.LiveListHolder> {
    private ArrayList<LiveListBean> beans;
    private Context mContext;

    public LiveListAdapter(ArrayList<LiveListBean> beans, Context mContext) {
        this.beans = beans;
        this.mContext = mContext;
    }

    /**
     * Swaps the list reference and redraws every row; the same null-means-empty rule applies.
     */
    public void setBeans(ArrayList<LiveListBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public LiveListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_stulivelist, parent, false);
        return new LiveListHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveListHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    class LiveListHolder extends RecyclerView.ViewHolder {

        TextView tvCourseState, tvAddress, tvName, tvTeacher, tvNameLogout;
        LinearLayout llLogined;

        /**
         * Holds the course state, address, name and teacher views, plus a second name view
         * (tv_name_nologined) next to the ll_logined container.
         */
        public LiveListHolder(View itemView) {
            super(itemView);
            llLogined = itemView.findViewById(R.id.ll_logined);
            tvCourseState = itemView.findViewById(R.id.tv_coursestate);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTeacher = itemView.findViewById(R.id.tv_teacher);
            tvNameLogout = itemView.findViewById(R.id.tv_name_nologined);
        }
    }
}

/*
 * Shows subscribed videos as rows with a cover, name, teacher and publish time, view count and
 * favourite count. onBindViewHolder fills each row from its OrderVideoBean and wires both tap and
 * long press on the row container to OnclickInf. The list is kept by reference and replaced
 * through setVideoBeans; a null list yields zero rows.
 */
package com.evdatec.eduaiclass.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.OrderVideoBean;

import java.util.ArrayList;

/**
 * @key: 订阅的视频列表
 */
public class OrderVideoAdapter extends RecyclerView.Adapter<OrderVideoAdapter.VideoHolder> {


    private Context mContext;
    private ArrayList<OrderVideoBean> videoBeans;


    public OrderVideoAdapter(Context mContext, ArrayList<OrderVideoBean> videoBeans, OnclickInf onclickInf) {
        this.mContext = mContext;
        this.videoBeans = videoBeans;
        this.onclickInf = onclickInf;
    }

    public void setVideoBeans(ArrayList<OrderVideoBean> videoBeans) {
        this.videoBeans = videoBeans;
        notifyDataSetChanged();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ordervideo, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        OrderVideoBean orderVideoBean = videoBeans.get(position);
        // A null entry returns before any listener or view is set.
        if (orderVideoBean == null)
        {
            return ;
        }
        // Listeners are replaced on every bind so that a recycled row reports its current bean;
        // with no OnclickInf, both do nothing.
        holder.llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickInf != null)
                    onclickInf.onItemViewClick(orderVideoBean);
            }
        });
        holder.llVideo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onclickInf != null)
                    onclickInf.onItemViewLongClick(orderVideoBean);

                // Returning true consumes the long press, so the click listener does not also
                // fire when the finger lifts.
                return true;
            }
        });
        // An empty cover skips loading and clears the image left by a recycled row.
        if (!TextUtils.isEmpty(orderVideoBean.getCover()))
            Glide.with(mContext).load(orderVideoBean.getCover()).into(holder.ivCover);
        else {
            Glide.with(mContext).clear(holder.ivCover);
            holder.ivCover.setImageDrawable(null);
        }

        // Favourite status is compared as a string: only "2" gets the blue text and filled icon,
        // and any other value gets grey text and the empty icon.
        if (orderVideoBean.getFavoriteStatus().equals("2"))
        {
            holder.tvFavorite.setTextColor(Color.parseColor("#0089ff"));
            holder.ivFavorite.setImageResource(R.mipmap.icon_favorite);

        }else {
            holder.tvFavorite.setTextColor(Color.parseColor("#999999"));

            holder.ivFavorite.setImageResource(R.mipmap.icon_unfavorite);

        }
        // Prefixing an empty string turns each count into text, so setText shows it as characters
        // and never reads a number as a resource id.
        holder.tvFavorite.setText(""+orderVideoBean.getFavoriteTimes());
        holder.tvSee.setText(""+orderVideoBean.getViewTimes());
        holder.tvName.setText(orderVideoBean.getVideoName());
        String teacher = orderVideoBean.getTeacher();
        String result = "";
        // Teacher names longer than five characters are cut to four characters plus "...": the
        // seven-character name ABCDEFG becomes ABCD..., while a five-character name is kept whole.
        // An empty name leaves only " | " followed by publishedAt.
        if (!TextUtils.isEmpty(teacher))
        {
            if (teacher.length()>5)
            result = teacher.substring(0,4)+"...";
            else result = teacher;
        }else {
            result = teacher;
        }
        result+= " | "+orderVideoBean.getPublishedAt();
        holder.tvTeacherTime.setText(result);
    }

    @Override
    public int getItemCount() {
        return videoBeans == null ? 0 : videoBeans.size();
    }

    //点击接口
    OnclickInf onclickInf;

    /**
     * Each method receives the bean of the pressed row. The long-press call is followed by
     * consuming the event.
     */
    public interface OnclickInf {
        /**
         * 单击
         *
         * @param videoBean
         */
        void onItemViewClick(OrderVideoBean videoBean);

        void onItemViewLongClick(OrderVideoBean videoBean);
    }

    class VideoHolder extends RecyclerView.ViewHolder {

        LinearLayout llVideo;
        ImageView ivCover,ivFavorite;
        TextView tvName,tvTeacherTime,tvSee,tvFavorite;
        public VideoHolder(View itemView) {
            super(itemView);

            llVideo = itemView.findViewById(R.id.ll_video);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTeacherTime = itemView.findViewById(R.id.tv_teacher_time);
            tvSee = itemView.findViewById(R.id.tv_seetimes);
            ivFavorite = itemView.findViewById(R.id.iv_favorite);
            tvFavorite = itemView.findViewById(R.id.tv_favoritetimes);

        }
    }
}

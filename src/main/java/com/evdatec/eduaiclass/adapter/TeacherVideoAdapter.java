/*
 * Shows a list of teacher videos, one row per record, with name, optional room, creation time and
 * a colored type badge. The base adapter inflates the row layout and builds a VideoHolder per row.
 * setData fills the holder and routes taps and long presses on the video area to the OnClickInf
 * set through setOnClickInf, which may stay unset.
 */
package com.evdatec.eduaiclass.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.TeacherVideoBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

public class TeacherVideoAdapter extends BaseAdapter<TeacherVideoBean, TeacherVideoAdapter.VideoHolder> {
    private OnClickInf onClickInf;

    public void setOnClickInf(OnClickInf onClickInf) {
        this.onClickInf = onClickInf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_teachervideo;
    }

    @Override
    protected VideoHolder createViewHolder(View view) {
        return new VideoHolder(view);
    }

    class VideoHolder extends BaseVH<TeacherVideoBean> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_room)
        TextView tvRoom;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_video)
        LinearLayout llVideo;

        public VideoHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setData(final TeacherVideoBean infoBean) {
            // A null record leaves the row showing whatever the recycled holder last displayed.
            if (infoBean == null) {
                return;
            }
            tvName.setText(infoBean.getVideoName());
            // An empty or null room hides its view instead of leaving blank space.
            if (TextUtils.isEmpty(infoBean.getRoom())){
                tvRoom.setVisibility(View.GONE);
            }else{
                tvRoom.setText(infoBean.getRoom());
                tvRoom.setVisibility(View.VISIBLE);
            }
            tvTime.setText(infoBean.getCreateAt());
            // Only type 2 gets the orange badge; every other value, for example 1, falls to the
            // blue default. getType must not return null, because switching on a String
            // dereferences it.
            switch (infoBean.getType()){
                case "2":
                    tvType.setBackgroundResource(R.drawable.shape_radius2_f99143);
                    tvType.setTextColor(Color.parseColor("#f99143"));
                    tvType.setText("微课");
                    break;
                default:
                    //蓝色
                    tvType.setBackgroundResource(R.drawable.shape_radius2_0068ff);
                    tvType.setTextColor(Color.parseColor("#0068ff"));
                    tvType.setText("回放");
                    break;
            }

            llVideo.setOnClickListener(view -> {
                if (onClickInf!=null){
                    onClickInf.onVideoClick(infoBean);
                }
            });
            llVideo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onClickInf!=null){
                        onClickInf.onVideoLongClick(infoBean);
                    }
                    // Returning true consumes the long press, so releasing the finger does not
                    // also fire the click listener.
                    return true;
                }
            });
        }
    }

    public interface OnClickInf{
        void onVideoClick(TeacherVideoBean data);
        void onVideoLongClick(TeacherVideoBean data);
    }
}

/*
 * Lists live rooms as LiveHolder rows built on BaseAdapter with the adapter_teacherlive layout. A
 * room with live status 1 shows the ll_living panel with its teacher and course. Any other status
 * shows only the plain room-name view. Tapping the live panel passes the row's LiveRoomBean to
 * ItemClickLisenter.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.LiveRoomBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

public class TeacherLiveAdapter extends BaseAdapter<LiveRoomBean, TeacherLiveAdapter.LiveHolder> {
    /**
     * May be null; taps on the live panel then do nothing.
     */
    private ItemClickLisenter lisenter;

    public TeacherLiveAdapter(ItemClickLisenter itemClickLisenter) {
        this.lisenter = itemClickLisenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_teacherlive;
    }

    @Override

    protected LiveHolder createViewHolder(View itemView) {
        return new LiveHolder(itemView);
    }

    class LiveHolder extends BaseVH<LiveRoomBean> {
        @BindView(R.id.ll_living)
        LinearLayout ll_living;
        @BindView(R.id.tv_n_room)
        TextView tv_n_room;
        @BindView(R.id.tv_room)
        TextView tv_room;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        private LiveRoomBean mBean;

        public LiveHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setData(LiveRoomBean data) {
            if (data == null) return;
            // Only status 1 counts as live; any other value hides the panel and shows the plain
            // room name.
            if (data.getLiveStatus() == 1) {
                ll_living.setVisibility(View.VISIBLE);
                tv_n_room.setVisibility(View.GONE);
                // The teacher and course labels are set only in the live branch, so the hidden
                // panel of a non-live row may keep text from an earlier binding.
                tv_teacher_name.setText("主讲：" + data.getTeacherName());
                tv_name.setText("课程：" + data.getCourseName());
            } else {
                tv_n_room.setVisibility(View.VISIBLE);
                ll_living.setVisibility(View.GONE);
            }
            // The room name is written to both views regardless of status, so whichever one is
            // visible shows it.
            tv_n_room.setText(data.getRname());
            tv_room.setText(data.getRname());
        }

        @OnClick(R.id.ll_living)
        public void onClickEvent(View view) {
            if (view.getId() == R.id.ll_living) {
                // getAdapterPosition returns -1 while the row is detached or pending removal, and
                // this check keeps list.get from being called with it.
                if (lisenter != null && getAdapterPosition() >= 0)
                    lisenter.onItemClick(list.get(getAdapterPosition()));
            }
        }

    }

    public interface ItemClickLisenter {
        void onItemClick(LiveRoomBean liveRoomBean);
    }
}

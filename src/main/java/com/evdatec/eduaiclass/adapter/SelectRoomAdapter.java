/*
 * Shows a list of rooms as rows, each with a name and a checked or unchecked icon, where at most
 * the row at selectPosition is checked. The items come from the BaseAdapter list, and the rows are
 * inflated from adapter_selectroom through createViewHolder. Tapping a row reports that row's bean
 * and position to the ItemClickLisenter. It does not move the check mark, so the caller must call
 * setSelectPosition to change which row shows as selected.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.SelectRoomBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

public class SelectRoomAdapter extends BaseAdapter<SelectRoomBean,SelectRoomAdapter.LiveHolder>{

    private ItemClickLisenter lisenter;
    /**
     * -1 matches no adapter position, because positions start at 0, so no row is checked until a
     * position is set.
     */
    int selectPosition = -1;

    public SelectRoomAdapter(ItemClickLisenter lisenter) {
        this.lisenter = lisenter;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row, so the row that was checked before and the newly checked row both
        // redraw their icons.
        notifyDataSetChanged();
    }

    class LiveHolder extends BaseVH<SelectRoomBean> {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.iv_state)
        ImageView iv_state;

        @BindView(R.id.ll_selectroom)
        LinearLayout ll_selectroom;
        public LiveHolder(View view) {
            super(view);
        }

        @Override
        protected void setData(SelectRoomBean liveTypeBean) {
            if (liveTypeBean == null){
                return;
            }
            tv_name.setText(liveTypeBean.getName());
            // For example, with selectPosition 2 only the third row gets icon_checked, and every
            // other row gets icon_round_uncheck.
            if (getAdapterPosition() == selectPosition){
                iv_state.setBackgroundResource(R.mipmap.icon_checked);
            }else {
                iv_state.setBackgroundResource(R.mipmap.icon_round_uncheck);
            }

        }

        @OnClick({R.id.ll_selectroom})
        public void onClickEvent(View view){
            switch (view.getId()){
                case  R.id.ll_selectroom:
                    // getAdapterPosition returns -1 while the holder has no current position, for
                    // example during removal, so the guard skips the callback instead of indexing
                    // the list with -1.
                    if (lisenter != null && getAdapterPosition() >= 0){
                        lisenter.onItemClick(list.get(getAdapterPosition()),getAdapterPosition());;
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_selectroom;
    }

    @Override
    protected LiveHolder createViewHolder(View view) {
        return new LiveHolder(view);
    }

    public interface ItemClickLisenter{
        void onItemClick(SelectRoomBean selectRoomBean, int position);
    }
}

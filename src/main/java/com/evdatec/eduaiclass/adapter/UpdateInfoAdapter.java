/*
 * Lists update notes as numbered lines. The base adapter inflates one row per note, and the holder
 * writes the note's order followed by an enumeration mark, then its trimmed description.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.UpdateInfoBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

public class UpdateInfoAdapter extends BaseAdapter<UpdateInfoBean, UpdateInfoAdapter.UpdateHolder> {


    @Override
    protected int getLayoutId() {
        return R.layout.update_info_item;
    }

    @Override
    protected UpdateHolder createViewHolder(View view) {
        return new UpdateHolder(view);
    }

    class UpdateHolder extends BaseVH<UpdateInfoBean>{

        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_main_description)
        TextView tvMainDescription;

        public UpdateHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setData(UpdateInfoBean bean) {
            // Null records are skipped. A non-null record must have a non-null description, since
            // it is trimmed without a check.
            if (bean != null) {
                // The order is concatenated into a string, so order 3 shows as 3 followed by the
                // mark.
                tvOrder.setText(bean.getOrder() + "、");
                tvMainDescription.setText(bean.getDescription().trim());
            }
        }
    }
}

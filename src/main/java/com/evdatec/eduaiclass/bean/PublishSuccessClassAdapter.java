/*
 * Shows VirtualClassVOSBean classes as rows, each displaying the class name, and reports row taps
 * to a listener given at construction. The adapter overrides getLayoutId and createViewHolder to
 * name the row layout and build holders. The holder is an inner class, so its click handler reads
 * the adapter's listener and item list directly.
 */
package com.evdatec.eduaiclass.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

/**
 * @description 发布成功的时候，选择的班级
 */
public class PublishSuccessClassAdapter extends BaseAdapter<VirtualClassVOSBean, PublishSuccessClassAdapter.PublishSuccessClassVH> {

    private OnPublishSuccessClassAdapterItemClickListener listener;
    /**
     * listener may be null; taps are then ignored.
     */
    public PublishSuccessClassAdapter(OnPublishSuccessClassAdapterItemClickListener listener){
        this.listener=listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_publish_success_class;
    }

    @Override
    protected PublishSuccessClassVH createViewHolder(View view) {
        return new PublishSuccessClassVH(view);
    }

    class PublishSuccessClassVH extends BaseVH<VirtualClassVOSBean>{

        @BindView(R.id.tv_class_name)
        TextView tv_class_name;

        @BindView(R.id.v_gap)
        View v_gap;

        public PublishSuccessClassVH(View view) {
            super(view);
            // The handler is attached once, when the holder is created, and reads the current
            // position on each tap, so a recycled holder reports the row it shows now.
            view.setOnClickListener(v -> {
                if(listener!=null){
                    int position=getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION (-1) when the holder isn't tied to a
                    // row, for example during a layout update. Calling list.get(-1) would throw.
                    if(position<0){
                        return;
                    }
                    listener.onPublishSuccessClassAdapterItemClick(position,list.get(position));
                }
            });
        }

        @Override
        protected void setData(VirtualClassVOSBean dataBean) {
            // Only the class name is set here; v_gap is bound but never changed.
            tv_class_name.setText(dataBean.getClassName());
        }
    }

    public interface OnPublishSuccessClassAdapterItemClickListener{
        void onPublishSuccessClassAdapterItemClick(int position,VirtualClassVOSBean virtualClassVOSBean);
    }
}

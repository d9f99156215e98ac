/*
 * Lists Daoxueyuxi entries as file rows and reports taps through a two-method listener. Each
 * DaoxueyuxiVH keeps the bean from its last setData. A tap on the row sends that bean to
 * onAdapterPreviewClick, and a tap on the right-hand frame sends it to onAdapterMoreClick, both
 * with the current adapter position. There is no folder case and no mode switch, so every row
 * shows the same controls.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.DaoxueyuxiBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;
import com.evdatec.library_base.util.AppUtil;

public class DaoxueyuxiAdapter extends BaseAdapter<DaoxueyuxiBean, DaoxueyuxiAdapter.DaoxueyuxiVH> {
    /**
     * Nullable. Each click path checks it before calling.
     */
    private OnDaoxueyuxiAdapterItemClickListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_daoxueyuxi;
    }

    public DaoxueyuxiAdapter(OnDaoxueyuxiAdapterItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected DaoxueyuxiVH createViewHolder(View view) {
        return new DaoxueyuxiVH(view);
    }

    class DaoxueyuxiVH extends BaseVH<DaoxueyuxiBean> {
        /**
         * Bean from the last setData call, read by both click handlers. It stays null until the
         * row is first bound.
         */
        private DaoxueyuxiBean daoxueyuxiBean;
        @BindView(R.id.iv_sign)
        ImageView iv_sign;
        @BindView(R.id.tv_beike_name)
        TextView tv_beike_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.line)
        View line;

        public DaoxueyuxiVH(View itemView) {
            super(itemView);
            // Every row tap is a preview, since this list has no folder branch.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdapterPreviewClick(daoxueyuxiBean, getAdapterPosition());
                }
            });
        }

        @Override
        protected void setData(DaoxueyuxiBean daoxueyuxiBean) {
            // Stored before the views are filled, so clicks on a recycled row report the new bean.
            this.daoxueyuxiBean = daoxueyuxiBean;
            //文件名称
            String fileName = daoxueyuxiBean.getGuidanceName();
            //如果文件名称包含拓展名，把文件拓展名去掉
            if (fileName.contains(".")) {
                // Example: "unit1.plan.pdf" becomes "unit1.plan" because only the text from the
                // last dot onward is cut. A name without any dot is shown unchanged.
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
            }
            tv_beike_name.setText(fileName);
            tv_time.setText(daoxueyuxiBean.getCreateAt());
            // The string size is parsed to a long byte count for bytes2kb. A non-numeric value
            // makes parseLong throw NumberFormatException.
            tv_size.setText(AppUtil.bytes2kb(Long.parseLong(daoxueyuxiBean.getFilesize())));

            // The size and separator are never toggled here, so they keep the visibility the
            // layout gives them.
            setFile(daoxueyuxiBean);
        }

        @OnClick({R.id.fl_right_view_parent})
        public void onClickEvent(View v) {
            // Only the right-hand frame is bound to this handler, so the switch has a single case.
            switch (v.getId()) {
                case R.id.fl_right_view_parent:
                    if (listener != null) {
                        listener.onAdapterMoreClick(daoxueyuxiBean, getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * Passes the whole guidance name, not a separate extension, to AppUtil's type checks. The
         * checks run in a fixed order, with the txt icon as the fallback, and every icon is 34x38
         * dp.
         */
        private void setFile(DaoxueyuxiBean daoxueyuxiBean) {
            String guidanceName = daoxueyuxiBean.getGuidanceName();
            if (AppUtil.getInstance().isDoc(guidanceName)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_word);
            } else if (AppUtil.getInstance().isXls(guidanceName)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_excel);
            } else if (AppUtil.getInstance().isPpt(guidanceName)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_ppt);
            } else if (AppUtil.getInstance().isPdf(guidanceName)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_pdf);
            } else if (AppUtil.getInstance().isVideo(guidanceName)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_video);
            } else if (AppUtil.getInstance().isSound(guidanceName)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_sound);
            } else if (AppUtil.getInstance().isImage(guidanceName)) {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_image);
            } else {
                setLogo(AppUtil.getInstance().dip2px(itemView.getContext(), 34), AppUtil.getInstance().dip2px(itemView.getContext(), 38),
                        R.drawable.ic_beike_txt);
            }
        }

        /**
         * The cast requires iv_sign's layout params to be RelativeLayout.LayoutParams, otherwise
         * it throws ClassCastException.
         */
        private void setLogo(int width, int height, int resourceId) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_sign.getLayoutParams();
            params.width = width;
            params.height = height;
            iv_sign.setLayoutParams(params);
            iv_sign.setImageResource(resourceId);
        }
    }

    /**
     * Position arguments come from getAdapterPosition at tap time, not from when the row was
     * bound.
     */
    public interface OnDaoxueyuxiAdapterItemClickListener {
        void onAdapterPreviewClick(DaoxueyuxiBean daoxueyuxiBean, int position);

        void onAdapterMoreClick(DaoxueyuxiBean daoxueyuxiBean, int position);
    }
}

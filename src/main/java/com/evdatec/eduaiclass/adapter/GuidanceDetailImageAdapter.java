/*
 * Shows a list of strings that Glide loads as images, one ImageView per row, and hands a tapped
 * string to the ClickInf callback. The base adapter gets its row layout and holder from
 * getLayoutId and createViewHolder. Whether a callback is set also picks the scaling: with one,
 * images are fitted whole; without one, they are center-cropped.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evdatec.eduaiclass.R;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;

/**
 * 教学指导详情图片列表
 */
public class GuidanceDetailImageAdapter extends BaseAdapter<String, GuidanceDetailImageAdapter.GuidanceDetailImageVH> {


    ClickInf clickInf;
    /**
     * Both option sets are built once and shared by every row.
     */
    private RequestOptions requestOptions = new RequestOptions().centerCrop();
    private RequestOptions requestOptions2 = new RequestOptions().fitCenter();

    public GuidanceDetailImageAdapter() {
    }

    public interface ClickInf {
        void showImage(String s);
    }

    public void setClickInf(ClickInf clickInf) {
        this.clickInf = clickInf;
    }


    @Override
    protected GuidanceDetailImageVH createViewHolder(View view) {

        return new GuidanceDetailImageVH(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_guidance_detail_image;
    }

    class GuidanceDetailImageVH extends BaseVH<String> {
        @BindView(R.id.iv_image)
        ImageView iv_image;

        public GuidanceDetailImageVH(View itemView) {
            super(itemView);
        }

        @Override
        protected void setData(String s) {
            // The callback is read at bind time, so setting it later changes the scaling only for
            // rows bound afterwards.
            if (clickInf != null) {
                Glide.with(itemView)

                        .load(s)
                        .apply(requestOptions2)
                        .into(iv_image);
            } else {
                Glide.with(itemView)

                        .load(s)
                        .apply(requestOptions)
                        .into(iv_image);
            }

            iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a callback a tap does nothing.
                    if (clickInf != null) {
                        clickInf.showImage(s);
                    }
                }
            });
        }
    }
}

/*
 * Shows one full image per LessonInterActionBean through the shared BaseAdapter, which takes the
 * row layout from getLayoutId and its holders from createViewHolder. Each holder loads the bean's
 * fileUrl into a PhotoView and reports taps on it to the optional ClickListener.
 */
package com.evdatec.eduaiclass.adapter;

import android.view.View;

import butterknife.BindView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.LessonInterActionBean;
import com.evdatec.library_base.base.BaseAdapter;
import com.evdatec.library_base.base.BaseVH;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * 预览图片的适配器
 */
public class KJPreviewAdapter extends BaseAdapter<LessonInterActionBean, KJPreviewAdapter.PreviewImageVH> {

    /**
     * Optional; it is read only when a photo is tapped, so it can be set after rows are bound.
     */
    private ClickListener clickListener;

    @Override
    protected PreviewImageVH createViewHolder(View view) {
        return new PreviewImageVH(view);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_preview_image;
    }

    public interface ClickListener {
        void onPhotoClick(LessonInterActionBean photoData);
    }

    class PreviewImageVH extends BaseVH<LessonInterActionBean> {

        @BindView(R.id.photo_view)
        PhotoView photo_view;
        @BindView(R.id.iv_img)
        GestureImageView iv_img;


        /**
         * The bound fields are used right after super, so they must already be bound when BaseVH's
         * constructor returns. Only the PhotoView is used, and the GestureImageView stays hidden.
         */
        public PreviewImageVH(View itemView) {
            super(itemView);
            iv_img.setVisibility(View.GONE);
            photo_view.setVisibility(View.VISIBLE);
        }

        @Override
        protected void setData(LessonInterActionBean photoData) {

            // A null bean skips the image load but still gets a click listener, which then passes
            // null to onPhotoClick.
            if (photoData != null) {


                String url = photoData.getFileUrl();
                Glide.with(itemView).load(url).into(photo_view);
            }

            photo_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onPhotoClick(photoData);
                    }
                }
            });
        }
    }
}

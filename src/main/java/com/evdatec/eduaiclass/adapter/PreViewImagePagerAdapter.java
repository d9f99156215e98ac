package com.evdatec.eduaiclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;

import java.util.ArrayList;

/**
 * Pages of zoomable pictures for the preview screen, one per path or URL. Each page uses the
 * GestureImageView of adapter_preview_image, tied to the pager so that a zoomed picture pans
 * first and the pager turns the page only at its edge. The PhotoView of that layout stays hidden.
 */
public class PreViewImagePagerAdapter extends PagerAdapter {
    private ArrayList<String> imageList;
    private Context mContext;
    private ViewPager viewPager;

    public PreViewImagePagerAdapter(ArrayList<String> imageList, Context context, ViewPager viewPager) {
        this.imageList = imageList;
        this.mContext = context;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_preview_image, container, false);
        view.findViewById(R.id.photo_view).setVisibility(View.GONE);
        GestureImageView ivImg = view.findViewById(R.id.iv_img);
        ivImg.setVisibility(View.VISIBLE);
        ivImg.getController().getSettings().setMaxZoom(4f).setDoubleTapZoom(2f);
        if (viewPager != null) {
            ivImg.getController().enableScrollInViewPager(viewPager);
        }
        Glide.with(mContext).load(imageList.get(position)).into(ivImg);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

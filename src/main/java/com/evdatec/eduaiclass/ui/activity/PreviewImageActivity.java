/*
 * Pages through a list of image paths. call packs a start position and the path list into an
 * intent, and initData reads them back, builds the pager adapter and jumps to the start page. The
 * listener added in initView keeps the "n/total" indicator text in step while paging. Glide's
 * memory cache is cleared when the screen is destroyed.
 */
package com.evdatec.eduaiclass.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.adapter.PreViewImagePagerAdapter;
import com.evdatec.library_base.base.BaseActivity;

import java.util.ArrayList;

/**
 * 图片预览界面
 */
public class PreviewImageActivity extends BaseActivity {
    @BindView(R.id.view_page)
    ViewPager view_page;
    @BindView(R.id.tv_indicatior)
    TextView tv_indicatior;
    private PreViewImagePagerAdapter pagerAdapter;
    private int mPosition;//viewpager当前位置
    private ArrayList<String> imageList;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();
        System.gc();
    }

    /**
     * Starts the preview; position is zero-based, and both values are read back in initData under
     * the same "position" and "imageList" keys.
     */
    public static void call(Context act, int position, ArrayList<String> paths) {
        Intent intent = new Intent(act, PreviewImageActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("imageList", paths);
        act.startActivity(intent);
    }

    @Override
    protected void initView() {
        view_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Shows the page one-based over the list size, e.g. position 0 of 3 images gives
                // "1/3"; it runs on scroll callbacks, so it relies on imageList having been set in
                // initData.
                tv_indicatior.setText(position + 1 + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 返回
     */
    @OnClick({R.id.ll_back})
    public void onClickEvent(View v) {
        if (v.getId() == R.id.ll_back) {
            onBackPressed();
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to the first page when no position extra was passed.
        mPosition = getIntent().getIntExtra("position", 0);
        imageList = getIntent().getStringArrayListExtra("imageList");
        pagerAdapter = new PreViewImagePagerAdapter(imageList, this, view_page);
        view_page.setAdapter(pagerAdapter);
        view_page.setCurrentItem(mPosition);
    }

    @Override
    public int initLayoutId() {
        return R.layout.activity_preview_image;
    }
}

/*
 * Adapts Glide to Matisse's ImageEngine so the picker's thumbnails and previews load through
 * Glide. Thumbnails use a centre-crop option and still previews a fit-centre option, both built
 * once per engine instance. The resize and placeholder arguments are not passed on to Glide.
 * Because supportAnimatedGif returns true, GIF entries use the two GIF methods: the thumbnail one
 * loads without forcing a bitmap, and the full one forces asGif with no scaling option.
 */
package com.evdatec.library_base.base.album;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

//采用的是Glide图片加载引擎
public class LoadImageEngine implements ImageEngine {
    RequestOptions cropOptions = new RequestOptions().centerCrop();//主要处理图片的缩放
    RequestOptions fitOptions = new RequestOptions().fitCenter();

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
            Uri uri) {
        //如果只从Uri中加载图片，可以使用这个方法进行优化加载
        //参数分别是 上下文，调整后图片的大小(以像素为单位)，当没有图片时的占位Drawable，显示图片的ImageView，
        Glide.with(context).asBitmap()//强制展示图片为静态图片 强制不加载gif 如果当gif处理，会出现错误
                .load(uri).apply(cropOptions).into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder,
            ImageView imageView, Uri uri) {
                // Without asBitmap, Glide picks the resource type from the data, so an animated
                // thumbnail can play while being cropped like still ones.
                Glide.with(context)//Gif显示方式 与准静态图片一产
                .load(uri).apply(cropOptions).into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView,
            Uri uri) {
        //高质量的加载图片，当显示在RecyclerView中的图片尺寸发生变化时，还会重新加载一次，以达到加载高质量图的目的
        //所以在这里可以做适应imageView大小
        Glide.with(context).load(uri).apply(fitOptions).into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView,
            Uri uri) {
                Glide.with(context)
                .asGif()
                .load(uri)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;//在这里返回true，调用loadGifThumbnail 和 loadGifImage加载gif图
                    //返回false 调用loadThumbnail和loadImage加载 ，并且图片不显示gif动画
    }
}

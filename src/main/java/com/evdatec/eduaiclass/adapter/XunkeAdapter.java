/*
 * Shows video sources, each row with a placeholder image, a title built from two names, and a tap
 * that opens a detail screen with the whole list and the tapped position. For rows with a video
 * path, each bind starts a new thread that grabs one frame with FFmpegMediaMetadataRetriever,
 * scales it to a thumbnail and posts it back to the UI thread. The image view's tag holds the
 * bound record, so a frame that arrives after the row has been rebound is discarded.
 */
package com.evdatec.eduaiclass.adapter;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.XunKeBean;
import com.evdatec.eduaiclass.ui.activity.xunke.XunkeDeatilActivity;
import com.lzy.okgo.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wseemann.media.FFmpegMediaMetadataRetriever;

//实景巡课
public class XunkeAdapter extends RecyclerView.Adapter<XunkeAdapter.MyHolder>{
    /**
     * The list is held by reference, not copied, so changes to the caller's list show up in
     * getItemCount. It must be an ArrayList for the cast in the click handler.
     */
    private List<XunKeBean> xunKeBeans;

    public XunkeAdapter(List<XunKeBean> xunKeBeans) {
        this.xunKeBeans = xunKeBeans;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_xunke, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        final XunKeBean bean = xunKeBeans.get(position);
        // The tag is set before the background work starts, so the UI callback can check that the
        // row still shows this record.
        holder.ivContent.setTag(bean);

        if (TextUtils.isEmpty(bean.getVideoPath())) {
            holder.ivContent.setImageResource(R.mipmap.image_xunke_def);
        }else {
            // The placeholder is shown first, so a recycled row does not keep the previous
            // record's frame while the new one loads.
            holder.ivContent.setImageResource(R.mipmap.image_xunke_def);
            Runnable runnable=new Runnable(){
                @Override
                public void run() {
                    Log.d("TAG", "run() returned: playurl "+ bean.getVideoPath());
                    // This runs on the background thread. A null result, when no frame can be
                    // read, is still posted and passed to setImageBitmap.
                    final Bitmap bitmap= createVideoThumbnail( bean.getVideoPath(),MediaStore.Images.Thumbnails.MINI_KIND);
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                    Log.d("TAG", "run() returned: ivTest set");
                            // This is an identity comparison: if the holder was rebound to another
                            // record while the frame loaded, the stale frame is dropped.
                            if (holder.ivContent.getTag() == bean) {
                                holder.ivContent.setImageBitmap(bitmap);
                            }
                        }
                    });

                }
            };
            new Thread(runnable).start();/*启动新线程*/
        }
        holder.tvTitle.setText(bean.getBname()+bean.getCname());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("playurl", "onClick() returned: "+bean.toString());
                // The adapter position is read at tap time, so it reflects moves made since this
                // bind.
                XunkeDeatilActivity.call(holder.itemView.getContext(),bean,(ArrayList<XunKeBean>) xunKeBeans,holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return xunKeBeans.size();
    }

    private  Bitmap getBitmap(String url){
        FFmpegMediaMetadataRetriever rmmr = new FFmpegMediaMetadataRetriever();
        rmmr.setDataSource(url);
        String album = rmmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_ALBUM);
        String artist = rmmr.extractMetadata(FFmpegMediaMetadataRetriever.METADATA_KEY_ARTIST);
        Bitmap bitmap = rmmr.getFrameAtTime(2000000, 3);
        // Use to get embedded pic.
        byte[] picture = rmmr.getEmbeddedPicture();
        rmmr.release();
        return bitmap;
    }


     /**
     * 获取视频的缩略图
     * 先通过FFmpeg取出视频的一帧，然后再按type缩放成指定大小的缩略图。
     * @param videoPath 视频的路径
     * @param type 参照MediaStore.Images.Thumbnails类中的常量MINI_KIND和MICRO_KIND。
     *            其中，MINI_KIND: 最长边不超过512，MICRO_KIND: 96 x 96
     * @return 生成的缩略图
     */
    public static Bitmap createVideoThumbnail(String videoPath, int type) {
        Bitmap bitmap = null;
        //使用FFmpeg方式获取视频帧
        FFmpegMediaMetadataRetriever mediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
        try {
            // Network URLs go through the overload with a header map, here empty. Other strings,
            // such as local file paths, use the plain overload.
            if (videoPath.startsWith("http://")
                    || videoPath.startsWith("https://")
                    || videoPath.startsWith("widevine://")) {
                mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                mediaMetadataRetriever.setDataSource(videoPath);
            }
            // Any runtime failure while opening or decoding is printed and leaves bitmap null. The
            // retriever is released in finally either way.
            bitmap = mediaMetadataRetriever.getFrameAtTime();
        } catch(IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e1) {
            e1.printStackTrace();
        }finally {
            try {
                mediaMetadataRetriever.release();
            } catch(RuntimeException e) {
                e.printStackTrace();
            }
        }

        if (bitmap == null) {
            Log.d("TAG", "createVideoThumbnail() returned: bitmap==null");
            return null;
        }

        // MINI_KIND only shrinks: the longest edge is capped at 512 and the aspect ratio is kept.
        // For example, 1920x1080 gives scale 512/1920 = 0.2667 and a 512x288 result, while a
        // 480x360 frame is returned unchanged.
        if (type == MediaStore.Images.Thumbnails.MINI_KIND) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int PREFERRED_REQUEST_WIDTH =512;

            int dimensionOfLongestEdge = Math.max(width, height);
            Log.d("TAG", "createVideoThumbnail() returned:width "+width+"height"+height);
            if (dimensionOfLongestEdge > PREFERRED_REQUEST_WIDTH) {
                float scale = PREFERRED_REQUEST_WIDTH / (float) dimensionOfLongestEdge;
                int newWidth = Math.round(width * scale);
                int newHeight = Math.round(height * scale);

                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            }
        } else if (type == MediaStore.Images.Thumbnails.MICRO_KIND) {
            // MICRO_KIND center-crops to 96x96 and recycles the unscaled frame. Any other type
            // returns the frame at its decoded size.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * Looks up the title and image views once per inflated row, so binding does not search the
     * view tree again.
     */
    final static class MyHolder extends  RecyclerView.ViewHolder{
        TextView tvTitle;
        ImageView ivContent;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivContent = (ImageView) itemView.findViewById(R.id.iv_content);
        }


    }
}

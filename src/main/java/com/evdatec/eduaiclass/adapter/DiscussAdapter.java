/*
 * Shows a chat discussion as a RecyclerView list, drawing each ChatMessage as a text, image/video
 * or file bubble, in a left or right variant depending on whether the current user sent it.
 * getItemViewType maps the message type and sender to one of six view-type codes.
 * onCreateViewHolder turns that code into the matching layout and holder. onBindViewHolder then
 * casts the holder using the same type ranges and fills in the time header, name, avatar and
 * content. Taps on media or file bubbles are posted as a DisplayContentEvent on the default
 * EventBus. A time header is shown only when a message comes more than a minute after the one
 * above it.
 */
package com.evdatec.eduaiclass.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.evdatec.eduaiclass.R;
import com.evdatec.eduaiclass.bean.DisplayContentEvent;
import com.evdatec.eduaiclass.mqtt.ChatMessage;
import com.evdatec.library_base.bean.NewUserInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiscussAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. They are
     * separate from ChatMessage.getType() values, where this adapter treats 6 as text, 1 or 2 as
     * image/video, and 3 to 5 as file.
     */
    int TYPE_TEXT = 1;
    int TYPE_TEXT_SELF = 2;
    int TYPE_IMAGE = 3;
    int TYPE_IMAGE_SELF = 4;
    int TYPE_FILE = 5;
    int TYPE_FILE_SELF = 6;

    /**
     * Gap in milliseconds (60000) that two neighbouring messages must exceed before the later one
     * gets its own time header.
     */
    private long TIME_SPACE = 1000 * 60;

    /**
     * Held by reference and read on every bind and count, so callers must change this list and
     * notify the adapter together.
     */
    private List<ChatMessage> chatMessages;
    /**
     * Shared by every avatar load. Its signature key is the creation time, so images cached under
     * an earlier key are not reused.
     */
    private RequestOptions userAvatarOptions;

    /**
     * Builds the first avatar signature from the current time, so avatars load fresh for each new
     * adapter.
     */
    public DiscussAdapter(List<ChatMessage> chatMessages) {
        this.chatMessages = chatMessages;
        userAvatarOptions = new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()));
    }

    /**
     * Swaps in a new time-based signature, so the next binds treat every avatar URL as a new cache
     * entry and fetch it again. Rows already on screen change only when they are rebound.
     */
    public void changeKey() {
        userAvatarOptions = new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All six layouts are inflated on each call, and only the one chosen by viewType is
        // wrapped in a holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_item, parent, false);
        View viewSelf = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_item_self, parent, false);
        View imageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_image_item, parent, false);
        View imageViewSelf = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_image_item_self, parent, false);
        View fileView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_file_item, parent, false);
        View fileViewSelf = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_chat_file_item_self, parent, false);

        if (viewType == TYPE_TEXT) {
            return new TextViewHolder(view);
        } else if (viewType == TYPE_TEXT_SELF) {
            return new TextViewHolder(viewSelf);
        } else if (viewType == TYPE_IMAGE) {
            return new ImageViewHolder(imageView);
        } else if (viewType == TYPE_IMAGE_SELF) {
            return new ImageViewHolder(imageViewSelf);
        } else if (viewType == TYPE_FILE) {
            return new FileViewHolder(fileView);
        } else if (viewType == TYPE_FILE_SELF) {
            return new FileViewHolder(fileViewSelf);
        }
        // Reached only for a viewType outside the six codes, such as the default returned by
        // getItemViewType for other message types.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The previous message is needed only so showTime can compare timestamps. The first row
        // has none and always shows its time.
        ChatMessage chatMessage = chatMessages.get(position);
        ChatMessage prevMessage = null;
        if (position > 0) {
            prevMessage = chatMessages.get(position - 1);
        }

        Log.d("DiscussAdapter", "onBindViewHolder() returned: " + chatMessage.getCreateAt());

        // The casts in each branch hold because getItemViewType uses the same type ranges to
        // choose the holder class.
        if (chatMessage.getType() == 6) {
            if (showTime(chatMessage, prevMessage)) {
                ((TextViewHolder) holder).tvTime.setVisibility(View.VISIBLE);
                ((TextViewHolder) holder).tvTime.setText(getTime(chatMessage));
                Log.d("DiscussAdapter", "onBindViewHolder() returned: " + ((TextViewHolder) holder).tvTime.getText());
            } else {
                ((TextViewHolder) holder).tvTime.setVisibility(View.GONE);
            }
            ((TextViewHolder) holder).tvContent.setText(chatMessage.getMessage());

            if (isSelf(chatMessage)) {
                // With an empty own avatar URL nothing is loaded, so the avatar view keeps
                // whatever image its layout or a previous bind left there.
                if (!TextUtils.isEmpty(NewUserInfo.getInstance().getAvatarUrl())) {
                    Log.d("TAG", "onNotifyEvent onBindViewHolder() returned: " + NewUserInfo.getInstance().getAvatarUrl());
                    Glide.with(holder.itemView.getContext())
                            .load(NewUserInfo.getInstance().getAvatarUrl())
                            .apply(userAvatarOptions)
                            .into(((TextViewHolder) holder).ivHead);
                }

                ((TextViewHolder) holder).tvName.setText(NewUserInfo.getInstance().getUsername());
            } else {
                ((TextViewHolder) holder).tvName.setText(chatMessage.getCreateBy());
                // The same options object is applied twice here. This gives the same signature as
                // a single apply.
                if (!TextUtils.isEmpty(chatMessage.getAvatar())) {
                    Glide.with(holder.itemView.getContext())
                            .load(chatMessage.getAvatar())
                            .apply(userAvatarOptions)
                            .apply(userAvatarOptions)
                            .into(((TextViewHolder) holder).ivHead);
                } else {
                    // Clearing first cancels any pending Glide load on this recycled view, so it
                    // cannot later overwrite the default avatar set next.
                    Glide.with(holder.itemView.getContext()).clear(((TextViewHolder) holder).ivHead);
                    ((TextViewHolder) holder).ivHead.setImageResource(R.mipmap.icon_default_avatar);
                }
            }

        } else if (chatMessage.getType() == 1 || chatMessage.getType() == 2) {
            // Image and video bubbles share one holder. Video is told apart by file extension
            // further down.
            if (showTime(chatMessage, prevMessage)) {
                ((ImageViewHolder) holder).tvTime.setVisibility(View.VISIBLE);
                ((ImageViewHolder) holder).tvTime.setText(getTime(chatMessage));
            } else {
                ((ImageViewHolder) holder).tvTime.setVisibility(View.GONE);
            }

            if (isSelf(chatMessage)) {
                ((ImageViewHolder) holder).tvName.setText(NewUserInfo.getInstance().getUsername());

                if (!TextUtils.isEmpty(NewUserInfo.getInstance().getAvatarUrl())) {
                    Glide.with(holder.itemView.getContext())
                            .load(NewUserInfo.getInstance().getAvatarUrl())
                            .apply(userAvatarOptions)
                            .into(((ImageViewHolder) holder).ivHead);
                }

            } else {
                if (!TextUtils.isEmpty(chatMessage.getAvatar())) {
                    Glide.with(holder.itemView.getContext())
                            .load(chatMessage.getAvatar())
                            .apply(userAvatarOptions)
                            .into(((ImageViewHolder) holder).ivHead);
                } else {
                    Glide.with(holder.itemView.getContext()).clear(((ImageViewHolder) holder).ivHead);
                    ((ImageViewHolder) holder).ivHead.setImageResource(R.mipmap.icon_default_avatar);
                }
                ((ImageViewHolder) holder).tvName.setText(chatMessage.getCreateBy());
            }

            Log.d("TAG", "onBindViewHolder() returned: file://" +  chatMessage.getFilePath());

            // A path counts as video when ".mp4" or ".wmv" appears after its first character. For
            // example, "a.mp4" gives index 1. For others' videos the play icon is shown right
            // after the cover request starts, and the load listener hides it again if the frame
            // fails to load.
            if (!isSelf(chatMessage)) {
                //别人发过来的照片或视频，需要判断是否为视频，如果是视频需要加载视频封面
                if (chatMessage.getFilePath().indexOf(".mp4") > 0 || chatMessage.getFilePath().indexOf(".wmv") > 0) {
                    ((ImageViewHolder) holder).ivPlay.setVisibility(View.GONE);
                    //是视频
                    loadVideoScreenshot(holder.itemView.getContext(),
                            chatMessage.getFilePath(),
                            ((ImageViewHolder) holder).ivContent,
                            100000L,
                            ((ImageViewHolder) holder).ivPlay);
                    ((ImageViewHolder) holder).ivPlay.setVisibility(View.VISIBLE);
                } else {
                    //不是视频是照片
                    ((ImageViewHolder) holder).ivPlay.setVisibility(View.GONE);
                    // Photos load the path as given, with no avatar signature, so normal Glide
                    // caching applies.
                    Glide.with(holder.itemView.getContext())
                            .load(chatMessage.getFilePath())
                            .into(((ImageViewHolder) holder).ivContent);
                }

                //预览
                ((ImageViewHolder) holder).ivContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Others' media is posted with its raw path and kind 1, the same kind used
                        // for all image and video taps.
                        EventBus.getDefault().post(new DisplayContentEvent(chatMessage.getFilePath(), 1, chatMessage));
                    }
                });
            } else {
                // For the user's own videos the play icon stays hidden until loadVideoScreenshot's
                // listener reports a ready frame.
                if (chatMessage.getFilePath().indexOf(".mp4") > 0 || chatMessage.getFilePath().indexOf(".wmv") > 0) {
                    ((ImageViewHolder) holder).ivPlay.setVisibility(View.GONE);
                    //是视频
                    loadVideoScreenshot(holder.itemView.getContext(),
                            chatMessage.getFilePath(),
                            ((ImageViewHolder) holder).ivContent,
                            100000L,
                            ((ImageViewHolder) holder).ivPlay);
                } else {
                    //不是视频是照片
                    Log.d("TAG", "onBindViewHolder() returned: notduration");
                    ((ImageViewHolder) holder).ivPlay.setVisibility(View.GONE);
                    Glide.with(holder.itemView.getContext())
                            .load(chatMessage.getFilePath())
                            .into(((ImageViewHolder) holder).ivContent);
                }

                ((ImageViewHolder) holder).ivContent.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String str = chatMessage.getFilePath();
                                if (!str.contains("http")) {
                                    str = "file://" + chatMessage.getFilePath();
                                }
                                EventBus.getDefault().post(new DisplayContentEvent(str, 1, chatMessage));
                            }
                        }
                );
            }
        } else if (chatMessage.getType() == 5 ||
                chatMessage.getType() == 4 ||
                chatMessage.getType() == 3) {

            // File bubbles cover message types 3, 4 and 5. All three bind the same way and differ
            // only in the icon chosen from the file name.
            if (showTime(chatMessage, prevMessage)) {
                ((FileViewHolder) holder).tvTime.setVisibility(View.VISIBLE);
                ((FileViewHolder) holder).tvTime.setText(getTime(chatMessage));
            } else {
                ((FileViewHolder) holder).tvTime.setVisibility(View.GONE);
            }

            if (isSelf(chatMessage)) {
                if (!TextUtils.isEmpty(NewUserInfo.getInstance().getAvatarUrl())) {
                    Glide.with(holder.itemView.getContext())
                            .load(NewUserInfo.getInstance().getAvatarUrl())
                            .apply(userAvatarOptions)
                            .into(((FileViewHolder) holder).ivHead);
                }

                ((FileViewHolder) holder).tvName.setText(NewUserInfo.getInstance().getUsername());
            } else {
                if (!TextUtils.isEmpty(chatMessage.getAvatar())) {
                    Glide.with(holder.itemView.getContext())
                            .load(chatMessage.getAvatar())
                            .apply(userAvatarOptions)
                            .into(((FileViewHolder) holder).ivHead);
                } else {
                    Glide.with(holder.itemView.getContext()).clear(((FileViewHolder) holder).ivHead);
                    ((FileViewHolder) holder).ivHead.setImageResource(R.mipmap.icon_default_avatar);
                }

                ((FileViewHolder) holder).tvName.setText(chatMessage.getCreateBy());
            }

            ((FileViewHolder) holder).tvFileName.setText(chatMessage.getFileName());
            // The icon is picked by the first extension found after the first character, checked
            // in order pdf, doc, xls, ppt, mp4. "report.docx" already matches ".doc", and a name
            // with none of these gets the generic icon.
            String fileName = chatMessage.getFileName();

            if (fileName.indexOf(".pdf") > 0) {
                ((FileViewHolder) holder).imageView.setImageResource(R.mipmap.icon_file_pdf);
            } else if (fileName.indexOf(".doc") > 0 || fileName.indexOf(".docx") > 0) {
                ((FileViewHolder) holder).imageView.setImageResource(R.mipmap.icon_file_item_word);
            } else if (fileName.indexOf(".xls") > 0 || fileName.indexOf(".xlsx") > 0) {
                ((FileViewHolder) holder).imageView.setImageResource(R.mipmap.icon_file_excel);
            } else if (fileName.indexOf(".ppt") > 0) {
                ((FileViewHolder) holder).imageView.setImageResource(R.mipmap.icon_file_ppt);
            } else if (fileName.indexOf(".mp4") > 0) {
                ((FileViewHolder) holder).imageView.setImageResource(R.mipmap.icon_file_video);
            } else {
                ((FileViewHolder) holder).imageView.setImageResource(R.mipmap.icon_file_other);
            }

            // Both senders post kind 2 with the raw file path. Unlike own media taps, no file
            // scheme is added here.
            if (isSelf(chatMessage)) {
                ((FileViewHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new DisplayContentEvent(chatMessage.getFilePath(), 2, chatMessage));
                    }
                });
            } else {
                ((FileViewHolder) holder).llContent.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d("chatadapter", "onClick() returned: " + chatMessage.getFilePath());
                                EventBus.getDefault().post(new DisplayContentEvent(chatMessage.getFilePath(), 2, chatMessage));
                            }
                        }
                );
            }
        }

    }

    /**
     * Compares as strings: the current user's id is turned into text by concatenating it with an
     * empty string, so a numeric id 42 matches a message userId of "42".
     */
    private boolean isSelf(ChatMessage chatMessage) {
        return chatMessage.getUserId().equals(NewUserInfo.getInstance().getUserId() + "");
    }

    /**
     * Must stay in step with the branches of onBindViewHolder, since the holder chosen here is
     * cast there without checks.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage chatMessage = chatMessages.get(position);
        if (chatMessage.getType() == 6) {
            if (isSelf(chatMessage)) {
                return TYPE_TEXT_SELF;
            }
            return TYPE_TEXT;
        } else if (chatMessage.getType() == 1 || chatMessage.getType() == 2) {
            if (isSelf(chatMessage)) {
                return TYPE_IMAGE_SELF;
            }
            return TYPE_IMAGE;
        } else if (chatMessage.getType() == 5 ||
                chatMessage.getType() == 4 ||
                chatMessage.getType() == 3) {
            if (isSelf(chatMessage)) {
                return TYPE_FILE_SELF;
            }
            return TYPE_FILE;
        }
        // Other message types fall back to RecyclerView's default view type, which equals none of
        // the six codes.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return chatMessages.size();
    }

    /**
     * The text layouts for both senders use the same view ids, so one holder class serves both.
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {

        ImageView ivHead;
        TextView tvName;
        TextView tvContent;
        TextView tvTime;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * ivPlay is the play overlay that the video branches show or hide over ivContent.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView ivHead;
        TextView tvName;
        ImageView ivContent;
        TextView tvTime;
        ImageView ivPlay;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivContent = itemView.findViewById(R.id.iv_content);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivPlay = itemView.findViewById(R.id.iv_play);
        }
    }

    /**
     * llContent is the tappable area of the file bubble, and imageView holds the file-type icon.
     */
    static class FileViewHolder extends RecyclerView.ViewHolder {

        ImageView ivHead;
        TextView tvName;
        TextView tvFileName;
        LinearLayout llContent;
        ImageView imageView;
        TextView tvTime;

        public FileViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvFileName = view.findViewById(R.id.tv_file_name);
            llContent = view.findViewById(R.id.ll_content);
            imageView = view.findViewById(R.id.iv_file_icon);
            ivHead = view.findViewById(R.id.iv_head);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Formats the creation time as a zero-padded 24-hour "HH:mm" in the device's default time
     * zone. For example, hour 9 and minute 5 give "09:05". A string that fails to parse gives
     * timestamp 0, which shows the epoch time in that zone.
     */
    private String getTime(ChatMessage chatMessage) {
        long time = dateStr2Timestamp(chatMessage.getCreateAt());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        String hous = "" + calendar.get(Calendar.HOUR_OF_DAY);
        String minute = "" + calendar.get(Calendar.MINUTE);
        if (hous.length() == 1) {
            hous = "0" + hous;
        }

        if (minute.length() == 1) {
            minute = "0" + minute;
        }

        return hous + ":" + minute;
    }

    /**
     * Returns true when this message is more than TIME_SPACE after the previous one. Messages at
     * 90 s apart show a header, while exactly 60 s apart do not, because the check is strictly
     * greater.
     */
    private boolean showTime(ChatMessage chatMessage, ChatMessage prev) {
        if (prev == null) {
            return true;
        }

        // Both times go through dateStr2Timestamp, so an unparseable string counts as 0. A
        // parseable message following an unparseable one therefore always shows its time.
        long time1 = dateStr2Timestamp(chatMessage.getCreateAt());
        long time2 = dateStr2Timestamp(prev.getCreateAt());

        if ((time1 - time2) > TIME_SPACE) {
            return true;
        }

        return false;
    }

    //加载视频封面
    public void loadVideoScreenshot(Context context, String uri, ImageView imageView, long frameTimeMicros, ImageView ivPlay ) {
        // frameOf takes microseconds, so the 100000 passed by onBindViewHolder picks the frame
        // nearest 0.1 seconds into the video.
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        // OPTION_CLOSEST asks MediaMetadataRetriever for the frame nearest the requested time
        // rather than the nearest sync frame.
        requestOptions.set(VideoBitmapDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // Timeout in milliseconds (10 s) for fetching the video.
        requestOptions.timeout(10000);
        // SIZE_ORIGINAL keeps the decoded frame at the video's own resolution instead of the
        // view's size.
        requestOptions.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Loaded as a Bitmap so the RequestListener receives the decoded frame. The listener only
        // toggles ivPlay, and both callbacks return false so Glide still sets the result or
        // failure on imageView.
        Glide.with(context).asBitmap().load(uri)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                        // With no cover frame there is nothing to play over, so the play icon is
                        // hidden.
                        ivPlay.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {


                        // The play icon appears only once a cover frame has been delivered.
                        ivPlay.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * Parses a creation time written either as "yyyy-MM-dd HH:mm:ss" or with a "T" between date
     * and time, in the device's default time zone. Every "T" is replaced by a space.
     * DateFormat.parse reads from the start and ignores trailing text, so a suffix after the
     * seconds is dropped.
     */
    public static long dateStr2Timestamp(String dateStr) {
        // Empty or null input skips the replace, and the parse below then fails.
        if (!TextUtils.isEmpty(dateStr)) {
            dateStr = dateStr.replace("T", " ");
        }
        // Stays 0 when parsing throws, so callers get the epoch instead of an exception.
        long timestamp = 0;
        // A new formatter is made on each call, so calls share no formatter state.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            timestamp = simpleDateFormat.parse(dateStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }
}

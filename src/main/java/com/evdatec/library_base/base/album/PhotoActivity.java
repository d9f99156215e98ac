/*
 * Loads the device's pictures and/or videos into a grid, lets the user pick up to a limit, and
 * returns the chosen file paths. initView reads the extras and builds the grid. initData asks for
 * the read permissions, and once they are granted loadMedia queries the media store on a
 * background thread and swaps the result into items on the main thread. The adapter and the
 * holders read the shared items and selectedPaths lists, and every change to the picks redraws the
 * whole grid. The optional camera tile asks for camera permission and hands the capture to
 * MediaStoreCompat; onActivityResult then returns the new photo.
 */
package com.evdatec.library_base.base.album;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.library_base.R;
import com.evdatec.library_base.base.BaseActivity;
import com.evdatec.library_base.util.PermissionUtil;
import com.evdatec.library_base.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Picks pictures and/or videos from the device's media store, or takes a photo.
 * <p>
 * Extras: "selectSize" (int, how many may be picked, default 1), "capture" (boolean, a camera
 * tile first in the grid), "mimeType" (int: 0 pictures, 1 videos, 2 both; default 0) and "avatar"
 * (boolean: one picture, returned as soon as it is tapped).
 * <p>
 * Returns RESULT_OK with the picked file paths as an ArrayList&lt;String&gt; under
 * "extra_result_selection_path", in the order they were picked. A photo taken with the camera is
 * returned at once, alone.
 */
public class PhotoActivity extends BaseActivity {

    /**
     * Callers read the result list under this key with getStringArrayListExtra.
     */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    /**
     * Any mimeType other than MIME_VIDEO or MIME_ALL acts as pictures only, in the title, the
     * permissions and the query.
     */
    public static final int MIME_IMAGE = 0;
    public static final int MIME_VIDEO = 1;
    public static final int MIME_ALL = 2;

    /**
     * Matched in onActivityResult to find the camera's answer.
     */
    private static final int REQUEST_CAPTURE = 24;
    /**
     * FileProvider authority of the camera's output file, declared in the app manifest.
     */
    private static final String CAPTURE_AUTHORITY = "aiPhotoPicker";
    /**
     * Sets both the number of grid columns and the cell size, which is the screen width divided by
     * this.
     */
    private static final int SPAN_COUNT = 4;

    private int selectSize;
    private boolean capture;
    private int mimeType;
    private boolean avatar;

    private TextView tvTitle;
    private TextView tvConfirm;
    private TextView tvEmpty;
    private RecyclerView rvMedia;
    private MediaAdapter adapter;

    /**
     * The media shown in the grid, after the camera tile when there is one; it is replaced
     * wholesale, and only on the main thread, because the adapter reads it there.
     */
    private final ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Paths of the picked items, in picking order.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private final LoadImageEngine imageEngine = new LoadImageEngine();
    /**
     * Created anew for each permitted capture; until then it is null, and onActivityResult ignores
     * camera results.
     */
    private MediaStoreCompat mediaStoreCompat;
    /**
     * Both set in initData and used by the media and camera permission requests.
     */
    private RxPermissions rxPermissions;
    private RxErrorHandler errorHandler;

    @Override
    public int initLayoutId() {
        return R.layout.album_activity_photo;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        avatar = intent.getBooleanExtra("avatar", false);
        capture = intent.getBooleanExtra("capture", false);
        mimeType = intent.getIntExtra("mimeType", MIME_IMAGE);
        // Keeps at least one pick: "selectSize" 0 or -2 gives 1.
        selectSize = Math.max(1, intent.getIntExtra("selectSize", 1));
        // Avatar mode overrides the extras: pictures only and a single pick.
        if (avatar) {
            mimeType = MIME_IMAGE;
            selectSize = 1;
        }

        tvTitle = findViewById(R.id.album_tv_title);
        tvConfirm = findViewById(R.id.album_tv_confirm);
        tvEmpty = findViewById(R.id.album_tv_empty);
        rvMedia = findViewById(R.id.album_rv_media);

        findViewById(R.id.album_tv_back).setOnClickListener(v -> finish());
        // The button is disabled while nothing is picked, and finishWithResult also ignores an
        // empty list.
        tvConfirm.setOnClickListener(v -> finishWithResult(selectedPaths));
        // An avatar is returned on the tap itself, so there is nothing to confirm.
        tvConfirm.setVisibility(avatar ? View.GONE : View.VISIBLE);

        if (mimeType == MIME_VIDEO) {
            tvTitle.setText(R.string.lb_album_title_video);
        } else if (mimeType == MIME_ALL) {
            tvTitle.setText(R.string.lb_album_title_all);
        } else {
            tvTitle.setText(R.string.lb_album_title_image);
        }

        adapter = new MediaAdapter();
        rvMedia.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        rvMedia.setAdapter(adapter);
        // Starts the button at zero picks: disabled and dimmed.
        updateConfirm();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rxPermissions = new RxPermissions(this);
        errorHandler = RxErrorHandler.builder()
                .with(getApplication())
                .responseErrorListener(ResponseErrorListener.EMPTY)
                .build();
        requestMediaPermission();
    }

    private void requestMediaPermission() {
        String[] permissions;
        // From API 33 media reads need the per-type READ_MEDIA_* permissions; older versions use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            if (mimeType == MIME_VIDEO) {
                permissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO};
            } else if (mimeType == MIME_ALL) {
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            } else {
                permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            }
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        // Both kinds of refusal end the same way, with a toast and the empty view.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                loadMedia();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                onMediaDenied();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                onMediaDenied();
            }
        }, rxPermissions, errorHandler, permissions);
    }

    private void onMediaDenied() {
        ToastUtil.init().showMessage(this, getString(R.string.lb_album_no_storage_permission));
        showEmpty();
    }

    /**
     * Queries the media store off the main thread and shows the result, newest first.
     */
    private void loadMedia() {
        // The query runs off the main thread, and the result is posted back with runOnUiThread.
        new Thread(() -> {
            ArrayList<MediaItem> found = queryMedia();
            runOnUiThread(() -> {
                // The activity may have closed while the query ran; updating its views then is
                // skipped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                items.clear();
                items.addAll(found);
                adapter.notifyDataSetChanged();
                // Shows the empty text when the query found nothing.
                showEmpty();
            });
        }, "PhotoActivity-media").start();
    }

    private void showEmpty() {
        tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each query is sorted on its own, so the merged list is sorted again by dateAdded, newest
     * first: an image at 200, a video at 300 and an image at 100 come out as video, image 200,
     * image 100.
     */
    private ArrayList<MediaItem> queryMedia() {
        ArrayList<MediaItem> found = new ArrayList<>();
        if (mimeType != MIME_VIDEO) {
            query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, found);
        }
        if (mimeType == MIME_VIDEO || mimeType == MIME_ALL) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, found);
        }
        Collections.sort(found, (a, b) -> Long.compare(b.dateAdded, a.dateAdded));
        return found;
    }

    /**
     * Column indexes below follow the projection order: 0 id, 1 path, 2 MIME type, 3 date added
     * and, for videos only, 4 duration.
     */
    private void query(Uri collection, boolean video, List<MediaItem> into) {
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED};
        // The selection skips zero-byte entries; try-with-resources closes the cursor even when
        // reading fails.
        try (Cursor cursor = getContentResolver().query(collection, projection,
                MediaStore.MediaColumns.SIZE + ">0", null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                // The callers need a file path; entries without one cannot be returned.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                MediaItem item = new MediaItem();
                // The content URI is used for thumbnails, while the file path is what gets
                // returned.
                item.uri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                item.path = path;
                item.mimeType = cursor.getString(2);
                item.dateAdded = cursor.getLong(3);
                item.video = video;
                item.duration = video ? cursor.getLong(4) : 0;
                into.add(item);
            }
        } catch (RuntimeException e) {
            // A missing or failing media provider leaves the list without these items.
            e.printStackTrace();
        }
    }

    /**
     * Tapping a picked item always unpicks it. With selectSize 3 and three items picked, tapping a
     * fourth only shows the limit toast and changes nothing.
     */
    private void onMediaClick(MediaItem item) {
        if (avatar) {
            ArrayList<String> one = new ArrayList<>();
            one.add(item.path);
            finishWithResult(one);
            return;
        }
        if (selectedPaths.contains(item.path)) {
            selectedPaths.remove(item.path);
        } else if (selectSize == 1) {
            // With room for one, a tap moves the pick to the tapped item.
            selectedPaths.clear();
            selectedPaths.add(item.path);
        } else if (selectedPaths.size() >= selectSize) {
            ToastUtil.init().showMessage(this, getString(R.string.lb_album_select_limit, selectSize));
            return;
        } else {
            selectedPaths.add(item.path);
        }
        // Redraws every cell so that check marks and dimming follow the new picks.
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        int count = selectedPaths.size();
        tvConfirm.setText(getString(R.string.lb_album_confirm, count, selectSize));
        tvConfirm.setEnabled(count > 0);
        // Dimmed to 0.4 alpha while disabled.
        tvConfirm.setAlpha(count > 0 ? 1f : 0.4f);
    }

    private void onCaptureClick() {
        String[] permissions = Build.VERSION.SDK_INT < 29
                ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : new String[]{Manifest.permission.CAMERA};
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                // The capture strategy's authority has to match the FileProvider the manifest
                // declares, or the camera cannot be given the output file.
                mediaStoreCompat = new MediaStoreCompat(PhotoActivity.this);
                mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, CAPTURE_AUTHORITY));
                // The camera's answer comes back in onActivityResult under REQUEST_CAPTURE.
                mediaStoreCompat.dispatchCaptureIntent(PhotoActivity.this, REQUEST_CAPTURE);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtil.init().showMessage(PhotoActivity.this, getString(R.string.lb_album_no_camera_permission));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                ToastUtil.init().showMessage(PhotoActivity.this, getString(R.string.lb_album_no_camera_permission));
            }
        }, rxPermissions, errorHandler, permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled camera and results that arrive before any capture
        // was started here.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK || mediaStoreCompat == null) {
            return;
        }
        // The file prepared for the camera by dispatchCaptureIntent.
        String path = mediaStoreCompat.getCurrentPhotoPath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Lets the new photo show up in galleries, this picker included.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, null);
        ArrayList<String> one = new ArrayList<>();
        one.add(path);
        finishWithResult(one);
    }

    /**
     * An empty list leaves the activity open. The list is copied into the intent, so later changes
     * to selectedPaths do not affect it.
     */
    private void finishWithResult(ArrayList<String> paths) {
        if (paths.isEmpty()) {
            return;
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(paths));
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Minutes are not capped at 59: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
     */
    private static String formatDuration(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static class MediaItem {
        Uri uri;
        String path;
        String mimeType;
        long dateAdded;
        boolean video;
        long duration;
    }

    /**
     * With the camera tile, grid position 0 is the tile and every media position is shifted by
     * one: position 5 shows items[4].
     */
    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_CAPTURE = 0;
        private static final int TYPE_MEDIA = 1;

        private int offset() {
            return capture ? 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position < offset() ? TYPE_CAPTURE : TYPE_MEDIA;
        }

        @Override
        public int getItemCount() {
            return items.size() + offset();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(viewType == TYPE_CAPTURE
                    ? R.layout.album_item_capture : R.layout.album_item_media, parent, false);
            // Square cells, SPAN_COUNT to a row.
            int size = parent.getResources().getDisplayMetrics().widthPixels / SPAN_COUNT;
            view.getLayoutParams().height = size;
            if (viewType == TYPE_CAPTURE) {
                view.setOnClickListener(v -> onCaptureClick());
                return new RecyclerView.ViewHolder(view) {
                };
            }
            return new MediaHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The camera tile has nothing to bind; its click is set when it is created.
            if (holder instanceof MediaHolder) {
                ((MediaHolder) holder).bind(items.get(position - offset()));
            }
        }
    }

    private class MediaHolder extends RecyclerView.ViewHolder {
        final ImageView ivThumb;
        final ImageView ivCheck;
        final TextView tvDuration;

        MediaHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.album_iv_thumb);
            ivCheck = itemView.findViewById(R.id.album_iv_check);
            tvDuration = itemView.findViewById(R.id.album_tv_duration);
        }

        void bind(MediaItem item) {
            // Thumbnails are requested at the cell height set in onCreateViewHolder.
            int size = itemView.getLayoutParams().height;
            if ("image/gif".equals(item.mimeType)) {
                imageEngine.loadGifThumbnail(itemView.getContext(), size, null, ivThumb, item.uri);
            } else {
                imageEngine.loadThumbnail(itemView.getContext(), size, null, ivThumb, item.uri);
            }
            if (item.video) {
                tvDuration.setVisibility(View.VISIBLE);
                tvDuration.setText(formatDuration(item.duration));
            } else {
                tvDuration.setVisibility(View.GONE);
            }
            boolean picked = selectedPaths.contains(item.path);
            // Avatar mode returns on the tap, so no check box is shown.
            ivCheck.setVisibility(avatar ? View.GONE : View.VISIBLE);
            ivCheck.setImageResource(picked ? R.mipmap.icon_checked : R.mipmap.icon_unchecked);
            ivThumb.setAlpha(picked ? 0.6f : 1f);
            // Set again on every bind, because recycled holders show different items.
            itemView.setOnClickListener(v -> onMediaClick(item));
        }
    }
}

// Stand-in for Matisse (com.zhihu.matisse; not served by any registry): takes a photo with the
// system camera. dispatchCaptureIntent creates an empty JPEG file in the app's external pictures
// directory, shares it through androidx FileProvider under the CaptureStrategy's authority, and
// starts MediaStore.ACTION_IMAGE_CAPTURE for result; the camera writes the photo into that file.
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaStoreCompat {
    private static final String TAG = "MediaStoreCompat";

    private final Activity activity;
    private CaptureStrategy captureStrategy;
    private Uri currentPhotoUri;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        this.activity = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        this.captureStrategy = strategy;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        File photo;
        try {
            photo = createImageFile(context);
        } catch (IOException e) {
            Log.e(TAG, "cannot create the photo file", e);
            return;
        }
        currentPhotoPath = photo.getAbsolutePath();
        currentPhotoUri = FileProvider.getUriForFile(context, captureStrategy.authority, photo);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(capture, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no camera app", e);
        }
    }

    private static File createImageFile(Context context) throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // This stub always uses the app's own pictures folder and ignores the CaptureStrategy's
        // public flag and directory, which Matisse reads to choose where the photo goes.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            throw new IOException("no external files directory");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The stub creates the file empty on disk at once, with a random number after the stamp;
        // Matisse only builds the path JPEG_<stamp>.jpg.
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}

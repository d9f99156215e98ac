/*
 * Writes downscaled JPEG copies of image files into two cache folders, sized for 1920x1080 and
 * 1280x720 bounds. Each save method builds the cache name from the source path, returns early if
 * that file exists, gets a sampled bitmap from decodeSampled, compresses it through write, deletes
 * the file if anything throws, and recycles the bitmap. One instance is created lazily and shared.
 */
package com.belnenex.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belnenex.api.utils.Consts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private static ImageCompressor instance;

    private ImageCompressor() {
    }

    public static ImageCompressor getInstance() {
        if (instance == null) {
            instance = new ImageCompressor();
        }
        return instance;
    }

    public Bitmap decodeSampled(String filePath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight with the image's dimensions.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // The sample size is the larger of the two rounded-up ratios: a 4000x3000 image against
        // 1920x1080 gives ceil(2.78) = 3 and ceil(2.08) = 3, so 3; an image within bounds keeps 1.
        int heightScale = (int) Math.ceil((double) options.outHeight / maxHeight);
        int widthScale = (int) Math.ceil((double) options.outWidth / maxWidth);
        int inSampleSize = 1;
        if (heightScale > 1 || widthScale > 1) {
            inSampleSize = heightScale > widthScale ? heightScale : widthScale;
        }
        File file = new File(filePath);
        // only files larger than 640 KB are actually decoded (downsampled)
        if (file.length() > 655360) {
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        return bitmap;
    }

    public void save1080pCache(File file) {
        File cacheDir = new File(Consts.SDCARD_PATH + "/.esharecache/1080p/");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The cache name is the source path with SDCARD_PATH removed and every slash turned into
        // '$', so files of the same name in different folders get separate entries: /DCIM/a.jpg
        // becomes $DCIM$a.jpg.
        File cacheFile = new File(Consts.SDCARD_PATH + "/.esharecache/1080p/" + file.getAbsolutePath().replace(Consts.SDCARD_PATH, "").replace("/", "$"));
        // An existing entry is kept as it is, with no decode.
        if (cacheFile.exists()) {
            return;
        }
        Bitmap bitmap = this.decodeSampled(file.getAbsolutePath(), 1920, 1080);
        String fileName = file.getName().toLowerCase();
        Bitmap.CompressFormat format = null;
        try {
            // Only these endings get a format, and PNG sources are re-encoded as JPEG too; any
            // other file leaves format null and nothing is written.
            if (fileName.endsWith("jpg") || fileName.endsWith("jpeg") || fileName.endsWith("png")) {
                format = Bitmap.CompressFormat.JPEG;
            }
            if (bitmap != null && format != null) {
                write(bitmap, format, cacheFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cacheFile.delete();
        } finally {
            // Recycling in finally frees the pixel memory whether or not the write succeeded.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public void save720pCache(File file) {
        File cacheDir = new File(Consts.IMAGE_PATH_720);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File cacheFile = new File(Consts.IMAGE_PATH_720 + "/" + file.getAbsolutePath().replace(Consts.SDCARD_PATH, "").replace("/", "$"));
        if (cacheFile.exists()) {
            return;
        }
        Bitmap bitmap = this.decodeSampled(file.getAbsolutePath(), 1280, 720);
        try {
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            if (bitmap != null && format != null) {
                write(bitmap, format, cacheFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cacheFile.delete();
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /** A failed compress throws, so that the caller deletes the part written. */
    private static void write(Bitmap bitmap, Bitmap.CompressFormat format, File cacheFile) throws IOException {
        // try-with-resources closes the stream even when compress fails, before the caller deletes
        // the file.
        try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
            if (!bitmap.compress(format, 85, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
        }
    }
}

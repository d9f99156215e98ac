// Stand-in for OkGo (com.lzy.okgo; not served by any registry): a callback that writes the
// response body to destFileDir/destFileName (creating the folder, replacing an older file),
// reports downloadProgress while writing, and has the File as its body.
package com.lzy.okgo.callback;

import android.os.SystemClock;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private static final long PROGRESS_INTERVAL_MS = 100;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        // Null or empty destFileDir and destFileName are used as given in this stub, unlike OkGo,
        // which falls back to its default download folder and to a file name taken from the
        // response.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        File partial = new File(dir, destFileName + ".part");
        long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    report(current, total);
                }
            }
        } catch (IOException e) {
            partial.delete();
            throw e;
        }
        report(current, total);
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot replace " + file);
        }
        if (!partial.renameTo(file)) {
            throw new IOException("cannot write " + file);
        }
        return file;
    }

    private void report(long current, long total) {
        Progress progress = new Progress(current, total);
        HttpUtils.runOnUiThread(() -> downloadProgress(progress));
    }
}

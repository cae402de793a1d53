// Stand-in for the maker's downloader (com.stark.downloader, not served): fetches a URL on a
// background thread into the public pictures (the gallery) or the app's private files, and reports
// on the main thread.
package com.stark.downloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

public class Downloader {
    private static final AtomicInteger sTaskIds = new AtomicInteger();

    public static Task newTask(Context context) {
        return new Task(context.getApplicationContext());
    }

    public interface ICallback {
        void onStart(int taskId);

        void onProgress(long soFarBytes, long totalBytes, int progress);

        void onComplete(@NonNull Uri uri);

        void onFail(FailCause cause);
    }

    public static class Task {
        private final Context mContext;
        private final Handler mMain = new Handler(Looper.getMainLooper());
        private String mUrl;
        private boolean mToPublic;
        private String mFileName;

        private Task(Context context) {
            mContext = context;
        }

        public Task url(String url) {
            mUrl = url;
            return this;
        }

        /** True: into the public pictures (the gallery); false (the default): the app's files. */
        public Task saveToPublic(boolean toPublic) {
            mToPublic = toPublic;
            return this;
        }

        /** The saved file's name; by default the one the URL gives. */
        public Task fileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            int taskId = sTaskIds.incrementAndGet();
            mMain.post(() -> callback.onStart(taskId));
            new Thread(() -> {
                try {
                    Uri uri = download(callback);
                    mMain.post(() -> callback.onComplete(uri));
                } catch (Exception e) {
                    mMain.post(() -> callback.onFail(new FailCause(e)));
                }
            }).start();
        }

        private Uri download(ICallback callback) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
            try {
                if (connection.getResponseCode() >= 400) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage());
                }
                String name = mFileName != null ? mFileName : URLUtil.guessFileName(mUrl, null, null);
                File file = new File(mToPublic
                        ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        : mContext.getFilesDir(), name);
                Uri uri = Uri.fromFile(file);
                OutputStream out;
                if (mToPublic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The gallery's own store: no file path is writable there.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                    values.put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(name));
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    ContentResolver resolver = mContext.getContentResolver();
                    uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    out = resolver.openOutputStream(uri);
                } else {
                    file.getParentFile().mkdirs();
                    out = new FileOutputStream(file);
                }
                long total = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream output = out) {
                    byte[] buffer = new byte[8192];
                    long soFar = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        output.write(buffer, 0, n);
                        long bytes = soFar += n;
                        mMain.post(() -> callback.onProgress(bytes, total, total > 0 ? (int) (bytes * 100 / total) : 0));
                    }
                }
                if (mToPublic && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    MediaScannerConnection.scanFile(mContext, new String[]{file.getPath()}, null, null);
                }
                return uri;
            } finally {
                connection.disconnect();
            }
        }
    }
}

// Stand-in for antimage videocompress's VideoCompressTask (com.antimage.videocompress): no video codec here, so the task copies the source to the destination.
package com.antimage.videocompress.utils.videoconverter;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies srcPath to destPath in the background. onPrePared, onProgress (0 to 1) and then
 * onSuccess or onFail (source missing, copy failed) arrive on the main thread.
 */
public class VideoCompressTask extends AsyncTask<Void, Float, Boolean> {

    private static final String TAG = "VideoCompressTask";

    private final String srcPath;
    private final String destPath;
    private final IVideoCompress listener;

    public VideoCompressTask(String srcPath, String destPath, IVideoCompress listener) {
        this.srcPath = srcPath;
        this.destPath = destPath;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onPrePared();
        }
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File source = srcPath == null ? null : new File(srcPath);
        if (source == null || !source.isFile() || destPath == null) {
            Log.e(TAG, "source video not found: " + srcPath);
            return false;
        }
        File target = new File(destPath);
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return false;
        }
        long total = source.length();
        long done = 0;
        long reported = -1;
        byte[] buffer = new byte[64 * 1024];
        // The bytes are copied unchanged, so unlike a real compression the file at destPath is as
        // large as the source and keeps its encoding.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // Reported at most once per whole percent.
                if (total > 0 && done * 100 / total > reported) {
                    reported = done * 100 / total;
                    publishProgress(done / (float) total);
                }
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "copy failed", e);
            target.delete();
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Float... values) {
        if (listener != null) {
            listener.onProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onSuccess(srcPath, destPath);
        } else {
            listener.onFail();
        }
    }
}

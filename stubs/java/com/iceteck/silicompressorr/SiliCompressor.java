// Stand-in for SiliCompressor (com.iceteck.silicompressorr): no video codec here, so "compressing" copies the video into the destination folder.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.util.Log;

import com.iceteck.silicompressorr.videocompression.MediaController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SiliCompressor {

    private static final String TAG = "SiliCompressor";

    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /**
     * Writes the video at videoFilePath to destinationDir as VIDEO_yyyyMMdd_HHmmss.mp4 and returns
     * its path, reporting progress on the calling thread. Width, height and bit rate cannot be
     * applied without a codec, so the copy is the unchanged video. Returns null when the source is
     * missing or the copy fails.
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate,
                                MediaController.CompressProgressListener listener) throws URISyntaxException {
        File source = new File(videoFilePath);
        if (!source.isFile()) {
            Log.e(TAG, "source video not found: " + videoFilePath);
            return null;
        }
        File dir = new File(destinationDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + destinationDir);
            return null;
        }
        File target = new File(dir, "VIDEO_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4");
        long total = source.length();
        long done = 0;
        long reported = -1;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                // Reported at most once per whole percent.
                if (listener != null && total > 0 && done * 100 / total > reported) {
                    reported = done * 100 / total;
                    listener.onProgress(done / (float) total);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "copy failed", e);
            target.delete();
            return null;
        }
        return target.getAbsolutePath();
    }
}

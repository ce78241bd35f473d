/*
 * Counts bytes as they leave the buffered stream through the single-byte read, the array read and
 * skip, and reports each nonzero advance to the listener. mark and reset save and restore the
 * count, so bytes read again after a reset are not counted twice. The reading methods synchronize
 * on the stream, while the listener field is volatile and setProgressListener takes no lock.
 */
package cn.galretra.hangzhouwaizhuan.view.ru.truba.touchgallery.TouchView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 带下载进度的输入流：每读到数据就把已读字节数、总字节数和比例告诉 InputStreamProgressListener。
 * With an unknown total (length 0 or -1) the progress value stays 0.
 */
public class InputStreamWrapper extends BufferedInputStream {

    private volatile InputStreamProgressListener mListener;
    private long mBytesRead = 0;
    /**
     * Value of mBytesRead at the last call to mark, restored by reset.
     */
    private long mMarkedBytes = 0;
    private final long mLength;

    public InputStreamWrapper(InputStream in, int size, long contentLength) {
        super(in, size);
        mLength = contentLength;
    }

    public void setProgressListener(InputStreamProgressListener listener) {
        mListener = listener;
    }

    @Override
    public synchronized int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            // read returns -1 at the end of the stream, and that is not counted.
            onBytesRead(1);
        }
        return b;
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int byteCount) throws IOException {
        int count = super.read(buffer, offset, byteCount);
        if (count > 0) {
            onBytesRead(count);
        }
        return count;
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        long skipped = super.skip(byteCount);
        if (skipped > 0) {
            onBytesRead(skipped);
        }
        return skipped;
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        mMarkedBytes = mBytesRead;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        mBytesRead = mMarkedBytes;
    }

    private void onBytesRead(long count) {
        mBytesRead += count;
        // Copied to a local so that a concurrent setProgressListener(null) cannot clear it between
        // the check and the call.
        InputStreamProgressListener listener = mListener;
        if (listener != null) {
            // Example: 300 of 1200 bytes read gives 0.25. The min caps the value at 1 when more
            // bytes arrive than the declared length.
            float progress = mLength > 0 ? Math.min(1f, mBytesRead / (float) mLength) : 0f;
            listener.onProgress(progress, mBytesRead, mLength);
        }
    }

    public interface InputStreamProgressListener {
        /**
         * @param progressValue 0 到 1 的进度
         */
        void onProgress(float progressValue, long bytesLoaded, long bytesTotal);
    }
}

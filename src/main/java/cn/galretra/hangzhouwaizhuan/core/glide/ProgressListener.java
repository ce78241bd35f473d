package cn.galretra.hangzhouwaizhuan.core.glide;

/**
 * Callback that receives the bytes read so far, the total length and a done flag while a download
 * proceeds.
 */
public interface ProgressListener {

    /**
     * 回调下载信息
     *
     * @param bytesRead     已下载长度
     * @param contentLength 总长度
     * @param done          是否完成
     */
    void update(long bytesRead, long contentLength, boolean done);
}

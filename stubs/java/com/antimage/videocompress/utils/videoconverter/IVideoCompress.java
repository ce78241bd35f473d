// Stand-in for antimage videocompress's IVideoCompress (com.antimage.videocompress): callbacks of a VideoCompressTask.
package com.antimage.videocompress.utils.videoconverter;

public interface IVideoCompress {
    void onPrePared();

    /** percent runs from 0 to 1. */
    void onProgress(float percent);

    void onSuccess(String oldPath, String newPath);

    void onFail();
}

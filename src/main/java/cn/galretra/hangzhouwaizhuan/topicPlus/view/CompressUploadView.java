/*
 * Callbacks for two phases of image work, compression and upload, each reporting a start, integer
 * progress, and an end carrying a string-to-string map.
 */
package cn.galretra.hangzhouwaizhuan.topicPlus.view;

import java.util.HashMap;

public interface CompressUploadView {
    void onStartCompressImages();
    void onCompressImagesProgress(int progress);
    void onEndCompressImages(HashMap<String, String> compressImageMap);
    void onStartUploadedImages();
    void onUploadImagesProgress(int progress);
    void onEndUploadedImages(HashMap<String, String> uploadedMap);
}

// Stand-in for SiliCompressor's MediaController (com.iceteck.silicompressorr.videocompression): holds the progress callback type.
package com.iceteck.silicompressorr.videocompression;

public class MediaController {

    public interface CompressProgressListener {
        /** percent runs from 0 to 1. */
        void onProgress(float percent);
    }
}

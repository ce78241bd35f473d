// Stand-in for Qiniu Pili's PLOnErrorListener (com.pili.pldroid.player): player errors; true means handled.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_OPEN_FAILED = -2;
    int ERROR_CODE_SEEK_FAILED = -4;
    int ERROR_CODE_IO_ERROR = -5;

    boolean onError(int errorCode);
}

// Stand-in for the iFlytek speech SDK (not served by any registry): a speech error with its code and description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** The speech component is not installed: there is no speech engine here. */
    static final int ERROR_NO_ENGINE = 21001;

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    static SpeechError noEngine() {
        return new SpeechError(ERROR_NO_ENGINE, "此处没有语音引擎");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return description;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? description + ".(错误码:" + errorCode + ")" : description;
    }

    @Override
    public String toString() {
        return getPlainDescription(true);
    }
}

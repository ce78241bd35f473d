// Stand-in for the iFlytek speech SDK (not served by any registry): no speech engine here; init and listening answer an error.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    /** The recognizer is made, but its engine cannot start: the listener gets the error code. */
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(SpeechError.ERROR_NO_ENGINE);
        }
        return recognizer;
    }

    /** A null value removes the parameter. */
    public boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    /** Nothing is recorded: the listener gets onError and the error code is returned. */
    public int startListening(RecognizerListener listener) {
        SpeechError error = SpeechError.noEngine();
        if (listener != null) {
            listener.onError(error);
        }
        return error.getErrorCode();
    }

    public void stopListening() {
    }

    public boolean destroy() {
        parameters.clear();
        return true;
    }
}

// Stand-in for the iFlytek speech SDK (not served by any registry): no speech engine here; init and speaking answer an error.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechSynthesizer() {
    }

    /** The synthesizer is made, but its engine cannot start: the listener gets the error code. */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            listener.onInit(SpeechError.ERROR_NO_ENGINE);
        }
        return synthesizer;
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

    /** Nothing is spoken: the listener gets onCompleted with the error, whose code is returned. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        SpeechError error = SpeechError.noEngine();
        if (listener != null) {
            listener.onCompleted(error);
        }
        return error.getErrorCode();
    }

    public void pauseSpeaking() {
    }

    public void resumeSpeaking() {
    }

    public void stopSpeaking() {
    }

    public boolean destroy() {
        parameters.clear();
        return true;
    }
}

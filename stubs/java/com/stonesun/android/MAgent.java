// Stand-in for the stonesun analytics agent (not served by any registry): keeps its debug switch; records nothing.
package com.stonesun.android;

public class MAgent {
    private static boolean debugMode;

    private MAgent() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}

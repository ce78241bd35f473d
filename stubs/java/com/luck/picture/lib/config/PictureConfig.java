// Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib.config): request code and selection modes.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}

package com.bravizo.model.constants;

/**
 * 当前播放源的类型和地址。类型为 "vidsts" 或 "localSource"；地址没有 scheme（如 "/sdcard/a.mp4"）时视为本地文件。
 * 两个值都可以在播放前改写。
 */
public class PlayParameter {

    public static String PLAY_PARAM_TYPE = "localSource";

    public static String PLAY_PARAM_URL = "";
}

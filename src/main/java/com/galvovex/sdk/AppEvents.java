package com.galvovex.sdk;

/**
 * The events the SDK records. The name of each is the "urlsign" of its rows in the event table;
 * AlarmReceiver sends them grouped under these names (some with upper-case letters restored).
 */
public enum AppEvents {
    appinit,
    appclose,
    columnclick,
    articleclick,
    articleShow,
    articlecomment,
    articlefavorite,
    articlereturn,
    recshow,
    articleshare,
    articleview,
    nofavarticle,
    articlelike
}

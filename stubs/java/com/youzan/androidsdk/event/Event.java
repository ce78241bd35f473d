// Stand-in for the Youzan shop SDK (not served by any registry): the type of every event a YouzanBrowser subscribes.
package com.youzan.androidsdk.event;

public interface Event {
}

// Stand-in for the Youzan shop SDK (not served by any registry): the shop page reports its state (never raised here).
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent implements Event {
    public abstract void call(Context context);
}

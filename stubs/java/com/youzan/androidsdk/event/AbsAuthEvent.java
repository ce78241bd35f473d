// Stand-in for the Youzan shop SDK (not served by any registry): the shop page asks for sign-in (never raised here).
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsAuthEvent implements Event {
    public abstract void call(Context context, boolean needLogin);
}

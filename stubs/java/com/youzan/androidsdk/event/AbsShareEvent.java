// Stand-in for the Youzan shop SDK (not served by any registry): the shop page asks to share goods (never raised here).
package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent implements Event {
    public abstract void call(Context context, GoodsShareModel shareModel);
}

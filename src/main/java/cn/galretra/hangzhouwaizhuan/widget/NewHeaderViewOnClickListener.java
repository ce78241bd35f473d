/*
 * Single-method callback that passes the clicked item's data as string keys and values.
 */
package cn.galretra.hangzhouwaizhuan.widget;

import java.util.HashMap;

/**
 * 焦点图点击回调，参数为被点击稿件的数据。
 */
public interface NewHeaderViewOnClickListener {

    void onClick(HashMap<String, String> map);
}

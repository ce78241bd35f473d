/*
 * Column names for news-id rows, plus _ID and _COUNT inherited from BaseColumns.
 */
package cn.galretra.hangzhouwaizhuan.provider;

import android.provider.BaseColumns;

public class PriseColumns implements BaseColumns {
    /**
     * 新闻ID.
     */
     public static final String PRISED_NEWSID = "PRISED_NEWSID";
}

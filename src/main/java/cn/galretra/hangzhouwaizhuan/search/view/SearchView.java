/*
 * Search screen contract: receives one page of result rows as string maps plus a flag for whether
 * more pages remain.
 */
package cn.galretra.hangzhouwaizhuan.search.view;

import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

public interface SearchView extends BaseView {
    void loadSearchData(ArrayList<HashMap<String, String>> arrayList, boolean hasMore);
}

/*
 * View callbacks that receive ask-bar column entries, whether more data exists along with paging
 * ids, and the outcome of a follow at a list position.
 */
package cn.galretra.hangzhouwaizhuan.askbarPlus.view;

import cn.galretra.hangzhouwaizhuan.home.model.AskBarListResponse;
import cn.galretra.hangzhouwaizhuan.welcome.view.base.BaseView;

import java.util.ArrayList;

public interface AskBarColumnListView extends BaseView {
    void setAskBarColumnListData(ArrayList<AskBarListResponse.ListEntity> askBarTops, int maxDid) ;
    void setHasMoretData(boolean hasMoretData, int maxId, int maxEid) ;
    void followResult(String tag, int position) ;
}

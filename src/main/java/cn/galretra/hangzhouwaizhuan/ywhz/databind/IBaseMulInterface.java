/*
 * Contract for items that name their own layout resource, which is used as the view type.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.databind;

public interface IBaseMulInterface {
    /**
     * get layoutId
     */
    int getItemLayoutId();
}

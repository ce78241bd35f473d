/*
 * Contract for items whose layout resource id depends on a caller-supplied flag.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.databind;

public interface IBaseMulGroupInterface {
    int getItemLayoutId(int layoutFlag);
}

package cn.galretra.hangzhouwaizhuan.memberCenter.beans;

/**
 * 索引接口，为了支持不同类型数据用 一个指定接口
 */

public interface Indexable {
    /**
     * 返回要索引的字符串
     */
    String getIndex();
}

package cn.galretra.hangzhouwaizhuan.widget;

/**
 * 供 ZSideBar 使用的列表适配器：按字母索引查找列表位置。
 */
public interface IndexAdapter {

    /**
     * @param section 大写的索引字母
     * @return 第一个属于该字母的位置，没有时返回 -1
     */
    int getPositionForSection(char section);
}

/*
 * Mutable holder for one entry: its name, an int icon, an icon name, a shown flag, a sort value
 * and a new-data flag. The constructor sets all six, and each field has a plain getter and setter
 * that store or return it unchanged, with no checks.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

public class HomeLeftBean {

    private int leftIcon;

    private String leftName;

    private boolean isShow;

    private int sort;

    private String leftIconName;

    private boolean isShowNewData;

    /**
     * The parameter order is name, icon, icon name, unlike the field order, so callers must pass
     * the String name first.
     */
    public HomeLeftBean(String leftName, int leftIcon, String leftIconName, boolean isShow, int sort, boolean isShowNewData) {
        this.leftName = leftName;
        this.leftIcon = leftIcon;
        this.leftIconName = leftIconName;
        this.isShow = isShow;
        this.sort = sort;
        this.isShowNewData = isShowNewData;
    }

    public void setLeftIcon(int leftIcon) {
        this.leftIcon = leftIcon;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public String getLeftName() {
        return leftName;
    }

    /**
     * Setter and getter are named setShow and isShow rather than after the field, for both boolean
     * flags.
     */
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSort() {
        return sort;
    }

    public void setLeftIconName(String leftIconName) {
        this.leftIconName = leftIconName;
    }

    public String getLeftIconName() {
        return leftIconName;
    }

    public boolean isShowNewData() {
        return isShowNewData;
    }

    public void setShowNewData(boolean isShowNewData) {
        this.isShowNewData = isShowNewData;
    }


}

/*
 * Model of all sub-columns of one department column, each with two phone-side flags: whether the
 * user has it among their own columns and whether the add control is shown. Both flags are
 * bindable, and their setters notify bound views so a list updates in place when the user adds or
 * removes a sub-column.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.model;

import cn.galretra.hangzhouwaizhuan.BR;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;
import java.util.List;

/**
 * 部门子栏目列表 (News/SubColumnList): all sub-columns of a department column.
 */
public class YwhzSubColumnListBean implements Serializable {

    /**
     * Every sub-column of the department in server order; null when the response has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One sub-column of a department column. addFlag (in 我的栏目) and showAdd are set on the
     * phone.
     */
    public static class DataBean extends BaseObservable implements Serializable {

        private int columnId;
        private String name;
        /**
         * Icon image for the sub-column tile; the same key that ColumnListBeanX reads as iconX.
         */
        private String icon;
        private int showType;
        private String url;
        /**
         * Same meaning as columnVersion on a column block; kept so a chosen sub-column can be
         * turned into a ColumnListBeanX without losing it.
         */
        private int columnVersion;
        private List<Object> columnList;
        /**
         * False after parsing; the phone sets it by comparing against the user's saved columns.
         */
        private boolean addFlag;
        private boolean showAdd;

        public int getColumnId() {
            return columnId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getShowType() {
            return showType;
        }

        public String getUrl() {
            return url;
        }

        public int getColumnVersion() {
            return columnVersion;
        }

        public List<Object> getColumnList() {
            return columnList;
        }

        @Bindable
        public boolean isAddFlag() {
            return addFlag;
        }

        public void setAddFlag(boolean addFlag) {
            this.addFlag = addFlag;
            // Makes bound views re-read isAddFlag at once, so the tile's state changes without
            // rebinding the list.
            notifyPropertyChanged(BR.addFlag);
        }

        @Bindable
        public boolean isShowAdd() {
            return showAdd;
        }

        public void setShowAdd(boolean showAdd) {
            this.showAdd = showAdd;
            // Same notify rule for the add control; without it the control stays in its old state.
            notifyPropertyChanged(BR.showAdd);
        }
    }
}

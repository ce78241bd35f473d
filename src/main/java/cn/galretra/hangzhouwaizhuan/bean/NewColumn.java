package cn.galretra.hangzhouwaizhuan.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 栏目 as the server sends it (getColumnsDy and the column lists). Gson fills the fields by their
 * JSON names; the screens read them directly. Serializable, as it travels in Intents and ACache.
 */
public class NewColumn implements Serializable {

    public int columnID;
    public String columnName;
    public String description;
    public int hasSubColumn;
    public String columnStyle;
    public String linkUrl;
    public String channelType;
    public int topCount;
    public String imgUrl;
    public String imgUrlUncheck;
    public String imgBigUrl;
    public int isHide;
    public String keyword;
    public String fullColumn;
    public String version;
    /** "2": the tab is shown raised and without its label. */
    public String colNaviType;
    public int colSubType;
    public String colSubRelID;
    public String colLifeBg;
    public String showColRead;
    public String showColPubTime;
    public int fixedPosition;
    public int defaultShow;
    public int defaultSwitchPostion;
    public int linkAppType;
    public String linkmpUserName;
    public String linkmpPath;
    public String linkappAndroidpkg;

    public NewColumn() {
    }

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static NewColumn objectFromData(String str) {

        return new Gson().fromJson(str, NewColumn.class);
    }

    public String getColumnName() {
        return columnName;
    }

    public String getColSubRelID() {
        return colSubRelID;
    }
}

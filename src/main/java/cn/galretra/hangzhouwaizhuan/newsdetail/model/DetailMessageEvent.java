/*
 * Event that tells a receiver which news item and image list to open. It carries the news id,
 * column id, a new/old marker, title, start position and image list.
 */
package cn.galretra.hangzhouwaizhuan.newsdetail.model;

import cn.galretra.hangzhouwaizhuan.newsdetail.bean.NewsDetailResponse;

import java.util.ArrayList;

public class DetailMessageEvent {

    /**
     * @des 存放新闻的ID
     */
    public int newsID;

    /**
     * @des 0:或者 1 ， 0是旧闻， 1是新闻
     */
    public boolean isNewDetail;

    /**
     * @des 0:或者 1 ， 0是旧闻， 1是新闻
     */
    public String isNewDetailStr;

    /**
     * There is no getter for columnID; read the public field.
     */
    public int columnID;

    public String newDetailTitle;


    public int currentPosition;

    public ArrayList<NewsDetailResponse.ImagesBean.ImagearrayBean> detailImgBeanArray;


    public ArrayList<NewsDetailResponse.ImagesBean.ImagearrayBean> getDetailImgBeanArray() {
        return detailImgBeanArray;
    }

    public int getNewsID() {
        return newsID;
    }

    /**
     * The six-argument constructor sets only isNewDetailStr, so this stays false unless the field
     * is assigned directly.
     */
    public boolean isNewDetail() {
        return isNewDetail;
    }

    public String isNewDetailStr() {
        return isNewDetailStr;
    }

    public String getNewDetailTitle() {
        return newDetailTitle;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public DetailMessageEvent() {

    }

    /**
     * Takes the marker as a string; the boolean isNewDetail is not derived from it here.
     */
    public DetailMessageEvent(int newsID, int columnID, String isNewDetailStr, String newDetailTitle, int currentPosition, ArrayList<NewsDetailResponse.ImagesBean.ImagearrayBean> detailImgBeanArray) {
        this.newsID = newsID;
        this.isNewDetailStr = isNewDetailStr;
        this.newDetailTitle = newDetailTitle;
        this.currentPosition = currentPosition;
        this.detailImgBeanArray = detailImgBeanArray;
        this.columnID = columnID;
    }
}

/*
 * Extends the application class with public theme and display-setting fields; this class assigns
 * none of them, so they start as null, false or zero.
 */
package cn.galretra.hangzhouwaizhuan;

import cn.galretra.hangzhouwaizhuan.welcome.beans.ConfigResponse;


public class ThemeData extends ReaderApplication {

	public ConfigResponse configResponse;

	public String themTopBg;
	public String themeColor;
	public String placeholderImg;
	public String placeVideo;
	public String placeVoice;
	public int themeGray;

	public boolean isWiFi;
	public boolean isAutoPlay;
	public boolean isHideAllPublishDate;
	public boolean isHideAllReadCount;
}

/*
 * Serializable pair of a push item's integer Id and news type, with plain getters and setters.
 */
package cn.galretra.hangzhouwaizhuan.ywhz.receiver;

import java.io.Serializable;

public class AliPushBean implements Serializable {

	private int Id;
	private int newsType;

	public int getId() {
		return Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public int getNewsType() {
		return newsType;
	}

	public void setNewsType(int newsType) {
		this.newsType = newsType;
	}
}

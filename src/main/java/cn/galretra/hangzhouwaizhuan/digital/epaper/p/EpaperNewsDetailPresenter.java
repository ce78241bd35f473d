package cn.galretra.hangzhouwaizhuan.digital.epaper.p;

import cn.galretra.hangzhouwaizhuan.newsdetail.p.NewsDetailPresenter;

/**
 * Presenter of an e-paper article. An e-paper article is shown like any news article: its content
 * file (the article's curl) is loaded into the local detail template, and its praise and comment
 * counts are read by article id, so this is the news detail presenter with the e-paper article's
 * ids and address.
 */
public class EpaperNewsDetailPresenter extends NewsDetailPresenter {

    /**
     * @param columnID       the e-paper column id
     * @param newsID         the article id
     * @param contentUrl     the address of the article's content file
     * @param articleVersion the article's version, passed on with the content request
     */
    public EpaperNewsDetailPresenter(int columnID, int newsID, String contentUrl, String articleVersion) {
        super(columnID, newsID, contentUrl, articleVersion);
    }
}

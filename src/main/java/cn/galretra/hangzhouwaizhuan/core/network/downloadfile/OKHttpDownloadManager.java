/*
 * Declares a public class with no fields or methods.
 */
package cn.galretra.hangzhouwaizhuan.core.network.downloadfile;

public class OKHttpDownloadManager {
}

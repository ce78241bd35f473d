/*
 * An empty share-info type that declares no fields or methods.
 */
package cn.galretra.hangzhouwaizhuan.sharesdk;

public class ShareInfoBean {
}

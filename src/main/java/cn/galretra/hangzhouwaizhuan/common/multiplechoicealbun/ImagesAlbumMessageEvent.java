/*
 * Holds an update flag and a new picture path, both public and set once in the constructor.
 */
package cn.galretra.hangzhouwaizhuan.common.multiplechoicealbun;

public class ImagesAlbumMessageEvent {
   public boolean isUpdate;
   public String newPicPath;
    public ImagesAlbumMessageEvent(boolean isUpdate, String newPicPath) {
        this.isUpdate = isUpdate;
        this.newPicPath = newPicPath;
    }
}

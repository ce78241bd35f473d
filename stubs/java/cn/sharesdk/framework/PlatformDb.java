// Stand-in for the ShareSDK platform database (not served by any registry): holds no signed-in user here.
package cn.sharesdk.framework;

public class PlatformDb {

    PlatformDb() {
    }

    /** Null: no user is ever signed in through a platform here. */
    public String getUserId() {
        return null;
    }

    /** Null: no user is ever signed in through a platform here. */
    public String getUserName() {
        return null;
    }
}

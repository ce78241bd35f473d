/*
 * Holds the app's custom permission name as a string constant for code.
 */
package cn.galretra.hangzhouwaizhuan;

public final class Manifest {

    public static final class permission {
        public static final String hangzhouwaizhuan = "getui.permission.GetuiService.cn.dskb.hangzhouwaizhuan";
    }
}

// Stand-in for ShareSDK's e-mail platform (not served by any registry): reported as not installed here.
package cn.sharesdk.system.email;

import cn.sharesdk.framework.Platform;

public class Email extends Platform {
    public static final String NAME = "Email";

    public Email() {
        super(NAME);
    }
}

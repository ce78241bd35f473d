// Stand-in for the Youzan shop SDK's X5 adapter (not served by any registry): selects the X5 web view; holds nothing.
package com.youzan.androidsdkx5;

public class YouZanSDKX5Adapter {
}

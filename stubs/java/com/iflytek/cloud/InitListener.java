// Stand-in for the iFlytek speech SDK (not served by any registry): answers the init result code (0 = ready).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

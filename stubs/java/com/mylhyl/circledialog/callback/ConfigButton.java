// Stand-in for CircleDialog's ConfigButton (com.mylhyl.circledialog): lets the caller change the button params.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {
    void onConfig(ButtonParams params);
}

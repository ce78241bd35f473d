/*
 * Button callback for a MaterialDialog that only dismisses the dialog; the HomeActivity passed to
 * the constructor is stored but not read by onClick.
 */
package cn.galretra.hangzhouwaizhuan.home.ui;

import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.DialogAction;
import cn.galretra.hangzhouwaizhuan.widget.materialdialogs.MaterialDialog;

class HomeActivityDismissCallbackB implements MaterialDialog.SingleButtonCallback {
        private final HomeActivity homeActivity;

        HomeActivityDismissCallbackB(HomeActivity homeActivity) {
            this.homeActivity = homeActivity;
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
        }
    }

package cn.galretra.hangzhouwaizhuan.digital.epaperhistory.ui.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog of the e-paper card activation on the history screen. The screen keeps it only to cancel
 * it when the fragment is detached.
 */
public class ActiveNumAlertDialog extends Dialog {

    public ActiveNumAlertDialog(Context context) {
        super(context);
    }
}

/*
 * Finishes the QR scan launch once the camera permission is decided. On grant, it points the
 * intent received from HomeTabItemClickListener at ScanActivity, attaches the bundle and starts it
 * through the outer listener's fragment, then logs the tap. On denial, it asks the
 * PermissionActivity to direct the user to settings with the camera_can message.
 */
package cn.galretra.hangzhouwaizhuan.home.ui

import android.content.Intent
import android.os.Bundle

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.base.PermissionActivity

internal class QrScanPermissionListener : PermissionActivity.CheckPermListener {
    private val intent: Intent
    private val bundle: Bundle
    private val outer: HomeTabItemClickListener

    constructor(outer: HomeTabItemClickListener, intent: Intent, bundle: Bundle)
    {
        this.outer = outer
        this.intent = intent
        this.bundle = bundle
    }

    override fun superPermission() {
        intent.setClass(outer.fragment.mContext, ScanActivity::class.java)
        // When the use_ar flag is true, AR extras with type 7 and an empty key and path go into
        // the bundle before it is attached.
        if (outer.fragment.resources.getBoolean(R.bool.use_ar)){
            bundle.putString("ar_key", "")
            bundle.putInt("ar_type", 7)
            bundle.putString("ar_path", "")
        }
        intent.putExtras(bundle)
        outer.fragment.startActivity(intent)
        (outer.fragment.activity as HomeActivity).AnalysisColumnClickCount("tab_function", "home_tab_select_click",
                outer.fragment.getString(R.string.navigation_left_qrc_scan))
    }

    override fun onPermissionsDenied() {
        (outer.fragment.activity as PermissionActivity).onPermissionsGoSetting(outer.fragment.getString(R.string.camera_can))
    }
}

/*
 * Hosts a single fragment, chosen by the "style" extra, inside the service_comon_fl container,
 * titles the screen with the "columnName" extra and colors the status bar from the app theme.
 * getBundleExtras copies the extras into fields, and initData then reads those fields to build a
 * shared argument bundle and run one replace transaction. initData and ActivityTitle therefore
 * depend on getBundleExtras having run first.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.service

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.askbarPlus.ui.AskBarPlusColumnListFragment
import cn.galretra.hangzhouwaizhuan.base.BaseActivity
import cn.galretra.hangzhouwaizhuan.home.ui.newsFragments.NewsColumnListFragment
import cn.galretra.hangzhouwaizhuan.home.ui.political.HomePoliticalFragment
import cn.galretra.hangzhouwaizhuan.topicPlus.ui.TopicPlusColumnListFragment

class ServiceComonActivityK : BaseActivity() {
    /**
     * Cast at construction, so the application object must implement ThemeData or creating the
     * activity throws a ClassCastException.
     */
    var themeData: ThemeData = ReaderApplication.applicationContext as ThemeData  // 主题色
    var dialogColor: Int = 0

    var style: String? = null
    var thisColumnName: String? = null
    var bundle: Bundle? = null
    var manager: FragmentManager? = null
    var transaction: FragmentTransaction? = null

    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Adding and then clearing FLAG_TRANSLUCENT_STATUS leaves it off, which
            // setStatusBarColor needs together with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // themeGray 1 uses the grey resource, 0 parses themeColor (it must be a string
            // Color.parseColor accepts, such as "#RRGGBB"), and any other value falls back to
            // theme_color.
            if (themeData.themeGray == 1) {
                dialogColor = ContextCompat.getColor(mContext, R.color.one_key_grey)
            } else if (themeData.themeGray == 0) {
                dialogColor = Color.parseColor(themeData.themeColor)
            } else {
                dialogColor = ContextCompat.getColor(mContext, R.color.theme_color)
            }
            window.setStatusBarColor(dialogColor)//设置状态栏的颜色
        }
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_service_comon
    }

    override fun getBundleExtras(extras: Bundle?) {
        // extras must be non-null; a missing key just leaves style or thisColumnName null.
        if (extras!!.containsKey("style")) {
            style = extras.getString("style")
        }
        if (extras.containsKey("columnName")) {
            thisColumnName = extras.getString("columnName")
        }
        // The whole extras bundle is kept; the live-stream fragment receives it as arguments, the
        // column fragments their column id as an int (initData).
        bundle = extras
    }

    override fun initData() {
        manager = supportFragmentManager
        transaction = manager!!.beginTransaction()
        var classifyFragment = HomeServiceClassifyFragmentK()
        var serviceFragment = HomeServiceFragment()
        var zhiboFragment = NewsColumnListFragment()
        var zhengwuFragment = HomePoliticalFragment()
        var wendaFragment = AskBarPlusColumnListFragment()
        var huatiFragment = TopicPlusColumnListFragment()
        // The callers send thisAttID as text; the classify, service and political fragments read
        // it as an int.
        val columnArgs = Bundle()
        // Example: "12" becomes 12, while a missing value or text such as "12a" becomes 0.
        columnArgs.putInt("thisAttID", bundle?.getString("thisAttID")?.toIntOrNull() ?: 0)
        columnArgs.putString("theParentColumnName", thisColumnName)
        // One Bundle instance is shared by three fragments, but only the one that style selects is
        // attached.
        classifyFragment.arguments = columnArgs
        serviceFragment.arguments = columnArgs
        zhengwuFragment.arguments = columnArgs


        // A null or unmatched style leaves the transaction empty, so the container stays blank
        // while commit still runs.
        if (style != null) {
            when (style) {
                "服务分类" -> {
                    transaction!!.replace(R.id.service_comon_fl, classifyFragment)
                }
                "政情" -> {
                    transaction!!.replace(R.id.service_comon_fl, zhengwuFragment)
                }
                "直播" -> {
                    // This fragment gets the caller's original keys, such as columnName, not
                    // theParentColumnName or an int thisAttID.
                    zhiboFragment.arguments = bundle
                    transaction!!.replace(R.id.service_comon_fl, zhiboFragment)
                }
                "服务" -> {
                    transaction!!.replace(R.id.service_comon_fl, serviceFragment)
                }
                "问答+" -> {
                    transaction!!.replace(R.id.service_comon_fl, wendaFragment)
                }
                "话题+" -> {
                    transaction!!.replace(R.id.service_comon_fl, huatiFragment)
                }
                else -> {
                }
            }
        }

        transaction!!.commit()

    }

    override fun ActivityTitle(): String {
        // Throws NullPointerException when the caller sent no columnName extra.
        return thisColumnName!!
    }

    override fun ActivityIsBackUp(): Boolean {
        return true
    }
}

/*
 * Runs the subscription-list screen. It reads an optional Column from the launch extras, colors
 * the status bar from the app-wide ThemeData, and embeds a SubListFragmentK in the
 * fl_sub_list_container frame. The fragment gets whatever `column` holds when initView runs, so
 * the extras must be read before that for the launcher's column to reach it.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.BaseActivity
import cn.galretra.hangzhouwaizhuan.bean.Column

class SubListActivityK : BaseActivity(), View.OnClickListener {

    /**
     * Set in init by casting the application context, so an application that is not a ThemeData
     * throws ClassCastException when this activity is built.
     */
    var themeData: ThemeData
    var dialogColor: Int = 0

    var column: Column = Column()

    init {
        themeData = ReaderApplication.applicationContext as ThemeData
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_sub_list_k
    }

    override fun canBackFinish(): Boolean = false

    override fun isHideNavigation(): Boolean = false

    override fun ActivityIsBackUp(): Boolean = true

    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // themeGray picks the color: 1 gives the grey resource, 0 parses themeColor as a color
            // string such as "#FF0000" (Color.parseColor throws on a malformed string), and any
            // other value falls back to theme_color.
            if (themeData!!.themeGray == 1) {
                dialogColor = resources.getColor(R.color.one_key_grey)
            } else if (themeData!!.themeGray == 0) {
                dialogColor = Color.parseColor(themeData!!.themeColor)
            } else {
                dialogColor = resources.getColor(R.color.theme_color)
            }
            setStatusBar()
        }

        val left_back = findViewById<ImageView>(R.id.img_left_navagation_back) as ImageView
        left_back.setOnClickListener(this)

        //添加订阅列表
        val mFragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = SubListFragmentK()

        val bundle = Bundle()
        // The fragment is handed isHomeLeft=true and the current column, which goes in through
        // putSerializable and so must be Serializable.
        bundle.putBoolean("isHomeLeft", true)
        bundle.putSerializable("column", column)
        fragment.arguments = bundle

        // Adds only when the container is empty, so after recreation the restored fragment stays
        // and no duplicate is stacked. In that case the new instance built above goes unused.
        if (supportFragmentManager.findFragmentById(R.id.fl_sub_list_container) == null) {
            mFragmentTransaction.add(R.id.fl_sub_list_container, fragment)
            mFragmentTransaction.commit()
        }
    }

    override fun initData() {

    }

    override fun getBundleExtras(extras: Bundle?) {
        // Launching with no extras throws a NullPointerException here, while extras without
        // "column" leave the default Column in place.
        if (extras!!.containsKey("column"))
            column = extras.get("column") as Column
    }

    override fun ActivityTitle(): String {
        return "订阅主页"
    }

    override fun onClick(v: View?) {
        val id = v!!.getId()
        if (id == R.id.img_left_navagation_back) {
            onBackPressed()
        }
    }
}

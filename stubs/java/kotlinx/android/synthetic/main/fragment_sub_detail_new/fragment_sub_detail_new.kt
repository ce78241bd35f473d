// Stand-in for the kotlinx.android.synthetic properties of layout fragment_sub_detail_new (Kotlin Android Extensions), as NewSubDetailActivityK reads them.
package kotlinx.android.synthetic.main.fragment_sub_detail_new

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.widget.RippleView
import cn.galretra.hangzhouwaizhuan.widget.tabSlideLayout.TabSlideLayout
import com.google.android.material.appbar.AppBarLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.wang.avi.AVLoadingIndicatorView

/**
 * These properties exist only on Activity and look the view up again on every read. The plugin
 * also offers Fragment receivers and keeps each found view in a cache.
 */
val Activity.avloadingprogressbar: AVLoadingIndicatorView get() = findViewById(R.id.avloadingprogressbar)
val Activity.fl_news_nice_tab_contaner_new: View get() = findViewById(R.id.fl_news_nice_tab_contaner_new)
val Activity.main_slide_layout: TabSlideLayout get() = findViewById(R.id.main_slide_layout)
val Activity.sub_detail_abl_new: AppBarLayout get() = findViewById(R.id.sub_detail_abl_new)
val Activity.sub_detail_back_lay_new: View get() = findViewById(R.id.sub_detail_back_lay_new)
val Activity.sub_detail_ctl_tab_new: View get() = findViewById(R.id.sub_detail_ctl_tab_new)
val Activity.sub_detail_home_lay_new: View get() = findViewById(R.id.sub_detail_home_lay_new)
val Activity.sub_detail_share_lay_new: View get() = findViewById(R.id.sub_detail_share_lay_new)
val Activity.sub_detail_tb_new: View get() = findViewById(R.id.sub_detail_tb_new)
val Activity.sub_detail_title_con_tv_new: TextView get() = findViewById(R.id.sub_detail_title_con_tv_new)
val Activity.sub_detail_title_dy_rv_new: RippleView get() = findViewById(R.id.sub_detail_title_dy_rv_new)
val Activity.sub_detail_title_dy_tv_new: TextView get() = findViewById(R.id.sub_detail_title_dy_tv_new)
val Activity.sub_detail_title_iv_new: ImageView get() = findViewById(R.id.sub_detail_title_iv_new)
val Activity.sub_detail_title_name_tv_new: TextView get() = findViewById(R.id.sub_detail_title_name_tv_new)
val Activity.sub_detail_title_per_tv_new: TextView get() = findViewById(R.id.sub_detail_title_per_tv_new)
val Activity.sub_detail_title_top_add_lay_new: View get() = findViewById(R.id.sub_detail_title_top_add_lay_new)
val Activity.sub_detail_title_top_back_lay_new: View get() = findViewById(R.id.sub_detail_title_top_back_lay_new)
val Activity.sub_detail_title_top_share_lay_new: View get() = findViewById(R.id.sub_detail_title_top_share_lay_new)
val Activity.sub_detail_title_top_tv_new: TextView get() = findViewById(R.id.sub_detail_title_top_tv_new)
val Activity.sub_detail_xrv_new: XRecyclerView get() = findViewById(R.id.sub_detail_xrv_new)
val Activity.vp_service_news_new: ViewPager get() = findViewById(R.id.vp_service_news_new)

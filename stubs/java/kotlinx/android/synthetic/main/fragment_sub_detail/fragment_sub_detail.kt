// Stand-in for the kotlinx.android.synthetic properties of layout fragment_sub_detail (Kotlin Android Extensions), as SubDetailActivityK reads them.
package kotlinx.android.synthetic.main.fragment_sub_detail

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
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
 * Only Activity receivers are declared here, and every read calls findViewById again. The plugin
 * also gives Fragment receivers and caches each view after its first lookup.
 */
val Activity.avloadingprogressbar: AVLoadingIndicatorView get() = findViewById(R.id.avloadingprogressbar)
val Activity.fl_news_nice_tab_contaner: View get() = findViewById(R.id.fl_news_nice_tab_contaner)
val Activity.main_slide_layout: TabSlideLayout get() = findViewById(R.id.main_slide_layout)
val Activity.sub_detail_abl: AppBarLayout get() = findViewById(R.id.sub_detail_abl)
val Activity.sub_detail_back_lay: View get() = findViewById(R.id.sub_detail_back_lay)
val Activity.sub_detail_ctl_tab: View get() = findViewById(R.id.sub_detail_ctl_tab)
val Activity.sub_detail_home_lay: View get() = findViewById(R.id.sub_detail_home_lay)
val Activity.sub_detail_share_lay: View get() = findViewById(R.id.sub_detail_share_lay)
val Activity.sub_detail_tb: View get() = findViewById(R.id.sub_detail_tb)
val Activity.sub_detail_title_con_tv: TextView get() = findViewById(R.id.sub_detail_title_con_tv)
val Activity.sub_detail_title_dy_rv: RippleView get() = findViewById(R.id.sub_detail_title_dy_rv)
val Activity.sub_detail_title_dy_tv: TextView get() = findViewById(R.id.sub_detail_title_dy_tv)
val Activity.sub_detail_title_iv: ImageView get() = findViewById(R.id.sub_detail_title_iv)
val Activity.sub_detail_title_name_tv: TextView get() = findViewById(R.id.sub_detail_title_name_tv)
val Activity.sub_detail_title_per_tv: TextView get() = findViewById(R.id.sub_detail_title_per_tv)
val Activity.sub_detail_title_siv: ImageView get() = findViewById(R.id.sub_detail_title_siv)
val Activity.sub_detail_title_top_add_lay: View get() = findViewById(R.id.sub_detail_title_top_add_lay)
val Activity.sub_detail_title_top_back_lay: View get() = findViewById(R.id.sub_detail_title_top_back_lay)
val Activity.sub_detail_title_top_share_lay: View get() = findViewById(R.id.sub_detail_title_top_share_lay)
val Activity.sub_detail_title_top_tv: TextView get() = findViewById(R.id.sub_detail_title_top_tv)
val Activity.sub_detail_xrv: XRecyclerView get() = findViewById(R.id.sub_detail_xrv)
val Activity.video_layout2: FrameLayout get() = findViewById(R.id.video_layout2)
val Activity.vp_service_news: ViewPager get() = findViewById(R.id.vp_service_news)

// Stand-in for the kotlinx.android.synthetic properties of layout activity_location (Kotlin Android Extensions), as LocationActivityK reads them.
package kotlinx.android.synthetic.main.activity_location

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.galretra.hangzhouwaizhuan.R

/**
 * Every read calls findViewById again, while the plugin caches each view after its first lookup.
 */
val Activity.location_bottom_rv: RecyclerView get() = findViewById(R.id.location_bottom_rv)
val Activity.location_top_img: View get() = findViewById(R.id.location_top_img)
val Activity.location_top_pb: View get() = findViewById(R.id.location_top_pb)
val Activity.location_top_rly: View get() = findViewById(R.id.location_top_rly)
val Activity.location_top_tv1: TextView get() = findViewById(R.id.location_top_tv1)
val Activity.location_top_tv2: View get() = findViewById(R.id.location_top_tv2)
val Activity.location_top_tv3: TextView get() = findViewById(R.id.location_top_tv3)

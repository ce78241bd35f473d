// Stand-in for the kotlinx.android.synthetic properties of layout fragment_sub_my_list (Kotlin Android Extensions), as MySubActivityK reads them.
package kotlinx.android.synthetic.main.fragment_sub_my_list

import android.app.Activity
import android.widget.TextView
import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews

val Activity.sub_my_lv: ListViewOfNews get() = findViewById(R.id.sub_my_lv)
val Activity.sub_my_tv: TextView get() = findViewById(R.id.sub_my_tv)

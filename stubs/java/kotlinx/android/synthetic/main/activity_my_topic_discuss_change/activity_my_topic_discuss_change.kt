// Stand-in for the kotlinx.android.synthetic properties of layout activity_my_topic_discuss_change (Kotlin Android Extensions), as TopicPublishActivityK reads them.
package kotlinx.android.synthetic.main.activity_my_topic_discuss_change

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.galretra.hangzhouwaizhuan.R

/**
 * Every read calls findViewById again, whereas the plugin caches each view in the activity after
 * its first lookup.
 */
val Activity.discuss_change_content_et: EditText get() = findViewById(R.id.discuss_change_content_et)
val Activity.discuss_change_lines_v: View get() = findViewById(R.id.discuss_change_lines_v)
val Activity.discuss_change_title_tv: TextView get() = findViewById(R.id.discuss_change_title_tv)
val Activity.discuss_change_url_iv: View get() = findViewById(R.id.discuss_change_url_iv)
val Activity.discuss_change_url_rv: RecyclerView get() = findViewById(R.id.discuss_change_url_rv)
val Activity.img_left_navagation_back: ImageView get() = findViewById(R.id.img_left_navagation_back)
val Activity.img_right_galley: TextView get() = findViewById(R.id.img_right_galley)
val Activity.tv_home_title: TextView get() = findViewById(R.id.tv_home_title)

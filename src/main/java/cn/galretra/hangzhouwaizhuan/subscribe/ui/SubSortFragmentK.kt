/*
 * Lists the sub-columns of one subscription category. getBundleExtras supplies a MoreSubscribeBean
 * and the target col_id. initViewsAndEvents then hides the title and search bars and flattens the
 * matching group's sub-columns into string maps for SubExpListAdapterK. With no matching entries
 * it shows the error layout and a "no data" message, greying the image under the grey theme. The
 * visibility and loading callbacks do nothing.
 */
package cn.galretra.hangzhouwaizhuan.subscribe.ui

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import cn.galretra.hangzhouwaizhuan.R
import cn.galretra.hangzhouwaizhuan.ReaderApplication
import cn.galretra.hangzhouwaizhuan.ThemeData
import cn.galretra.hangzhouwaizhuan.base.BaseFragment
import cn.galretra.hangzhouwaizhuan.subscribe.adapter.SubExpListAdapterK
import cn.galretra.hangzhouwaizhuan.subscribe.bean.MoreSubscribeBean
import cn.galretra.hangzhouwaizhuan.widget.ListViewOfNews
import cn.galretra.hangzhouwaizhuan.widget.TypefaceTextView

class SubSortFragmentK : BaseFragment() {

    var adapter: SubExpListAdapterK? = null
    var subMoreBean: MoreSubscribeBean = MoreSubscribeBean()
    var cid = ""
    var uid = ""
    var dataList: ArrayList<HashMap<String, String>> = ArrayList()
    var colId: Int = 0    //当前分类栏目ID

    var themeData: ThemeData

    init {
        themeData = ReaderApplication.applicationContext as ThemeData
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.fragment_sub_more
    }

    override fun initViewsAndEvents() {
        val title_lay = requireView().findViewById<View>(R.id.sub_more_title_lay)
        title_lay.visibility = View.GONE
        val search_par_lay = requireView().findViewById<LinearLayout>(R.id.sub_more_search_par_lay)
        search_par_lay.visibility = View.GONE
        val news_lv = requireView().findViewById<ListViewOfNews>(R.id.sub_more_lv) as ListViewOfNews
        // These padding values are raw pixels, not dp.
        news_lv.setPadding(10, 0, 10, 0)

        if (subMoreBean != null){
            // Every group whose column ID equals colId clears dataList before adding its own
            // entries. If two groups share that ID, only the last group's sub-columns remain.
            for (l in subMoreBean!!.getSortSubCols()) {
                if (l.getSortSubColum().getColumnID() == colId) {
                    if (dataList != null)
                        dataList!!.clear()
                    for (bean in l.getSubCols()) {
                        // Each value goes through a string template, so state becomes "true" or
                        // "false" and a null description becomes the text "null".
                        val map = HashMap<String, String>()
                        map.put("id", "${bean.getColumnID()}")
                        map.put("url", "${bean.getImgUrl()}")
                        map.put("name", "${bean.getColumnName()}")
                        map.put("context", "${bean.description}")
                        map.put("state", "${bean.isIsSubscribed()}")
                        dataList!!.add(map)
                    }
                }
            }
        }

        // The host activity is passed twice, and the call throws if the fragment is not attached.
        adapter = SubExpListAdapterK(dataList, activity!!, activity!!)
        news_lv.adapter = adapter!!

        if (dataList == null || dataList!!.size == 0){
            val errorLay = requireView().findViewById<LinearLayout>(R.id.layout_error)
            errorLay.visibility = View.VISIBLE

            if (themeData!!.themeGray == 1) {
                val cmEffect = ColorMatrix()
                // A saturation of 0 removes all color, so the image is drawn in greyscale.
                cmEffect.setSaturation(0f) //饱和度
                val filter_sepia = ColorMatrixColorFilter(cmEffect)
                val errorIv = requireView().findViewById<ImageView>(R.id.view_error_iv)
                errorIv.colorFilter = filter_sepia
            }

            // Caps the image at 70% of its first laid-out size; a 200×100 view gets maxWidth 140 and
            // maxHeight 70.
            val errorIvMax = requireView().findViewById<ImageView>(R.id.view_error_iv)
            errorIvMax.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener is removed first so it runs only once. Setting the max sizes
                    // causes another layout, and without this it would fire again each time.
                    v.removeOnLayoutChangeListener(this)
                    errorIvMax.maxWidth = (v.width * 0.7).toInt()
                    errorIvMax.maxHeight = (v.height * 0.7).toInt()
                }
            })
            requireView().findViewById<TypefaceTextView>(R.id.view_error_tv).textSize = 14f
            requireView().findViewById<TypefaceTextView>(R.id.view_error_tv).text = resources.getString(R.string.sub_no_data)
        }else{
            // When there are entries, the error layout is hidden and only the list shows.
            val errorLay = requireView().findViewById<LinearLayout>(R.id.layout_error)
            errorLay.visibility = View.GONE
        }

    }

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {

    }

    override fun onUserInvisible() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(msg: String?) {

    }

    override fun showException(msg: String?) {

    }

    override fun showNetError() {

    }

    override fun getBundleExtras(extras: Bundle?) {
        // Requires arguments that carry a "submorebean" MoreSubscribeBean. Null arguments or a
        // missing key make this cast throw.
        subMoreBean = extras?.getSerializable("submorebean") as MoreSubscribeBean
        cid = "" + extras?.getString("cid")
        // getInt returns 0 when "col_id" is absent, and that value matches only groups whose
        // column ID is 0.
        colId = extras?.getInt("col_id")!!
    }
}

/*
 * Feeds a caller-supplied list of fragments to a pager, one page per entry, returning each stored
 * fragment unchanged.
 */
package cn.galretra.hangzhouwaizhuan.digital.epaper.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class  EpaperAdapterK (fm: FragmentManager, var list: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return list[position]
    }

    override fun getCount(): Int {
        // An empty list gives zero pages.
        return if (list.size > 0) list.size else 0
    }

}

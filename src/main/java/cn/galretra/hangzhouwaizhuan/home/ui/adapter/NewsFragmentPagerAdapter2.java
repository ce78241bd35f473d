/*
 * Supplies a FragmentStatePagerAdapter with one page per entry of a caller-supplied fragment list,
 * titled by the title at the same index. The lists are kept by reference, so the caller changes
 * the pages by editing them and calling notifyDataSetChanged.
 */
package cn.galretra.hangzhouwaizhuan.home.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * 栏目ViewPager的适配器：每页一个Fragment，页标题取titles中同位置的栏目名。
 * 栏目图标（未选中/选中）由标签栏的setViewPager直接取得，这里不使用。
 */
public class NewsFragmentPagerAdapter2 extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    public NewsFragmentPagerAdapter2(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles,
                                     ArrayList<String> iconImages, ArrayList<String> iconSelectImages) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie in 0 to size-1 of fragments, the range getCount reports; outside it,
        // get throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than fragments: with 3 fragments and 2 titles, page 2 gets
        // an empty title rather than throwing.
        if (titles != null && position >= 0 && position < titles.size()) {
            return titles.get(position);
        }
        return "";
    }

    @Override
    public int getItemPosition(Object object) {
        // 栏目列表变化后notifyDataSetChanged时重新生成各页
        return PagerAdapter.POSITION_NONE;
    }
}

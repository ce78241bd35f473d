/*
 * Backs a ViewPager with a fragment list held by reference; setFragments swaps in a new list and
 * notifies, and getCount and getItem read whichever list is current, giving 0 and null when none
 * is set.
 */
package cn.galretra.hangzhouwaizhuan.tvcast.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a replaceable fragment list. Pages still in the list are never destroyed, and every notify rebuilds all
 * positions.
 */
public class TvCastFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();


    public TvCastFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        fragmentManager = fm;
        fragmentList = list;
    }

    /**
     * Clears the previous list in place, which also empties it for any other holder such as the
     * constructor's caller; passing the same list object skips the clear so the new contents
     * survive.
     */
    public void setFragments(ArrayList<Fragment> fragments) {
        if (fragmentList != null && fragmentList != fragments) {
            fragmentList.clear();
            fragmentList = null;
        }
        fragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a position past the end or when no list is set.
        if (fragmentList == null || (position >= fragmentList.size()))
            return null;
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page title is empty.
        return "";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁仍在列表中的页面
        if (fragmentList == null || !fragmentList.contains(object)) {
            // A fragment no longer in the list, such as one dropped by setFragments, goes through
            // the normal removal.
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // 必须实现getItemPosition返回值为the POSITION_NONE时才能刷新页面
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

}

/*
 * Sorts HomeTabBean items by ascending sort value, so sort 3 comes before 5; equal values compare
 * as a tie.
 */
package cn.galretra.hangzhouwaizhuan.home.ui

import java.util.Comparator

internal class HomeTabBeanSortComparator : Comparator<HomeTabBean> {
    override fun compare(o1: HomeTabBean, o2: HomeTabBean): Int{
        return if (o1.sort != o2.sort) {
            o1.sort - o2.sort
        } else
            0
    }
}

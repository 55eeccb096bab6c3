/*
 * Supplies the pages of a ViewPager from two fixed fragments, one for recommendations and one for
 * assistance, with the page count taken from the titles array. setEditMode forwards a single flag
 * to the refresh switch of both fragments.
 */
package com.evlenor.bigplus.mine.adapter

import com.evlenor.bigplus.ui.base.BaseFragment
import com.evlenor.bigplus.ui.fragment.mine.MyAssistanceFragment
import com.evlenor.bigplus.ui.fragment.mine.MyRecommendFragment

class MinePagerAdapter(fm: androidx.fragment.app.FragmentManager, tabList: Array<String>) : androidx.fragment.app.FragmentStatePagerAdapter(fm) {
    private var tabTitles: Array<String> = tabList
    /**
     * Both fragments are created once, and getItem always hands back these same instances.
     */
    private val recommendFragment = MyRecommendFragment.newInstance()
    private val assistanceFragment = MyAssistanceFragment.newInstance()
    private val fragments = arrayOf<BaseFragment>(recommendFragment, assistanceFragment)

    /**
     * The count follows tabTitles, while getItem indexes a two-element array, so positions must
     * stay at 0 or 1.
     */
    override fun getCount() = tabTitles.size

    override fun getItem(position: Int): BaseFragment {
        return fragments[position]
    }

    /**
     * Passes editMode straight through as the refresh-enabled value for both pages, including the
     * page not on screen.
     */
    fun setEditMode(editMode: Boolean) {
        recommendFragment.setRefreshEnabled(editMode)
        assistanceFragment.setRefreshEnabled(editMode)
    }
}

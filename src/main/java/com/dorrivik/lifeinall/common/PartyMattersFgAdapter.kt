/*
 * Serves a fixed list of fragments to a state-saving view pager, one page per entry, in list
 * order.
 */
package com.dorrivik.lifeinall.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 *党群事务
 */
class PartyMattersFgAdapter(private val fragmentList:List<Fragment>, val fm: FragmentManager) :
    FragmentStatePagerAdapter(fm){

    override fun getItem(p0: Int): Fragment {
        // Page p0 is list entry p0.
        return fragmentList[p0]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }


}

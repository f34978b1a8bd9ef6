package com.dorrivik.lifeinall.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorrivik.lifeinall.common.PartyMattersFgAdapter

/**
 * The pager adapter of the main and tab screens is PartyMattersFgAdapter, with the arguments swapped.
 */
fun ViewPagerAdapter(fm: FragmentManager, list: List<Fragment>) = PartyMattersFgAdapter(list, fm)

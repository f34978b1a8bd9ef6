/*
 * A tab fragment that only inflates R.layout.fragment_scan and has no logic of its own.
 */
package com.dorrivik.lifeinall.module.video.ui

import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseFragment

/**
 * 扫一扫 (MainActivity tab 2)
 */
class ScanFragment : BaseFragment() {

    override fun getLayout(): Int {
        return R.layout.fragment_scan
    }
}

/*
 * Builds the tabbed number screen from four tab titles, paired by list index with four
 * MyNumberFragment instances created with the arguments "0" to "3", and hands both lists to the
 * view before selecting the first tab.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import android.content.Context
import androidx.fragment.app.Fragment
import com.dorrivik.lifeinall.module.mine.contract.MyNumberContract
import com.dorrivik.lifeinall.module.mine.ui.MyNumberFragment

class MyNumberPresenter(private val context: Context,private val mView: MyNumberContract.IView) : MyNumberContract.IPresenter {
    override fun getData() {
        // Nothing is built once the view is no longer alive.
        if(!mView.isAlive){
            return
        }
        val titleLists: MutableList<String> = ArrayList<String>()
        val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
        titleLists.add("\u4f7f\u7528\u4e2d")
        titleLists.add("\u672a\u4f7f\u7528")
        titleLists.add("\u51fa\u552e\u4e2d")
        titleLists.add("\u5df2\u51fa\u552e")
        fragmentList.add(MyNumberFragment.newInstance("0"))
        fragmentList.add(MyNumberFragment.newInstance("1"))
        fragmentList.add(MyNumberFragment.newInstance("2"))
        fragmentList.add(MyNumberFragment.newInstance("3"))

        // The fragments are set first, then the titles that match them by index, and tab 0 is
        // selected last.
        mView.setFragment(fragmentList)
        mView.setTabLayout(titleLists)
        mView.setCurrentItem(0)
    }
}

/*
 * Hosts a tabbed ViewPager whose pages, tab titles and starting position come from
 * MyNumberPresenter through the view callbacks. setFragment attaches the pages and links
 * mTabLayout to the pager, which creates the tabs. setTabLayout then gives each existing tab a
 * custom title view, so it must run after setFragment. Selecting a tab switches the page and
 * restyles the titles as bold or normal. The submit button posts EventToNumber and opens
 * MainActivity.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.common.PartyMattersFgAdapter
import com.dorrivik.lifeinall.event.EventToNumber
import com.dorrivik.lifeinall.module.home.ui.MainActivity
import com.dorrivik.lifeinall.module.mine.contract.MyNumberContract
import com.dorrivik.lifeinall.module.mine.presenter.MyNumberPresenter
import com.dorrivik.lifeinall.utils.RxBus

import kotlinx.android.synthetic.main.act_my_number.*

class MyNumberAct : BaseActivity(), MyNumberContract.IView ,
        TabLayout.OnTabSelectedListener {

    companion object {
        fun start (context: Context){
            context.startActivity(Intent(context, MyNumberAct::class.java))
        }
    }

    private lateinit var mPresenter : MyNumberContract.IPresenter
    // 标题
    private lateinit var mTitleList : List<String>
    // Position of the last selected tab; written in onTabSelected.
    private var mIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_my_number)

        initView()
        initData()
        initListener()
    }

    override fun initView() {
    }

    override fun setCurrentItem(position: Int) {
        viewPager.currentItem = position
    }

    override fun setFragment(fragments: List<Fragment>) {
        // 设置适配器
        val adapter = PartyMattersFgAdapter(fragments, supportFragmentManager)
        viewPager.adapter = adapter
        // With N fragments, N pages on each side stay in memory, so every page is kept alive and
        // none is recreated when switching tabs.
        viewPager.offscreenPageLimit = fragments.size   //设置Viewpager缓存个数
        // Creates one tab per adapter page; setTabLayout's getTabAt depends on these tabs already
        // existing.
        mTabLayout.setupWithViewPager(viewPager)    //TabLayout绑定ViewPager
    }

    override fun setTabLayout(titleList: List<String>) {
        // 设置TabLayout显示的文字
        mTitleList = titleList
        val length = titleList.size
        for (i in 0 until length) {
            val view = View.inflate(this, R.layout.item_mall_sec, null)
            val textView = view.findViewById<TextView>(R.id.tv_mall_title)
            textView.text = titleList[i]
            // The first tab starts bold at 16sp and the rest normal at 14sp, to match the first
            // tab being selected initially.
            if (i == 0){
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }else{
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            // Throws if titleList has more entries than there are tabs, so it must be no longer
            // than the fragment list given to setFragment.
            mTabLayout.getTabAt(i)!!.customView = view
        }
    }

    override fun initData() {
        mPresenter = MyNumberPresenter(this, this)
        mPresenter.getData()
    }

    override fun initListener() {
        mTabLayout.addOnTabSelectedListener(this)
        ivLeft.setOnClickListener {
            finish()
        }
        mTvSubmit.setOnClickListener {
            RxBus.getDefault().send(EventToNumber())
            // The event is sent before MainActivity starts, and this activity stays open.
            MainActivity.start(this)
        }
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        mIndex = tab!!.position
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(mIndex, false)
        // A tab with no custom view only switches the page and keeps its default style.
        val tabView = tab.customView ?: return
        val tvTitle = tabView.findViewById<TextView>(R.id.tv_mall_title)
        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD) //加粗
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tvTitle.invalidate()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Assumes setTabLayout gave every tab a custom view; a tab without one throws here.
        val tabView = tab!!.customView!!
        val tvTitle = tabView.findViewById<TextView>(R.id.tv_mall_title)
        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tvTitle.invalidate()
    }

    // Reselecting the current tab does nothing.
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}

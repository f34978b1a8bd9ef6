/*
 * Hosts five tab pages in a pager that does not swipe, with a bottom TabLayout whose custom tab
 * views are restyled on every selection, and gates publishing new works behind a user-info check.
 * onCreate first fills parallel lists of grey icons, selected icons, fragments and titles, in
 * which index i always means the same tab, and only then builds the views from them. Tab changes
 * come from TabLayout callbacks or from an RxBus EventToNumber, and both go through resetTabShow
 * and adjustStatusBar. The add button and EventCreateWorks both call getUserInfo, whose response
 * feeds checkUserInfo. That method then shows either a reminder dialog or the release menu.
 */
package com.dorrivik.lifeinall.module.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSONObject
import com.commonlib.StatusBarUtils
import com.commonlib.Utils
import com.google.android.material.tabs.TabLayout
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.base.ViewPagerAdapter
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.event.EventCreateWorks
import com.dorrivik.lifeinall.event.EventReleaseDialogShow
import com.dorrivik.lifeinall.event.EventToNumber
import com.dorrivik.lifeinall.module.console.ui.ConsoleFragment
import com.dorrivik.lifeinall.module.home.contract.MainContract
import com.dorrivik.lifeinall.module.mine.ui.MineFragment
import com.dorrivik.lifeinall.module.mine.ui.RealNameAct
import com.dorrivik.lifeinall.module.storage.ui.ReleaseArticleAct
import com.dorrivik.lifeinall.module.storage.ui.ReleaseAudioAct
import com.dorrivik.lifeinall.module.storage.ui.ReleaseVideoAct
import com.dorrivik.lifeinall.module.storage.ui.StorageFragment
import com.dorrivik.lifeinall.module.video.ui.ScanFragment
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.GlideHelper
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.pop.OnCommonConfirmClickListener
import com.dorrivik.lifeinall.view.pop.ReleasePopDialog
import com.dorrivik.lifeinall.view.pop.ReleaseRemindPopDialog
import com.dorrivik.lifeinall.view.widget.CantScrollViewPager

import io.reactivex.disposables.Disposable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : BaseActivity(), MainContract.IView, TabLayout.OnTabSelectedListener {
    /**
     * Pages in tab order, which the other lists must match: 0 home, 1 storage, 2 scan, 3 console,
     * 4 mine.
     */
    private val mFragmentList: MutableList<Fragment> = mutableListOf()
    private val titleIds = mutableListOf<String>()
    private val iconGreyIds = mutableListOf<Int>()
    private val iconBlueIds = mutableListOf<Int>()
    /**
     * Custom tab views built by initTabLayout and restyled by resetTabShow. It is empty until
     * initTabLayout runs, so an earlier resetTabShow loops zero times.
     */
    private val viewList = mutableListOf<View>()

    /**
     * Assigned in initListener and disposed in onDestroy.
     */
    private lateinit var mDisposable: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        StatusBarUtils.setStatusBarMode(this)
        // The order matters. The lists must be filled before initView builds the adapter. initView
        // must run before initTabLayout, because getTabAt only finds tabs that setupWithViewPager
        // created. initTabLayout styles tab 0 directly because the selection listener is only
        // attached afterwards in initListener.
        initGreyIconList()
        initBlueIconList()
        initFragmentList()
        initTabTitle()
        initView()
        initTabLayout()
        initListener()
        initData()
    }

    private fun initGreyIconList() {
        iconGreyIds.add(R.mipmap.icon_home)
        iconGreyIds.add(R.mipmap.icon_storage)
        iconGreyIds.add(R.mipmap.icon_scan)
        iconGreyIds.add(R.mipmap.icon_console)
        iconGreyIds.add(R.mipmap.icon_mine)
    }

    private fun initBlueIconList() {
        iconBlueIds.add(R.mipmap.icon_home_selected)
        iconBlueIds.add(R.mipmap.icon_storage_selected)
        iconBlueIds.add(R.mipmap.icon_black_scan)
        iconBlueIds.add(R.mipmap.icon_console_selected)
        iconBlueIds.add(R.mipmap.icon_mine_selected)
    }

    private fun initView() {
        findViewById<CantScrollViewPager>(R.id.mViewPager).adapter =
            ViewPagerAdapter(supportFragmentManager, mFragmentList)
        // setupWithViewPager creates one tab per adapter page. initTabLayout then attaches custom
        // views to these tabs by index.
        findViewById<TabLayout>(R.id.mTabLayout).setupWithViewPager(findViewById<CantScrollViewPager>(R.id.mViewPager))
    }

    override fun isAlive(): Boolean {
        return !this.isFinishing
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // position indexes all the parallel lists, so 0..4 selects the matching icon, title and
        // bar colour.
        val position = tab!!.position
        resetTabShow(position)
        adjustStatusBar(position)
    }


    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    private fun initTabLayout() {
        // Runs once per title, so 5 times. getTabAt(i) needs the pager to have at least as many
        // pages as there are titles.
        for (i in 0 until titleIds.size) {
            val v = View.inflate(this, R.layout.main_navigate_item, null)
            val tv = v.findViewById<TextView>(R.id.tv)
            val iv = v.findViewById<ImageView>(R.id.iv)
            viewList.add(v)
            tv.text = titleIds[i]
            // The middle slot hides its own text and icon. Its look is given by the separate ivAdd
            // image, which resetTabShow updates.
            if (2 == i) {
                tv.visibility = View.GONE
                iv.visibility = View.GONE
                iv.setImageResource(R.mipmap.icon_scan)
            } else {
                GlideHelper.loadImage(this, iv, iconGreyIds[i])
            }
            findViewById<TabLayout>(R.id.mTabLayout).getTabAt(i)!!.customView = v
        }
        // Applies the tab 0 style by hand, since onTabSelected is not yet registered at this
        // point.
        resetTabShow(0)
        adjustStatusBar(0)
    }

    private fun initListener() {
        findViewById<TabLayout>(R.id.mTabLayout).addOnTabSelectedListener(this)
        // Receives every object sent on the bus. Only EventToNumber and EventCreateWorks are acted
        // on, and any other type is ignored.
        mDisposable = RxBus.getDefault().toObservable()
            .subscribe { any ->
                if (any is EventToNumber) {
                    // Restyles for tab 3 and switches the pager to it with no scroll animation.
                    resetTabShow(3)
                    adjustStatusBar(3)
                    findViewById<CantScrollViewPager>(R.id.mViewPager).setCurrentItem(3, false)
                } else if (any is EventCreateWorks) {
                    //创建作品
                    getUserInfo()
                }
            }

        // Tapping the add area runs the same publish check as EventCreateWorks.
        findViewById<LinearLayout>(R.id.mLlAdd).setOnClickListener {
            getUserInfo()
        }
    }

    private fun initTabTitle() {
        titleIds.add(getString(R.string.main_tab_home))
        titleIds.add(getString(R.string.main_tab_storage))
        titleIds.add(getString(R.string.main_tab_scan))
        titleIds.add(getString(R.string.main_tab_console))
        titleIds.add(getString(R.string.main_tab_mine))
    }

    private fun initData() {

    }

    private fun initFragmentList() {
        mFragmentList.add(HomeFragment())
        mFragmentList.add(StorageFragment())
        mFragmentList.add(ScanFragment())
        mFragmentList.add(ConsoleFragment())
        mFragmentList.add(MineFragment())
    }

    /**
     * Recolours every tab view for the chosen position. On tab 0 the selected text is white, and
     * ivAdd gets the grey middle icon. On any other tab the selected text is blue and ivAdd gets
     * iconBlueIds[2]. For example, position 3 gives tab 3 blue text and icon_console_selected,
     * every other tab grey text and its grey icon, and ivAdd icon_black_scan. Titles are set again
     * on every call.
     */
    private fun resetTabShow(position: Int) {
        if (position == 0) {
            val viewSize = viewList.size
            for (i in 0 until viewSize) {
                val tv = viewList[i].findViewById<TextView>(R.id.tv)
                val iv = viewList[i].findViewById<ImageView>(R.id.iv)
                if (i == 0) {
                    tv.setTextColor(ContextCompat.getColor(this, R.color.white))
                    GlideHelper.loadImage(this, iv, iconBlueIds[0])
                } else {
                    tv.setTextColor(ContextCompat.getColor(this, R.color.color_black_99))
                    GlideHelper.loadImage(this, iv, iconGreyIds[i])
                    // Index 2's text stays hidden here too. ivAdd is restyled while the loop
                    // passes that index.
                    if (i == 2) {
                        tv.visibility = View.GONE
                        GlideHelper.loadImage(this, findViewById<ImageView>(R.id.ivAdd), iconGreyIds[2])
                    }
                }
                tv.text = titleIds[i]
            }
        } else {
            val viewSize = viewList.size
            for (i in 0 until viewSize) {
                val tv = viewList[i].findViewById<TextView>(R.id.tv)
                val iv = viewList[i].findViewById<ImageView>(R.id.iv)
                if (i == position) {
                    tv.setTextColor(ContextCompat.getColor(this, R.color.color_blue_77A3FD))
                    GlideHelper.loadImage(this, iv, iconBlueIds[i])
                } else {
                    tv.setTextColor(ContextCompat.getColor(this, R.color.color_black_99))
                    GlideHelper.loadImage(this, iv, iconGreyIds[i])
                }
                // This runs whether or not index 2 is the selected tab, so the middle text stays
                // hidden even when position is 2.
                if (2 == i) {
                    tv.visibility = View.GONE
                    GlideHelper.loadImage(this, findViewById<ImageView>(R.id.ivAdd), iconBlueIds[2])
                }
                tv.text = titleIds[i]
            }
        }
    }

    /**
     * Tab 0 uses the dark color_black_12 bar and tabs 1 to 4 use white. Any other position leaves
     * the background unchanged.
     */
    private fun adjustStatusBar(position: Int) {
        when (position) {
            0 -> {
                findViewById<TabLayout>(R.id.mTabLayout).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_black_12
                    )
                )
            }
            1 -> {
                findViewById<TabLayout>(R.id.mTabLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            }
            2 -> {//扫一扫
                findViewById<TabLayout>(R.id.mTabLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            }
            3 -> {
                findViewById<TabLayout>(R.id.mTabLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            }
            4 -> {
                findViewById<TabLayout>(R.id.mTabLayout).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            }
        }
    }

    /**
     * Bottom menu of publish types. Item 0 opens video, 1 audio and 2 article, and any other
     * position does nothing.
     */
    private fun showReleasePopDialog() {
        val dialog = ReleasePopDialog.Builder(this)
            .setOnItemClickListener(object : ReleasePopDialog.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    when (position) {
                        0 -> {
                            //发布视频
                            ReleaseVideoAct.start(this@MainActivity)
                        }
                        1 -> {
                            //发布纯音频
                            ReleaseAudioAct.start(this@MainActivity)
                        }
                        2 -> {
                            //发布纯文章
                            ReleaseArticleAct.start(this@MainActivity)
                        }
                    }
                }
            })
            .create()
        // Anchored at the bottom of rootView.
        dialog.showAtLocation(findViewById<LinearLayout>(R.id.rootView), Gravity.BOTTOM, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only if not already disposed, which stops the bus subscription from calling
        // back into a destroyed activity.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    override fun onBackPressed() {
        // The back key goes to Utils.exit instead of the default finish.
        Utils.exit(this)
    }

    /**
     * 发布作品前获取用户信息，校验是否可以发布
     */
    private fun getUserInfo() {
        // The request body is a JSON object holding only the logged-in uid.
        // BaseModel.generalRequestBody wraps it, and the call is enqueued asynchronously.
        val bodyMap = JSONObject()
        bodyMap["uid"] = LoginInfoManager.getUid()

        ServiceClient.getService()
            .getUserInfo(BaseModel.generalRequestBody(bodyMap))
            .enqueue(object : Callback<ResultInfo<UserInfoBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<UserInfoBean>>,
                    response: Response<ResultInfo<UserInfoBean>>
                ) {
                    // On success the three flags from data go to checkUserInfo. Otherwise the
                    // server's msg, or the HTTP status message, is shown as a toast.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        checkUserInfo(
                            response.body()!!.data!!.isSend,
                            response.body()!!.data!!.lightStatus,
                            response.body()!!.data!!.realAuth
                        )
                    } else {
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }
                }

                override fun onFailure(call: Call<ResultInfo<UserInfoBean>>, t: Throwable) {}
            })
    }

    private fun checkUserInfo(isSend: String, lightStatus: String, realAuth: String) {
        // EventReleaseDialogShow is posted before any branch, so it is sent on every check,
        // whatever dialog follows.
        RxBus.getDefault().send(EventReleaseDialogShow())
        // The checks run in priority order: an unverified real name (realAuth "0") wins first,
        // then an extinguished lamp (lightStatus "0"), and otherwise the release menu opens at
        // once. For example, realAuth "1", lightStatus "0" and isSend "0" shows the "one more
        // work" reminder, and its confirm opens the release menu.
        when {
            "0" == realAuth -> {
                //未认证
                val releaseRemindPopDialog = ReleaseRemindPopDialog.Builder(this)
                    .setConfirm("去认证")
                    .setContent("只有实名认证后的用户才能发布作品，" + "\n" + "请先进行实名认证")
                    .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                        override fun onConfirm() {
                            RealNameAct.start(this@MainActivity)
                        }
                    })
                    .create()
                releaseRemindPopDialog.showAtLocation(findViewById<LinearLayout>(R.id.rootView), Gravity.CENTER, 0, 0)
            }

            "0" == lightStatus -> {
                //长生灯熄灭
                if ("1" == isSend) {
                    //已发布过一个作品
                    val releaseRemindPopDialog = ReleaseRemindPopDialog.Builder(this)
                        .setConfirm("确定")
                        .setContent("长生灯熄灭用户，只允许上传一个作品，" + "\n" + "您的机会用耗尽。")
                        .create()
                    // This dialog has no confirm listener, so confirming it does not lead to the
                    // release menu.
                    releaseRemindPopDialog.showAtLocation(findViewById<LinearLayout>(R.id.rootView), Gravity.CENTER, 0, 0)
                } else {
                    //只允许再上传一个作品
                    val releaseRemindPopDialog = ReleaseRemindPopDialog.Builder(this)
                        .setConfirm("确定")
                        .setContent("长生灯熄灭用户" + "\n" + "只允许再上传一个作品")
                        .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                            override fun onConfirm() {
                                showReleasePopDialog()
                            }
                        })
                        .create()
                    // Confirming here goes on to showReleasePopDialog, which allows the one
                    // remaining upload.
                    releaseRemindPopDialog.showAtLocation(findViewById<LinearLayout>(R.id.rootView), Gravity.CENTER, 0, 0)
                }
            }

            else -> {
                showReleasePopDialog()
            }
        }
    }

    companion object {
        fun start(context: Context) {
            // Same as start with no extras.
            start(context, null)
        }

        fun start(context: Context, extras: Bundle?) {
            val intent = Intent()
            intent.setClass(context, MainActivity::class.java)
            // CLEAR_TOP removes activities above an existing MainActivity in the task, and
            // SINGLE_TOP then reuses that instance instead of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (null != extras)
                intent.putExtras(extras)
            context.startActivity(intent)
        }
    }
}

package com.dorrivik.lifeinall.module.home.ui

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.JSONObject
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseLazyFragment
import com.dorrivik.lifeinall.base.ViewPagerAdapter
import com.dorrivik.lifeinall.bean.OccupationBean
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.event.EventFiltrate
import com.dorrivik.lifeinall.event.EventFiltrateData
import com.dorrivik.lifeinall.event.EventInitMsgCount
import com.dorrivik.lifeinall.event.EventModuleIndex
import com.dorrivik.lifeinall.module.home.contract.HomeFgContract
import com.dorrivik.lifeinall.module.home.presenter.HomeFgPresenter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.NavigatorClickListener
import com.dorrivik.lifeinall.view.pop.FiltratePop
import com.dorrivik.lifeinall.view.widget.CommonFgNavigator

import io.reactivex.disposables.Disposable

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : BaseLazyFragment(), HomeFgContract.IView {

    /**
     * Assigned in initData, which must run before lazyLoadData uses it.
     */
    private lateinit var mPresenter: HomeFgContract.IPresenter
    private var mUserInfo: UserInfoBean? = null
    /**
     * Stays -1 until an EventModuleIndex arrives, and filter events sent before then carry -1.
     */
    private var mCurrentModuleIndex = -1
    /**
     * Assigned in initListener, which must run before onDestroyView reads it.
     */
    private lateinit var mDisposable: Disposable

    private var minAge: String? = null
    private var maxAge: String? = null
    private var province: String? = null
    private var city: String? = null
    private var country: String? = null
    private var occupation: String? = null
    private val mZhiYeList = arrayListOf<OccupationBean.A>()
    private val mOccupationList = arrayListOf<String>()
    /**
     * Passed to the pop as the initial value until an EventFiltrateData replaces it.
     */
    private var gander: String = "2"

    private val indicators = mutableListOf<String>()

    override fun getLayout(): Int = R.layout.fragment_home

    override fun initView() {

    }

    override fun initData() {
        mPresenter = HomeFgPresenter(this)
    }

    override fun initListener() {
        // Receives every RxBus event and ignores types other than the three handled here; it is
        // disposed in onDestroyView.
        mDisposable = RxBus.getDefault().toObservable()
                .subscribe {
                    if (it is EventModuleIndex) {
                        mCurrentModuleIndex = it.index
                    } else if (it is EventInitMsgCount) {
                        if (it.show) {
                            view!!.findViewById<RelativeLayout>(R.id.msgContent).visibility = View.VISIBLE
                            view!!.findViewById<TextView>(R.id.tvMsg).setText(it.count)
                        } else {
                            view!!.findViewById<RelativeLayout>(R.id.msgContent).visibility = View.INVISIBLE
                            view!!.findViewById<TextView>(R.id.tvMsg).setText(it.count)
                        }
                    } else if (it is EventFiltrateData) {
                        minAge = it.minAge
                        maxAge = it.maxAge
                        gander = it.gander
                        province = it.province
                        city = it.city
                        country = it.country
                        occupation = it.occupation
                    }
                }
        view!!.findViewById<ImageView>(R.id.ivSearch).setOnClickListener { SearchAct.start(requireContext()) }
        // The pop is seeded with the last filter values from EventFiltrateData so it reopens with
        // the previous selection.
        view!!.findViewById<ImageView>(R.id.ivScreen).setOnClickListener {
            FiltratePop.Builder(requireContext())
                    .setZhiYeList(mOccupationList)
                    .setMinAge(minAge)
                    .setMaxAge(maxAge)
                    .setGander(gander)
                    .setProvince(province)
                    .setCity(city)
                    .setCountry(country)
                    .setOccupation(occupation)
                    .setOnFiltrateSelected(object : FiltratePop.OnFiltrateSelectedListener {
                        override fun onFiltrateSelected(filtrate: Boolean, ageMin: String?, ageMax: String?, gander: String, province: String?, city: String?, county: String?, occupation: String?) {
                            // Forward the chosen filter to the currently shown module page
                            RxBus.getDefault().send(EventFiltrate(filtrate, mCurrentModuleIndex, ageMin, ageMax, gander, province, city, county, occupation))
                        }
                    })
                    .create()
                    .showAtLocation(view!!.findViewById<LinearLayout>(R.id.rootView), Gravity.CENTER, 0, 0)
        }
    }

    override fun setCurrentItem(position: Int) {
        view!!.findViewById<ViewPager>(R.id.mViewPager).currentItem = position
    }

    override fun isAlive(): Boolean {
        // The activity is checked for null first because requireActivity throws when there is
        // none.
        return activity != null && !requireActivity().isFinishing && isAdded
    }

    override fun fillMagicIndicator(list: List<String>) {
        // An empty list leaves the indicator without a navigator.
        if (list.size >= 1) {
            indicators.addAll(list)
            val navigator = CommonNavigator(requireContext())
            navigator.isAdjustMode = false
            navigator.isSkimOver = true
            navigator.adapter = CommonFgNavigator(list, object : NavigatorClickListener {
                override fun onClick(pos: Int) {
                    view!!.findViewById<ViewPager>(R.id.mViewPager).currentItem = pos
                }
            })

            view!!.findViewById<MagicIndicator>(R.id.magic_tab).navigator = navigator
            // Binding makes page swipes move the indicator, while tab clicks move the pager
            // through the listener above.
            ViewPagerHelper.bind(view!!.findViewById(R.id.magic_tab), view!!.findViewById(R.id.mViewPager))
        }
    }

    override fun setFragment(fragments: List<Fragment>) {
        val fragmentManager = childFragmentManager
        val adapter = ViewPagerAdapter(fragmentManager, fragments)
        view!!.findViewById<ViewPager>(R.id.mViewPager).adapter = adapter
        // Keeps every page alive, so switching tabs never destroys a module page or the state it
        // holds.
        view!!.findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = fragments.size
    }

    override fun lazyLoadData() {
        // The occupation request is asynchronous, so the pop can be opened before its names
        // arrive.
        getZhiYeList()
        mPresenter.getUserInfo()//获取用户信息
        mPresenter.initFragment()
    }

    override fun setUserInfo(userInfo: UserInfoBean) {
        mUserInfo = userInfo

        // A zero or empty count hides the badge, and INVISIBLE keeps its space in the layout.
        if (("0" == mUserInfo!!.msgCount) || StringUtil.isEmpty(mUserInfo!!.msgCount)) {
            view!!.findViewById<RelativeLayout>(R.id.msgContent).visibility = View.INVISIBLE
        } else {
            view!!.findViewById<RelativeLayout>(R.id.msgContent).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvMsg).text = mUserInfo!!.msgCount
        }
    }

    private fun getZhiYeList() {
        val map = JSONObject()
        // Only the first page of up to 100 occupations is requested.
        map["pageNo"] = 1
        map["pageSize"] = 100

        val call = ServiceClient.getService().getOccupation(BaseModel.generalRequestBody(map))
        call.enqueue(object : Callback<ResultInfo<OccupationBean>> {
            override fun onResponse(call: Call<ResultInfo<OccupationBean>>, response: Response<ResultInfo<OccupationBean>>) {
                val code = response.body()?.code ?: return
                if (BaseModel.isSuccess(code)) {
                    val data = response.body()!!.data
                    val zhiYeList = data!!.list
                    // An empty page returns early and leaves both occupation lists unchanged.
                    if (zhiYeList.isEmpty()) {
                        return
                    }
                    // The name list mirrors mZhiYeList in the same order and is what the filter
                    // pop shows as choices; a re-created page loads them again.
                    mZhiYeList.clear()
                    mOccupationList.clear()
                    mZhiYeList.addAll(zhiYeList)
                    for (a in mZhiYeList) {
                        mOccupationList.add(a.name)
                    }
                }
            }

            // On failure the occupation lists stay as they were, so the pop may open with no
            // occupations.
            override fun onFailure(call: Call<ResultInfo<OccupationBean>>, t: Throwable) {

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }
}

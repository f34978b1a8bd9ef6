/*
 * Shows four grids of special numbers plus a customer-service phone link, with each grid filled
 * through the presenter's set callbacks. onViewCreated builds the grids, creates the presenter and
 * then wires the click handlers. Each onResume asks the presenter for all four lists and fetches
 * the phone number. Header taps open the full list for a section, item taps open the buy screen,
 * and the phone link opens the dialer. The RxBus subscription made during setup is released in
 * onDestroyView.
 */
package com.dorrivik.lifeinall.module.console.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSONObject
import com.commonlib.DensityUtil
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseFragment
import com.dorrivik.lifeinall.bean.SpecialNumberBean
import com.dorrivik.lifeinall.bean.TextContentData
import com.dorrivik.lifeinall.module.console.adapter.NumberAdapter
import com.dorrivik.lifeinall.module.console.contract.ConsoleContract
import com.dorrivik.lifeinall.module.console.presenter.ConsolePresenter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.GridSpaceItemDecoration
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_console.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConsoleFragment : BaseFragment(), ConsoleContract.IView {
    /**
     * Assigned in initData, so any call before onViewCreated would throw for an uninitialized
     * lateinit.
     */
    private lateinit var mPresenter:ConsoleContract.IPresenter
    private lateinit var mJpAdapter:NumberAdapter
    private lateinit var mPjAdapter:NumberAdapter
    private lateinit var mYxAdapter:NumberAdapter
    private lateinit var mSmAdapter:NumberAdapter
    /**
     * Stays null until getPhone gets a successful reply with non-empty content, and later replies
     * only overwrite it with non-empty values.
     */
    private var mPhone:String?=null
    private lateinit var mDisposable:Disposable

    /**
     * The order matters: initListener attaches handlers to the adapters that initView creates, and
     * onResume relies on the presenter that initData sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    /**
     * When show is true, the header and grid appear and the adapter's data is replaced with the
     * list. When it is false, both are hidden but the adapter keeps its previous items.
     */
    override fun setPj(show: Boolean, list: MutableList<SpecialNumberBean.A>) {
        if (show){
            rlPj.visibility=View.VISIBLE
            mPjRecycler.visibility=View.VISIBLE
            mPjAdapter.setNewData(list)
        }else{
            rlPj.visibility=View.GONE
            mPjRecycler.visibility=View.GONE
        }
    }

    /**
     * Works the same way as setPj for the Yx section.
     */
    override fun setYx(show: Boolean, list: MutableList<SpecialNumberBean.A>) {
        if(show){
            rlYx.visibility=View.VISIBLE
            mYxRecycler.visibility=View.VISIBLE
            mYxAdapter.setNewData(list)
        }else{
            rlYx.visibility=View.GONE
            mYxRecycler.visibility=View.GONE
        }
    }

    /**
     * Works the same way as setPj for the Jp section.
     */
    override fun setJp(show: Boolean, list: MutableList<SpecialNumberBean.A>) {
        if (show){
            rlJp.visibility=View.VISIBLE
            mJpRecycler.visibility=View.VISIBLE
            mJpAdapter.setNewData(list)
        }else{
            rlJp.visibility=View.GONE
            mJpRecycler.visibility=View.GONE
        }
    }

    /**
     * Works the same way as setPj for the Sm section.
     */
    override fun setSm(show: Boolean, list: MutableList<SpecialNumberBean.A>) {
        if (show){
            rlSm.visibility=View.VISIBLE
            mSmRecycler.visibility=View.VISIBLE
            mSmAdapter.setNewData(list)
        }else{
            rlSm.visibility=View.GONE
            mSmRecycler.visibility=View.GONE
        }
    }

    override fun initView() {
        // Each grid has three columns, and the decoration gets the same column count of 3. It also
        // gets 10dp converted to pixels for both spacing values, so 10dp is 30px at density 3.0.
        mPjRecycler.layoutManager=GridLayoutManager(requireContext(),3)
        mPjRecycler.addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(requireContext(),10f),DensityUtil.dip2px(requireContext(),10f),3,true))
        // Adapters start empty and get their items only when a set callback arrives with show
        // true.
        mPjAdapter=NumberAdapter(R.layout.item_sub_console_list, mutableListOf())
        mPjRecycler.adapter=mPjAdapter
        mYxRecycler.layoutManager=GridLayoutManager(requireContext(),3)
        mYxRecycler.addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(requireContext(),10f),DensityUtil.dip2px(requireContext(),10f),3,true))
        mYxAdapter=NumberAdapter(R.layout.item_sub_console_list, mutableListOf())
        mYxRecycler.adapter=mYxAdapter
        mJpRecycler.layoutManager=GridLayoutManager(requireContext(),3)
        mJpRecycler.addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(requireContext(),10f),DensityUtil.dip2px(requireContext(),10f),3,true))
        mJpAdapter=NumberAdapter(R.layout.item_sub_console_list, mutableListOf())
        mJpRecycler.adapter=mJpAdapter
        mSmRecycler.layoutManager=GridLayoutManager(requireContext(),3)
        mSmRecycler.addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(requireContext(),10f),DensityUtil.dip2px(requireContext(),10f),3,true))
        mSmAdapter=NumberAdapter(R.layout.item_sub_console_list, mutableListOf())
        mSmRecycler.adapter=mSmAdapter
    }

    override fun initData() {
        mPresenter=ConsolePresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_console
    }

    /**
     * Runs on every resume, so coming back from the list, buy or search screens reloads all four
     * sections and the phone number.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getJp()
        mPresenter.getPj()
        mPresenter.getSm()
        mPresenter.getYx()
        getPhone()
    }

    override fun initListener() {
        tvPhone.setOnClickListener {
            // StringUtil.isEmpty covers both the null value before any reply and an empty string.
            if (StringUtil.isEmpty(mPhone)){
                ToastUtils.showShort("客服电话为空")
                return@setOnClickListener
            }
            // ACTION_DIAL only opens the dialer with the number filled in, so the user still has
            // to place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:$mPhone")
            intent.data = data
            startActivity(intent)
        }
        // Section codes passed to NumberMoreAct are "0" for Pj, "1" for Yx, "2" for Jp and "3" for
        // Sm.
        tvPj.setOnClickListener {
            NumberMoreAct.start(requireContext(),"0")
        }
        tvJp.setOnClickListener {
           NumberMoreAct.start(requireContext(),"2")
        }
        tvSm.setOnClickListener {
            NumberMoreAct.start(requireContext(),"3")
        }
        tvYx.setOnClickListener {
            NumberMoreAct.start(requireContext(),"1")
        }
        // Item taps in the Pj, Yx and Jp grids pass "0" to NumberBuyAct, and the Sm grid passes
        // "1". The tapped element is cast to SpecialNumberBean.A.
        mPjAdapter.setOnItemClickListener { adapter, view, position ->
            NumberBuyAct.start(requireContext(),"0",mPjAdapter.data[position] as SpecialNumberBean.A)
        }
        mYxAdapter.setOnItemClickListener { adapter, view, position ->
            NumberBuyAct.start(requireContext(),"0",mYxAdapter.data[position] as SpecialNumberBean.A)
        }
        mJpAdapter.setOnItemClickListener { adapter, view, position ->
            NumberBuyAct.start(requireContext(),"0",mJpAdapter.data[position] as SpecialNumberBean.A)
        }
        mSmAdapter.setOnItemClickListener { adapter, view, position ->
            NumberBuyAct.start(requireContext(),"1",mSmAdapter.data[position] as SpecialNumberBean.A)
        }
        rtSearch.setOnClickListener {
            NumberSearchAct.start(requireContext())
        }

        // The returned Disposable is kept so that onDestroyView can end this subscription, because
        // every new view creates a new one.
        mDisposable=RxBus.getDefault().toObservable().subscribe{
        }
    }

    override fun isAlive(): Boolean {
        // activity is checked first, so requireActivity is reached only when an activity exists
        // and cannot throw there.
        return activity!=null&&!requireActivity().isFinishing&&isAdded
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes only if the subscription is still active.
        if (!mDisposable.isDisposed){
            mDisposable.dispose()
        }
    }

    /**
     * 客服
     */
    private fun getPhone() {
        // The request body is a JSON object with type "1", wrapped by
        // BaseModel.generalRequestBody.
        val map = JSONObject()
        map["type"] = "1"
        ServiceClient.getService().getText(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<TextContentData>> {
                override fun onResponse(
                    call: Call<ResultInfo<TextContentData>>,
                    response: Response<ResultInfo<TextContentData>>
                ) {
                    // mPhone changes only when three checks pass: the HTTP status is successful,
                    // BaseModel accepts the body code and the content is non-empty.
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            if (StringUtil.isNotEmpty(response.body()!!.data!!.content)) {
                                mPhone = response.body()!!.data!!.content
                            }
                        }
                    }
                }

                // A failed request leaves mPhone as it was, so if nothing has loaded yet, tapping
                // the phone shows the empty-number toast.
                override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {

                }
            })
    }
}

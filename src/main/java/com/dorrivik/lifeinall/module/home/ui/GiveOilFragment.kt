/*
 * Shows a grid of gift packages of one of three kinds ("油量", "花圈", "金箔") plus a custom entry, and
 * opens a payment dialog for the chosen amount and price. newInstance puts the type, source type,
 * exchange percent and id into the arguments, and initData reads them back. lazyLoadData needs
 * mTypeName from initData: it maps the type to a gift type code and fetches the matching preset
 * list, then appends one custom item at the end. Item clicks and the adapter's text-change
 * callback both write mCount, mMoney and isCustom, which the pay button reads.
 */
package com.dorrivik.lifeinall.module.home.ui

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.commonlib.DensityUtil
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseLazyFragment
import com.dorrivik.lifeinall.bean.SendOilBean
import com.dorrivik.lifeinall.module.home.adapter.GiveOilAdapter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.view.GridSpaceItemDecoration
import com.dorrivik.lifeinall.view.dialog.GiveOilPayDialog

import kotlinx.android.synthetic.main.dialog_give_oil.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GiveOilFragment : BaseLazyFragment() {

    private var mTypeName: String? = null
    private var mDynamicId: String? = null
    private var mGiftSourceType: String? = null
    /**
     * Exchange percent read from the arguments; a missing key gives 0.0, and 100 / 0.0 then yields
     * Infinity rather than throwing, since the division is done in Double.
     */
    private var mPercent = 0.0

    /**
     * Set only in lazyLoadData, to "0", "1" or "2"; the pay button dereferences it with !!, so it
     * stays null for any other type name.
     */
    private var mGiftType: String? = null
    private lateinit var mAdapter: GiveOilAdapter
    /**
     * Server presets followed by one appended custom item; it is passed to the adapter, and after
     * each change here notifyDataSetChanged is called.
     */
    private val dataList: MutableList<SendOilBean.A> = ArrayList()
    /**
     * mCount and mMoney are both null until a preset or a filled custom entry is chosen; while
     * either is null the pay button does nothing.
     */
    private var mCount: String? = null
    private var mMoney: String? = null
    private var isCustom = false//是否自定义礼品

    override fun initView() {
        // Three columns, with 10dp converted to pixels for the spacing in both directions.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(requireContext(), 10f),
                DensityUtil.dip2px(requireContext(), 10f),
                3, false
            )
        )

        mAdapter = GiveOilAdapter(R.layout.item_gift, dataList)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {
        mTypeName = requireArguments().getString("type")
        mDynamicId = requireArguments().getString("id")
        mPercent = requireArguments().getDouble("percent")
        mGiftSourceType = requireArguments().getString("giftSourceType")

        //兑换比例
        mAdapter.setExchangePercent(mPercent)

        //按兑换比例换算数量：100/兑换比例
        initPriceCountOfPercent()
    }

    private fun initPriceCountOfPercent() {
        // Shows how much one hundred buys at the exchange percent, e.g. percent 2.0 gives 100 /
        // 2.0 = 50.0, shown as "=50.0L" for "油量"; Double formatting keeps the ".0". Types outside
        // the three cases leave tvOil unchanged.
        val d = 100 / mPercent
        when (mTypeName) {
            "油量" -> {
                tvOil.text = "=" + d + "L"
            }
            "花圈" -> {
                tvOil.text = "=" + d + "个"
            }
            "金箔" -> {
                tvOil.text = "=" + d + "个"
            }
        }
    }

    override fun initListener() {
        mAdapter.setOnEditTextChangeListener(object : GiveOilAdapter.OnEditTextChangeListener {
            override fun onEditTextChange(isEmpty: Boolean, count: String, price: String) {
                // Clearing the custom input falls back to the selected preset, if any, and restores
                // the per-100 text.
                if (isEmpty) {
                    val preset = dataList.firstOrNull { it.selected && !it.isCustomer }
                    mMoney = preset?.price
                    mCount = preset?.count
                    isCustom = false
                    tvMoney.text = ""
                    initPriceCountOfPercent()
                } else {
                    // Typed text replaces any preset choice, e.g. count "30" with price "15" shows
                    // "¥15" and "=30L" for "油量".
                    mMoney = price
                    mCount = count
                    isCustom = true
                    tvMoney.text = "¥" + mMoney

                    when (mTypeName) {
                        "油量" -> {
                            tvOil.text = "=" + mCount + "L"
                        }
                        "花圈" -> {
                            tvOil.text = "=" + mCount + "个"
                        }
                        "金箔" -> {
                            tvOil.text = "=" + mCount + "个"
                        }
                    }
                }
            }
        })

        // Marks only the clicked row as selected and clears all the others, then records that
        // row's count and price for payment.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until mAdapter.getData().size) {
                if (i == position) {
                    dataList[position].selected = true

                    // Every row before the last is a server preset; the last row is the custom
                    // item appended by the loaders, so this branch depends on that item staying at
                    // the end.
                    if (position != mAdapter.getData().size - 1) {
                        mCount = dataList[position].count
                        mMoney = dataList[position].price
                        isCustom = false
                    } else {
                        //自定义
                        if (StringUtil.isNotEmpty(dataList[position].count)) {
                            mCount = dataList[position].count
                            mMoney = dataList[position].price
                            isCustom = true
                        } else {
                            mCount = null
                            mMoney = null
                            isCustom = false
                        }
                    }
                } else {
                    dataList[i].selected = false
                }
            }

            mAdapter.notifyDataSetChanged()
        }

        rtPay.setOnClickListener {
            // Nothing has been chosen yet, so no dialog is opened.
            if (mCount == null || mMoney == null) return@setOnClickListener
            val dialog = GiveOilPayDialog()
            // Each !! throws if its value is null: the id and giftSourceType come from the
            // arguments, and mGiftType from lazyLoadData.
            dialog.dynamicId = mDynamicId!!
            dialog.isCustom = isCustom
            dialog.count = mCount!!
            dialog.money = mMoney!!
            dialog.giftSourceType = mGiftSourceType!!
            dialog.giftType = mGiftType!!
            dialog.show(childFragmentManager, "pay")
        }
    }

    override fun lazyLoadData() {
        // Each gift kind has its own code and endpoint; the three loaders differ only in the
        // service method they call.
        when (mTypeName) {
            "油量" -> {
                //油量
                mGiftType = "0"
                getOil()
            }
            "花圈" -> {
                //花圈
                mGiftType = "1"
                getCirCle()
            }
            "金箔" -> {
                //金箔
                mGiftType = "2"
                getGold()
            }
        }
    }

    /**
     * Requests the oil preset list and, when it holds at least one item, appends it to dataList
     * followed by the custom item, then refreshes the grid.
     */
    private fun getOil() {
        var map = JSONObject()
        // Asks for the first page only, with up to 100 items, so any presets past that are not
        // shown.
        map["pageNo"] = 1
        map["pageSize"] = 100

        ServiceClient.getService().getSendOilList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<SendOilBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<SendOilBean>>,
                    response: Response<ResultInfo<SendOilBean>>
                ) {
                    if (response.isSuccessful) {
                        // The body and its code are dereferenced with !!, so a successful HTTP
                        // response with no body or no code throws here.
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            val result = response.body()!!.data!!
                            val list = result.list
                            // An empty or null list adds nothing, not even the custom item, so the
                            // grid stays empty and no amount can be chosen.
                            if (list != null && !list.isEmpty()) {
                                dataList.addAll(list)
                                // The appended item is built with empty strings, so the custom
                                // branch of the click handler sees no count until the adapter
                                // fills one in.
                                dataList.add(
                                    SendOilBean.A(
                                        "",
                                        "",
                                        "",
                                        true,
                                        false
                                    )
                                )
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

                // Failures are ignored; dataList keeps whatever it held before.
                override fun onFailure(call: Call<ResultInfo<SendOilBean>>, t: Throwable) {
                }
            })
    }

    /**
     * Same flow as getOil, using the wreath list endpoint for gift type "1".
     */
    private fun getCirCle() {
        var map = JSONObject()
        map["pageNo"] = 1
        map["pageSize"] = 100

        ServiceClient.getService().getSendHqList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<SendOilBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<SendOilBean>>,
                    response: Response<ResultInfo<SendOilBean>>
                ) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            val result = response.body()!!.data!!
                            val list = result.list
                            if (list != null && !list.isEmpty()) {
                                dataList.addAll(list)
                                dataList.add(
                                    SendOilBean.A(
                                        "",
                                        "",
                                        "",
                                        true,
                                        false
                                    )
                                )
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo<SendOilBean>>, t: Throwable) {
                }
            })
    }

    /**
     * Same flow as getOil, using the gold foil list endpoint for gift type "2".
     */
    private fun getGold() {
        var map = JSONObject()
        map["pageNo"] = 1
        map["pageSize"] = 100

        ServiceClient.getService().getSendJbList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<SendOilBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<SendOilBean>>,
                    response: Response<ResultInfo<SendOilBean>>
                ) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            val result = response.body()!!.data!!
                            val list = result.list
                            if (list != null && !list.isEmpty()) {
                                dataList.addAll(list)
                                dataList.add(
                                    SendOilBean.A(
                                        "",
                                        "",
                                        "",
                                        true,
                                        false
                                    )
                                )
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo<SendOilBean>>, t: Throwable) {
                }
            })
    }

    override fun getLayout(): Int {
        // The synthetic view imports (recyclerView, tvOil, tvMoney, rtPay) come from this same
        // layout, so it must keep those ids.
        return R.layout.dialog_give_oil
    }

    companion object {
        /**
         * The bundle keys written here are the ones initData reads; renaming one on only one side
         * leaves that value null or 0.0.
         */
        fun newInstance(
            type: String,
            giftSourceType: String,
            percent: Double,
            dynamicId: String
        ): GiveOilFragment {
            val fragment = GiveOilFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("giftSourceType", giftSourceType)
            bundle.putDouble("percent", percent)
            bundle.putString("id", dynamicId)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}

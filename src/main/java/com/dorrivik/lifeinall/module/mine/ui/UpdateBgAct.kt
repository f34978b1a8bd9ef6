/*
 * Lets the user pick a background image from a two-column grid, then either applies an owned image
 * or opens payment for one not yet owned. onCreate builds the grid and adapter, attaches the click
 * handler, and then requests the list once through the Retrofit service. The asynchronous response
 * fills the adapter. An owned pick is broadcast over RxBus as an EventUpdateBg carrying its icon,
 * the screen closes, and any subscriber applies it.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.fastjson.JSONObject
import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.BgBean
import com.dorrivik.lifeinall.event.EventUpdateBg
import com.dorrivik.lifeinall.module.mine.adapter.UpdateBgAdapter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.GridSpaceItemDecoration

import kotlinx.android.synthetic.main.act_update_bg.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateBgAct : BaseActivity() {

    companion object {
        fun start(context: Context) {
            Intent(context, UpdateBgAct::class.java).run {
                context.startActivity(this)
            }
        }
    }

    private lateinit var mAdapter: UpdateBgAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_update_bg)
        bindActivity(this)

        // initView must run first because initListener registers on mAdapter, which stays lateinit
        // until initView assigns it.
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        setTitle("更换背景图", 1)
        showNavigationIcon()

        recyclerView.layoutManager = GridLayoutManager(this, 2)
        // The decoration's column argument of 2 matches the GridLayoutManager span count, and its
        // spacings are converted from dp to pixels for the current screen density.
        recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                        DensityUtil.dip2px(this, 15f),
                        DensityUtil.dip2px(this, 10f),
                        2,
                        true
                )
        )
        mAdapter = UpdateBgAdapter(R.layout.item_update_bg, ArrayList())
        recyclerView.adapter = mAdapter
    }


    private fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            // isGet is compared as the string "1"; any other value, including null, counts as not
            // owned and opens BgPayWayAct with the item's id and price.
            if ("1" == item.isGet) {
                // already owned: apply it and close
                RxBus.getDefault().send(EventUpdateBg(item.icon))
                finish()
            } else {
                BgPayWayAct.start(this, item.id, item.price)
            }
        }
    }

    private fun initData() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        // The request asks for page 1 with up to 100 items, and no further pages are requested, so
        // items past the first 100 never appear.
        map["pageNo"] = 1
        map["pageSize"] = 100

        ServiceClient.getService()
                .getBgList(BaseModel.generalRequestBody(map))
                .enqueue(object : Callback<ResultInfo<BgBean>> {
                    override fun onResponse(
                            call: Call<ResultInfo<BgBean>>,
                            response: Response<ResultInfo<BgBean>>
                    ) {
                        // On Android, Retrofit delivers this callback on the main thread, so the
                        // adapter is updated directly; rows appear only when both the HTTP status
                        // and the body's code count as success.
                        if (response.isSuccessful) {
                            val code = response.body()!!.code!!
                            if (BaseModel.isSuccess(code)) {
                                val data = response.body()!!.data!!
                                val list: List<BgBean.A> = data.list
                                // An empty list leaves the adapter holding its initial empty data.
                                if (list.isEmpty()) return
                                mAdapter.setNewData(list as MutableList<BgBean.A>)
                            }
                        }
                    }

                    // Network failures are ignored, so the grid stays empty.
                    override fun onFailure(call: Call<ResultInfo<BgBean>>, t: Throwable) {}
                })
    }
}

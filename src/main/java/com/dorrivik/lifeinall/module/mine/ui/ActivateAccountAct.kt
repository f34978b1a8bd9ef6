/*
 * Lets the user pay to reactivate their own account: it lists activation packages, sends the
 * chosen one to the order endpoint picked by the type extra, and passes the returned order body to
 * WxPayUtil. The payment result arrives later as an EventPayState on RxBus; success opens
 * MainActivity and closes this screen, failure shows a toast. showPackages is shared with
 * ActivateOtherAccountAct, so on both screens the choice lives in the adapter items' selected
 * flags, and pay reads it from there.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.LightOffBean
import com.dorrivik.lifeinall.bean.LightOffPayBean
import com.dorrivik.lifeinall.event.EventPayState
import com.dorrivik.lifeinall.module.home.ui.MainActivity
import com.dorrivik.lifeinall.module.mine.adapter.ActivateAdapter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.utils.WxPayUtil

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_activate.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 付费激活账号: type 1 长生灯熄灭超过3个月 (api/light-off-pay), type 2 两年未登录 (api/freeze-pay)
 */
class ActivateAccountAct : BaseActivity() {

    companion object {
        fun start(context: Context, type: Int) {
            val intent = Intent(context, ActivateAccountAct::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /** The packages of api/light-off-activate in a row, the first chosen; a tap chooses another. */
        fun showPackages(rv: RecyclerView): ActivateAdapter {
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = ActivateAdapter(R.layout.item_activate, ArrayList())
            rv.adapter = adapter
            // Single choice: every item's flag is rewritten so that only the tapped position stays
            // selected, then the whole list is redrawn.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.data.forEachIndexed { i, a -> a.selected = i == position }
                adapter.notifyDataSetChanged()
            }
            // The request sends an empty JSON object, and the list arrives asynchronously, so the
            // adapter returned below starts empty and pay finds no package until the response is
            // in.
            ServiceClient.getService().lightOffActivate(BaseModel.generalRequestBody(JSONObject()))
                .enqueue(object : Callback<ResultInfo<LightOffBean>> {
                    override fun onResponse(call: Call<ResultInfo<LightOffBean>>, response: Response<ResultInfo<LightOffBean>>) {
                        // Only an HTTP success with a success code fills the list; any other
                        // answer and any network failure leave it empty with no message.
                        if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                            val list = response.body()!!.data!!.list
                            // Preselecting the first package lets pay work without a tap; an empty
                            // list leaves nothing selected.
                            if (list.isNotEmpty()) list[0].selected = true
                            adapter.setNewData(list.toMutableList())
                        }
                    }

                    override fun onFailure(call: Call<ResultInfo<LightOffBean>>, t: Throwable) {}
                })
            return adapter
        }
    }

    private lateinit var mAdapter: ActivateAdapter
    private var mDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_activate)
        bindActivity(this)
        setTitle("激活账号", 1)
        showNavigationIcon()
        setNavigationClickListener { finish() }

        mAdapter = showPackages(mRecyclerView)
        mTvSubmit.setOnClickListener { pay() }
        // 微信支付结果 (WXPayEntryActivity)
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventPayState) {
                if (it.isSuccess) {
                    MainActivity.start(this, Bundle())
                    finish()
                } else {
                    ToastUtils.show("支付失败")
                }
            }
        }
    }

    private fun pay() {
        // Nothing selected, because the list is empty or not loaded yet, makes the tap do nothing.
        val item = mAdapter.data.firstOrNull { it.selected } ?: return
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["id"] = item.id
        map["price"] = item.price
        val body = BaseModel.generalRequestBody(map)
        // A missing type extra counts as 1, the light-off order; any other value goes to
        // freezePay.
        val call = if (intent.getIntExtra("type", 1) == 1) ServiceClient.getService().lightOffPay(body)
        else ServiceClient.getService().freezePay(body)
        call.enqueue(object : Callback<ResultInfo<LightOffPayBean>> {
            override fun onResponse(call: Call<ResultInfo<LightOffPayBean>>, response: Response<ResultInfo<LightOffPayBean>>) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    toWxPay(response.body()!!.data!!.body)
                } else {
                    // On a non-2xx response Retrofit gives no body, so msg is null here; a failed
                    // code shows the server's message.
                    ToastUtils.show(response.body()?.msg)
                }
            }

            override fun onFailure(call: Call<ResultInfo<LightOffPayBean>>, t: Throwable) {
                ToastUtils.show("网络异常")
            }
        })
    }

    private fun toWxPay(body: LightOffPayBean.Body) = WxPayUtil.pay(this, body)

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription so pay results no longer reach this activity once it is
        // destroyed.
        mDisposable?.dispose()
    }
}

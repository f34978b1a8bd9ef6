/*
 * Pays to activate another user's account: the user enters that account's ID number and picks a
 * package from the list that ActivateAccountAct.showPackages loads and keeps selected. pay sends
 * uid, idNum, the package id and its price to freezePayOther and hands the returned order body to
 * WxPayUtil. A successful EventPayState on RxBus closes the screen, while a failed one is not
 * reported here, unlike ActivateAccountAct.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.LightOffPayBean
import com.dorrivik.lifeinall.event.EventPayState
import com.dorrivik.lifeinall.module.mine.adapter.ActivateAdapter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.utils.WxPayUtil
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.act_activate_other.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 激活他人账号 (MineFragment tv6): 对方的ID号和激活套餐 (api/light-off-activate), api/freeze-pay-other 下单后交给微信支付
 */
class ActivateOtherAccountAct : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ActivateOtherAccountAct::class.java))
        }
    }

    private lateinit var mAdapter: ActivateAdapter
    private var mDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_activate_other)
        bindActivity(this)
        setTitle("激活他人账号", 1)
        showNavigationIcon()
        setNavigationClickListener { finish() }

        mAdapter = ActivateAccountAct.showPackages(mRecyclerView)
        mTvSubmit.setOnClickListener { pay() }
        // 微信支付结果 (WXPayEntryActivity)
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventPayState && it.isSuccess) finish()
        }
    }

    private fun pay() {
        // Trimmed, so input of only spaces counts as empty and is refused before the package is
        // checked.
        val account = etAccount.text.toString().trim()
        if (account.isEmpty()) {
            ToastUtils.show("请输入对方的ID号")
            return
        }
        // With no package selected, because the list is empty or not loaded yet, the tap does
        // nothing and shows no message.
        val item = mAdapter.data.firstOrNull { it.selected } ?: return
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["idNum"] = account
        map["id"] = item.id
        map["price"] = item.price
        ServiceClient.getService().freezePayOther(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<LightOffPayBean>> {
                override fun onResponse(call: Call<ResultInfo<LightOffPayBean>>, response: Response<ResultInfo<LightOffPayBean>>) {
                    // body() is only dereferenced after isSuccessful; otherwise the server's
                    // message, if any, is shown.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        WxPayUtil.pay(this@ActivateOtherAccountAct, response.body()!!.data!!.body)
                    } else {
                        ToastUtils.show(response.body()?.msg)
                    }
                }

                override fun onFailure(call: Call<ResultInfo<LightOffPayBean>>, t: Throwable) {
                    ToastUtils.show("网络异常")
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription so a later pay event cannot call finish on a destroyed
        // activity.
        mDisposable?.dispose()
    }
}

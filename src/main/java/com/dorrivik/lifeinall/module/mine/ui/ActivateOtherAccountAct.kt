package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.LightOffPayBean
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.event.EventPayState
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.GlideHelper
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.utils.WxPayUtil
import com.hjq.toast.ToastUtils
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.act_member.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 激活他人账号 (MineFragment tv6): my card, then api/freeze-pay-other and WeChat pay.
 * WXPayEntryActivity reports the result as EventPayState.
 */
class ActivateOtherAccountAct : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ActivateOtherAccountAct::class.java))
        }
    }

    private lateinit var mDisposable: Disposable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_member)
        ivLeft.setOnClickListener { finish() }
        rtOpen.setOnClickListener { pay() }
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            if (it is EventPayState && it.isSuccess) finish()
        }
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService().getUserInfo(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<UserInfoBean>> {
                override fun onResponse(call: Call<ResultInfo<UserInfoBean>>, response: Response<ResultInfo<UserInfoBean>>) {
                    val data = response.body()?.data ?: return
                    GlideHelper.loadCircleHeadView(this@ActivateOtherAccountAct, data.icon, ivAvatar)
                    tvName.text = data.name
                    tvPhone.text = data.phone
                    tvTime.text = data.lightValidity
                    ivNormal.visibility = if ("1" == data.lightStatus) View.VISIBLE else View.GONE
                }

                override fun onFailure(call: Call<ResultInfo<UserInfoBean>>, t: Throwable) {}
            })
    }

    private fun pay() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService().freezePayOther(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<LightOffPayBean>> {
                override fun onResponse(call: Call<ResultInfo<LightOffPayBean>>, response: Response<ResultInfo<LightOffPayBean>>) {
                    val result = response.body() ?: return
                    ToastUtils.showShort(result.msg)
                    if (!BaseModel.isSuccess(result.code!!)) return
                    val body = result.data!!.body
                    WxPayUtil.pay(this@ActivateOtherAccountAct, body)
                }

                override fun onFailure(call: Call<ResultInfo<LightOffPayBean>>, t: Throwable) {
                    ToastUtils.showShort(t.message)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        mDisposable.dispose()
    }
}

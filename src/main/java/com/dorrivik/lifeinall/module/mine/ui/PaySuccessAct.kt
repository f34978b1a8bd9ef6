/*
 * Payment confirmation screen for the order "id" passed in the Intent. Both buttons post
 * EventNumConfirm and then EventToNumber on RxBus and close the screen. Back posts only
 * EventNumConfirm. toUse sends the id and the current uid to specialUse; on success it posts
 * EventToNumber and opens MainActivity, and otherwise it shows a toast.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.event.EventNumConfirm
import com.dorrivik.lifeinall.event.EventToNumber
import com.dorrivik.lifeinall.module.home.ui.MainActivity
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus

import kotlinx.android.synthetic.main.act_pay_success.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaySuccessAct : BaseActivity() {
    /**
     * Read from the "id" extra in onCreate; it is null when the extra is absent.
     */
    private var mId: String? = null

    companion object {
        fun start(context: Context, id: String) {
            val intent = Intent(context, PaySuccessAct::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_pay_success)
        bindActivity(this)
        setTitle("支付成功", 1)
        showNavigationIcon()

        mId = intent.getStringExtra("id")
        rtConfirm.setOnClickListener {
            RxBus.getDefault().send(EventNumConfirm())
            RxBus.getDefault().send(EventToNumber())
            finish()
        }

        // Does exactly what rtConfirm does.
        rtUse.setOnClickListener {
            RxBus.getDefault().send(EventNumConfirm())
            RxBus.getDefault().send(EventToNumber())
            finish()
        }
    }

    private fun toUse() {
        val map = JSONObject()
        map["id"] = mId
        map["uid"] = LoginInfoManager.getUid()
        ServiceClient.getService().specialUse(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<Any?>?> {
                override fun onResponse(
                    call: Call<ResultInfo<Any?>?>,
                    response: Response<ResultInfo<Any?>?>
                ) {
                    // Success requires both an HTTP success and a code accepted by
                    // BaseModel.isSuccess.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        RxBus.getDefault().send(EventToNumber())
                        MainActivity.start(this@PaySuccessAct)
                    } else {
                        // Shows the server's msg when there is one, and otherwise the HTTP reason
                        // phrase.
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }
                }

                override fun onFailure(call: Call<ResultInfo<Any?>?>, t: Throwable) {
                    ToastUtils.showShort("网络异常")
                }
            })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Unlike the buttons, back does not post EventToNumber.
        RxBus.getDefault().send(EventNumConfirm())
        finish()
    }
}

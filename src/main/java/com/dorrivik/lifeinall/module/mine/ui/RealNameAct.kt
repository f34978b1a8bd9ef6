/*
 * Collects a real name and an ID-card number, checks them locally, and submits them to realAuth.
 * The result screen, RealNameStatusAct, then opens with the outcome. hasClick blocks repeat
 * submissions while a request is pending, and both callbacks reset it. The RxBus subscription made
 * in onCreate closes this screen when RealNameStatusAct posts EventFinishAct, and onDestroy
 * disposes of that subscription.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.fastjson.JSONObject
import com.commonlib.CardIdUtil
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.StatusBean
import com.dorrivik.lifeinall.event.EventFinishAct
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.PreferenceTool
import com.dorrivik.lifeinall.utils.RxBus

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_real_name.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RealNameAct : BaseActivity() {
    /**
     * Stays true from a submission until its response or failure arrives.
     */
    private var hasClick: Boolean = false
    private lateinit var mDisposable: Disposable

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RealNameAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_real_name)
        bindActivity(this)
        setTitle("实名认证", 1)
        showNavigationIcon()

        tv_confirm.setOnClickListener {
            // Both fields are trimmed, so input made only of spaces counts as empty.
            val name = etName.text.toString().trim()
            val idCard = etIdCard.text.toString().trim()
            // The checks run in this order: empty name, empty ID number, then CardIdUtil
            // validation. The first one that fails shows its toast and stops the submission.
            when {
                StringUtil.isEmpty(name) -> {
                    ToastUtils.showShort("请输入名字")
                    return@setOnClickListener
                }
                StringUtil.isEmpty(idCard) -> {
                    ToastUtils.showShort("请输入身份证号")
                    return@setOnClickListener
                }
                !CardIdUtil.validateCard(idCard) -> {
                    ToastUtils.showShort("身份证号不合法")
                    return@setOnClickListener
                }
                else -> {
                    if (!hasClick) {//防止暴力点击
                        submitData(name, idCard)
                    }
                    // Also set when submitData was skipped, so a tap while a request is pending
                    // changes nothing.
                    hasClick = true
                }
            }
        }

        // Receives every RxBus event, but only EventFinishAct is acted on.
        mDisposable = RxBus.getDefault().toObservable().subscribe {
            when (it) {
                is EventFinishAct -> finish()
            }
        }
    }

    private fun submitData(name: String, idCard: String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["realName"] = name
        map["idNum"] = idCard
        ServiceClient.getService().realAuth(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<StatusBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<StatusBean>>,
                    response: Response<ResultInfo<StatusBean>>
                ) {
                    // Reset before the result is checked, so a rejected response still allows
                    // another try.
                    hasClick = false
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        // Only status "1" counts as passed, and only then is the "real_name"
                        // preference set. Any other status opens the failure screen and leaves the
                        // preference untouched.
                        if ("1" == response.body()!!.data!!.status) {
                            RealNameStatusAct.start(this@RealNameAct, true)
                            PreferenceTool.putBoolean("real_name", true)
                        } else {
                            RealNameStatusAct.start(this@RealNameAct, false)
                        }
                    } else {
                        // Uses the server's msg, and otherwise the HTTP reason phrase.
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }
                }

                override fun onFailure(call: Call<ResultInfo<StatusBean>>, t: Throwable) {
                    // A network failure only re-enables submission and shows no message.
                    hasClick = false
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }
}

/*
 * Sends the user's withdrawal request and fetches the texts and saved account details that a
 * withdrawal screen shows. Each method builds a JSON map, wraps it with
 * BaseModel.generalRequestBody and enqueues a Retrofit call on ServiceClient's service. On success
 * the callback hands the needed field to the WithdrawContract view; otherwise it shows a short
 * toast with the server's message. The methods keep no shared state, so they can be called in any
 * order and more than once.
 */
package com.dorrivik.lifeinall.module.mine.presenter

import com.alibaba.fastjson.JSONObject
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.bean.AlipayAccountBean
import com.dorrivik.lifeinall.bean.TextContentData
import com.dorrivik.lifeinall.module.mine.contract.WithdrawContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawPresenter(private val mView: WithdrawContract.IView): WithdrawContract.IPresenter {
    /**
     * Every argument is passed through as the string it arrives as, and money and count are not
     * parsed here.
     */
    override fun withdraw(accountType: String,account: String, realName: String,openId:String,wxNum:String?,money: String,count:String, balanceType:String) {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["type"] = accountType
        // Only one account identifier goes out: account when accountType is "1", and openId for
        // any other type.
        if ("1" == accountType) {
            map["account"] = account
        } else {
            map["openId"] = openId
        }
        // f1 is added only when StringUtil.isNotEmpty accepts wxNum. Otherwise the key is left out
        // of the body entirely.
        if (StringUtil.isNotEmpty(wxNum)) {
            map["f1"] = wxNum
        }
        map["realName"] = realName
        map["money"] = money
        map["count"] = count
        map["balanceType"] = balanceType

        ServiceClient.getService().withdraw(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                    // Success needs both an HTTP 2xx status and a code that BaseModel.isSuccess
                    // accepts. The view hears only about success, with no data passed.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.withdrawSuccess()
                    } else {
                        // Prefers the msg from the body and falls back to the HTTP status message
                        // when the body or its msg is null.
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }
                }

                // Empty, so a network failure leaves the view unchanged and shows no toast.
                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {}
            })
    }

    override fun getWithdrawPercent() {
        val map = JSONObject()
        // The getText endpoint returns a text chosen by type. This call asks for type "8" and
        // passes its content to setWithdrawPercent.
        map["type"] = "8"

        ServiceClient.getService().getText(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<TextContentData>> {
                override fun onResponse(call: Call<ResultInfo<TextContentData>>, response: Response<ResultInfo<TextContentData>>) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.setWithdrawPercent(response.body()!!.data!!.content)
                    } else {
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }
                }

                override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {}
            })
    }

    override fun getCanWithdraw() {
        val map = JSONObject()
        // Same endpoint and handling as getWithdrawPercent, but with type "9", and the content
        // goes to setCanWithdraw.
        map["type"] = "9"

        ServiceClient.getService().getText(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<TextContentData>> {
                override fun onResponse(call: Call<ResultInfo<TextContentData>>, response: Response<ResultInfo<TextContentData>>) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        mView.setCanWithdraw(response.body()!!.data!!.content)
                    } else {
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }
                }

                override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {}
            })
    }

    override fun getAlipayAccount() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()

        ServiceClient.getService().getAlipayCount(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<AlipayAccountBean>> {
                override fun onResponse(call: Call<ResultInfo<AlipayAccountBean>>, response: Response<ResultInfo<AlipayAccountBean>>) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        // A successful reply without data is ignored, which leaves any account
                        // already shown on the view as it was.
                        if (response.body()!!.data!= null) {
                            val data = response.body()!!.data
                            mView.setAlipayAccount(data!!.account,data.realName)
                        }
                    } else {
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }
                }

                override fun onFailure(call: Call<ResultInfo<AlipayAccountBean>>, t: Throwable) {}
            })
    }

}

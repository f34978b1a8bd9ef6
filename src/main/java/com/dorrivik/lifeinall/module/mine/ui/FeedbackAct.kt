/*
 * Collects feedback text and a phone number, checks them, and posts them with the logged-in uid to
 * the server. The submit handler checks the fields in a fixed order and calls submitData only when
 * both pass. submitData opens a shared loading dialog, sends the request asynchronously and
 * reports the outcome through that same dialog. On success the screen closes itself after a short
 * timer delay.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.alibaba.fastjson.JSONObject
import com.commonlib.RegexUtil
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoadingDialogUtils
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxTimerUtils
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RTextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @desc   意见反馈
 */
class FeedbackAct : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_feed_back)
        bindActivity(this)

        initView()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("意见反馈", 1)
    }

    private fun initListener() {
        setNavigationClickListener {
            finish()
        }

        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener {
            // Both inputs are trimmed first, so text made only of whitespace counts as empty.
            val issue = findViewById<REditText>(R.id.etIssue).text.toString().trim()
            val phone = findViewById<EditText>(R.id.etPhone).text.toString().trim()

            // The branches run in order. An empty issue is reported even when the phone is also
            // invalid, and the phone is only checked once the issue text is present.
            when {
                StringUtil.isEmpty(issue) -> {
                    ToastUtils.showShort("请增加问题反馈内容")
                    return@setOnClickListener
                }

                !RegexUtil.checkMobile(phone) -> {
                    ToastUtils.showShort("请输入正确手机号")
                    return@setOnClickListener
                }

                else -> {
                    submitData(issue, phone)
                }
            }
        }
    }

    private fun submitData(issue: String, phone: String) {
        val params: MutableMap<String, Any> = JSONObject()
        // The uid comes from the login manager, so the request is tied to the current account.
        params["uid"] = LoginInfoManager.uid
        params["phone"] = phone
        params["content"] = issue

        // The dialog is opened before the request is built. The callbacks later switch it to a
        // result message through showLoadingResult.
        showLoadingDialog(true)
        val body = BaseModel.generalRequestBody(params)
        val call = ServiceClient.getService().opinion(body)
        call.enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(
                call: Call<ResultInfo<Any>>,
                response: Response<ResultInfo<Any>>
            ) {
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    showLoadingResult("反馈提交成功", 0)
                    // After the success message, the delayed task closes the activity and then
                    // cancels the singleton timer it used.
                    RxTimerUtils.getInstance().delayToDo(1) {
                        finish()
                        RxTimerUtils.getInstance().cancel()
                    }
                } else {
                    // Status 1 marks failure, and the server's msg is appended to the message.
                    showLoadingResult("反馈提交失败" + response.body()?.msg, 1)
                }
            }

            override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                // Transport failures use the same failure status, with the throwable's message
                // appended.
                showLoadingResult("反馈提交失败" + t.message, 1)
            }
        })
    }

    private fun showLoadingDialog(isShow: Boolean) {
        if (isShow) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    /**
     * Status codes as used by the callbacks here are 0 for success and 1 for failure.
     */
    private fun showLoadingResult(content: String, status: Int) {
        LoadingDialogUtils.getInstance().onLoadResult(status, content)
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, FeedbackAct::class.java)
            context.startActivity(intent)
        }
    }
}

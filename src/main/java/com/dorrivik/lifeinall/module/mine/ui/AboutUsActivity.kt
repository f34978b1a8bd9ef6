/*
 * Shows the about-us screen. On creation it fires five independent Retrofit requests, one picture
 * lookup for the logo and four text lookups keyed by a "type" value, and writes each successful,
 * non-empty result into its own view. The requests run concurrently and share no state except
 * mCustomerPhone, which only the customer lookup writes and the submit button reads, so the order
 * in which responses arrive does not matter. Taps on the phone and WeChat rows act on whatever
 * text those views show at that moment, whether it came from the layout or from a response.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.PicContentData
import com.dorrivik.lifeinall.bean.TextContentData
import com.dorrivik.lifeinall.common.CommonWebActivity
import com.dorrivik.lifeinall.common.Constants
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.ClipboardUtil
import com.dorrivik.lifeinall.utils.GlideHelper
import com.ruffian.library.widget.RTextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivity(),View.OnClickListener {

    /**
     * Written only by getCustomer's callback and read only by the mTvSubmit branch of onClick.
     */
    private var mCustomerPhone:String?=null

    /**
     * The layout must be set before initView and initListener look up views. Starting the requests
     * in initData before the listeners are attached does no harm, because Retrofit delivers their
     * callbacks later on the main thread.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_about_us)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("关于我们", 1)
    }

    /**
     * Each call enqueues its request and returns at once; none waits for another.
     */
    private fun initData() {
        getCustomer()
        getCustomerWx()
        getEmail()
        getAddress()
        getLogo()
    }

    private fun initListener() {
        setNavigationClickListener { finish() }
        findViewById<RelativeLayout>(R.id.rlUserAgree).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlPrivacy).setOnClickListener(this)
        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPhone).setOnClickListener(this)
        findViewById<TextView>(R.id.tvWx).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The !! holds because this listener is attached only to the five views registered in
        // initListener.
        when (v!!.id) {
            R.id.mTvSubmit->{
                // mTvSubmit dials mCustomerPhone (set by getCustomer). While that field is null or
                // empty, tapping it does nothing.
                if(StringUtil.isNotEmpty(mCustomerPhone)){
                    // ACTION_DIAL opens the dialer with the number filled in and needs no call
                    // permission; the user still has to press call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:$mCustomerPhone")
                    intent.setData(data)
                    startActivity(intent)
                }
            }
            R.id.rlUserAgree->{
                CommonWebActivity.start(this,Constants.MERCHANT_URL,"用户协议")
            }
            R.id.rlPrivacy->{
                CommonWebActivity.start(this,Constants.SERVICE_URL,"隐私协议")
            }
            R.id.tvPhone->{
                // Reads the number from the view, not from mCustomerPhone, so it dials whatever
                // tvPhone shows, including any text the layout gave it before getCustomer
                // answered.
                val phmber = findViewById<TextView>(R.id.tvPhone).text.toString()
                if (StringUtil.isEmpty(phmber)) {
                    ToastUtils.showShort("客服电话为空")
                    // Leaves onClick entirely, so no dial intent is sent.
                    return
                }
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$phmber")
                intent.setData(data)
                startActivity(intent)
            }
            R.id.tvWx->{
                // Copies whatever tvWx currently shows: either the value from getCustomerWx or the
                // layout's own text if that lookup has not filled it.
                ToastUtils.showShort("复制成功")
                ClipboardUtil.getInstance()
                    .copyText("copy", findViewById<TextView>(R.id.tvWx).text.toString())
            }
        }
    }

    private fun getLogo() {
        val jsonObject = JSONObject()
        jsonObject["type"] = "0" //查询logo参数为0
        // The JSON object goes through BaseModel.generalRequestBody to build the request body, and
        // the reply is decoded as ResultInfo<PicContentData>.
        ServiceClient.getService().getPic(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultInfo<PicContentData>> {
            override fun onResponse(call: Call<ResultInfo<PicContentData>>,
                                    response: Response<ResultInfo<PicContentData>>) {
                if (response.isSuccessful) {
                    // Two checks must pass, HTTP success and then the server's own code as judged
                    // by BaseModel.isSuccess. Otherwise ivLogo keeps its layout image.
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        val pic = response.body()!!.data!!.pic
                        GlideHelper.loadCircleHeadView(this@AboutUsActivity, pic,findViewById<ImageView>(R.id.ivLogo))
                    }
                }
            }

            // A network failure leaves the logo as laid out; nothing is shown to the user.
            override fun onFailure(call: Call<ResultInfo<PicContentData>>, t: Throwable) {}
        })
    }

    /**
     * 获取客服
     */
    private fun getCustomer(){
        val jsonObject = JSONObject()
        jsonObject["type"] = "1" //查询客服1
        // getText serves all four text lookups in this class. Only the type value differs between
        // them, and each callback updates a different view.
        ServiceClient.getService().getText(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultInfo<TextContentData>> {
            override fun onResponse(call: Call<ResultInfo<TextContentData>>,
                                    response: Response<ResultInfo<TextContentData>>) {
                if (response.isSuccessful) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        // Empty content leaves both tvPhone and mCustomerPhone unchanged, so an
                        // empty server value neither blanks the screen nor arms the submit button.
                        if(StringUtil.isNotEmpty(response.body()!!.data!!.content)){
                            findViewById<TextView>(R.id.tvPhone).text =  response.body()!!.data!!.content
                            // This is the same string just put into tvPhone, so from here on the
                            // submit button and a tap on tvPhone dial the same number.
                            mCustomerPhone = response.body()!!.data!!.content
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {}
        })
    }


    /**
     * 获取客服微信
     */
    private fun getCustomerWx(){
        val jsonObject = JSONObject()
        jsonObject["type"] = "10" //查询客服微信10
        ServiceClient.getService().getText(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultInfo<TextContentData>> {
            override fun onResponse(call: Call<ResultInfo<TextContentData>>,
                                    response: Response<ResultInfo<TextContentData>>) {
                if (response.isSuccessful) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        // Same guard as in getCustomer, but only the view is updated; no field
                        // keeps the WeChat value.
                        if(StringUtil.isNotEmpty(response.body()!!.data!!.content)){
                            findViewById<TextView>(R.id.tvWx).text =  response.body()!!.data!!.content
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {}
        })
    }


    /**
     * 获取邮箱
     */
    private fun getEmail(){
        val jsonObject = JSONObject()
        jsonObject["type"] = "6" //邮箱类型
        ServiceClient.getService().getText(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultInfo<TextContentData>> {
            override fun onResponse(call: Call<ResultInfo<TextContentData>>,
                                    response: Response<ResultInfo<TextContentData>>) {
                if (response.isSuccessful) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        if(StringUtil.isNotEmpty(response.body()!!.data!!.content)){
                            // Only the text is set; tvEmail gets no click listener in
                            // initListener.
                            findViewById<TextView>(R.id.tvEmail).text =  response.body()!!.data!!.content
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {}
        })
    }

    /**
     * 获取公司地址
     */
    private fun getAddress(){
        val jsonObject = JSONObject()
        jsonObject["type"] = "7" //地址类型
        ServiceClient.getService().getText(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultInfo<TextContentData>> {
            override fun onResponse(call: Call<ResultInfo<TextContentData>>,
                                    response: Response<ResultInfo<TextContentData>>) {
                if (response.isSuccessful) {
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        if(StringUtil.isNotEmpty(response.body()!!.data!!.content)){
                            // Same pattern for tvAddress, which is likewise display-only.
                            findViewById<TextView>(R.id.tvAddress).text =  response.body()!!.data!!.content
                        }

                    }
                }
            }

            override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {}
        })
    }
    companion object {
        /**
         * Starts the screen with no extras; everything it shows is fetched in onCreate.
         */
        fun start(context: Context) {
            val starter = Intent(context, AboutUsActivity::class.java)
            context.startActivity(starter)
        }
    }
}

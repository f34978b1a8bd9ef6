/*
 * Shows one number entry passed in by intent, loads an extra text block into tvContent, and lets
 * the user buy it only after ticking the agreement box. Pressing confirm fetches the user's info.
 * A realAuth of "1" opens NumPayWayAct with the number, price and specialType; any other value
 * shows a NumberRemindPopDialog that leads to RealNameAct. An EventNumConfirm arriving on RxBus
 * closes the screen; the subscription is made in initListener and disposed in onDestroy.
 */
package com.dorrivik.lifeinall.module.console.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity

import com.alibaba.fastjson.JSONObject
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.SpecialNumberBean
import com.dorrivik.lifeinall.bean.TextContentData
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.common.CommonWebActivity
import com.dorrivik.lifeinall.common.Constants
import com.dorrivik.lifeinall.event.EventNumConfirm
import com.dorrivik.lifeinall.module.mine.ui.NumPayWayAct
import com.dorrivik.lifeinall.module.mine.ui.RealNameAct
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.pop.NumberRemindPopDialog
import com.dorrivik.lifeinall.view.pop.OnCommonConfirmClickListener

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_number_buy.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NumberBuyAct:BaseActivity(){
    /**
     * Read from the "mData" extra in initData, which runs in onCreate before any listener can
     * fire, so the later !! uses find it set.
     */
    private var mNumData:SpecialNumberBean.A?=null
    /**
     * The flag, not the checkbox view, gates the purchase; the click handler flips it and writes
     * it back to cbAgree so both stay in step.
     */
    private var mCbAgree=false
    /**
     * Assigned only in initListener, which onCreate calls, so it is set by the time onDestroy
     * disposes it.
     */
    private lateinit var mDisposable:Disposable

    /**
     * "0" hides llSell; NumberMoreAct passes "1" only for its SM type. The value is also forwarded
     * to NumPayWayAct.
     */
    private var specialType:String?=null

    companion object{
        /**
         * Both extras are read back in initData under the same keys, mData through
         * getSerializableExtra.
         */
        fun start(context:Context,specialType:String,mData:SpecialNumberBean.A){
            val intent=Intent(context,NumberBuyAct::class.java)
            intent.putExtra("mData",mData)
            intent.putExtra("specialType",specialType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_number_buy)
        bindActivity(this)

        initView()
        initData()
        initListener()
    }

    override fun onDestroy() {
        mDisposable.dispose()
        super.onDestroy()
    }

    private fun initView() {
        setTitle("购买靓号",1)
        showNavigationIcon()
    }

    private fun initData() {
        // The non-null cast throws if the activity is started without the "mData" extra; start
        // always supplies it.
        mNumData=intent.getSerializableExtra("mData") as SpecialNumberBean.A
        specialType=intent.getStringExtra("specialType")

        tvNum.text=mNumData!!.num
        tvPrice.text="¥ "+mNumData!!.price
        tvName.text=mNumData!!.name
        tv_confirm.text="立即购买 "+mNumData!!.price+"元"
        cbAgree.isChecked=mCbAgree

        // Example: NumberMoreAct opened with SM passes "1", so llSell is shown; every other type
        // passes "0" and hides it.
        llSell.visibility=if("0"==specialType){
            android.view.View.GONE
        }else{
            android.view.View.VISIBLE
        }
        // Runs asynchronously; tvContent keeps its layout text until a reply with non-empty
        // content arrives.
        getTeQuan()
    }

    private fun initListener() {
        setNavigationClickListener {
            finish()
        }
        cbAgree.setOnClickListener {
            mCbAgree=!mCbAgree
            cbAgree.isChecked=mCbAgree
        }
        tvXy.setOnClickListener { CommonWebActivity.start(this, Constants.INVITE_URL,
            "靓号使用协议") }

        // Nothing is requested until the agreement flag is set; each press re-fetches user info,
        // so a user returning from RealNameAct is checked again.
        tv_confirm.setOnClickListener {
            if(!mCbAgree){
                ToastUtils.showShort("请先选择查看靓号购买协议")
                return@setOnClickListener
            }

            getUserInfo()
        }

        // Only EventNumConfirm is acted on; every other event type on the bus is ignored.
        mDisposable=RxBus.getDefault().toObservable().subscribe {
            when(it){
                is EventNumConfirm-> {
                    finish()
                }
            }
        }
    }


    /**
     * Fetches the profile for LoginInfoManager.getUid(); its realAuth field decides between the
     * payment screen and the real-name reminder.
     */
    private fun getUserInfo(){
        val map= JSONObject()
        map["uid"]= LoginInfoManager.getUid()

        ServiceClient.Companion.service.getUserInfo(BaseModel.generalRequestBody(map)).enqueue(
            object:
                Callback<ResultInfo<UserInfoBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<UserInfoBean>>,
                    response: Response<ResultInfo<UserInfoBean>>
                ) {
                    if(response.isSuccessful&&BaseModel.isSuccess(response.body()!!.code!!)){
                        val data=response.body()!!.data!!

                       // Only the exact string "1" counts; null or any other value takes the
                       // reminder branch.
                       if("1"==data.realAuth){
                           NumPayWayAct.start(this@NumberBuyAct,mNumData!!.num,specialType!!,mNumData!!.price)
                       }else{
                           // Confirming the dialog opens RealNameAct while this screen stays open
                           // underneath.
                           NumberRemindPopDialog
                               .Builder(this@NumberBuyAct)
                               .setOnCommonConfirmClickListener(
                                   object :OnCommonConfirmClickListener{
                                       override fun onConfirm() {
                                           RealNameAct.start(this@NumberBuyAct)
                                       }

                                   }
                               )
                               .create()
                               .showAtLocation(rootView, Gravity.CENTER,0,0)
                       }

                    }else{
                        // Falls back to the HTTP status message when the body or its msg is null.
                        ToastUtils.showShort(response.body()?.msg ?: response.message())
                    }

                }

                override fun onFailure(call: Call<ResultInfo<UserInfoBean>>, t: Throwable) {
                }

            }
        )
    }

    /**
     * Requests text of type "5"; an empty content leaves tvContent unchanged.
     */
    private fun getTeQuan(){
        val map= JSONObject()
        map["type"]="5"

        ServiceClient.Companion.service.getText(BaseModel.generalRequestBody(map)).enqueue(
            object:
                Callback<ResultInfo<TextContentData>> {
                override fun onResponse(
                    call: Call<ResultInfo<TextContentData>>,
                    response: Response<ResultInfo<TextContentData>>
                ) {
                    if(response.isSuccessful
                        &&BaseModel.isSuccess(response.body()!!.code!!)){
                        if(StringUtil.isNotEmpty(response.body()!!.data!!.content)){
                            tvContent.text=response.body()!!.data!!.content
                        }

                    }
                }

                override fun onFailure(call: Call<ResultInfo<TextContentData>>, t: Throwable) {
                }

            }
        )
    }

}

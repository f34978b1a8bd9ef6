/*
 * Shows the outcome of a submission: a success or failure icon chosen from the "state" extra, plus
 * the title and message passed to start. The submit button and the back key both send
 * EventFinishAct on RxBus before closing, so subscribers can close their own screens. The toolbar
 * navigation icon closes this screen without sending the event.
 */
package com.dorrivik.lifeinall.module.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.event.EventFinishAct
import com.dorrivik.lifeinall.utils.RxBus

import kotlinx.android.synthetic.main.act_submit_status.*

class SubmitStatusAct : BaseActivity() {
    // Falls back to false, which means the failure icon, when the extra is missing.
    private var state:Boolean=false
    private var mContent:String?=null
    private var mTitle:String?=null
    companion object {
        fun start(context: Context, state: Boolean,title:String,content:String) {
            val starter = Intent(context, SubmitStatusAct::class.java)
            starter.putExtra("state",state)
            starter.putExtra("title",title)
            starter.putExtra("content",content)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_submit_status)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        showNavigationIcon()
        intent.apply {
            mContent = getStringExtra("content")
            mTitle = getStringExtra("title")
            state = getBooleanExtra("state",false)
        }
        // start always puts a title, which is what the non-null assertion relies on.
        setTitle(mTitle!!, 1)
        if(state){
            ivStatus.setImageResource(R.mipmap.ic_status_success)
        }else{
            ivStatus.setImageResource(R.mipmap.icon_fail)
        }

        mTvContent.text = mContent
    }

    private fun initData() {

    }

    private fun initListener() {
        // Only closes this screen; no EventFinishAct is sent.
        setNavigationClickListener {
            finish()
        }

        mTvSubmit.setOnClickListener {
            // The event is sent before finish so listeners close along with this screen.
            RxBus.getDefault().send(EventFinishAct())
            finish()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back also broadcasts EventFinishAct, matching the submit button.
        RxBus.getDefault().send(EventFinishAct())
        finish()
    }
}

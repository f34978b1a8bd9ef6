/*
 * Shows one article's text and its pictures in a vertical list, built from a JiLuBean.A that start
 * stores in the intent under the key mData. onCreate runs initView before initData because
 * initData fills the adapter that initView creates.
 */
package com.dorrivik.lifeinall.module.video.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.base.CommonImgAdapter
import com.dorrivik.lifeinall.bean.JiLuBean

import kotlinx.android.synthetic.main.act_article_details.*

/**
 *
 * 文章详情界面
 */
class ArticleDetailsAct : BaseActivity() {

    private var mData: JiLuBean.A? = null
    private lateinit var mAdapter: CommonImgAdapter
    private val mImgList = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_article_details)
        bindActivity(this)

        initView()
        initData()
        initListener()
    }

    companion object {
        /**
         * The bean travels as a Serializable extra, so the activity must be opened through this
         * method for initData to find it.
         */
        fun start(context: Context, mData: JiLuBean.A) {
            val intent = Intent(context, ArticleDetailsAct::class.java)
            intent.putExtra("mData", mData)
            context.startActivity(intent)
        }
    }

    private fun initView() {
        setTitle("文章详情", 1)
        showNavigationIcon()
        mAdapter = CommonImgAdapter(R.layout.item_img_list, ArrayList())
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setAdapter(mAdapter)
    }

    private fun initData() {
        mData = intent.getSerializableExtra("mData") as JiLuBean.A
        tvContent.text = mData!!.content
        if (StringUtil.isNotEmpty(mData!!.pic)) {
            // pic holds image entries joined by |, so a.jpg|b.jpg gives two list items. An empty
            // pic shows no pictures.
            mImgList.addAll(mData!!.pic.split("|"))
            mAdapter.setNewData(mImgList)
        }
    }

    private fun initListener() {

        setNavigationClickListener { finish() }
    }
}

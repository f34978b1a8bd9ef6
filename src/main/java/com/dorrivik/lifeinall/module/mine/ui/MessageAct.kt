/*
 * Shows a paged list of messages plus three count badges, and sends taps on badges or system
 * messages to other screens. initView must create mAdapter before initData asks the presenter for
 * the first load, because presenter results arrive through the IView callbacks that write into
 * mAdapter. setNewData replaces the list and addData appends a page. noMoreData, loadMoreFailed
 * and onLoadMoreComplete end the adapter's load-more state. Both the first load and
 * pull-to-refresh call getData(0), while reaching the list end calls getData(1).
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.MsgBean
import com.dorrivik.lifeinall.bean.OtherMsgBean
import com.dorrivik.lifeinall.common.CommonWebActivity
import com.dorrivik.lifeinall.module.mine.adapter.MessageCommonAdapter
import com.dorrivik.lifeinall.module.mine.contract.MessageContract
import com.dorrivik.lifeinall.module.mine.presenter.MessagePresenter
import kotlinx.android.synthetic.main.act_message.*

class MessageAct : BaseActivity(), MessageContract.IView, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var mAdapter: MessageCommonAdapter
    private lateinit var mPresenter: MessageContract.IPresenter
    // Reports the screen as alive until finish has been called.
    override fun isAlive() = !isFinishing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_message)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    @SuppressLint("SetTextI18n")
    override fun setOtherMsg(data: OtherMsgBean) {
        // Counts are compared as strings, so only the exact text "0" hides a badge; any other
        // value, such as "00" or null, leaves it visible.
        if ("0" != data.count1) {
            rtZan!!.text = data.count1
            rtZan.visibility = View.VISIBLE
        } else rtZan.setVisibility(View.GONE)
        if ("0" != data.count2) {
            rtGift!!.text = data.count2
            rtGift.visibility = View.VISIBLE
        } else rtGift.setVisibility(View.GONE)
        if ("0" != data.count3) {
            rtFans!!.text = data.count3
            rtFans.visibility = View.VISIBLE
        } else rtFans.visibility = View.GONE
    }

    override fun showLoadingView(active: Boolean) {
        // The refresh spinner doubles as the loading indicator.
        mRefreshLayout!!.isRefreshing = active
    }

    override fun showErrorView(active: Boolean) {}
    override fun showEmptyView(active: Boolean) {}
    override fun showContentView(active: Boolean) {
        recyclerView!!.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setNewData(data: List<*>) {
        // The cast is unchecked, so the elements are not checked when the list is passed to the
        // adapter.
        mAdapter.setNewData(data as MutableList<MsgBean.A?>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<MsgBean.A?>)
    }

    override fun noMoreData() {
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun initView() {
        setTitle("消息", 1)
        showNavigationIcon()
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        mAdapter = MessageCommonAdapter(R.layout.item_common_message, ArrayList())
        recyclerView!!.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = MessagePresenter(this)
        mPresenter.getData(0)
        mPresenter.getOtherMsg()
    }

    override fun initListener() {
        tvZan!!.setOnClickListener(this)
        tvGift!!.setOnClickListener(this)
        tvFans!!.setOnClickListener(this)
        mRefreshLayout.setOnRefreshListener(this)
        // Binding to recyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, recyclerView)
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val bean: MsgBean.A = mAdapter.data[position] as MsgBean.A
            // Only items whose type is "0" open a web page; taps on other types do nothing.
            if ("0" == bean.type) { //系统消息
                CommonWebActivity.start(this, bean.detail, "系统消息")
            }
        }
    }

    override fun onClick(v: View?) {
        // Views with other ids are ignored.
        when (v!!.id) {
            R.id.tvZan -> NewZanListAct.start(this)
            R.id.tvGift -> NewGiftListAct.start(this)
            R.id.tvFans -> NewFocusListAct.start(this)
        }
    }

    override fun onRefresh() {
        mPresenter.getData(0)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }

    companion object {
        /**
         * Starts the screen from any Context with an Intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, MessageAct::class.java)
            context.startActivity(intent)
        }
    }
}

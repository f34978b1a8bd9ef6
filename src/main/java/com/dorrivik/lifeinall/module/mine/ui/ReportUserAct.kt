/*
 * Shows the report-reason list for reporting a user, keeps a single chosen reason and submits it
 * with the id passed in the intent. ReportUserPresenter drives the data: initData asks it for the
 * first page, and it answers through the view callbacks that fill or extend the adapter and end,
 * fail or complete load-more. A successful report finishes the activity at once.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.ReportBean
import com.dorrivik.lifeinall.module.mine.adapter.ReportReasonAdapter
import com.dorrivik.lifeinall.module.mine.contract.ReportReasonContract
import com.dorrivik.lifeinall.module.mine.presenter.ReportUserPresenter
import com.ruffian.library.widget.RTextView

class ReportUserAct : BaseActivity(), ReportReasonContract.IView,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mPresenter: ReportReasonContract.IPresenter
    private lateinit var mAdapter: ReportReasonAdapter

    /**
     * Holds the name of the last tapped reason and stays null until one is tapped.
     */
    private var mRefundReason: String? = null
    private var mId: String? = null

    companion object {
        /**
         * The "id" extra written here is the only source of mId.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, ReportUserAct::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_report_reason)
        bindActivity(this)

        // initView creates mAdapter, which initData's presenter callbacks and initListener both
        // need, so it has to run first.
        initView()
        initData()
        initListener()

    }

    override fun showLoadingView(active: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).isRefreshing = active
    }

    override fun showContentView(active: Boolean) {
        findViewById<RecyclerView>(R.id.recyclerView).visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showErrorView(active: Boolean) {

    }

    override fun showEmptyView(active: Boolean) {

    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun setNewData(data: List<*>) {
        // Unchecked cast: the presenter must deliver ReportBean.A items, or reading a row will
        // fail.
        mAdapter.setNewData(data as MutableList<ReportBean.A>?)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<ReportBean.A>)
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

    override fun success() {
        // Closes the screen with no delay and no confirmation message.
        finish()
    }

    override fun initView() {
        showNavigationIcon()
        setTitle("举报原因", 1)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        mAdapter = ReportReasonAdapter(R.layout.item_report_reason, ArrayList())
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

    }

    override fun initData() {
        mId = intent.getStringExtra("id")
        mPresenter = ReportUserPresenter(this)
        // 0 requests a fresh first page; onLoadMoreRequested passes 1 for the next one.
        mPresenter.getData(0)
    }

    override fun initListener() {

        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.recyclerView))

        // Single selection: mark the tapped reason and remember its name
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.ivCheck) {

                // Walks the whole list so that exactly the tapped index ends selected. Tapping row
                // 1 of three sets row 1 and clears rows 0 and 2, and that row's name replaces any
                // earlier choice.
                for (i in 0 until mAdapter.data.size) {
                    if (i == position) {
                        mAdapter.data[i].selected = true
                        mRefundReason = mAdapter.data[i].name
                    } else {
                        mAdapter.data[i].selected = false
                    }
                }

                // A full refresh is used because two rows, the old and the new selection, change
                // their check state.
                mAdapter.notifyDataSetChanged()
            }

        }

        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener {
            if (StringUtil.isEmpty(mRefundReason)) {
                ToastUtils.showShort("请先选择举报理由")
                return@setOnClickListener
            }

            // The empty check above guarantees a reason, and start always supplies the id.
            mPresenter.report(mId!!, mRefundReason!!)
        }

    }

    override fun onRefresh() {
        mPresenter.getData(0)
    }

    /**
     * Requests the following page after the adapter reaches the end of the list.
     */
    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }


}

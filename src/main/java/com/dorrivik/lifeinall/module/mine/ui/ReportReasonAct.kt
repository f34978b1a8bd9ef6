/*
 * Lists report reasons, lets the user pick one, and submits it with the id from the launching
 * intent. The activity is the view for ReportReasonPresenter, which pushes pages of ReportBean.A
 * back through setNewData, addData and the load-more callbacks. initView must run before initData
 * and initListener, because both use the adapter it creates. On success a toast is shown and the
 * screen closes shortly after.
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
import com.dorrivik.lifeinall.module.mine.presenter.ReportReasonPresenter
import com.dorrivik.lifeinall.utils.RxTimerUtils
import com.ruffian.library.widget.RTextView

class ReportReasonAct : BaseActivity(), ReportReasonContract.IView,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mPresenter: ReportReasonContract.IPresenter
    private lateinit var mAdapter: ReportReasonAdapter

    /**
     * Stays null until a check icon is tapped, and the submit button refuses to report while it is
     * null or empty.
     */
    private var mRefundReason: String? = null
    private var mId: String? = null

    companion object {
        /**
         * Stores the target id under the "id" extra, which initData reads back into mId.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, ReportReasonAct::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_report_reason)
        bindActivity(this)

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
        // The cast is unchecked, so each element the presenter supplies must be a ReportBean.A for
        // the adapter to bind its rows.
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
        ToastUtils.showShort("举报已提交")
        // Waits 300 ms so the toast is visible before finishing, then cancels the shared
        // RxTimerUtils instance from inside its own callback.
        RxTimerUtils.getInstance().delayToDoWithMillis(300) {
            finish()
            RxTimerUtils.getInstance().cancel()
        }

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
        mPresenter = ReportReasonPresenter(this)
        // Page argument 0 is used for the first load and for pull-to-refresh, while load-more
        // passes 1.
        mPresenter.getData(0)
    }

    override fun initListener() {

        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        // Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the user scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.recyclerView))

        // Single selection: mark the tapped reason and remember its name
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.ivCheck) {

                // For a tap at position 2 in four rows, index 2 becomes selected and its name is
                // stored, while indexes 0, 1 and 3 are cleared, so at most one reason is selected
                // at a time.
                for (i in 0 until mAdapter.data.size) {
                    if (i == position) {
                        mAdapter.data[i].selected = true
                        mRefundReason = mAdapter.data[i].name
                    } else {
                        mAdapter.data[i].selected = false
                    }
                }

                // Every row is redrawn because the previously selected row, wherever it sits,
                // changed as well.
                mAdapter.notifyDataSetChanged()
            }

        }

        findViewById<RTextView>(R.id.mTvSubmit).setOnClickListener {
            if (StringUtil.isEmpty(mRefundReason)) {
                ToastUtils.showShort("请先选择举报理由")
                return@setOnClickListener
            }

            // mId is non-null when the screen was opened through start, and mRefundReason was
            // checked as non-empty just above.
            mPresenter.report(mId!!, mRefundReason!!)
        }

    }

    override fun onRefresh() {
        mPresenter.getData(0)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }


}

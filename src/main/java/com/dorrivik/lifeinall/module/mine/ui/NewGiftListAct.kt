/*
 * Shows a paged list of received gifts in a pull-to-refresh RecyclerView. The adapter is made
 * first, then the presenter is created with this activity as its view and page flag 0 is
 * requested, then listeners are wired. Refresh sends getData(0) and load-more sends getData(1).
 * Results return through the view callbacks, which replace, append or end the list. Rows have no
 * click handling.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.module.mine.adapter.NewGiftListAdapter
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.module.mine.presenter.NewGiftListPresenter
import kotlinx.android.synthetic.main.act_new_focus_list.*

//收到礼物
class NewGiftListAct : BaseActivity(), MyCollectContract.IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Set in initView; listener setup and the data callbacks touch it, so initView must run first.
    private lateinit var mAdapter: NewGiftListAdapter

    private lateinit var mPresenter: MyCollectContract.IPresenter

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, NewGiftListAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the followers layout, so the same view ids are read here.
        setContentView(R.layout.act_new_focus_list)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        setTitle("收到礼物", 1)
        showNavigationIcon()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = NewGiftListAdapter(R.layout.item_new_gift_list, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = NewGiftListPresenter(this)
        // 0 requests the first page; onRefresh sends the same value and onLoadMoreRequested sends
        // 1.
        mPresenter.getData(0)
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        mRefreshLayout.setOnRefreshListener(this)
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list end is reached.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)

    }

    override fun showLoadingView(active: Boolean) {
        // Applied after 500 ms; equal-delay posts run in order, so the latest call decides the
        // spinner.
        mRefreshLayout.postDelayed({ mRefreshLayout.isRefreshing = active }, 500)
    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setNewData(data: List<*>) {
        // Replaces all rows; the unchecked cast fits the contract's List<*> to the adapter.
        mAdapter.setNewData(data as MutableList<Any>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<Any>)
    }

    override fun noMoreData() {
        // Marks the last page loaded, so no further load-more fires.
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun isAlive(): Boolean {
        // False once finishing starts, so late results can be ignored.
        return !isFinishing
    }

    //刷新
    override fun onRefresh() {
        mPresenter.getData(0)
    }

    //加载更多
    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }
}

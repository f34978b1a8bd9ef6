/*
 * Shows a paged list of received likes as LikeMsgBean.A rows, with pull-to-refresh and load-more.
 * NewZanListPresenter is created in initData and asked for data; the first load and refresh call
 * getData(0), and load-more calls getData(1). The presenter then drives the screen through the
 * MyCollectContract.IView callbacks: setNewData replaces the rows, addData appends a page, and the
 * loadMore methods set the adapter's footer state.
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
import com.dorrivik.lifeinall.bean.LikeMsgBean
import com.dorrivik.lifeinall.module.mine.adapter.NewZanListAdapter
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.module.mine.presenter.NewZanListPresenter

import kotlinx.android.synthetic.main.act_new_focus_list.*

class NewZanListAct : BaseActivity(), MyCollectContract.IView, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    // Assigned in initView and used by initListener and the view callbacks, so initView must run
    // first.
    private lateinit var mAdapter: NewZanListAdapter
    // Assigned in initData; onRefresh and onLoadMoreRequested use it, so they only work after
    // initData has run.
    private lateinit var mPresenter: MyCollectContract.IPresenter

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NewZanListAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_new_focus_list)
        bindActivity(this)
        // The order matters: initView creates mAdapter before initListener attaches listeners to
        // it.
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        setTitle("收到点赞", 1)
        showNavigationIcon()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = NewZanListAdapter(R.layout.item_new_zan_list, arrayListOf())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = NewZanListPresenter(this)
        mPresenter.getData(0)
    }

    override fun initListener() {
        setNavigationClickListener(View.OnClickListener { finish() })
        mRefreshLayout.setOnRefreshListener(this)
        // The adapter fires onLoadMoreRequested when mRecyclerView scrolls to its load-more
        // footer.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivHead -> {
                    // Opens the profile of the row's user (data[position].u.id), and only taps on
                    // the avatar are handled.
                    UserDetailsAct.start(this, mAdapter.data[position].u.id)
                }
            }
        }
    }

    override fun showLoadingView(active: Boolean) {
        // Both showing and hiding wait the same 500 ms, so the changes are applied in the order
        // they were called.
        mRefreshLayout.postDelayed({
            mRefreshLayout.isRefreshing = active
        }, 500)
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
        // The untyped list is cast to the adapter's element type, so the presenter must deliver
        // LikeMsgBean.A items.
        mAdapter.setNewData(data as MutableList<LikeMsgBean.A>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<LikeMsgBean.A>)
    }

    // Together with the next two methods, this sets the footer to end, failed or done for the
    // current load-more request.
    override fun noMoreData() {
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    // Reports false once finish() has been called.
    override fun isAlive(): Boolean = !isFinishing
    override fun onRefresh() {
        mPresenter.getData(0)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }
}

/*
 * Shows a paged list of new followers in a pull-to-refresh RecyclerView. onCreate builds the
 * adapter first, then creates the presenter with this activity as its view and asks for page flag
 * 0, then wires the listeners. Refresh sends getData(0) and reaching the list end sends
 * getData(1). Results come back through the view callbacks: setNewData replaces the list, addData
 * appends to it, and noMoreData, loadMoreFailed and onLoadMoreComplete close each load-more.
 * Tapping an item's avatar opens that user's details.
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
import com.dorrivik.lifeinall.module.mine.adapter.NewFocusListAdapter
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.module.mine.presenter.NewFocusListPresenter
import kotlinx.android.synthetic.main.act_new_focus_list.*

//新关注
class NewFocusListAct : BaseActivity(), MyCollectContract.IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Created in initView; initListener and the data callbacks read it, so they must run after
    // initView or the lateinit access throws.
    private lateinit var mAdapter: NewFocusListAdapter

    // Built in initData with this activity as its view; every load goes through it.
    private lateinit var mPresenter: MyCollectContract.IPresenter

    companion object {

        /**
         * Needs no extras, because the list loads itself on creation.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, NewFocusListAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_new_focus_list)
        bindActivity(this)
        // Order matters: initView makes the adapter that initListener and the first request's
        // results both use.
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        setTitle("新的关注", 1)
        showNavigationIcon()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = NewFocusListAdapter(R.layout.item_new_focus_list, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = NewFocusListPresenter(this)
        // 0 asks for the first page, the same value onRefresh sends; onLoadMoreRequested sends 1
        // for the next page.
        mPresenter.getData(0)
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivHeadView -> {
                    // position indexes the adapter's current list, so u.id is that row's user;
                    // taps on other child views do nothing.
                    UserDetailsAct.start(this, mAdapter.data[position].u.id)
                }
            }
        }
    }

    override fun showLoadingView(active: Boolean) {
        // The change lands 500 ms later, so the spinner briefly keeps its old state; posts with
        // equal delay run in call order, so the last call wins.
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
        // Replaces every row; the unchecked cast fits the contract's List<*> to the adapter.
        mAdapter.setNewData(data as MutableList<Any>)
    }

    override fun addData(data: List<*>) {
        // Appends a page below the current rows.
        mAdapter.addData(data as MutableList<Any>)
    }

    override fun noMoreData() {
        // Tells the adapter the last page is in, so it stops asking for more.
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun isAlive(): Boolean {
        // False once finishing has begun, so callers can skip updates for a closing screen.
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

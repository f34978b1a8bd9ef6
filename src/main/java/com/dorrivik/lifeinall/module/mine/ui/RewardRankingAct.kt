/*
 * Shows the reward ranking as a paged, pull-to-refresh list and acts as the view for a
 * RewardRankingPresenter through the MyCollectContract interfaces. Both swipe-to-refresh and the
 * adapter's load-more hook call the presenter's getData, passing 0 for a refresh and 1 for a
 * further page. The presenter then calls back into the show*, setNewData, addData and load-more
 * state methods. The ranking bean is imported under the alias MyCollectBean, so its element type
 * appears under that name.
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
import com.dorrivik.lifeinall.bean.RewardRankingBean as MyCollectBean
import com.dorrivik.lifeinall.module.mine.adapter.RewardRankingAdapter
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.module.mine.presenter.RewardRankingPresenter

import kotlinx.android.synthetic.main.act_browse_history.*

/**
 * Description: 打赏排名
 */
class RewardRankingAct : BaseActivity(), MyCollectContract.IView,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        /**
         * Launches the screen with no extras, so all of its content comes from the presenter's
         * request.
         */
        fun start(context: Context) {
            Intent(context, RewardRankingAct::class.java).run {
                context.startActivity(this)
            }
        }
    }

    private lateinit var mPresenter: MyCollectContract.IPresenter
    private lateinit var mAdapter: RewardRankingAdapter

    // Order matters here: initData fires the first request and initListener registers on mAdapter,
    // so both need initView to have assigned the lateinit adapter first.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_browse_history)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        setTitle("打赏排名", 1)
        showNavigationIcon()

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = RewardRankingAdapter(R.layout.item_reward_ranking, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        // Created after initView, so the adapter already exists when the immediate onRefresh
        // causes callbacks.
        mPresenter = RewardRankingPresenter(this@RewardRankingAct)
        onRefresh()
    }

    override fun initListener() {
        setNavigationClickListener {
            finish()
        }
        mRefreshLayout.setOnRefreshListener(this)
        // Passing the RecyclerView lets the adapter see when the list end is reached and then call
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
    }

    /**
     * 显示加载进度
     */
    override fun showLoadingView(active: Boolean) {
        // The spinner change is posted to run 500 ms later, and calls are posted in the order they
        // are made, so the last call decides the final state.
        mRefreshLayout.postDelayed({
            mRefreshLayout.isRefreshing = active
        }, 500)
    }

    /**
     * 显示错误页面
     */
    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    /**
     * 显示无数据页面
     */
    override fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility = if (active) View.VISIBLE else View.GONE
    }

    /**
     * 显示内容页面
     */
    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    /**
     * 设置数据
     */
    override fun setNewData(data: List<*>) {
        // The untyped list is cast to the adapter's element type, so the presenter must deliver
        // lists of that element; this replaces the rows, while addData appends.
        mAdapter.setNewData(data as MutableList<MyCollectBean.A>)
    }

    /**
     * 添加更多数据
     */
    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<MyCollectBean.A>)
    }

    /**
     * 没有更多数据了
     */
    override fun noMoreData() {
        mAdapter.loadMoreEnd()
    }

    /**
     * 加载更多数据失败
     */
    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    /**
     * 更多数据加载完毕
     */
    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    /**
     * 当前页面是否存活
     */
    override fun isAlive(): Boolean {
        // Lets the presenter skip view updates once the activity is finishing.
        return isFinishing.not()
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        mPresenter.getData(0)
    }

    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }
}

/*
 * Lists browsing history in a three-column grid with pull-to-refresh, paged loading and a
 * clear-all action. Loading goes through MyCollectContract: initData creates
 * BrowseHistoryPresenter and asks it for data, passing 0 on first load and on refresh and 1 on
 * load-more. The presenter calls back into the IView methods to set or append items, toggle the
 * loading, empty, error and content views, and end paging. Clearing bypasses the presenter:
 * deleteHistory posts the user's uid and, on success, empties the adapter locally.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.commonlib.DensityUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.CollectBean
import com.dorrivik.lifeinall.module.mine.adapter.MyCollectAdapter
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.module.mine.presenter.BrowseHistoryPresenter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.view.GridSpaceItemDecoration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 浏览历史
 */
class BrowseHistoryAct : BaseActivity(), MyCollectContract.IView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in initData. onCreate calls initData before initListener, so the refresh and
     * load-more callbacks can only fire once this exists.
     */
    private lateinit var mPresenter: MyCollectContract.IPresenter
    /**
     * Created in initView with an empty list. initView must run before initListener, which
     * registers load-more on this adapter.
     */
    private lateinit var mAdapter: MyCollectAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_browse_history)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        setTitle("浏览历史", 1)
        this.setRightText("清空")
        showNavigationIcon()
        // Three columns; the spacing decoration on the next line is given the same column count,
        // 3, plus 10dp converted to pixels for both of its spacing arguments.
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(this,10.0f), DensityUtil.dip2px(this,10.0f), 3, true))
        mAdapter = MyCollectAdapter(R.layout.item_browse_history, ArrayList())
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    override fun initData() {
        mPresenter = BrowseHistoryPresenter(this)
        // 0 is also the argument onRefresh passes; load-more passes 1.
        mPresenter.getData(0)
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        this.setRightTextClickListener { deleteHistory() }
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.mRecyclerView))
    }

    override fun showLoadingView(active: Boolean) {
        // The indicator change is posted to the refresh layout 500 ms later. A show followed
        // quickly by a hide therefore still runs in that order, each one delayed.
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).postDelayed({ findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).isRefreshing = active }, 500)
    }

    override fun showErrorView(active: Boolean) {
        findViewById<RelativeLayout>(R.id.mErrorLayout).visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showEmptyView(active: Boolean) {
        findViewById<RelativeLayout>(R.id.mEmptyLayout).visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showContentView(active: Boolean) {
        findViewById<RecyclerView>(R.id.mRecyclerView).visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setNewData(data: List<*>) {
        // The cast is unchecked, so the presenter must pass lists of CollectBean.A.
        // Any other element type fails only later, when items are bound.
        mAdapter.setNewData(data as MutableList<CollectBean.A>?)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<CollectBean.A>)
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

    /**
     * Returns false once finish() has been called or the activity is otherwise finishing.
     */
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onRefresh() {
        mPresenter.getData(0)
    }

    /**
     * Triggered by the adapter registered in initListener when the user scrolls to the end of the
     * list.
     */
    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }
    /**
     * 删除浏览历史
     */
    private fun deleteHistory(){
        val jsonObject = JSONObject()
        // The uid is the only field sent.
        jsonObject["uid"] = LoginInfoManager.getUid() //用户id
        ServiceClient.getService().deleteViewHistory(BaseModel.generalRequestBody(jsonObject)).enqueue(object : Callback<ResultInfo<Any>> {
            override fun onResponse(call: Call<ResultInfo<Any>>,
                                    response: Response<ResultInfo<Any>>) {
                // The && is evaluated left to right, so body() is dereferenced only after HTTP
                // success.
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    // Clears the adapter's backing list in place and then notifies it, instead of
                    // reloading through the presenter.
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    showEmptyView(true)
                }else{
                    // an unsuccessful HTTP response carries no body
                    response.body()?.let { ToastUtils.showShort(it.msg) }
                }
            }

            // A network failure leaves the list unchanged, with no message shown.
            override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {}
        })
    }


    companion object {
        /**
         * Starts the screen with no extras; the first page is requested in onCreate.
         */
        fun start(context: Context) {
            val starter = Intent(context, BrowseHistoryAct::class.java)
            context.startActivity(starter)
        }
    }
}

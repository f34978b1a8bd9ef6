/*
 * Shows the signed-in user's collected items as a three-column grid with pull-to-refresh and paged
 * loading, and opens a video detail screen when an item is tapped. The activity is the view for a
 * presenter created in initData: it asks for data through getData, and the presenter sends results
 * back through setNewData, addData, the load-more callbacks and the show*View methods. onCreate
 * has to run initView, initData and initListener in that order, because the listeners use the
 * adapter and presenter that the first two create. Tapping an item sends a separate circle-detail
 * request directly from this class.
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
import com.dorrivik.lifeinall.bean.JiLuBean
import com.dorrivik.lifeinall.module.mine.adapter.MyCollectAdapter
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.module.mine.presenter.MyCollectPresenter
import com.dorrivik.lifeinall.module.video.ui.VideoDetailsAct
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.view.GridSpaceItemDecoration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyCollectAct : BaseActivity(), MyCollectContract.IView, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in initView, and because it is lateinit, reading it before then throws.
     */
    private lateinit var mAdapter: MyCollectAdapter
    private lateinit var mPresenter: MyCollectContract.IPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_browse_history)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        setTitle("我的收藏", 1)
        showNavigationIcon()

        // This span count of 3 and the 3 passed to the item decoration below have to stay equal,
        // so the spacing lines up with the columns.
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(
            GridSpaceItemDecoration(
                com.commonlib.DensityUtil.dip2px(this, 5f),
                DensityUtil.dip2px(this, 5f),
                3,
                true
            )
        )
        // The adapter starts empty, and rows only arrive through setNewData and addData.
        mAdapter = MyCollectAdapter(R.layout.item_browse_history, ArrayList())
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    override fun initData() {
        mPresenter = MyCollectPresenter(this)
        // The first load passes the same argument, 0, as a pull-to-refresh.
        mPresenter.getData(0)
    }

    override fun initListener() {
        setNavigationClickListener {
            finish()
        }

        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.mRecyclerView))
        // Items are cast to CollectBean.A, so the presenter must supply only that type, and the
        // tapped item's circle id is what the detail request looks up.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            getDetails((mAdapter.data[position] as CollectBean.A).circle.id)
        }
    }

    override fun showLoadingView(active: Boolean) {
        // The spinner change takes effect 500 ms after the call, and two calls in a row still land
        // in the order they were made.
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).postDelayed({
            findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).isRefreshing = active
        }, 500L)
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
        mAdapter.setNewData(data as MutableList<Any>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<Any>)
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
     * Returns true until finish() has been called, so the presenter can skip updates meant for a
     * screen that is closing.
     */
    override fun isAlive(): Boolean {
        return !this.isFinishing
    }

    override fun onRefresh() {
        mPresenter.getData(0)
    }

    override fun onLoadMoreRequested() {
        // Passes 1 when the adapter reaches the end of the list, unlike the 0 that a refresh
        // passes.
        mPresenter.getData(1)
    }

    private fun getDetails(id: String) {
        // A fastjson JSONObject is a Map, so it can be filled directly as the request parameters
        // for generalRequestBody.
        val params: MutableMap<String, Any> = JSONObject()
        params["uid"] = LoginInfoManager.getUid()
        params["id"] = id
        ServiceClient.getService().getCircleDetail(BaseModel.generalRequestBody(params))
            .enqueue(object : Callback<ResultInfo<JiLuBean.A>> {
                override fun onResponse(call: Call<ResultInfo<JiLuBean.A>>, response: Response<ResultInfo<JiLuBean.A>>) {
                // Only a 2xx reply whose body code passes BaseModel.isSuccess opens the detail
                // screen, and a null data field on such a reply does nothing.
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        response.body()!!.data?.let {
                            VideoDetailsAct.start(this@MyCollectAct, it)
                        }
                        return
                    }
                    // Shows the server's msg if there is one, and otherwise the HTTP status
                    // message.
                    ToastUtils.showShort(response.body()?.msg ?: response.message())
                }

                override fun onFailure(call: Call<ResultInfo<JiLuBean.A>>, t: Throwable) {
                    ToastUtils.showShort(t.message ?: "网络请求失败")
                }
            })
    }

    companion object {

        /**
         * No extras are passed, so the screen takes nothing from its caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MyCollectAct::class.java))
        }

    }

}

/*
 * Shows the accounts the current uid follows in a paged list with pull-to-refresh and load-more,
 * and lets each row be unfollowed. The activity is the view for MyFocusPresenter: it asks for data
 * with getData(0) on creation and on refresh and with getData(1) on load-more. The presenter sends
 * results back through setNewData, addData, the loading, error, empty and content toggles, and the
 * load-more callbacks. Unfollowing skips the presenter and calls the service directly, then
 * removes the row and lowers the count in the title. Leaving by the navigation icon or the back
 * button posts EventRefreshMine.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.FocusBean
import com.dorrivik.lifeinall.event.EventRefreshMine
import com.dorrivik.lifeinall.module.mine.adapter.MyFocusAdapter
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.module.mine.presenter.MyFocusPresenter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxBus

import kotlinx.android.synthetic.main.act_new_focus_list.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Function: 我的关注列表
 */
class MyFocusListAct : BaseActivity(), MyCollectContract.IView , SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    companion object {
        /**
         * Callers pass the follow count shown in the title; it travels as the "focusNum" extra
         * that initView reads back.
         */
        fun start(context:Context, focusNum:Int){
            val intent = Intent(context,MyFocusListAct::class.java)
            intent.putExtra("focusNum",focusNum)
            context.startActivity(intent)
        }
    }

    private lateinit var mAdapter : MyFocusAdapter
    private lateinit var mPresenter : MyCollectContract.IPresenter
    /**
     * Count shown in the title; set from the launch extra (0 when absent) and lowered by one after
     * each successful unfollow.
     */
    private var mFocusNum = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_new_focus_list)
        bindActivity(this)

        // initView must run before initListener, because the listeners attach to mAdapter, which
        // initView creates; initData creates mPresenter, which onRefresh and onLoadMoreRequested
        // use.
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        mFocusNum = intent.getIntExtra("focusNum",0)
        setTitle("我的关注($mFocusNum)",1)
        showNavigationIcon()

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Starts empty; rows arrive later through setNewData and addData.
        mAdapter = MyFocusAdapter(R.layout.item_my_focus_list, mutableListOf())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = MyFocusPresenter(this)
        mPresenter.getData(0)
    }

    override fun initListener() {
        setNavigationClickListener(View.OnClickListener {
            RxBus.getDefault().send(EventRefreshMine()) //通知 MineFg 刷新
            finish()
        })
        mRefreshLayout.setOnRefreshListener(this)
        /* 加载更多监听器 */
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        /* 列表内View点击事件 */
        mAdapter.setOnItemChildClickListener { adapter, view, pos ->
            when (view.id) {
                // Tapping tvFocus unfollows the user in that row, identified by the row's beU.id.
                R.id.tvFocus -> {
                    // 取消关注
                    cancelFocus(pos, mAdapter.data[pos].beU.id)
                }
            }
        }
        /* 列表Item点击事件 */
        mAdapter.setOnItemClickListener { adapter, view, pos ->
            val focusInfo = mAdapter.data[pos]
            UserDetailsAct.start(this, focusInfo.beU.id)
        }
    }

    override fun showLoadingView(active: Boolean) {
        // Every spinner change is applied 500 ms late; a show followed by a hide still lands in
        // call order because both use the same delay.
        mRefreshLayout.postDelayed(Runnable { mRefreshLayout.isRefreshing = active },500)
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
        // Unchecked cast: the list is taken to hold FocusBean.A items, and it replaces all current
        // rows.
        mAdapter.setNewData(data as MutableList<FocusBean.A>)
    }

    override fun addData(data: List<*>) {
        // Appends after the existing rows with the same unchecked cast.
        mAdapter.addData(data as MutableList<FocusBean.A>)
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
     * Reports false once finish() has been called.
     */
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onRefresh() {
        mPresenter.getData(0)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1)
    }

    /**
     * Function: 点击 关注/已关注 按钮 的回调
     * @param position
     * @param otherId 关注/取关对方的 id
     */
    private fun cancelFocus(position: Int, otherId:String){
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()
        map["otherId"] = otherId
        ServiceClient.getService().doFocus(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(
                    call: Call<ResultInfo<Any>>,
                    response: Response<ResultInfo<Any>>
                ) {
                    if (response.isSuccessful) {
                        val o2 = response.body()!!
                        val code = o2.code!!
                        // Only a business-level success changes the UI; HTTP errors, other codes
                        // and transport failures leave the row and the title as they were.
                        if (BaseModel.isSuccess(code)) {
                            // The row is looked up by otherId when the response arrives, since the
                            // index captured when the button was tapped may no longer match.
                            val index = mAdapter.data.indexOfFirst { it.beU.id == otherId }
                            if (index >= 0) mAdapter.remove(index)
                            // Example: a count of 3 becomes 2 in the title; at 0 the title is left
                            // alone, so the count never goes below zero.
                            if (mFocusNum >= 1){
                                setTitle("我的关注（${--mFocusNum}）")
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {}
            })
    }

    /**
     * Sends the same event as the navigation icon, so either way of leaving notifies the listener.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        RxBus.getDefault().send(EventRefreshMine()) //通知 MineFg 刷新
    }

}

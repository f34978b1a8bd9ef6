/*
 * Lists the signed-in user's followers in a single column with pull-to-refresh and paged loading.
 * In each row, the follow button toggles the follow state and the avatar opens that user's
 * profile. Like the collect screen, it acts as the view for a presenter created in initData
 * through MyCollectContract: getData(0) reloads the list, getData(1) requests more, and the
 * presenter replies through setNewData, addData and the load-more callbacks. The call order in
 * onCreate matters, because initListener needs the adapter from initView, and refreshing needs the
 * presenter from initData. The follower count in the title comes only from the intent that
 * launched the screen.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.MyFansBean
import com.dorrivik.lifeinall.module.mine.adapter.MyFansAdapter
import com.dorrivik.lifeinall.module.mine.contract.MyCollectContract
import com.dorrivik.lifeinall.module.mine.presenter.MyFansPresenter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyFansListAct : BaseActivity(), MyCollectContract.IView, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mAdapter: MyFansAdapter
    private lateinit var mPresenter: MyCollectContract.IPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_new_focus_list)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        // Example: start(context, 12) produces a title ending in "(12)", and a launch without the
        // extra shows "(0)". The count is not updated when the list loads.
        setTitle("我的粉丝(${intent.getIntExtra("fansNum", 0)})", 1)
        showNavigationIcon()

        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        // The click handlers cast rows to MyFansBean.A, so only that type may be put into this
        // adapter.
        mAdapter = MyFansAdapter(R.layout.item_my_fans_list, ArrayList())
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    override fun initData() {
        mPresenter = MyFansPresenter(this)
        mPresenter.getData(0)
    }

    override fun initListener() {
        setNavigationClickListener {
            finish()
        }

        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.mRecyclerView))
        // Only taps on tvFocus and ivHeadView do anything here, and any other child view id is
        // ignored.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvFocus -> {
                    // The row is taken at click time and looked up again when the reply arrives, to
                    // update that same row.
                    cancelFocus(position, (mAdapter.data[position] as MyFansBean.A).u.id)
                }

                R.id.ivHeadView -> {
                    // Opens the profile of the follower whose avatar was tapped.
                    UserDetailsAct.start(this, (mAdapter.data[position] as MyFansBean.A).u.id)
                }
            }
        }
    }

    override fun showLoadingView(active: Boolean) {
        // The spinner change takes effect 500 ms after the call.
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
     * Returns true until finish() has been called, so the presenter can drop results meant for a
     * closing screen.
     */
    override fun isAlive(): Boolean {
        return !this.isFinishing
    }

    override fun onRefresh() {
        mPresenter.getData(0)
    }

    override fun onLoadMoreRequested() {
        // Passes 1 when the adapter asks for more rows, and refresh passes 0.
        mPresenter.getData(1)
    }

    private fun cancelFocus(position: Int, otherId: String) {
        // Keeping the row object rather than only its index lets the reply find the right row even
        // if rows have been added since the tap.
        val row = mAdapter.data[position] as MyFansBean.A
        val params = JSONObject()
        params["uid"] = LoginInfoManager.getUid()
        params["otherId"] = otherId
        ServiceClient.getService().doFocus(BaseModel.generalRequestBody(params))
            .enqueue(object : Callback<ResultInfo<Any>> {
                override fun onResponse(call: Call<ResultInfo<Any>>, response: Response<ResultInfo<Any>>) {
                    // A failed HTTP reply or a non-success code leaves the row unchanged and shows
                    // no message, because only a transport failure reaches the toast in onFailure.
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        // Flip the follow status of the row locally
                        val index = mAdapter.data.indexOfFirst { it === row }
                        if (index >= 0) {
                            // Example: "0" becomes "1", while "1" or any other value, including
                            // null, becomes "0".
                            if ("0" == row.status) {
                                row.status = "1"
                            } else {
                                row.status = "0"
                            }
                            // Only the changed row is redrawn, which updates its follow button to
                            // the new status.
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo<Any>>, t: Throwable) {
                    // The message is prefixed with a fixed label, and if t.message is null the
                    // toast shows only the label.
                    ToastUtils.showShort("粉丝" + t.message.orEmpty())
                }
            })
    }


    companion object {

        /**
         * fansNum is used only for the title, which initView reads back with a default of 0.
         */
        fun start(context: Context, fansNum: Int) {
            context.startActivity(Intent(context, MyFansListAct::class.java).apply {
                putExtra("fansNum", fansNum)
            })
        }

    }

}

/*
 * Lists the numbers of one category in a three-column grid with pull-to-refresh and paging, and
 * opens NumberBuyAct for a tapped item. The category comes from the "type" extra and selects both
 * the title and the value sent to NumberMorePresenter. The presenter drives the screen through the
 * IView callbacks: the show*View methods switch between loading, error, empty and content states,
 * while setNewData, addData and the load-more callbacks feed the adapter. getData gets 0 on first
 * load and refresh, and 1 on load-more.
 */
package com.dorrivik.lifeinall.module.console.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.SpecialNumberBean
import com.dorrivik.lifeinall.module.console.adapter.NumberAdapter
import com.dorrivik.lifeinall.module.console.contract.NumberMoreContract
import com.dorrivik.lifeinall.module.console.presenter.NumberMorePresenter
import com.dorrivik.lifeinall.view.GridSpaceItemDecoration

import kotlinx.android.synthetic.main.act_number_more.*

import java.util.ArrayList

class NumberMoreAct:BaseActivity(),NumberMoreContract.IView, SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var mAdapter:NumberAdapter
    private lateinit var mPresenter:NumberMoreContract.IPresenter

    //区分平价，优选，精品，售卖
    private var mType:String?=null

    /**
     * The four codes are passed to the presenter as-is and compared with mType to choose the title
     * and the specialType given to NumberBuyAct.
     */
    companion object{
        //平价
        const val PJ = "0"
        //优选
        const val YX = "1"
        //精品
        const val JP = "2"
        //售卖
        const val SM = "3"

        /**
         * The type should be one of PJ, YX, JP or SM; any other value leaves the title unset but
         * is still sent to the presenter.
         */
        fun start(context: Context,type:String){
            val intent=Intent(context,NumberMoreAct::class.java)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_number_more)
        bindActivity(this)

        initView()
        initData()
        initListener()
    }

    override fun showLoadingView(active: Boolean) {
        // The refresh spinner also serves as the loading indicator for presenter requests.
        mRefreshLayout.isRefreshing=active
    }

    override fun showErrorView(active: Boolean) {
        mErrorLayout.visibility=if(active){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    override fun showEmptyView(active: Boolean) {
        mEmptyLayout.visibility=if(active){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility=if(active){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    override fun setNewData(data: List<*>) {
        // The list is cast to SpecialNumberBean.A items without a check; setNewData replaces the
        // adapter contents, while addData appends a further page.
        mAdapter.setNewData(data as MutableList<SpecialNumberBean.A>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<SpecialNumberBean.A>)
    }

    /**
     * These three hand paging outcomes to the adapter footer: end stops further load-more
     * requests, fail shows the failed state, and complete allows the next page.
     */
    override fun noMoreData() {
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun initView() {
        showNavigationIcon()
        mType=intent.getStringExtra("type")

        when(mType){
            PJ->setTitle("平价靓号",1)
            YX->setTitle("优选靓号",1)
            JP->setTitle("精品靓号",1)
            SM->setTitle("售卖靓号",1)
        }

        // Three columns, matched by the span count 3 given to GridSpaceItemDecoration, with 10dp
        // spacing converted to pixels.
        mRecyclerView.layoutManager= GridLayoutManager(this,3)
        mRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(this,10f),
                DensityUtil.dip2px(this,10f),
                3,
                true
            )
        )
        // Starts empty; items arrive only through setNewData and addData.
        mAdapter= NumberAdapter(R.layout.item_sub_console_list,ArrayList())
        mRecyclerView.adapter=mAdapter

    }

    override fun initData() {
        // The presenter gets this activity as its IView; isAlive reports false once the activity
        // is finishing.
        mPresenter=NumberMorePresenter(this)

        // 0 is used here and in onRefresh, 1 only in onLoadMoreRequested.
        mPresenter.getData(0,mType!!)
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this,mRecyclerView)
        // Only items from the SM list are opened with specialType "1", which makes NumberBuyAct
        // show llSell; PJ, YX and JP all pass "0".
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item=mAdapter.data[position] as SpecialNumberBean.A

            if(SM==mType){
                NumberBuyAct.start(this,"1",item)
            }else{
                NumberBuyAct.start(this,"0",item)
            }
        }
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onRefresh() {
        mPresenter.getData(0,mType!!)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1,mType!!)
    }

}

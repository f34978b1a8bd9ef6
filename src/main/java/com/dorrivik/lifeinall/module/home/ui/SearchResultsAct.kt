/*
 * Shows search results for a keyword inside one module as a two-column grid, with pull-to-refresh
 * and load-more paging. The activity is the view side of SearchResultsContract. Refresh and
 * load-more call the presenter's getData with a first argument of 0 or 1, plus the module code and
 * the keywords. The presenter answers through setNewData/addData, the loading, error, empty and
 * content toggles, and the load-more state calls. onCreate runs initView before initData and
 * initListener because both of those use the adapter built in initView.
 */
package com.dorrivik.lifeinall.module.home.ui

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
import com.dorrivik.lifeinall.bean.JiLuBean
import com.dorrivik.lifeinall.module.home.adapter.SearchResultAdapter
import com.dorrivik.lifeinall.module.home.contract.SearchResultsContract
import com.dorrivik.lifeinall.module.home.presenter.SearchResultsPresenter
import com.dorrivik.lifeinall.module.video.ui.ArticleDetailsAct
import com.dorrivik.lifeinall.module.video.ui.VideoDetailsAct
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.GridSpaceItemDecoration

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.act_search_result.*

class SearchResultsAct : BaseActivity(), SearchResultsContract.IView, SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {
    // Created in initData, so refresh and load-more callbacks depend on initData having run.
    private lateinit var mPresenter: SearchResultsContract.IPresenter
    private var mKeyWords:String?=null
    private lateinit var mAdapter: SearchResultAdapter
    private var mDisposable: Disposable? = null

    companion object {
        /**
         * The "module" extra must be one of the three names mapped in initData, and "key" becomes
         * the initial search text.
         */
        fun start(context: Context,module:String,key:String) {
            val starter = Intent(context, SearchResultsAct::class.java)
            starter.putExtra("module",module)
            starter.putExtra("key",key)
            context.startActivity(starter)
        }
    }

    // Code string "0", "1" or "2" derived from the module name and passed to every getData call.
    private var mModule:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_search_result)
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        // The span count of 2 here matches the column count given to the decoration; the 5dp gaps
        // are converted to pixels.
        mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mRecyclerView.addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(this, 5f),
                DensityUtil.dip2px(this, 5f), 2, true))

        // Starts empty; each refresh result replaces the list through setNewData.
        mAdapter = SearchResultAdapter(R.layout.item_search_results, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mKeyWords = intent.getStringExtra("key")
        // Turns the module name into its code, so "仪式区" gives "1"; any other name leaves mModule
        // as it was.
        mModule = when(intent.getStringExtra("module")){
            "记录人生"->{
                "0"
            }
            "仪式区"->{
                "1"
            }
            "故人区"->{
                "2"
            }
            else ->{mModule}
        }
        mEtSearch.setText(mKeyWords)
        mPresenter = SearchResultsPresenter(this)
        // The first load uses 0, the same argument as a pull-to-refresh.
        mPresenter.getData(0,mModule!!,mKeyWords!!)
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var itemData=mAdapter.data[position] as JiLuBean.A
            //类型为2时打开文章详情，否则打开视频详情
            if("2" == itemData.type){
                ArticleDetailsAct.start(this,itemData)
            }else{
                VideoDetailsAct.start(this,itemData)
            }
        }
        // Kept so onDestroy can dispose the bus subscription.
        mDisposable = RxBus.getDefault().toObservable().subscribe { o ->
            when (o) {

            }
        }

        ivLeft.setOnClickListener {
            finish()
        }

        // A blank or whitespace-only box is ignored. Otherwise results for the typed text reload from
        // the first page.
        mTvCancel.setOnClickListener {
            if(mEtSearch.text.toString().trim().isEmpty()){
                return@setOnClickListener
            }
            // The keyword is stored before onRefresh so the reload searches the new text within
            // the same module.
            mKeyWords = mEtSearch.text.toString().trim()
            onRefresh()
        }

        ivDelete.setOnClickListener {
            // Clearing the box does not reload; the current results stay until a new search.
            mEtSearch.setText("")
        }

    }

    override fun showLoadingView(active: Boolean) {
        // The loading state is shown through the pull-to-refresh spinner.
        mRefreshLayout.isRefreshing = active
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
        // Unchecked cast: the presenter must pass a list of JiLuBean.A.
        mAdapter.setNewData(data as MutableList<JiLuBean.A>)
    }

    override fun addData(data: List<*>) {
        // Appends a further page below the current items.
        mAdapter.addData(data as MutableList<JiLuBean.A>)
    }

    override fun noMoreData() {
        // Tells the adapter paging is over, so it stops asking for more.
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onDestroy() {
        // Dispose before super so bus events stop reaching this activity.
        mDisposable?.dispose()
        super.onDestroy()
    }

    override fun onRefresh() {
        mPresenter.getData(0,mModule!!,mKeyWords!!)
    }

    override fun onLoadMoreRequested() {
        // 1 asks for the next page; the presenter's answer arrives through addData.
        mPresenter.getData(1,mModule!!,mKeyWords!!)
    }

}

/*
 * Shows the user's income records in a paged list with pull-to-refresh, load-more and a type
 * filter. IncomePresenter is created in initData, fetches the data, and drives the screen through
 * the IncomeContract.IView callbacks implemented here: visibility toggles, replacing or appending
 * rows, and the adapter's load-more states. The filter text view holds the current label, and
 * mSelected holds the matching value sent with every request. Choosing a type in the picker
 * rewrites both and refreshes. initView must run before initListener, which registers listeners on
 * the adapter it creates.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.module.mine.adapter.IncomeAdapter
import com.dorrivik.lifeinall.module.mine.contract.IncomeContract
import com.dorrivik.lifeinall.module.mine.presenter.IncomePresenter
import com.ruffian.library.widget.RTextView

/**
 * @desc   收入明细
 */
class IncomeAct : BaseActivity(), IncomeContract.IView,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mPresenter: IncomeContract.IPresenter
    private lateinit var mAdapter: IncomeAdapter
    /**
     * Filter value sent to the presenter. It is an empty string for the first entry, and otherwise
     * the entry's index minus one as text; for example, the entry at index 3 gives "2".
     */
    private var mSelected = ""
    /**
     * Order matters: positions map to mSelected by that offset, so inserting an entry shifts the
     * values of every entry after it.
     */
    private val selectList = mutableListOf("全部", "油量", "花圈", "金箔", "余额")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_income)

        initView()
        initData()
        initListener()
    }


    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "收入明细"

        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        mAdapter = IncomeAdapter(R.layout.item_income_list, ArrayList())
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    override fun initData() {
        // The label starts at the first entry, which matches the initial empty mSelected used by
        // the first load.
        findViewById<RTextView>(R.id.rtSelect).text = selectList[0]
        mPresenter = IncomePresenter(this)
        onRefresh()
    }

    override fun initListener() {
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, findViewById<RecyclerView>(R.id.mRecyclerView))

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<RTextView>(R.id.rtSelect).setOnClickListener {
            // The label currently shown is passed as def, so the picker opens on that entry.
            chooseSingleWithSlideUp("选择类型", selectList, findViewById<RTextView>(R.id.rtSelect).text.toString(), findViewById<RTextView>(R.id.rtSelect))
        }
    }


    /**
     * 是否显示加载中视图
     */
    override fun showLoadingView(active: Boolean) {
        // The change is applied 500 ms later, so a show followed quickly by a hide still takes
        // effect in the same order after the delay.
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).postDelayed(
            { findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).isRefreshing = active },
            500L
        )
    }

    /**
     * 是否显示错误视图
     */
    override fun showErrorView(active: Boolean) {
        findViewById<RelativeLayout>(R.id.mErrorLayout).visibility =
            if (active) View.VISIBLE else View.GONE
    }

    /**
     * 显示空布局
     */
    override fun showEmptyView(active: Boolean) {
        findViewById<RelativeLayout>(R.id.mEmptyLayout).visibility =
            if (active) View.VISIBLE else View.GONE
    }

    /**
     * 显示内容布局
     */
    override fun showContentView(active: Boolean) {
        findViewById<RecyclerView>(R.id.mRecyclerView).visibility =
            if (active) View.VISIBLE else View.GONE
    }

    /**
     * 将获取到的新数据设置到 RecyclerView 中
     */
    override fun setNewData(data: List<*>) {
        // The cast lets the adapter's typed setter accept the contract's untyped list.
        mAdapter.setNewData(data as MutableList<Nothing>)
    }

    /**
     * 将获取到的新数据添加到 RecyclerView 中
     */
    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<Nothing>)
    }

    /**
     * 没有更多了
     */
    override fun noMoreData() {
        mAdapter.loadMoreEnd()
    }

    /**
     * 加载更多失败
     */
    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    /**
     * 加载完成
     */
    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    /**
     * Returns false once the activity is finishing, so callers can check it before touching views.
     */
    override fun isAlive(): Boolean {
       return !isFinishing
    }


    /**
     * 下拉刷新
     */
    override fun onRefresh() {
        // This class passes 0 for a refresh and 1 for a load-more; both send the current filter
        // value.
        mPresenter.getData(0, mSelected)
    }

    /**
     * 上拉加载数据
     */
    override fun onLoadMoreRequested() {
        mPresenter.getData(1, mSelected)
    }

    private fun chooseSingleWithSlideUp(
        title: String,
        list: MutableList<String>,
        def: String,
        item: TextView
    ) {
        // Finds the position of the label now shown. An empty label is treated as position 0.
        val index = if (!StringUtil.isEmpty(def)) {
            list.indices.firstOrNull { def == list[it] }
        } else {
            0
        }
        // Recomputes mSelected from that position with the same offset the picker callback uses;
        // for example, position 1 gives "0".
        mSelected = if (index != 0) {
            index?.minus(1).toString()
        } else {
            ""
        }


        val pvOptions: OptionsPickerView<String> =
            OptionsPickerBuilder(this) { options1: Int, _: Int, _: Int, v: View? ->
                item.text = list[options1]
                // Position 0 clears the filter; any other position maps down by one, so position 4
                // gives "3".
                mSelected = if (options1 == 0) {
                    ""
                } else {
                    (options1 - 1).toString()
                }
                // A confirmed choice always triggers a refresh, so the list is reloaded with the
                // new filter.
                onRefresh()
            }.setTitleText(title).setTitleSize(15).setSubCalSize(15)
                .setSubmitColor(Color.parseColor("#4495FE"))
                .setCancelColor(Color.parseColor("#4495FE"))
                .setTitleColor(ContextCompat.getColor(this, R.color.color_black_33))
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE).setContentTextSize(16)
                .isRestoreItem(false).setSelectOptions(index!!, 0, 0)
                .setLineSpacingMultiplier(2.3f).build()
        // The string list is the only picker column; the second and third columns are null.
        pvOptions.setNPicker(list, null, null)
        if (!pvOptions.isShowing) {
            pvOptions.show()
        }
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, IncomeAct::class.java)
            context.startActivity(intent)
        }
    }
}

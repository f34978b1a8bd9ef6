/*
 * Shows a pull-to-refresh, load-more list of records, filtered by a type the user picks in a
 * slide-up picker. The activity creates WithdrawRecordsPresenter and asks it for data on refresh
 * and on load-more. The presenter then calls back through the IncomeContract.IView methods to fill
 * or extend the adapter, set the footer state and switch between the loading, error, empty and
 * content views. Picking a type rewrites mSelected and starts a new refresh. mSelected is the only
 * filter state shared by the picker and the requests.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.module.mine.adapter.WithdrawRecordsAdapter
import com.dorrivik.lifeinall.module.mine.contract.IncomeContract
import com.dorrivik.lifeinall.module.mine.presenter.WithdrawRecordsPresenter

import kotlinx.android.synthetic.main.act_income.*

/**
 * 提现记录
 */
class WithdrawRecordsAct :
    BaseActivity(),
    IncomeContract.IView,
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    // Assigned in initData, so onRefresh and onLoadMoreRequested must not run before it; a
    // lateinit read before assignment throws.
    private lateinit var mPresenter: IncomeContract.IPresenter
    private lateinit var mAdapter: WithdrawRecordsAdapter
    // Index 0 is the all entry, and each other index i is sent as the filter "i-1"; for example
    // "余额" at index 4 becomes "3".
    private val selectList: MutableList<String> =
        mutableListOf("全部", "油量", "花圈", "金箔", "余额")

    //选中类型在 selectList 中的下标减一，空串表示全部
    private var mSelected = ""

    companion object {
        /**
         * Starts the screen with no extras, so every launch begins with the all filter.
         */
        fun start(context: Context) {
            val intent = Intent(context, WithdrawRecordsAct::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_income)

        // Order matters: initView builds mAdapter, initData creates the presenter and starts the
        // first load, and initListener then attaches the load-more listener to the existing
        // adapter.
        initView()
        initData()
        initListener()
    }

    override fun initView() {
        tv_title.text = "提现记录"

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = WithdrawRecordsAdapter(R.layout.item_withdraw_records, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        // Showing label 0 lets the picker's lookup of the current text find index 0, which matches
        // the initial empty mSelected.
        rtSelect.text = selectList[0]
        mPresenter = WithdrawRecordsPresenter(this)
        onRefresh()
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)

        ivBack.setOnClickListener {
            finish()
        }
        rtSelect.setOnClickListener {
            chooseSingleWithSlideUp("选择类型", selectList, rtSelect.text.toString(), rtSelect)
        }
    }

    override fun showLoadingView(active: Boolean) {
        // The indicator changes 500 ms after each call, and calls made in a row take effect in the
        // same order.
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
        // The presenter passes untyped lists, and the unchecked cast hands them to the adapter as
        // its item list.
        mAdapter.setNewData(data as MutableList<Any?>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<Any?>)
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

    // Lets the presenter check whether the screen is finishing before it calls back into views.
    override fun isAlive(): Boolean = !isFinishing

    override fun onRefresh() {
        // Used for a pull gesture, the first load and every picker confirmation; the first
        // argument is 0 here and 1 for load-more, and both send the current filter.
        mPresenter.getData(0, mSelected)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1, mSelected)
    }

    // Opens a single-column picker with def preselected; confirming writes the chosen label into
    // view, updates mSelected and refreshes.
    private fun chooseSingleWithSlideUp(
        title: String?,
        list: MutableList<String>,
        def: String,
        view: TextView
    ) {
        // Takes the index of the first label equal to def, and an empty def counts as index 0.
        var pos: Int? = null
        if (!StringUtil.isEmpty(def)) {
            for (i in list.indices) {
                if (def == list[i]) {
                    pos = i
                    break
                }
            }
        } else {
            pos = 0
        }
        // Maps the current label back to the filter before the picker opens. For example, "金箔" at
        // index 3 gives "2", and "全部" at index 0 gives "". A label not found in the list leaves
        // pos null.
        mSelected = if (pos == 0) "" else "${pos?.minus(1)}"
        //条件选择器
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            //返回的分别是三个级别的选中位置
            view.text = list[options1]
            // Same mapping as before the picker opens: option 2 ("花圈") gives "1", and option 0
            // gives "".
            mSelected = if (options1 == 0) "" else "${options1 - 1}"
            onRefresh()
        }.setTitleText(title)//标题
            .setTitleSize(15)//标题文字大小
            .setSubCalSize(15)//确定和取消文字大小
            .setSubmitColor(Color.parseColor("#4495FE"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#4495FE"))//取消按钮文字颜色
            .setTitleColor(ContextCompat.getColor(this, R.color.color_black_33))//标题文字颜色
            .setTitleBgColor(Color.WHITE)//标题背景颜色
            .setBgColor(Color.WHITE)//滚轮背景颜色
            .setContentTextSize(16)//滚轮文字大小
            .isRestoreItem(false)//切换时是否还原，设置默认选中第一项。
            .setSelectOptions(pos!!, 0, 0)  //设置默认选中项
            .setLineSpacingMultiplier(2.3f)
            .build<String>()
        // Only the first column gets data; the nulls leave the second and third columns empty.
        pvOptions.setNPicker(list, null, null)
        if (!pvOptions.isShowing) {
            pvOptions.show()
        }
    }
}

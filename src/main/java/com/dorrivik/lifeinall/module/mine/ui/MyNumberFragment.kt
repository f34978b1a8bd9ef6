/*
 * Shows a paged, swipe-to-refresh list of numbers for one status type, and lets the user sell,
 * cancel a sale, use, or cancel use of each number. The presenter fetches pages and calls back
 * into the view methods here to fill or extend the adapter. Row actions go to the presenter with
 * the row's index, and the matching success callback removes that row. Each success also posts an
 * EventRefreshNum on RxBus carrying a status, and any instance whose type matches that status
 * reloads. initData must have run before any refresh, because onRefresh reads mPresenter and
 * mType.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseLazyFragment
import com.dorrivik.lifeinall.bean.NumberBean
import com.dorrivik.lifeinall.event.EventRefreshNum
import com.dorrivik.lifeinall.module.mine.adapter.MyNumberAdapter
import com.dorrivik.lifeinall.module.mine.contract.MyNumberFgContract
import com.dorrivik.lifeinall.module.mine.presenter.MyNumberFgPresenter
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.pop.OnCommonConfirmClickListener
import com.dorrivik.lifeinall.view.pop.ReleaseRemindPopDialog
import com.dorrivik.lifeinall.view.pop.SellPopDialog
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_my_number.*

/**
 *我的号码
 */
class MyNumberFragment : BaseLazyFragment(), MyNumberFgContract.IView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Created in initView; initListener attaches listeners to it, so initView must run first.
    private lateinit var mAdapter: MyNumberAdapter
    private lateinit var mDisposable: Disposable
    private var mType: String? = null
    // Maps the index a row had when its action was confirmed to that row's item, so removeTracked
    // can find the item again after other rows move. An entry is removed when its reply arrives.
    private val mPending = HashMap<Int, NumberBean.A>()
    lateinit var mPresenter: MyNumberFgContract.IPresenter

    companion object {
        /**
         * Stores the status type under the "type" key, which initData reads back.
         */
        fun newInstance(type: String): MyNumberFragment {

            val fragment = MyNumberFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_my_number
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mAdapter = MyNumberAdapter(R.layout.item_my_number, ArrayList())
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter = MyNumberFgPresenter(requireContext(), this)
        // Passed to every getData call, and decides which RxBus refresh events this instance
        // answers.
        mType = requireArguments().getString("type")
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        // For tvAction, the row's status picks the action. Status "2" asks to confirm cancelling
        // the sale, "1" starts use at once, and "0" asks to confirm cancelling use. Any other
        // status does nothing.
        mAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->

            val a = mAdapter.data[position] as NumberBean.A

            when (view.id) {

                R.id.rtSell -> {
                    SellPopDialog.Builder(requireContext())
                            .setOnConfirmClickListener(object : SellPopDialog.OnConfirmClickListener {
                                override fun onConfirm(price: String) {
                                    // If the row has left the list by the time the price is
                                    // confirmed, track returns null and no request is sent.
                                    mPresenter.toSell(a.id, price, track(a) ?: return)
                                }
                            }).create().showAtLocation(mRefreshLayout, Gravity.CENTER, 0, 0)
                }

                R.id.tvAction -> {

                    when (a.status) {

                        "2" -> {

                            ReleaseRemindPopDialog.Builder(requireContext())
                                    .setContent("确认取消出售？")
                                    .setConfirm("确定")
                                    .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                                        override fun onConfirm() {
                                            mPresenter.cancelSell(track(a) ?: return, a.id)
                                        }
                                    }).create().showAtLocation(mRefreshLayout, Gravity.CENTER, 0, 0)
                        }

                        "1" -> {
                            // No dialog is shown here, so the labelled return leaves the click
                            // listener itself when the row is gone.
                            mPresenter.toUse(track(a) ?: return@OnItemChildClickListener, a.id)
                        }

                        "0" -> {

                            ReleaseRemindPopDialog.Builder(requireContext())
                                    .setContent("确认取消使用？")
                                    .setConfirm("确定")
                                    .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                                        override fun onConfirm() {
                                            mPresenter.cancelUse(track(a) ?: return, a.id)
                                        }
                                    }).create().showAtLocation(mRefreshLayout, Gravity.CENTER, 0, 0)
                        }

                    }
                }
            }
        }

        // Every object posted on the bus reaches this subscriber. Only an EventRefreshNum whose
        // status equals this list's type triggers a reload. For example, a successful sale posts
        // "2", and the list of type "2" refreshes.
        mDisposable = RxBus.getDefault().toObservable<Any>().subscribe { any ->

            if (any is EventRefreshNum) {

                if (any.status == mType) {
                    onRefresh()
                }
            }
        }
    }

    /**
     * The row's index when its action is confirmed, remembered with its item, so that the reply
     * removes this item wherever it then sits. Null when the item has left the list.
     */
    private fun track(a: NumberBean.A): Int? =
        mAdapter.data.indexOf(a).takeIf { it >= 0 }?.also { mPending[it] = a }

    private fun removeTracked(position: Int) {
        // Prefers the item remembered for this index and looks up where it sits now. For example,
        // if row 3 was tracked and row 1 was removed meanwhile, the item is now found at 2. An
        // untracked index is used as given, and an item no longer in the list gives index -1 and
        // removes nothing.
        val index = mPending.remove(position)?.let { mAdapter.data.indexOf(it) } ?: position
        if (index >= 0) mAdapter.remove(index)
    }

    override fun toSellSuccess(position: Int) {
        removeTracked(position)
        RxBus.getDefault().send(EventRefreshNum("2"))
    }

    override fun toUseSuccess(position: Int) {

        removeTracked(position)
        // After one number is put to use, every remaining row with canUse "1" is set to "0". The
        // full rebind is needed because the items were changed in place.
        for (a in mAdapter.data) {
            if ("1" == a.canUse) {
                a.canUse = "0"
            }
        }
        mAdapter.notifyDataSetChanged()
        RxBus.getDefault().send(EventRefreshNum("0"))
    }

    override fun lazyLoadData() {
        onRefresh()
    }

    override fun showErrorView(active: Boolean) {

    }

    override fun isAlive(): Boolean {
        // Lets the presenter skip view updates once the fragment is detached or its activity is
        // finishing. The null check comes first because requireActivity throws when no activity is
        // attached.
        return null != activity && !requireActivity().isFinishing && isAdded
    }

    override fun showLoadingView(active: Boolean) {
        mRefreshLayout.isRefreshing = active
    }

    override fun showEmptyView(active: Boolean) {

    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun setNewData(data: List<*>) {
        // The unchecked cast assumes the presenter delivers only NumberBean.A lists.
        mAdapter.setNewData(data as MutableList<NumberBean.A>)
    }

    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<NumberBean.A>)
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

    override fun cancelSellSuccess(position: Int) {
        removeTracked(position)
        RxBus.getDefault().send(EventRefreshNum("1"))
    }

    override fun cancelUseSuccess(position: Int) {
        removeTracked(position)
        RxBus.getDefault().send(EventRefreshNum("1"))
    }

    override fun onRefresh() {
        // Passes 0 on refresh and 1 on load more. mType!! throws if the fragment was built without
        // a type argument.
        mPresenter.getData(0, mType!!)
    }

    override fun onLoadMoreRequested() {
        mPresenter.getData(1, mType!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops bus delivery once the views are gone, so later events no longer start reloads for
        // this list.
        if (!mDisposable.isDisposed) mDisposable.dispose()
    }

}

/*
 * Shows one leaderboard out of three (views, likes or gift "oil"), picked by the "type" argument
 * that is fixed when the fragment is created. A presenter fetches the data and calls back into
 * this view: it fills the list through setNewData and addData, fills the top-three header through
 * firstMember, secondMember and thirdMember, and fills the user's own row through setMineRank. A
 * pull-to-refresh or the first load asks with argument 0, and load-more asks with argument 1. The
 * adapter must exist before initData reads the type, so initView runs first.
 */
package com.dorrivik.lifeinall.module.storage.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.commonlib.BigDecimalUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseFragment
import com.dorrivik.lifeinall.bean.ViewRankBean
import com.dorrivik.lifeinall.module.mine.ui.UserDetailsAct
import com.dorrivik.lifeinall.module.storage.adapter.RankListAdapter
import com.dorrivik.lifeinall.module.storage.contract.RankListContract
import com.dorrivik.lifeinall.module.storage.presenter.RankListPresenter
import com.dorrivik.lifeinall.utils.GlideHelper
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.fragment_rank_list.*

/**
 * 功能：排行榜
 */
class RankListFg : BaseFragment(), RankListContract.IView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    // Values for the "type" argument. Each one picks which presenter request onRefresh and
    // onLoadMoreRequested make, and which count field the header shows.
    companion object {
        const val mSiteRank = 1
        const val mGroupRank = 2
        const val mOilRank = 3//加油榜

        /**
         * The type is stored under the "type" key, which initData reads back with -1 as the
         * default.
         */
        fun newInstance(type: Int): Fragment {
            val fg: RankListFg = RankListFg()
            val bundle: Bundle = Bundle()
            bundle.putInt("type", type)
            fg.arguments = bundle
            return fg
        }
    }

    // Both are created in initView, so every callback that uses them needs onViewCreated to have
    // run.
    private lateinit var mPresenter: RankListContract.IPresenter
    private lateinit var mAdapter: RankListAdapter

    // Stays -1 if the "type" argument is missing. Then no `when` branch matches, so no request is
    // sent and the header counts are never set.
    private var mType: Int = -1

    //rank list header
    private lateinit var headerView: View
    // Header views for first place. initFirstView looks them up inside headerView, so headerView
    // must be inflated before then.
    private lateinit var mTvName: TextView
    private lateinit var mTvNum: TextView
    private lateinit var mIvHeader: CircleImageView
    private lateinit var mTvCount: TextView

    // Second-place header views, bound by initSecondView.
    private lateinit var mTvSecondName: TextView
    private lateinit var mTvSecondNum: TextView
    private lateinit var mIvSecondHeader: CircleImageView
    private lateinit var mTvSecondCount: TextView

    // Third-place header views, bound by initThirdView.
    private lateinit var mTvThirdName: TextView
    private lateinit var mTvThirdNum: TextView
    private lateinit var mIvThirdHeader: CircleImageView
    private lateinit var mTvThirdCount: TextView

    override fun getLayout(): Int = R.layout.fragment_rank_list

    // The order matters: initView creates the presenter and adapter, initData uses them, and
    // initListener wires the refresh and load-more callbacks to them.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    // The presenter uses this to drive the SwipeRefreshLayout spinner.
    override fun showLoadingView(active: Boolean) {
        mRefreshLayout.isRefreshing = active
    }

    override fun showContentView(active: Boolean) {
        mRecyclerView.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun showEmptyView(active: Boolean) {

    }

    override fun showErrorView(active: Boolean) {

    }

    // Replaces the whole list. The cast expects the presenter to pass rows of ViewRankBean.Page.A.
    override fun setNewData(data: List<*>) {
        mAdapter.setNewData(data as MutableList<ViewRankBean.Page.A>)
    }

    // Appends one more page after a load-more.
    override fun addData(data: List<*>) {
        mAdapter.addData(data as MutableList<ViewRankBean.Page.A>)
    }

    // The header is added to the adapter before the adapter is attached to the RecyclerView. The
    // three init*View calls then look up their child views inside that same header.
    override fun initView() {
        mPresenter = RankListPresenter(this)

        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = RankListAdapter(R.layout.item_rank_list, ArrayList())
        headerView = View.inflate(context, R.layout.fragment_rank_list_top, null)
        mAdapter.addHeaderView(headerView)
        mAdapter.openLoadAnimation()
        mRecyclerView.adapter = mAdapter
        initFirstView()
        initSecondView()
        initThirdView()
    }

    // The type is given to the adapter too, so the row layout can show the matching count.
    // onRefresh then sends the first request.
    override fun initData() {
        mType = requireArguments().getInt("type", -1)
        mAdapter.setType(mType)

        onRefresh()
    }

    override fun initListener() {
        mRefreshLayout.setOnRefreshListener(this)
        mAdapter.setOnLoadMoreListener(this, mRecyclerView)
        // Only taps on the row avatar are handled. They open the profile of that row's user.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.mIvRankHeader -> {//跳个人主页
                    UserDetailsAct.start(requireContext(),(mAdapter.data[position] as ViewRankBean.Page.A).id)
                }
            }
        }
    }

    // Asks for the first page of the selected leaderboard. With an unknown type nothing is
    // requested, and the spinner is not turned on here.
    override fun onRefresh() {
        when (mType) {
            mSiteRank -> {//浏览榜
                mPresenter.getViewRankList(0)
            }
            mGroupRank -> {//点赞榜
                mPresenter.getZanRankList(0)
            }
            mOilRank -> {//加油榜
                mPresenter.getOidRankList(0)
            }
        }
    }

    // These three callbacks move the adapter's load-more footer to ended, failed or ready for the
    // next request.
    override fun noMoreData() {
        mAdapter.loadMoreEnd()
    }

    override fun loadMoreFailed() {
        mAdapter.loadMoreFail()
    }

    override fun onLoadMoreComplete() {
        mAdapter.loadMoreComplete()
    }

    // Same mapping as onRefresh, but with argument 1, for the next page.
    override fun onLoadMoreRequested() {
        when (mType) {
            mSiteRank -> {//浏览榜
                mPresenter.getViewRankList(1)
            }
            mGroupRank -> {//点赞榜
                mPresenter.getZanRankList(1)
            }
            mOilRank -> {//加油榜
                mPresenter.getOidRankList(1)
            }
        }
    }

    // The short-circuit order matters: requireActivity() throws when the fragment has no activity,
    // so the null check must come first.
    override fun isAlive(): Boolean = activity != null && !requireActivity().isFinishing && isAdded


    private fun initFirstView() {
        mIvHeader = headerView.findViewById(R.id.ivFirstIcon)
        mTvName = headerView.findViewById(R.id.rtFirstName)
        mTvNum = headerView.findViewById(R.id.tvFirstNum)
        mTvCount = headerView.findViewById(R.id.tvFirstCount)
    }

    /**
     * 第一名
     */
    override fun firstMember(content: ViewRankBean.Page.A) {
        // The count shown depends on mType. Views and likes are parsed with Integer.parseInt, so
        // they must be integer strings or a NumberFormatException is thrown.
        mTvName.text = content.name
        mTvNum.text = content.idNum
        when (mType) {
            mSiteRank -> {//浏览榜
                // Example: viewCount "25340" is not 0 and not below 10000, so 25340 / 10000f =
                // 2.534, which formats with "%.1f" to "2.5" and shows as "2.5W". A value like
                // "850" is shown as it is.
                if (Integer.parseInt(content.viewCount) == 0) {
                    mTvCount.text = "0"
                } else {
                    if (Integer.parseInt(content.viewCount) < 10000) {
                        mTvCount.text = content.viewCount
                    } else {
                        val formatDouble: Float = Integer.parseInt(content.viewCount) / 10000.0f
                        val result: String = String.format("%.1f", formatDouble)
                        mTvCount.text = "${result}W"
                    }

                }
            }
            mGroupRank -> {//点赞榜
                if (Integer.parseInt(content.likeCount) == 0) {
                    mTvCount.text = "0"
                } else {
                    if (Integer.parseInt(content.likeCount) < 10000) {
                        mTvCount.text = content.likeCount
                    } else {
                        val formatDouble: Float = Integer.parseInt(content.likeCount) / 10000.0f
                        val result: String = String.format("%.1f", formatDouble)
                        mTvCount.text = "${result}W"
                    }

                }
            }
            mOilRank -> {//加油榜
                // Gift counts may have decimals, so they are read as Double. Zero or a negative
                // value shows "0".
                if (content.giftCount.toDouble() <= 0) {
                    mTvCount.text = "0"
                } else {
                    //保留两位小数
                    val giftCount = BigDecimalUtils.format(content.giftCount.toDouble(), 2)
                    // Below 10000 the raw giftCount string is shown, not the formatted value.
                    if(giftCount < 10000.toDouble()){
                        mTvCount.text = content.giftCount
                    }else{
                        // Example: giftCount "25000" gives 25000.0 / 10000.0 = 2.5, shown as
                        // "2.5W".
                        val formatDouble: Double = (BigDecimalUtils.format(content.giftCount.toDouble(), 2).toDouble() / 10000.0).toDouble()
                        val result: String = String.format("%.1f", formatDouble)
                        mTvCount.text = "${result}W"
                    }
                }
            }
        }
        // The avatar is loaded with a border colour given as a hex string.
        GlideHelper.loadHeadWithBorderView(context, content.icon, mIvHeader, "#B3C9D9")
        // A new listener replaces the old one on each call, so a tap always opens the user from
        // the latest first-place data.
        mIvHeader.setOnClickListener {
            UserDetailsAct.start(requireContext(),content.id)
        }
    }

    private fun initSecondView() {
        mIvSecondHeader = headerView.findViewById(R.id.ivSecondIcon)
        mTvSecondName = headerView.findViewById(R.id.rtName)
        mTvSecondNum = headerView.findViewById(R.id.tvIdNum)
        mTvSecondCount = headerView.findViewById(R.id.mTvCount)
    }

    /**
     * 第二名
     */
    override fun secondMember(secondBean: ViewRankBean.Page.A) {
        // Same formatting rules as firstMember, written into the second-place views.
        mTvSecondName.text = secondBean.name
        mTvSecondNum.text = secondBean.idNum
        when (mType) {
            mSiteRank -> {//浏览榜
                // Example: "10000" is not below 10000, so it becomes 1.0 and shows "1.0W", while
                // "9999" is shown unchanged.
                if (Integer.parseInt(secondBean.viewCount) == 0) {
                    mTvSecondCount.text = "0"
                } else {
                    if (Integer.parseInt(secondBean.viewCount) < 10000) {
                        mTvSecondCount.text = secondBean.viewCount
                    } else {
                        val formatDouble: Float = Integer.parseInt(secondBean.viewCount) / 10000.0f
                        val result: String = String.format("%.1f", formatDouble)
                        mTvSecondCount.text = "${result}W"
                    }

                }
            }
            mGroupRank -> {//点赞榜
                if (Integer.parseInt(secondBean.likeCount) == 0) {
                    mTvSecondCount.text = "0"
                } else {
                    if (Integer.parseInt(secondBean.likeCount) < 10000) {
                        mTvSecondCount.text = secondBean.likeCount
                    } else {
                        val formatDouble: Float = Integer.parseInt(secondBean.likeCount) / 10000.0f
                        val result: String = String.format("%.1f", formatDouble)
                        mTvSecondCount.text = "${result}W"
                    }

                }
            }
            mOilRank -> {//加油榜
                // Gift counts follow the same rules as firstMember: zero or negative shows "0",
                // below 10000 shows the raw string, and otherwise the value in units of 10000 is
                // shown with one decimal and a "W" suffix.
                if (secondBean.giftCount.toDouble() <= 0) {
                    mTvSecondCount.text = "0"
                } else {
                    //保留两位小数
                    val giftCount = BigDecimalUtils.format(secondBean.giftCount.toDouble(), 2)
                    if(giftCount < 10000.toDouble()){
                        mTvSecondCount.text = secondBean.giftCount
                    }else{
                        val formatDouble: Double = (BigDecimalUtils.format(secondBean.giftCount.toDouble(), 2).toDouble() / 10000.0).toDouble()
                        val result: String = String.format("%.1f", formatDouble)
                        mTvSecondCount.text = "${result}W"
                    }
                }
            }
        }
        GlideHelper.loadHeadWithBorderView(context, secondBean.icon, mIvSecondHeader, "#B3C9D9")
        // Replaced on each call, so it always opens the current second-place user.
        mIvSecondHeader.setOnClickListener {
            UserDetailsAct.start(requireContext(),secondBean.id)
        }
    }

    private fun initThirdView() {
        mIvThirdHeader = headerView.findViewById(R.id.ivThirdIcon)
        mTvThirdName = headerView.findViewById(R.id.rtThirdName)
        mTvThirdNum = headerView.findViewById(R.id.tvThirdNum)
        mTvThirdCount = headerView.findViewById(R.id.tvThirdCount)
    }

    /**
     * 第三
     */
    override fun thirdMember(thirdBean: ViewRankBean.Page.A) {
        // Same formatting rules as firstMember, written into the third-place views.
        mTvThirdName.text = thirdBean.name
        mTvThirdNum.text = thirdBean.idNum
        when (mType) {
            mSiteRank -> {//浏览榜
                if (Integer.parseInt(thirdBean.viewCount) == 0) {
                    mTvThirdCount.text = "0"
                } else {
                    if (Integer.parseInt(thirdBean.viewCount) < 10000) {
                        mTvThirdCount.text = thirdBean.viewCount
                    } else {
                        val formatDouble: Float = Integer.parseInt(thirdBean.viewCount) / 10000.0f
                        val result: String = String.format("%.1f", formatDouble)
                        mTvThirdCount.text = "${result}W"
                    }
                }
            }
            mGroupRank -> {//点赞榜
                if (Integer.parseInt(thirdBean.likeCount) == 0) {
                    mTvThirdCount.text = "0"
                } else {
                    if (Integer.parseInt(thirdBean.likeCount) < 10000) {
                        mTvThirdCount.text = thirdBean.likeCount
                    } else {
                        val formatDouble: Float = Integer.parseInt(thirdBean.likeCount) / 10000.0f
                        val result: String = String.format("%.1f", formatDouble)
                        mTvThirdCount.text = "${result}W"
                    }
                }
            }
            mOilRank -> {//加油榜
                // Only a value above zero reaches the formatting branch.
                if (thirdBean.giftCount.toDouble() <= 0) {
                    mTvThirdCount.text = "0"
                } else {
                    //保留两位小数
                    val giftCount = BigDecimalUtils.format(thirdBean.giftCount.toDouble(), 2)
                    if(giftCount < 10000.toDouble()){
                        mTvThirdCount.text = thirdBean.giftCount
                    }else{
                        val formatDouble: Double = (BigDecimalUtils.format(thirdBean.giftCount.toDouble(), 2).toDouble() / 10000.0).toDouble()
                        val result: String = String.format("%.1f", formatDouble)
                        mTvThirdCount.text = "${result}W"
                    }
                }
            }
        }
        GlideHelper.loadHeadWithBorderView(context, thirdBean.icon, mIvThirdHeader, "#B3C9D9")
        // Replaced on each call, so it always opens the current third-place user.
        mIvThirdHeader.setOnClickListener {
            UserDetailsAct.start(requireContext(),thirdBean.id)
        }
    }

    /**
     * 我的排名，个人的浏览量点赞量加油量
     */
    override fun setMineRank(
        rank: String,
        viewCount: String
    ) {
        // The rank is put into the "第…名" pattern, and the count gets a leading "+". Both strings
        // are shown as given, with no number formatting.
        tvRankNum.text = "第${rank}名"
        tvOil.text = "+${viewCount}"
    }

}

/*
 * Feeds an animated expandable list in which each group is one works folder from mGroupList, and
 * each group has a single child row that shows that folder's items from mChildList in a
 * three-column grid. getGroupView fills in the name, date range, role label, item count and arrow,
 * and reuses row views through a holder stored in the view's tag. Clicks reach the outside through
 * one optional OnGroupItemClickListener: the tvUpdateAuth label reports a group position, and a
 * tap inside the grid reports a group and item position. The two lists are matched by index, so
 * mChildList needs an entry for every group in mGroupList.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.view.AnimatedExpandableListView
import com.dorrivik.lifeinall.view.GridSpaceItemDecoration

/**
 * 文件夹
 */

class MineWorksFolderAdapter(
    private val context: Context,
    private val mGroupList: MutableList<WorksBean.A>,
    private val mChildList: MutableList<MutableList<WorksBean.A.X>>
) : AnimatedExpandableListView.AnimatedExpandableListAdapter() {


    override fun getGroupCount(): Int = mGroupList.size

    override fun getGroup(groupPosition: Int): Any = mGroupList[groupPosition]

    /**
     * Ids are plain positions and hasStableIds is false, so a group's id changes when groups
     * before it are inserted or removed.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val bean = mGroupList[groupPosition]
        val convertView1 = convertView
        val holder: MineWorksFolderGroupHolder
        var view: View? = null
        //设置分组项
        if (convertView1 == null) {
            // A new row is inflated and given a holder in its tag, while a recycled row brings its
            // holder along, so findViewById runs only once per row view.
            view = View.inflate(context, R.layout.item_mine_works_folder_list, null)
            holder = MineWorksFolderGroupHolder(view)
            view.tag = holder
        } else {
            view = convertView1
            holder = convertView1.tag as MineWorksFolderGroupHolder
        }

        holder.mFolderName.text = bean.name

        // Only the text before the first space of each time is kept, so a value of the form "day
        // time" shows as "day" and the range reads "start~end"; a time with no space is shown
        // whole.
        val start = bean.startTime.split(" ")[0]
        val end = bean.endTime.split(" ")[0]
        holder.mFolderTime.text = (start + "~" + end)

        // Role codes "0", "1" and "2" map to the public, friends and private labels; any other
        // code leaves the status text the recycled row already had.
        when (bean.role) {
            "0" -> holder.mFolderStatus.text = "公开"
            "1" -> holder.mFolderStatus.text = "好友"
            "2" -> holder.mFolderStatus.text = "私密"
        }

        // The count comes from the group bean's own list, not from mChildList; a null or empty
        // list shows "0".
        if (null == bean.list || bean.list.isEmpty()) {
            holder.mFolderNum.text = "0"
        } else {
            holder.mFolderNum.text = bean.list.size.toString()
        }

        holder.mIvRight.setBackgroundResource(if (isExpanded) R.mipmap.ic_right_down else R.mipmap.ic_right_right)

        // tvUpdateAuth shows only while the group is expanded; its listener is set again on every
        // bind, so the captured groupPosition always matches the group the row now shows.
        holder.tvUpdateAuth.visibility = if (isExpanded) View.VISIBLE else View.GONE
        holder.tvUpdateAuth.setOnClickListener { onGroupItemClickListener?.onGroupItemClick(groupPosition) }
        return view!!
    }

    /**
     * Every group reports exactly one child row, whatever its item count, because that single row
     * holds the whole grid built in initRecyclerView.
     */
    override fun getRealChildrenCount(groupPosition: Int): Int {
        return 1
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return mChildList[groupPosition][childPosition]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getRealChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val convertView1 = convertView
        val holder: WorksFolderChildHolder
        var view: View? = null
        if (convertView1 == null) {
            view = View.inflate(context, R.layout.item_sub_works, null)
            holder = WorksFolderChildHolder(view)
            view.tag = holder
        } else {
            view = convertView1
            holder = convertView1.tag as WorksFolderChildHolder
        }
        // An empty item list hides the content container instead of building an empty grid.
        if (mChildList[groupPosition].size > 0) {
            holder.mContentLayout.visibility = View.VISIBLE
            initRecyclerView(holder, mChildList[groupPosition], groupPosition)
        } else {
            holder.mContentLayout.visibility = View.GONE
        }
        return view!!
    }

    /**
     * Rebuilds the grid on every bind: the container is cleared first so a recycled child row
     * never holds two grids, then a newly inflated RecyclerView with its own MineWorksAdapter is
     * added.
     */
    private fun initRecyclerView(
        mChildHolder: WorksFolderChildHolder,
        list: MutableList<WorksBean.A.X>,
        groupPosition: Int
    ) {
        mChildHolder.mContentLayout.removeAllViews()
        val view = View.inflate(context, R.layout.item_mine_works_rv, null)
        val mRv = view.findViewById<RecyclerView>(R.id.mRv)
        // The three columns match the span count given to GridSpaceItemDecoration; because each
        // bind uses a fresh RecyclerView, the decoration is added once per grid and spacing does
        // not build up.
        mRv.layoutManager = GridLayoutManager(context, 3)
        mRv.setHasFixedSize(true)
        // The grid does not take part in nested scrolling, so it moves only with the outer
        // expandable list.
        mRv.isNestedScrollingEnabled = false
        mRv.isLayoutFrozen = true
        mRv.addItemDecoration(
            GridSpaceItemDecoration(
                DensityUtil.dip2px(context, 10f),
                DensityUtil.dip2px(context, 10f),
                3,
                true
            )
        )
        val mineWorksAdapter = MineWorksAdapter(R.layout.item_my_work, list)
        mRv.adapter = mineWorksAdapter
        // Grid taps are forwarded with the captured group position and the item's index in the
        // grid, which gives the listener a (group, item) pair.
        mineWorksAdapter.setOnItemClickListener { _, _, position ->
            onGroupItemClickListener?.onChildItemClick(groupPosition, position)
        }
        mChildHolder.mContentLayout.addView(view)
    }

    /**
     * Stays null until setOnGroupItemClick is called; until then the ?. calls drop every click.
     */
    private var onGroupItemClickListener: OnGroupItemClickListener? = null


    fun setOnGroupItemClick(onGroupItemClickListener: OnGroupItemClickListener) {
        this@MineWorksFolderAdapter.onGroupItemClickListener = onGroupItemClickListener
    }

    /**
     * Implemented by the hosting screen to handle taps on the tvUpdateAuth label (group position
     * only) and on grid items (group plus item position).
     */
    interface OnGroupItemClickListener {

        fun onGroupItemClick(groupPosition: Int)

        fun onChildItemClick(groupPosition: Int, childPosition: Int)

    }
}

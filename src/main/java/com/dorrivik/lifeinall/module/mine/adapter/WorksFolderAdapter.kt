/*
 * Drives an animated expandable list of work folders, where each group row sums up a folder and
 * its single child row holds a two-column grid of that folder's works. Group data comes from
 * mGroupList and the works for group i come from mChildList[i], so the two lists must line up by
 * index. Each child bind builds a fresh RecyclerView backed by a WorksAdapter. A tap on a grid
 * cell is passed to the listener set through setOnGroupItemClick as a pair of group and cell
 * positions.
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

class WorksFolderAdapter(private val context: Context, private val mGroupList: List<WorksBean.A>, private val mChildList: List<List<WorksBean.A.X>>) : AnimatedExpandableListView.AnimatedExpandableListAdapter() {

    /**
     * Stays null until setOnGroupItemClick is called; the safe call drops any cell taps that come
     * before then.
     */
    private var onGroupItemClickListener: OnGroupItemClickListener? = null

    fun setOnGroupItemClick(onGroupItemClickListener: OnGroupItemClickListener) {
        this.onGroupItemClickListener = onGroupItemClickListener
    }

    override fun getGroupCount(): Int = mGroupList.size
    override fun getGroup(groupPosition: Int) = mGroupList[groupPosition]
    override fun getChild(groupPosition: Int, childPosition: Int) = mChildList[groupPosition][childPosition]

    /**
     * IDs are plain positions and hasStableIds returns false, so the list does not treat them as
     * lasting identities across data changes.
     */
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun hasStableIds() = false

    /**
     * Each group always reports exactly one child, the grid row, however many works the folder
     * holds.
     */
    override fun getRealChildrenCount(groupPosition: Int) = 1

    override fun getRealChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val v: View
        val mChildHolder: WorksFolderChildHolder
        // Reuses the recycled view's holder when there is one; the tag set at inflation is what
        // lets the cast succeed.
        if (convertView == null) {
            v = View.inflate(context, R.layout.item_sub_works, null)
            mChildHolder = WorksFolderChildHolder(v)
            v.tag = mChildHolder
        } else {
            v = convertView
            mChildHolder = convertView.tag as WorksFolderChildHolder
        }

        // An empty works list hides the content area instead of building an empty grid.
        if (mChildList[groupPosition].size > 0) {
            mChildHolder.mContentLayout.visibility = View.VISIBLE
            initRecyclerView(mChildHolder, mChildList[groupPosition], groupPosition)
        } else {
            mChildHolder.mContentLayout.visibility = View.GONE
        }
        return v
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val v: View
        val mHolder: WorksFolderGroupHolder
        if (convertView == null) {
            v = View.inflate(context, R.layout.item_works_folder_list, null)
            mHolder = WorksFolderGroupHolder(v)
            v.tag = mHolder
        } else {
            v = convertView
            mHolder = convertView.tag as WorksFolderGroupHolder
        }
        val bean = mGroupList[groupPosition]
        mHolder.mFolderName.text = bean.name
        // Keeps only the text before the first space, so a value with a time part after a space
        // shows just the part before it; a value with no space is kept whole.
        val startTime = bean.startTime.split(" ")[0]
        val endTime = bean.endTime.split(" ")[0]
        mHolder.mFolderTime.text = "$startTime~$endTime"
        // Role "0" is public, "1" friends-only and "2" private; other values leave the recycled
        // label unchanged.
        when (bean.role) {
            "0" -> mHolder.mFolderStatus.text = "公开"
            "1" -> mHolder.mFolderStatus.text = "好友"
            "2" -> mHolder.mFolderStatus.text = "私密"
        }
        // The count shown here comes from bean.list, not from mChildList, and is 0 when that list
        // is null or empty.
        if (bean.list == null || bean.list.isEmpty()) {
            mHolder.mFolderNum.text = 0.toString()
        } else {
            mHolder.mFolderNum.text = "${bean.list.size}"
        }
        // The arrow points down while the group is expanded and right while it is collapsed.
        mHolder.mIvRight.setBackgroundResource(if (isExpanded) R.mipmap.ic_right_down else R.mipmap.ic_right_right)
        return v
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

    private fun initRecyclerView(mChildHolder: WorksFolderChildHolder, list: List<WorksBean.A.X>, groupPosition: Int) {
        // Clears the grid left by this recycled row's previous bind; without this, every rebind
        // would stack another grid into the layout.
        mChildHolder.mContentLayout.removeAllViews()
        val rootView = View.inflate(context, R.layout.item_mine_works_rv, null)

        val childRecycler = rootView.findViewById<RecyclerView>(R.id.recyclerView)
        childRecycler.layoutManager = GridLayoutManager(context, 2)
        childRecycler.setHasFixedSize(true)
        // With nested scrolling off and layout frozen, the grid does not scroll on its own inside
        // the outer list.
        childRecycler.isNestedScrollingEnabled = false
        childRecycler.isLayoutFrozen = true
        // Adds 10dp spacing between cells on both axes for the two columns.
        childRecycler.addItemDecoration(GridSpaceItemDecoration(DensityUtil.dip2px(context, 10f), DensityUtil.dip2px(context, 10f), 2, true))

        val adapter = WorksAdapter(R.layout.item_search_results, list)
        childRecycler.adapter = adapter
        // Reports the captured groupPosition together with the tapped cell's position, which
        // together index mChildList[groupPosition][childPosition].
        adapter.setOnItemClickListener { _, _, childPosition ->
            onGroupItemClickListener?.onChildItemClick(groupPosition, childPosition)
        }
        mChildHolder.mContentLayout.addView(rootView)
    }

    /**
     * Host callback for folder clicks; onChildItemClick receives the folder index and the index of
     * the work within that folder.
     */
    interface OnGroupItemClickListener {

        fun onChildItemClick(groupPosition: Int, childPosition: Int)

        fun onGroupItemClick(groupPosition: Int)
    }
}

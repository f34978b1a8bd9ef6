/*
 * Lists the user's work folders as the groups of an expandable list, with each folder's works as
 * its children. A presenter makes the network calls and reports back through the
 * MyWorkContract.IView methods. onCreate builds the adapter over mGroupList and mChildList before
 * it creates the presenter and asks for folders, so the adapter exists when setMyFolderList fills
 * the lists. The two lists run in parallel: the folder at index i owns the child list at index i,
 * and both click callbacks use the positions the adapter reports. Creating a folder runs
 * preCreateFolder, then checkCreateFolder's dialog, createFolder and createFolderSuccess, which
 * reloads everything; changing a folder's access runs a dialog, then updateAuth, and
 * updateAuthSuccess changes one row.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.AddFileCheckBean
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.event.EventCreateWorks
import com.dorrivik.lifeinall.module.mine.adapter.MineWorksFolderAdapter
import com.dorrivik.lifeinall.module.mine.contract.MyWorkContract
import com.dorrivik.lifeinall.module.mine.presenter.MyWorkPresenter
import com.dorrivik.lifeinall.module.video.ui.WorksArticleDetailsAct
import com.dorrivik.lifeinall.module.video.ui.WorksDetailsAct
import com.dorrivik.lifeinall.utils.RxBus
import com.dorrivik.lifeinall.view.pop.ChangeFolderAuthorityPopDialog
import com.dorrivik.lifeinall.view.pop.NewFolderPopDialog

import kotlinx.android.synthetic.main.act_my_work.*

class MyWorkAct : BaseActivity(), View.OnClickListener, MyWorkContract.IView {
    lateinit var mPresenter: MyWorkContract.IPresenter
    private lateinit var mAdapter: MineWorksFolderAdapter
    // Kept in the same order as mChildList; both are handed to the adapter and only changed in
    // place.
    private val mGroupList: MutableList<WorksBean.A> = mutableListOf()
    private val mChildList: MutableList<MutableList<WorksBean.A.X>> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_my_work)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }

    override fun setMyFolderList(list: List<WorksBean.A>) {
        // The lists are cleared and refilled rather than replaced, so they stay the same objects
        // the adapter was built with in initView.
        mGroupList.clear()
        mChildList.clear()
        val ls = mutableListOf<MutableList<WorksBean.A.X>>()
        list.forEach {
            // listOf wraps the folder's works in a one-item list, so addAll appends that list as a
            // single entry: three folders give three child lists, and the indexes stay aligned
            // with mGroupList.
            ls.addAll(listOf(it.list as MutableList<WorksBean.A.X>))
        }
        mChildList.addAll(ls)
        mGroupList.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    override fun checkCreateFolder(data: AddFileCheckBean) {
        // isFir and the min and max times from the presenter's pre-check set up the dialog; on
        // confirm, its name, times and role go straight to createFolder.
        NewFolderPopDialog.Builder(this)
            .setFirst(data.isFir)
            .setStartTime(data.minStartTime)
            .setEndTime(data.maxEndTime)
            .setOnPopDialogViewClickListener(object : NewFolderPopDialog.OnPopDialogViewClickListener {
                override fun onConfirmListener(name: String, startTime: String, endTime: String, role: String) {
                    mPresenter.createFolder(name, startTime, endTime, role)
                }
            })
            .create()
            .showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    override fun createFolderSuccess() {
        // The whole folder list is fetched again, so the new folder arrives through
        // setMyFolderList.
        mPresenter.myFolder()
    }

    override fun updateAuthSuccess(position: Int, role: String) {
        // position is the group index taken when the dialog opened and carried through updateAuth,
        // so only that folder's role changes here and nothing is reloaded.
        mGroupList[position].role = role
        mAdapter.notifyDataSetChanged()
    }


    override fun initView() {
        setTitle("我的作品", 1)
        showNavigationIcon()
        mAdapter = MineWorksFolderAdapter(this, mGroupList, mChildList)
        mExpandableListView.setAdapter(mAdapter)
        mAdapter.setOnGroupItemClick(object : MineWorksFolderAdapter.OnGroupItemClickListener {
            override fun onGroupItemClick(groupPosition: Int) {
                // The folder is read at click time, so its id and the same groupPosition reach
                // updateAuth after the dialog closes.
                val a = mGroupList[groupPosition]
                ChangeFolderAuthorityPopDialog.Builder(this@MyWorkAct)
                    .setOnAuthSelectedListener(object : ChangeFolderAuthorityPopDialog.OnAuthSelectedListener {
                        override fun onAuthSelected(role: String) {
                            mPresenter.updateAuth(a.id, role, groupPosition)
                        }
                    })
                    .create()
                    .showAtLocation(rootView, Gravity.CENTER, 0, 0)
            }

            override fun onChildItemClick(groupPosition: Int, childPosition: Int) {
                val x = mChildList[groupPosition][childPosition]
                // Works of type "2" open the article detail screen; every other type opens the
                // general works detail screen.
                if ("2" == x.type) {
                    WorksArticleDetailsAct.start(this@MyWorkAct, x)
                } else {
                    WorksDetailsAct.start(this@MyWorkAct, x)
                }
            }
        })
    }

    override fun initData() {
        mPresenter = MyWorkPresenter(this)
        mPresenter.myFolder()
    }

    override fun initListener() {
        setNavigationClickListener { finish() }
        rtCreateFolder.setOnClickListener(this)
        rtRelease.setOnClickListener(this)
        // Toggles the group by hand, with an animated expand; the Boolean that collapseGroup or
        // expandGroup returns from the if expression becomes the listener's result, and true marks
        // the click as handled.
        mExpandableListView.setOnGroupClickListener { _, _, groupPosition, _ ->
            val isExpanded = mExpandableListView.isGroupExpanded(groupPosition)
            if (isExpanded) {
                mExpandableListView.collapseGroup(groupPosition)
            } else {
                mExpandableListView.expandGroup(groupPosition, true)
            }
        }
    }

    override fun isAlive(): Boolean {
        return !isFinishing
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rtCreateFolder -> mPresenter.preCreateFolder()
            R.id.rtRelease -> {
                // The event is posted on the RxBus before this screen closes, which leaves the
                // creation of new works to whatever listens for EventCreateWorks.
                RxBus.getDefault().send(EventCreateWorks())
                finish()
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyWorkAct::class.java))
        }
    }
}

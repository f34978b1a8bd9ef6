/*
 * Bottom-anchored, full-width dialog that lists WorksBean.A entries and reports either the tapped
 * row's position or an add request to a caller-supplied listener. The caller must call setList
 * before the view is created, because onCreateView hands the list to the adapter once; a later
 * setList only swaps the field and does not reach the adapter. Item taps and the add button
 * dismiss the dialog only when a listener is set. Cancel always dismisses. onResume restyles the
 * window each time the dialog resumes.
 */
package com.dorrivik.lifeinall.view.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.WorksBean
import com.dorrivik.lifeinall.module.storage.adapter.FolderChoiceAdapter

class FolderChoiceDialog : DialogFragment(), View.OnClickListener {

    private var mAdapter: FolderChoiceAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var tvCancel: TextView? = null
    private var tvAdd: TextView? = null
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Defaults to an empty list, so the dialog shows no rows if setList is never called.
     */
    private var list: MutableList<WorksBean.A> = ArrayList()

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setList(list: MutableList<WorksBean.A>) {
        this.list = list
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_folder_choice, null)
        recyclerView = view.findViewById(R.id.recyclerView)
        tvAdd = view.findViewById(R.id.tvAdd)
        tvCancel = view.findViewById(R.id.tvCancel)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty and is filled from list two lines below.
        mAdapter = FolderChoiceAdapter(R.layout.item_folder_list, ArrayList())
        recyclerView!!.adapter = mAdapter
        mAdapter!!.setNewData(list)
        tvAdd!!.setOnClickListener(this)
        tvCancel!!.setOnClickListener(this)
        // position is the adapter position of the tapped row in list, starting at 0.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClickListener(position)
                dismiss()
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        val window = dialog.window!!
        // A transparent background lets the layout's own shape show, and the window sits at the
        // bottom spanning the screen width.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.ani_bottom)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = DensityUtil.getScreenWidth(context)
        window.attributes = lp
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tvCancel -> dismiss()
            // Like item taps, the add button does nothing and keeps the dialog open when no
            // listener is set.
            R.id.tvAdd -> if (onItemClickListener != null) {
                onItemClickListener!!.onAddFolderListener()
                dismiss()
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClickListener(positon: Int)
        fun onAddFolderListener()

    }
}

/*
 * Lists question texts and draws a divider line under every row except the last.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.QuestionBean

class CommonProblemAdapter(layoutRes: Int, list: List<QuestionBean.A>) : BaseQuickAdapter<QuestionBean.A, BaseViewHolder>(layoutRes, list){

    override fun convert(helper: BaseViewHolder, item: QuestionBean.A) {
        helper.setText(R.id.tvInsure, item.question)
        val lineView = helper.convertView.findViewById<View>(R.id.mLineView)
        // Compares layoutPosition with the last data index. With five questions, rows 0 to 3 show
        // the line and row 4 gets GONE, so the line takes no space there.
        lineView.visibility = if (helper.layoutPosition != data.size - 1){
            View.VISIBLE
        }else{
            View.GONE
        }
    }
}

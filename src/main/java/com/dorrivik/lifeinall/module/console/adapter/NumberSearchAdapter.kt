/*
 * Binds each number search result to one list row, showing the number and its price behind a ¥
 * sign.
 */
package com.dorrivik.lifeinall.module.console.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.NumberSearchBean

/**
 *选号
 */
class NumberSearchAdapter(layoutId: Int, list: List<NumberSearchBean>):
    BaseQuickAdapter<NumberSearchBean,BaseViewHolder>(layoutId, list){

    override fun convert(helper: BaseViewHolder, item: NumberSearchBean) {
        // No rounding or formatting is applied: the price value is concatenated as-is after "¥ ",
        // e.g. 6.5 shows as ¥ 6.5.
        helper.setText(R.id.numId,item.num)
            .setText(R.id.numPrice,"¥ "+item.price)
    }
}

/*
 * Binds each special-number entry to one list row, filling the number view and a price view whose
 * text starts with a ¥ sign.
 */
package com.dorrivik.lifeinall.module.console.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.SpecialNumberBean

/**
 *选号
 */
class NumberAdapter(layoutId: Int, list: List<SpecialNumberBean.A>):
    BaseQuickAdapter<SpecialNumberBean.A,BaseViewHolder>(layoutId, list){

    override fun convert(helper: BaseViewHolder, item: SpecialNumberBean.A) {
        // The price is appended unformatted after "¥ ", so a price of 88 appears as ¥ 88.
        helper.setText(R.id.numId,item.num)
            .setText(R.id.numPrice,"¥ "+item.price)
    }
}

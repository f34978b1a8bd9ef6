/*
 * Binds gift oil options where each row shows either a fixed amount and price or, for the custom
 * item, an editable amount field. Typing in that field rewrites the item's count and price and
 * reports them through OnEditTextChangeListener. The price is count times mExchangePercent divided
 * by 100. Values set through setExchangePercent and setOnEditTextChangeListener apply only to
 * edits made after the call; rows already bound are not recomputed.
 */
package com.dorrivik.lifeinall.module.home.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.commonlib.BigDecimalUtils
import com.commonlib.StringUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.SendOilBean

@SuppressLint("SetTextI18n")
class GiveOilAdapter(layoutResId: Int, data: MutableList<SendOilBean.A>) :
    BaseQuickAdapter<SendOilBean.A, BaseViewHolder>(layoutResId, data) {


    /**
     * A percentage, not a fraction: the default 1.00 becomes the factor "0.01" in
     * afterTextChanged.
     */
    private var mExchangePercent = 1.00

    private var onEditTextChangeListener: OnEditTextChangeListener? = null

    fun setOnEditTextChangeListener(onEditTextChangeListener: OnEditTextChangeListener) {
        this.onEditTextChangeListener = onEditTextChangeListener
    }

    fun setExchangePercent(mExchangePercent: Double) {
        this.mExchangePercent = mExchangePercent
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SendOilBean.A) {
        helper.setText(R.id.tvAmount, item.count)
            .setText(R.id.tvPrice, "¥ " + item.price)

        if (item.selected) {
            helper.setBackgroundRes(R.id.container,R.mipmap.bg_gift_selected)
        } else {
            helper.setBackgroundRes(R.id.container,R.mipmap.bg_gift_un_selected)
        }

        // isCustomer rows show only the etCustom field; other rows show only the container with
        // amount and price.
        if (item.isCustomer) {
            helper.setVisible(R.id.etCustom, true)
                .setVisible(R.id.container, false)
        } else {
            helper.setVisible(R.id.etCustom, false)
                .setVisible(R.id.container, true)
        }



        // Rows are recycled, so the watcher left by the previous bind is found through the view
        // tag and removed; otherwise edits would also update the item that row showed before.
        val etCustom = helper.getView<TextView>(R.id.etCustom)
        (etCustom.getTag(R.id.etCustom) as? TextWatcher)?.let { etCustom.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val amount = s.toString().trim()
                // With no listener set, typing changes neither count nor price.
                onEditTextChangeListener?.run {
                    // Empty input clears the item's count and reports "0" and "0" with isEmpty
                    // true.
                    if (StringUtil.isEmpty(amount)) {
                        item.count = ""
                        // item.price keeps its last value here; only the count is cleared.
                        onEditTextChange(true, "0", "0")
                    } else {
                        item.count = amount
                        // With mExchangePercent 95.0, typing 200 passes "200" and "0.95" to
                        // BigDecimalUtils.multiply, and the result's string becomes the new price.
                        item.price = BigDecimalUtils.multiply(item.count,(mExchangePercent/100).toString()).toString()
                        onEditTextChange(false, item.count, item.price)
                    }
                }
            }

        }
        etCustom.addTextChangedListener(watcher)
        // Tagged under the etCustom id so the next convert on this holder can remove it.
        etCustom.setTag(R.id.etCustom, watcher)
    }

    interface OnEditTextChangeListener {
        fun onEditTextChange(isEmpty: Boolean, count: String, price: String)
    }
}

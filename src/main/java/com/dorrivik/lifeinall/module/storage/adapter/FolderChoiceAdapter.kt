/*
 * Binds each WorksBean.A to one row that shows only its name in mTvFolderName.
 */
package com.dorrivik.lifeinall.module.storage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.WorksBean

class FolderChoiceAdapter(layoutRes: Int, list: List<WorksBean.A>) :
    BaseQuickAdapter<WorksBean.A, BaseViewHolder>(layoutRes, list) {
    override fun convert(helper: BaseViewHolder?, item: WorksBean.A?) {
        helper!!.setText(R.id.mTvFolderName, item!!.name)
    }
}

/*
 * Holds the mContentLayout container looked up once from the item view passed in.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.view.View
import android.widget.LinearLayout
import com.dorrivik.lifeinall.R

/**
 * 创作-作品夹子item
 */
class WorksFolderChildHolder(itemView: View)  {

    val mContentLayout: LinearLayout = itemView.findViewById(R.id.mContentLayout)

}

/*
 * Looks up the six views of a folder group row once, when the row is inflated, so
 * MineWorksFolderAdapter can keep this holder in the row's tag and refill the views on reuse
 * without searching again.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrivik.lifeinall.R

class MineWorksFolderGroupHolder(itemView: View) {

    val mFolderName: TextView = itemView.findViewById(R.id.tvFolder)
    val mFolderTime: TextView = itemView.findViewById(R.id.tvTime)
    val mFolderStatus: TextView = itemView.findViewById(R.id.tvStatus)
    val mFolderNum: TextView = itemView.findViewById(R.id.tvNUm)
    val mIvRight: ImageView = itemView.findViewById(R.id.ivRight)
    val tvUpdateAuth: TextView = itemView.findViewById(R.id.tvUpdateAuth)

}

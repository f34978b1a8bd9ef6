/*
 * Looks up the folder name, time, status and count text views and the right arrow once from a
 * given item view. An adapter can then fill each folder row through these fields without calling
 * findViewById again.
 */
package com.dorrivik.lifeinall.module.mine.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorrivik.lifeinall.R

/**
 * 创作-作品夹item
 */
class WorksFolderGroupHolder(itemView: View) {

    val mFolderName: TextView = itemView.findViewById(R.id.tvFolder)//作品夹名称

    val mFolderTime: TextView = itemView.findViewById(R.id.tvTime)//作品夹参赛时间

    val mFolderStatus: TextView = itemView.findViewById(R.id.tvStatus)//作品夹状态

    val mFolderNum: TextView = itemView.findViewById(R.id.tvNUm)//参赛作品

    val mIvRight: ImageView = itemView.findViewById(R.id.ivRight)//右箭头

}

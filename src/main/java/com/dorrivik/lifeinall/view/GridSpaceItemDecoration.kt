package com.dorrivik.lifeinall.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps for a grid of spanCount columns: columnSpacing (px) between columns and rowSpacing
 * (px) between rows. With includeEdge the same gaps also run along the outer edges.
 */
class GridSpaceItemDecoration(
    private val columnSpacing: Int,
    private val rowSpacing: Int,
    private val spanCount: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = columnSpacing - column * columnSpacing / spanCount
            outRect.right = (column + 1) * columnSpacing / spanCount
            if (position < spanCount) outRect.top = rowSpacing
            outRect.bottom = rowSpacing
        } else {
            outRect.left = column * columnSpacing / spanCount
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
            if (position >= spanCount) outRect.top = rowSpacing
        }
    }
}

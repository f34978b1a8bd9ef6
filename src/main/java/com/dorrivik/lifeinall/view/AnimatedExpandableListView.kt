/*
 * Sends the list's child requests on the adapter to getRealChildView and getRealChildrenCount, so
 * subclasses supply children only through those two methods. The view itself adds nothing to
 * ExpandableListView beyond hosting that adapter type.
 */
package com.dorrivik.lifeinall.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView

/**
 * An ExpandableListView whose adapters give their children through getRealChildView and
 * getRealChildrenCount. The adapters also work on a plain ExpandableListView.
 */
open class AnimatedExpandableListView(context: Context, attrs: AttributeSet?) : ExpandableListView(context, attrs) {

    abstract class AnimatedExpandableListAdapter : BaseExpandableListAdapter() {

        abstract fun getRealChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View

        abstract fun getRealChildrenCount(groupPosition: Int): Int

        /**
         * Final, so a subclass cannot override this and skip getRealChildView; every request the
         * list makes for a child row reaches it.
         */
        final override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?) =
            getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent)

        final override fun getChildrenCount(groupPosition: Int) = getRealChildrenCount(groupPosition)
    }
}

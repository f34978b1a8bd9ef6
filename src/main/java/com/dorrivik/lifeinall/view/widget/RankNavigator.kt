/*
 * Supplies a MagicIndicator navigator built the same way as InviteNavigator, with clip-style
 * titles over a rounded, nearly 44dp-tall block. Here the block takes its color from a resource,
 * and both text colors of a title share one resource. Tapping a title forwards its index to the
 * NavigatorClickListener. Titles and their count come straight from mList, so the list sets how
 * many tabs exist and what they say.
 */
package com.dorrivik.lifeinall.view.widget

import android.content.Context
import androidx.core.content.ContextCompat
import com.commonlib.DensityUtil
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.view.NavigatorClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

/**
 * 排行榜 - 导航
 */
class RankNavigator(
    private val mList: List<String>,
    private val onClickListener: NavigatorClickListener
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return mList.size
    }

    /**
     * Requires a non-null context and an index in 0 until getCount.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simplePagerTitleView = ClipPagerTitleView(context)
        simplePagerTitleView.text = mList[index]
        simplePagerTitleView.setTextColor(ContextCompat.getColor(context!!, R.color.color_black_11))
        // This is the same resource as the base text color, so text under the block looks the same
        // as text outside it.
        simplePagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.color_black_11))
        simplePagerTitleView.setOnClickListener {
            onClickListener.onClick(index)
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        val lineHeight = DensityUtil.dip2px(context, 1f)
        // The height is 44dp minus two 1dp margins, and yOffset leaves one margin below. For
        // example, if dip2px returns 2 and 88, the height is 84 px and the radius is 42; a height
        // of 85 also gives 42.
        val indicatorHeight = DensityUtil.dip2px(context, 44f) - 2 * lineHeight
        indicator.lineHeight = indicatorHeight.toFloat()
        // integer halving of the pixel height
        indicator.roundRadius = (indicatorHeight / 2).toFloat()
        indicator.yOffset = lineHeight.toFloat()
        indicator.setColors(ContextCompat.getColor(context!!, R.color.color_gray_FCD70A));
        return indicator
    }

}

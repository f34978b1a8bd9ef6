/*
 * Supplies a MagicIndicator navigator whose titles are ClipPagerTitleViews over a rounded
 * indicator block almost as tall as 44dp. The rounded block forms a pill behind the selected
 * title. Each title draws its text in a base color, and in the clip color where the block covers
 * it. Tapping a title passes its index to the NavigatorClickListener and does nothing else here.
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
 * 邀请 - 导航
 */
class InviteNavigator(
    private val mList: List<String>,
    private val onClickListener: NavigatorClickListener
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return mList.size
    }

    /**
     * Needs a non-null context (context!! below) and an index in 0 until getCount.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simplePagerTitleView = ClipPagerTitleView(context)
        simplePagerTitleView.text = mList[index]
        simplePagerTitleView.setTextColor(ContextCompat.getColor(context!!, R.color.color_black))
        simplePagerTitleView.setClipColor(ContextCompat.getColor(context, R.color.white))
        simplePagerTitleView.setOnClickListener {
            onClickListener.onClick(index)
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        val lineHeight = DensityUtil.dip2px(context, 1f)
        // The block is 44dp tall minus one lineHeight at the top and one at the bottom. yOffset
        // then lifts it by that same margin from the bottom edge. For example, if dip2px returns 3
        // and 132, the height is 126 px and the radius is 63; an odd height such as 125 gives 62.
        val indicatorHeight = DensityUtil.dip2px(context, 44f) - 2 * lineHeight
        indicator.lineHeight = indicatorHeight.toFloat()
        // integer halving of the pixel height
        indicator.roundRadius = (indicatorHeight / 2).toFloat()
        indicator.yOffset = lineHeight.toFloat()
        indicator.setColors(ContextCompat.getColor(context!!, R.color.color_black_12));
        return indicator
    }

}

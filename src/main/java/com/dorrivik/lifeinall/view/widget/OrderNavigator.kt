/*
 * Supplies a MagicIndicator navigator like CommonFgNavigator, with one 16sp fake-bold
 * ScaleTransitionPagerTitleView per string in mList. It differs in its title color resources and
 * in a line indicator with a hard-coded hex color that spans each title view's full width. A tap
 * on a title only forwards that title's index to the NavigatorClickListener. The list is read live
 * by getCount and getTitleView, so its size and order set the tabs.
 */
package com.dorrivik.lifeinall.view.widget

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.view.NavigatorClickListener
import com.dorrivik.lifeinall.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 订单 - 导航
 */
class OrderNavigator(
    private val mList: List<String>,
    private val onClickListener: NavigatorClickListener
) : CommonNavigatorAdapter() {

    /**
     * The index must be in 0 until getCount, and the context must not be null because of the
     * context!! call.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        var simplePagerTitleView = ScaleTransitionPagerTitleView(context)

        simplePagerTitleView.text = mList[index]
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        simplePagerTitleView.normalColor = ContextCompat.getColor(context!!, R.color.color_black_33);
        simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.color_green_298E8D);
        simplePagerTitleView.paint.isFakeBoldText = true;
        simplePagerTitleView.setOnClickListener {
            onClickListener.onClick(index)
        }

        return simplePagerTitleView
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        var indicator = LinePagerIndicator(context)
        // These values are raw pixels, not dp, so the line's size changes with screen density.
        indicator.xOffset = 36f
        indicator.yOffset = 8f
        indicator.lineHeight = 6f

        // MATCH_EDGE stretches the line across the whole title view rather than just its text,
        // with xOffset trimmed from each end.
        indicator.mode = LinePagerIndicator.MODE_MATCH_EDGE
        indicator.setColors(Color.parseColor("#298E8d"));
        return indicator
    }
}

/*
 * Supplies a MagicIndicator navigator with one title per string in mList and a single white line
 * indicator. Each title is a ScaleTransitionPagerTitleView in 16sp fake-bold text with two colors
 * set from resources. A tap on a title does not change pages here; it only passes that title's
 * index to the NavigatorClickListener given at construction. The list is kept by reference, so
 * getCount and the titles follow whatever it holds when the navigator asks for them.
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
 * 通用导航
 */
class CommonFgNavigator(
    private val mList: List<String>,
    private val onClickListener: NavigatorClickListener
) : CommonNavigatorAdapter() {

    /**
     * The index must lie in 0 until getCount, or mList[index] throws, and a null context fails at
     * the context!! below.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        var simplePagerTitleView = ScaleTransitionPagerTitleView(context)

        simplePagerTitleView.text = mList[index]
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        simplePagerTitleView.normalColor = ContextCompat.getColor(context!!, R.color.color_grey_BBBBBB);
        simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.white);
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
        // These offsets and the height are raw pixels, not converted from dp, so the line looks
        // thinner on denser screens. WRAP_CONTENT sizes the line to the title's text width, and
        // xOffset is trimmed from each end.
        indicator.xOffset = 36f
        indicator.yOffset = 8f
        indicator.lineHeight = 6f
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.setColors(Color.parseColor("#ffffff"))
        return indicator
    }
}

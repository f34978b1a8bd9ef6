/*
 * Bottom dialog with a TabLayout over a ViewPager of GiveOilFragment pages, one page per tab title
 * chosen by mSourceType. All setters must run before onCreateView. initData reads them there and
 * force-unwraps giftSourceType and mDynamicId whenever at least one page is built. Selecting a tab
 * jumps to its page and restyles the custom tab views: selected is bold, 16sp and blue; unselected
 * is normal, 14sp and dark. The close icon posts EventReleaseDialogHide on RxBus and then
 * dismisses.
 */
package com.dorrivik.lifeinall.view.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.commonlib.DensityUtil
import com.google.android.material.tabs.TabLayout
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.common.PartyMattersFgAdapter
import com.dorrivik.lifeinall.event.EventReleaseDialogHide
import com.dorrivik.lifeinall.module.home.ui.GiveOilFragment
import com.dorrivik.lifeinall.utils.RxBus

/**
 * 赠送油量
 */
class GiveOilDialog : DialogFragment(), TabLayout.OnTabSelectedListener {

    /**
     * Tab titles in page order. Index i here matches fragmentList[i] and tab i.
     */
    private val indicators = mutableListOf<String>()
    private val fragmentList = mutableListOf<Fragment>()
    private var mSourceType: String? = null
    private var mPercent: Double = 0.0
    private var giftSourceType: String? = null
    private var mDynamicId: String? = null
    private var viewPager: ViewPager? = null
    private var mTabLayout: TabLayout? = null
    private var ivClose: ImageView? = null
    fun getIndicators(): MutableList<String> {
        return indicators
    }

    fun setPercent(percent: Double) {
        this.mPercent = percent
    }

    fun setSourceType(sourceType: String) {
        this.mSourceType = sourceType
    }

    fun setGiftSourceType(giftSourceType: String) {
        this.giftSourceType = giftSourceType
    }

    fun setDynamicId(mDynamicId: String) {
        this.mDynamicId = mDynamicId
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_give_oil, null)
        viewPager = view.findViewById(R.id.viewPager)
        mTabLayout = view.findViewById(R.id.mTabLayout)
        ivClose = view.findViewById(R.id.ivClose)
        // Only this close path posts the event; other ways of dismissing the dialog do not.
        ivClose!!.setOnClickListener {
            RxBus.getDefault().send(EventReleaseDialogHide())
            dismiss()
        }
        mTabLayout!!.addOnTabSelectedListener(this)
        initData()
        return view
    }

    private fun initData() {
        // "1" yields one title, "2" two and "3" three. Any other value, or null, leaves the list
        // empty, so no pages or tabs are created.
        when (mSourceType) {
            "1" -> {
                getIndicators().add("油量")
            }
            "2" -> {
                getIndicators().add("花圈")
                getIndicators().add("金箔")
            }
            "3" -> {
                getIndicators().add("油量")
                getIndicators().add("花圈")
                getIndicators().add("金箔")
            }
        }

        // Every page gets its own title but shares the same giftSourceType, mPercent and
        // mDynamicId.
        for (i in getIndicators().indices) {
            val fragment = GiveOilFragment.newInstance(
                getIndicators()[i],
                giftSourceType!!,
                mPercent,
                mDynamicId!!
            )
            fragmentList.add(fragment)
        }

        val fragmentAdapter = PartyMattersFgAdapter(fragmentList, childFragmentManager)
        viewPager!!.adapter = fragmentAdapter
        // A limit equal to the page count keeps all pages alive, e.g. all 3 when mSourceType is
        // "3".
        viewPager!!.offscreenPageLimit = fragmentList.size
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // attached afterwards, as setTabLayout does.
        mTabLayout!!.setupWithViewPager(viewPager)

        // Tab 0 is styled as selected here because its selection event may fire before it has a
        // custom view.
        setTabLayout(getIndicators())
        viewPager!!.currentItem = 0

    }

    private fun setTabLayout(titleList: MutableList<String>) {
        for (i in titleList.indices) {
            // Each tab gets its own freshly inflated view, which holds the title_text that the
            // selection callbacks restyle.
            val view2 = View.inflate(requireContext(), R.layout.item_give_gift, null)
            // Tab i exists because setupWithViewPager created one tab per page.
            val tab = mTabLayout!!.getTabAt(i)
            val title = view2.findViewById<TextView>(R.id.title_text)
            title.text = titleList[i]
            if (i == 0) {
                title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                title.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_blue_77A3FD
                    )
                )
            } else {
                title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                title.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_black_33
                    )
                )
            }
            tab!!.customView = view2

        }
    }

    /**
     * Reselecting the current tab needs no change.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab!!.position
        // Passing false jumps straight to the page without a scroll animation.
        viewPager!!.setCurrentItem(position, false)
        // The custom view can be null when selection fires before setTabLayout runs. Styling is
        // then skipped, and setTabLayout styles index 0 itself.
        val tabCustomView = tab.customView ?: return
        val title = tabCustomView.findViewById<TextView>(R.id.title_text)
        title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue_77A3FD))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        title.invalidate()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView = tab!!.customView!!
        val title = customView.findViewById<TextView>(R.id.title_text)
        title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_black_33))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        title.invalidate()
    }


    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        val window = dialog.window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setWindowAnimations(R.style.ani_bottom)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = DensityUtil.getScreenWidth(context)
        // The height is fixed at the pixel value DensityUtil.dip2px gives for 330, while the width
        // spans the screen.
        lp.height = DensityUtil.dip2px(context, 330F)
        window.attributes = lp
    }


}

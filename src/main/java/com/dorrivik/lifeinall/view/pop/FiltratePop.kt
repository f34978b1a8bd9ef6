/*
 * Builds a full-screen filter popup for age range, sex, region and occupation, keeping every
 * chosen value in Builder fields that the views' listeners update. Builder setters seed those
 * fields, and create() inflates the layout, copies the fields into the views, wires the listeners
 * and returns the one FiltratePop the Builder owns. Region choices come from a three-level picker
 * whose lists initAreaData fills from the province.json asset, and occupation uses a one-column
 * picker over the list given to setZhiYeList. Submit hands the fields to
 * OnFiltrateSelectedListener and posts them on RxBus as an EventFiltrateData, while reset clears
 * them and posts the cleared event.
 */
package com.dorrivik.lifeinall.view.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.commonlib.StringUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.bean.CityJsonModel
import com.dorrivik.lifeinall.event.EventFiltrateData
import com.dorrivik.lifeinall.utils.AssetsUtil
import com.dorrivik.lifeinall.utils.RxBus
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView

/**
 * Adds nothing to PopupWindow; all setup happens in Builder.create().
 */
class FiltratePop(context: Context) : PopupWindow(
    context) {

    /**
     * The popup this Builder creates and returns is a FiltratePop. All filter values live in
     * this Builder and are written by the views' listeners.
     */
    class Builder(private val mContext: Context) {
        companion object {
            /** Reset's click handler; FiltratePopBuilderOnClickListener passes it the views. */
            @JvmStatic
            fun onResetClick(
                builder: Builder, etMinus: EditText, etMax: EditText, tvSexUn: TextView, tvSexNan: TextView,
                tvSexNv: TextView, tvAddress: TextView, tvZhiYe: TextView, view: View
            ) = with(builder) {
                // Puts every field back to the state of a fresh Builder: no ages, sex "2" (the
                // tvSexUn option), no region and an empty occupation, while the views show the
                // region prompt and the first occupation entry.
                mFiltrate = false
                etMinus.setText("")
                etMax.setText("")
                tvSexUn.setBackgroundResource(R.drawable.shape_dialog_filter_selected)
                tvSexNan.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                tvSexNv.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                tvAddress.text = "选择地区"
                tvZhiYe.text = mZhiYeList[0]
                mAgeMinus = ""
                mAgeMax = ""
                mSex = "2"
                mProvince = null
                mArea = null
                mCity = null
                mZhiYe = ""
                // The cleared values are posted on RxBus only when a listener was set, but the
                // listener itself is not called, and the popup stays open.
                if (onFiltrateSelected != null) {
                    mFiltrate = false
                    RxBus.getDefault().send(
                        EventFiltrateData(
                            mAgeMinus, mAgeMax, mSex, mProvince, mCity, mArea, mZhiYe
                        )
                    )
                }
            }
        }


        /**
         * One popup per Builder: create() configures and returns this same instance, and the
         * listeners dismiss it.
         */
        private val popWindow = FiltratePop(mContext)

        /**
         * When null, submit only dismisses, with no callback and no RxBus event.
         */
        private var onFiltrateSelected: OnFiltrateSelectedListener? = null
        private var mCity: String? = null
        private var mArea: String? = null
        private var mAgeMinus: String? = null
        private var mAgeMax: String? = null
        private var mProvince: String? = null
        private var mAddress: String? = null
        /**
         * "2" selects the tvSexUn option; it is the default and the value reset restores.
         */
        private var mSex = "2" //    0  男   1  女
        /**
         * Set true on submit and false on reset, and passed to the listener as its filtrate flag.
         */
        private var mFiltrate = false
        //省的集合
        private val mOptions1 = mutableListOf<CityJsonModel>()
        //市的集合 （以所在省的position为位置）
        private val mOptions2 = mutableListOf<List<String>>()
        //区的集合 (以所在省的position和所在市的position为组成的坐标点)
        private val mOptions3 = mutableListOf<List<List<String>>>()
        /**
         * Null or empty leaves tvZhiYe on the first list entry in create(); the occupation picker
         * sets it as soon as it opens.
         */
        private var mZhiYe: String? = null
        /**
         * Must hold at least one entry before create() or reset runs, since both read index 0.
         */
        private var mZhiYeList: List<String> = mutableListOf()

        /**
         * Each setter returns the Builder so calls chain; setters only seed fields and must come
         * before create(), which reads them once to fill the views.
         */
        fun setOnFiltrateSelected(onFiltrateSelected: OnFiltrateSelectedListener): Builder {
            this.onFiltrateSelected = onFiltrateSelected
            return this
        }

        fun setZhiYeList(mZhiYeList: List<String>): Builder {
            this.mZhiYeList = mZhiYeList
            return this
        }

        fun setMinAge(minAge: String?): Builder {
            this.mAgeMinus = minAge
            return this
        }

        fun setMaxAge(maxAge: String?): Builder {
            this.mAgeMax = maxAge
            return this
        }

        /**
         * Values other than "0", "1" or "2" match no branch in create(), so tvSexUn keeps the
         * selected look set before the when while mSex keeps the given value.
         */
        fun setGander(gander: String): Builder {
            this.mSex = gander
            return this
        }

        fun setProvince(mProvince: String?): Builder {
            this.mProvince = mProvince
            return this
        }

        fun setCity(mCity: String?): Builder {
            this.mCity = mCity
            return this
        }

        /**
         * Stored as the third region level, mArea.
         */
        fun setCountry(mCountry: String?): Builder {
            this.mArea = mCountry
            return this
        }

        fun setOccupation(occupation: String?): Builder {
            this.mZhiYe = occupation
            return this
        }

        /**
         * Views start in the default state and seeded values then overwrite them, so a Builder
         * with no setters called opens with everything cleared.
         */
        fun create(): FiltratePop {
            val popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filtrate, null)
            val contentLayout = popView.findViewById<RLinearLayout>(R.id.contentLayout)
            val etMinus = popView.findViewById<EditText>(R.id.etMinus)
            val etMax = popView.findViewById<EditText>(R.id.etMax)
            val tvSexUn = popView.findViewById<TextView>(R.id.tvSexUn)
            val tvSexNan = popView.findViewById<TextView>(R.id.tvSexNan)
            val tvSexNv = popView.findViewById<TextView>(R.id.tvSexNv)
            val tvAddress = popView.findViewById<TextView>(R.id.tvAddress)
            val tvZhiYe = popView.findViewById<TextView>(R.id.tvZhiYe)
            val rtReset = popView.findViewById<RTextView>(R.id.rtReset)
            val btnSubmit = popView.findViewById<RTextView>(R.id.btnSubmit)
            tvSexUn.setBackgroundResource(R.drawable.shape_dialog_filter_selected)
            tvSexNan.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
            tvSexNv.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
            tvZhiYe.text = mZhiYeList[0]
            // Fills the three picker lists before the address picker can be opened.
            initAreaData()
            if (StringUtil.isNotEmpty(mAgeMinus)) {
                etMinus.setText(mAgeMinus)
            }
            if (StringUtil.isNotEmpty(mAgeMax)) {
                etMax.setText(mAgeMax)
            }
            if (StringUtil.isNotEmpty(mProvince)) {
                // Shows the region only when a province is set; a missing city or area adds
                // nothing, so province "P" with city "C" and no area shows "PC".
                tvAddress.text = mProvince + (mCity ?: "") + (mArea ?: "")
            }
            if (StringUtil.isNotEmpty(mZhiYe)) {
                tvZhiYe.text = mZhiYe
            }
            when (mSex) {
                "0" -> {
                    tvSexUn.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                    tvSexNan.setBackgroundResource(R.drawable.shape_dialog_filter_selected)
                    tvSexNv.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                }

                "1" -> {
                    tvSexUn.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                    tvSexNan.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                    tvSexNv.setBackgroundResource(R.drawable.shape_dialog_filter_selected)
                }

                "2" -> {
                    tvSexUn.setBackgroundResource(R.drawable.shape_dialog_filter_selected)
                    tvSexNan.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                    tvSexNv.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                }
            }


            tvSexUn.setOnClickListener {
                mSex = "2"
                tvSexUn.setBackgroundResource(R.drawable.shape_dialog_filter_selected)
                tvSexNan.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                tvSexNv.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
            }
            tvSexNan.setOnClickListener {
                mSex = "0"
                tvSexUn.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                tvSexNan.setBackgroundResource(R.drawable.shape_dialog_filter_selected)
                tvSexNv.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
            }
            tvSexNv.setOnClickListener {
                mSex = "1"
                tvSexUn.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                tvSexNan.setBackgroundResource(R.drawable.shape_dialog_filter_normal)
                tvSexNv.setBackgroundResource(R.drawable.shape_dialog_filter_selected)
            }
            etMax.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // An emptied field clears the stored max. A value over 120 shows a toast and the
                // field is set to 120, which is then stored.
                override fun afterTextChanged(s: Editable?) {
                    // Text that is not a number gives toIntOrNull null, which counts as
                    // Int.MAX_VALUE, so "abc" is also replaced with 120.
                    if (StringUtil.isNotEmpty(s.toString().trim())) {
                        if ((s.toString().trim().toIntOrNull() ?: Int.MAX_VALUE) > 120) {
                            ToastUtils.showShort("最大设置为120")
                            s?.replace(0, s.length, "120")
                        } else {
                            mAgeMax = s.toString().trim()
                        }
                    } else {
                        mAgeMax = ""
                    }
                }

            })
            etMinus.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Empty text clears the stored minimum, and a value below 1 shows a toast and
                // keeps the last accepted minimum.
                override fun afterTextChanged(s: Editable?) {
                    if (StringUtil.isEmpty(s.toString().trim())) {
                        mAgeMinus = ""
                        return
                    }
                    // Non-numeric text maps to Int.MAX_VALUE and passes this check, so "abc" is
                    // stored as the minimum; the minimum and maximum are never compared with each
                    // other.
                    if ((s.toString().trim().toIntOrNull() ?: Int.MAX_VALUE) < 1) {
                        ToastUtils.showShort("最低设置为1")
                    } else {
                        mAgeMinus = s.toString().trim()
                    }
                }

            })
            // The reset listener gets the Builder and the views so onResetClick can clear both the
            // fields and what is shown.
            rtReset.setOnClickListener(
                FiltratePopBuilderOnClickListener(this, etMinus, etMax, tvSexUn, tvSexNan, tvSexNv, tvAddress, tvZhiYe)
            )
            tvAddress.setOnClickListener {
                showAreaPickerView(tvAddress)
            }
            btnSubmit.setOnClickListener {
                // Without a listener nothing is reported and the popup just closes; with one, the
                // callback runs before the RxBus event, and both get the same values.
                onFiltrateSelected?.let {
                    mFiltrate = true
                    it.onFiltrateSelected(
                        mFiltrate, mAgeMinus, mAgeMax, mSex, mProvince, mCity, mArea, mZhiYe
                    )
                    RxBus.getDefault().send(
                        EventFiltrateData(
                            mAgeMinus, mAgeMax, mSex, mProvince, mCity, mArea, mZhiYe
                        )
                    )
                }
                popWindow.dismiss()
            }
            tvZhiYe.setOnClickListener {
                chooseSingleWithSlideUp("选择职业", mZhiYeList, tvZhiYe.text.toString(), tvZhiYe)
            }
            popWindow.contentView = popView
            popWindow.width = WindowManager.LayoutParams.MATCH_PARENT
            popWindow.height = WindowManager.LayoutParams.MATCH_PARENT
            popWindow.isOutsideTouchable = true // 设置点击空白处是否关闭
            // Focus lets the age EditTexts take keyboard input inside the popup.
            popWindow.isFocusable = true
            // With clipping off, the full-screen popup can extend past the screen bounds.
            popWindow.isClippingEnabled = false
            popWindow.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        mContext, R.color.color_translucent_50
                    )
                )
            )

            // Compares the touch point, in popView coordinates, with contentLayout's left, top,
            // right and bottom, which are relative to its parent.
            popView.setOnTouchListener { v, event ->
                val mLeft = contentLayout.left
                val mRight = contentLayout.right
                val mTop = contentLayout.top
                val mBottom = contentLayout.bottom
                val x = event.x.toInt()
                val y = event.y.toInt()
                // Every event is consumed whatever its action, and only an ACTION_UP outside the
                // bounds dismisses, so a drag that starts inside and ends outside also closes the
                // popup.
                return@setOnTouchListener if (event.action == MotionEvent.ACTION_UP) {
                    // 判断点击的点是否落在dialog的区域内
                    if (x < mLeft || x > mRight || y < mTop || y > mBottom) {
                        // 不在dialog区域，则执行dialog消失，
                        popWindow.dismiss()
                    }
                    true
                } else {
                    true
                }
            }

            return popWindow
        }

        /**
         * For province index i, mOptions2[i] holds its city names and mOptions3[i][j] the areas of
         * city j, so the picker's three index levels stay aligned with mOptions1.
         */
        private fun initAreaData() {
//            通过解析json数据录入集合
            val jsonStr =
                AssetsUtil.getFromAssets(mContext, "province.json")
            val provinceList = Gson().fromJson<List<CityJsonModel>>(jsonStr,
                object : TypeToken<List<CityJsonModel>>() {

                }.type)
            mOptions1.addAll(provinceList)
            for (i in provinceList.indices) {//遍历省份
                val cityList = mutableListOf<String>() //该省的城市列表（第二级）
                val provinceAreaList = mutableListOf<List<String>>()//该省的所有地区列表（第三极）
                for (j in provinceList[i].cityList.indices) {//遍历该省份的所有城市
                    val cityName = provinceList[i].cityList[j].name
                    cityList.add(cityName)//添加城市
                    val cityAreaList = mutableListOf<String>()//该城市的所有地区列表
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    val provinceList1 = provinceList[i].cityList[j].area
                    if (provinceList1 != null) {
                        if (provinceList1.isNotEmpty()) {
                            cityAreaList.addAll(provinceList1)
                        } else {
                            cityAreaList.add("")
                        }
                    } else {
                        cityAreaList.add("")
                    }
                    provinceAreaList.add(cityAreaList)//添加该省所有地区数据
                }
                /**
                 * 添加城市数据
                 */
                mOptions2.add(cityList)
                /**
                 * 添加地区数据
                 */
                mOptions3.add(provinceAreaList)
            }
        }


        /**
         * 地址选择器
         */
        private fun showAreaPickerView(tvAddress: TextView) {
            val pvOptions = OptionsPickerBuilder(
                mContext
            ) { options1, options2, options3, _ ->
                //返回的分别是三个级别的选中位置
                mProvince = mOptions1[options1].name
                mCity = mOptions2[options1][options2]
                // A city whose area list was null or empty has [""] here, so mArea becomes "" and
                // the address shows only province and city.
                mArea = mOptions3[options1][options2][options3]
                tvAddress.text = mProvince + mCity + mArea
                mAddress = mProvince + mCity + mArea
            }
                .setTitleText("地区选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20).isDialog(true).build<Any>()

            // setPicker links the three lists so the city and area columns follow the selected
            // province and city.
            pvOptions.setPicker(mOptions1, mOptions2, mOptions3)//三级选择器
            pvOptions.show()
        }

        private fun chooseSingleWithSlideUp(
            title: String, dataList: List<String>, originValue: String, tvZhiYe: TextView
        ) {
            // Finds the index of the current text in dataList; with list [A, B, C] and originValue
            // "B" the picker opens on index 1, while an empty or unknown value opens on 0.
            var defaultSelectPostion: Int? = 0
            if (!StringUtil.isEmpty(originValue)) {
                // a current value missing from the list opens on the first entry
                defaultSelectPostion = 0
                for (i in dataList.indices) {
                    if (originValue == dataList[i]) {
                        defaultSelectPostion = i
                        break
                    }
                }

            }
            // mZhiYe is set to the opening entry before the picker shows, so closing it without
            // confirming still stores that entry; after reset this replaces the empty value with
            // the first entry.
            mZhiYe = dataList[defaultSelectPostion!!]
            val pvOptions = OptionsPickerBuilder(
                mContext
            ) { options1, options2, options3, view ->
                tvZhiYe.text = dataList[options1]
                mZhiYe = dataList[options1]
            }
                .setTitleText(title)
                .setTitleSize(15)
                .setSubCalSize(15)
                .setSubmitColor(Color.parseColor("#4495FE"))
                .setCancelColor(Color.parseColor("#4495FE"))
                .setTitleColor(ContextCompat.getColor(mContext, R.color.color_black_33))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setContentTextSize(16)
                .isRestoreItem(false)
                .setSelectOptions(defaultSelectPostion, 0, 0)
                .setLineSpacingMultiplier(2.3f)
                .isDialog(true)
                .build<Any>()
            // dataList is the picker's only column.
            pvOptions!!.setNPicker(dataList, null, null)
            if (!pvOptions.isShowing) {
                pvOptions.show()
            }
        }

    }

    /**
     * Receives the filter values on submit; gander is "0", "1" or "2" as held in mSex, and the
     * age, region and occupation values may be null or empty when nothing was chosen.
     */
    interface OnFiltrateSelectedListener {

        fun onFiltrateSelected(
            filtrate: Boolean,
            ageMin: String?,
            ageMax: String?,
            gander: String,
            province: String?,
            city: String?,
            county: String?,
            occupation: String?
        )
    }
}

/*
 * Pairs four presenter requests with four view setters, so each getX call on the presenter ends in
 * the matching setX call on the view, passing a show flag and a list.
 */
package com.dorrivik.lifeinall.module.console.contract

import com.dorrivik.lifeinall.base.BaseContractView
import com.dorrivik.lifeinall.bean.SpecialNumberBean

interface ConsoleContract {
    interface IPresenter {
        fun getSm()
        fun getYx()
        fun getJp()
        fun getPj()
    }
    interface IView : BaseContractView {
        fun setSm(show : Boolean, list : MutableList<SpecialNumberBean.A>)
        fun setYx(show : Boolean, list : MutableList<SpecialNumberBean.A>)
        fun setJp(show : Boolean, list : MutableList<SpecialNumberBean.A>)
        fun setPj(show : Boolean, list : MutableList<SpecialNumberBean.A>)
    }
}

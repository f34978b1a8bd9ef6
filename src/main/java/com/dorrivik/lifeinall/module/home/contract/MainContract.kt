/*
 * Pairs a view type based on BaseView with a presenter type; neither declares any members.
 */
package com.dorrivik.lifeinall.module.home.contract

import com.dorrivik.lifeinall.base.BaseView

interface MainContract {

    interface IView : BaseView {
    }

    interface IPresenter {

    }
}

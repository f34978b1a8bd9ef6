/*
 * Pairs a tabbed screen's view with its presenter: the presenter builds matching tab titles and
 * fragments and fetches user info, and the view renders them; HomeFgPresenter and
 * RememberPresenter both implement it.
 */
package com.dorrivik.lifeinall.module.home.contract

import androidx.fragment.app.Fragment
import com.dorrivik.lifeinall.base.BaseContractView
import com.dorrivik.lifeinall.bean.UserInfoBean

interface HomeFgContract {

    interface IView : BaseContractView {
        fun fillMagicIndicator(list: List<String>)
        fun setFragment(fragments: List<Fragment>)
        fun setCurrentItem(position: Int)

        fun setUserInfo(userInfo: UserInfoBean)
    }

    interface IPresenter {
        fun initFragment()

        fun getUserInfo()
    }
}

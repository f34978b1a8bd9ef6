/*
 * Drives the home screen. initFragment builds four tab titles and four fragments in matching order
 * and hands them to the view. getUserInfo fetches the logged-in user's profile asynchronously,
 * saves the real-name flag to preferences and forwards the data to the view. Both methods check
 * mView.isAlive before touching the view, so a destroyed view is never updated.
 */
package com.dorrivik.lifeinall.module.home.presenter

import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.UserInfoBean
import com.dorrivik.lifeinall.module.home.contract.HomeFgContract
import com.dorrivik.lifeinall.module.home.ui.HomeContentFragment
import com.dorrivik.lifeinall.module.home.ui.RememberFragment
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.PreferenceTool
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFgPresenter(private val mView: HomeFgContract.IView) : HomeFgContract.IPresenter {

    override fun initFragment() {
        if (!mView.isAlive)
            return
        val titleList = ArrayList<String>()
        val fragments = ArrayList<Fragment>()

        titleList.add("记录人生")
        titleList.add("记惦人生")
        titleList.add("推荐")
        titleList.add("关注")

        //记录人生
        val fragment1: HomeContentFragment = HomeContentFragment.newInstance("")
        fragments.add(fragment1)
        //记惦人生
        val fragment2 = RememberFragment()
        fragments.add(fragment2)
        //推荐
        val fragment3: HomeContentFragment = HomeContentFragment.newInstance("1")
        fragments.add(fragment3)
        //关注
        val fragment4: HomeContentFragment = HomeContentFragment.newInstance("2")
        fragments.add(fragment4)

        // Titles and fragments are passed in the same index order, so tab i of the indicator maps
        // to fragments[i]; the first tab is then selected.
        mView.fillMagicIndicator(titleList)
        mView.setFragment(fragments)
        mView.setCurrentItem(0)
    }

    override fun getUserInfo() {

        val object1 = JSONObject()
        // The uid is the only request field; the request body is built from it by
        // BaseModel.generalRequestBody.
        object1["uid"] = LoginInfoManager.getUid()

        ServiceClient.getService().getUserInfo(BaseModel.generalRequestBody(object1))
            .enqueue(object : Callback<ResultInfo<UserInfoBean>> {
                override fun onResponse(call: Call<ResultInfo<UserInfoBean>>,
                                        response: Response<ResultInfo<UserInfoBean>>) {
                    if (response.isSuccessful) {
                        if (BaseModel.isSuccess(response.body()!!.code!!)) {
                            // This runs before the isAlive check, so the flag is saved even after
                            // the view is gone; it is true only when realAuth equals "1".
                            PreferenceTool.putBoolean("real_name","1" == response.body()!!.data!!.realAuth)
                            if (mView.isAlive)
                                mView.setUserInfo(response.body()!!.data!!)
                        }
                    }
                }

                override fun onFailure(call: Call<ResultInfo<UserInfoBean>>, t: Throwable) {

                }
            })
    }
}

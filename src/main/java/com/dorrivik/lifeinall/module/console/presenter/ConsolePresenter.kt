/*
 * Fills four lists on the console view with one request each for the first page of six items.
 * getSm uses the special user list, while getYx, getJp and getPj use the special platform list
 * with type "1", "2" and "0". Every method builds a JSON body with the logged-in uid and paging
 * fields and enqueues it. On return it hands the list to its own setter with show true, or an
 * empty list with show false. The view's isAlive flag is checked before any callback touches it.
 */
package com.dorrivik.lifeinall.module.console.presenter

import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.bean.SpecialNumberBean
import com.dorrivik.lifeinall.module.console.contract.ConsoleContract
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no per-call state, so the four requests may run at once and finish in any order; each one
 * updates only its own list on the view.
 */
class ConsolePresenter(private val mView: ConsoleContract.IView) : ConsoleContract.IPresenter {

    /**
     * Six items per request, shared by all four lists.
     */
    private val pageSize = 6
    /**
     * Fixed at the first page because this presenter never advances it; NumberMorePresenter does
     * the paging.
     */
    private val page = 1

    override fun getSm() {
        val map = JSONObject()
        // The uid comes from the saved login; it is the only user-specific field in the body.
        map["uid"] = LoginInfoManager.getUid()

        map["pageNo"] = page
        map["pageSize"] = pageSize

        // Enqueue runs the call off the calling thread and delivers the callback later, so the
        // view may have closed by then.
        ServiceClient.getService().getSpecialUserList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<SpecialNumberBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    response: Response<ResultInfo<SpecialNumberBean>>
                ) {
                    // Skip everything once the view is gone, so no setter reaches a destroyed
                    // screen.
                    if (!mView.isAlive) return
                    // A failed HTTP status or a code that BaseModel.isSuccess rejects calls no
                    // setter at all, so the section keeps whatever it last showed.
                    if (response.isSuccessful) {
                        val code = response.body()!!.code!!
                        if (BaseModel.isSuccess(code)) {
                            val list = response.body()!!.data!!.list
                            // A null or empty list hides the section: setSm gets show false and a
                            // fresh empty list rather than null.
                            if (list == null || list.isEmpty()) {
                                mView.setSm(false, ArrayList<SpecialNumberBean.A>())
                            } else {
                                // The server list is passed on directly, cast to MutableList, so
                                // the view holds that same instance.
                                mView.setSm(true, list as MutableList<SpecialNumberBean.A>)
                            }
                        }
                    }
                }

                override fun onFailure(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    t: Throwable
                ) {
                    if (!mView.isAlive) return
                    // A network or parse failure hides the section the same way as an empty
                    // result.
                    mView.setSm(false, ArrayList<SpecialNumberBean.A>())
                }
            })

    }

    /**
     * Same flow as getSm, but against the platform list with type "1"; results go to setYx.
     */
    override fun getYx() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()

        map["type"] = "1"
        map["pageNo"] = page
        map["pageSize"] = pageSize

        ServiceClient.getService().getSpecialPlatformList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<SpecialNumberBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    response: Response<ResultInfo<SpecialNumberBean>>
                ) {
                    if (!mView.isAlive) return
                    if (response.isSuccessful) {
                        val code = response.body()!!.code!!
                        if (BaseModel.isSuccess(code)) {
                            val list = response.body()!!.data!!.list
                            if (list == null || list.isEmpty()) {
                                mView.setYx(false, ArrayList<SpecialNumberBean.A>())
                            } else {
                                mView.setYx(true, list as MutableList<SpecialNumberBean.A>)
                            }
                        }
                    }
                }

                override fun onFailure(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    t: Throwable
                ) {
                    if (!mView.isAlive) return
                    // Failure hides only this section; the other three lists are unaffected.
                    mView.setYx(false, ArrayList<SpecialNumberBean.A>())
                }
            })

    }

    /**
     * Platform list with type "2"; identical handling, with results going to setJp.
     */
    override fun getJp() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()

        map["type"] = "2"
        map["pageNo"] = page
        map["pageSize"] = pageSize

        ServiceClient.getService().getSpecialPlatformList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<SpecialNumberBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    response: Response<ResultInfo<SpecialNumberBean>>
                ) {
                    if (!mView.isAlive) return
                    if (response.isSuccessful) {
                        val code = response.body()!!.code!!
                        if (BaseModel.isSuccess(code)) {
                            val list = response.body()!!.data!!.list
                            if (list == null || list.isEmpty()) {
                                mView.setJp(false, ArrayList<SpecialNumberBean.A>())
                            } else {
                                mView.setJp(true, list as MutableList<SpecialNumberBean.A>)
                            }
                        }
                    }
                }

                override fun onFailure(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    t: Throwable
                ) {
                    if (!mView.isAlive) return
                    mView.setJp(false, ArrayList<SpecialNumberBean.A>())
                }
            })

    }

    /**
     * Platform list with type "0"; identical handling, with results going to setPj.
     */
    override fun getPj() {
        val map = JSONObject()
        map["uid"] = LoginInfoManager.getUid()

        map["type"] = "0"
        map["pageNo"] = page
        map["pageSize"] = pageSize

        ServiceClient.getService().getSpecialPlatformList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<SpecialNumberBean>> {
                override fun onResponse(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    response: Response<ResultInfo<SpecialNumberBean>>
                ) {
                    if (!mView.isAlive) return
                    if (response.isSuccessful) {
                        val code = response.body()!!.code!!
                        if (BaseModel.isSuccess(code)) {
                            val list = response.body()!!.data!!.list
                            if (list == null || list.isEmpty()) {
                                mView.setPj(false, ArrayList<SpecialNumberBean.A>())
                            } else {
                                mView.setPj(true, list as MutableList<SpecialNumberBean.A>)
                            }
                        }
                    }
                }

                override fun onFailure(
                    call: Call<ResultInfo<SpecialNumberBean>>,
                    t: Throwable
                ) {
                    if (!mView.isAlive) return
                    mView.setPj(false, ArrayList<SpecialNumberBean.A>())
                }
            })

    }
}

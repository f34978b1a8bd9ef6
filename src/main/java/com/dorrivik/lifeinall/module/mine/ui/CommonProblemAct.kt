/*
 * Shows a list of frequently asked questions fetched from the server in one request, and opens a
 * web page for the question the user taps. onCreate builds the RecyclerView and its adapter first,
 * then starts the asynchronous fetch, then wires the back button and item clicks, because the
 * click wiring touches the adapter. The network callback chooses between the list and the empty
 * layout. It switches both views together, so exactly one of them is visible after each handled
 * result.
 */
package com.dorrivik.lifeinall.module.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.QuestionBean
import com.dorrivik.lifeinall.common.CommonWebActivity
import com.dorrivik.lifeinall.module.mine.adapter.CommonProblemAdapter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @desc   常见问题
 */
class CommonProblemAct : BaseActivity() {

    /**
     * Created in initView. Reading it earlier throws, because the property is lateinit.
     */
    private lateinit var mAdapter: CommonProblemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_common_problem)
        bindActivity(this)

        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        setNavigationClickListener {
            finish()
        }

        // The item is read by position from the adapter's current data, so a tap opens whatever
        // list the last successful response installed.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            // Passes the item's answerUrl and its question text to the shared web screen.
            CommonWebActivity.start(this, item.answerUrl, item.question)
        }
    }

    /**
     * 空布局状态
     */
    private fun showEmptyView(active: Boolean) {
        findViewById<RelativeLayout>(R.id.mEmptyLayout).visibility =
            if (active) View.VISIBLE else View.GONE
    }

    /**
     * 内容布局状态
     */
    private fun showContentView(active: Boolean) {
        findViewById<RecyclerView>(R.id.mRecyclerView).visibility =
            if (active) View.VISIBLE else View.GONE
    }

    private fun initData() {
        val params: MutableMap<String, Any> = JSONObject()
        params["pageNo"] = 1
        // Page 1 with a page size of 1000 asks for all entries in one page; this screen has no
        // paging or load-more.
        params["pageSize"] = 1000
        val result = BaseModel.generalRequestBody(params)
        val call = ServiceClient.getService().getQuestion(result)
        call.enqueue(object : Callback<ResultInfo<QuestionBean>> {
            override fun onResponse(
                call: Call<ResultInfo<QuestionBean>>,
                response: Response<ResultInfo<QuestionBean>>
            ) {
                // If the HTTP call succeeds but the server code is not a success, neither view is
                // changed, so the layout keeps its current visibility.
                if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                    val list = response.body()!!.data!!.list
                    if (list.isNotEmpty()) {
                        showContentView(true)
                        showEmptyView(false)
                        // The cast hands the response list to the adapter as its mutable item
                        // type, replacing any earlier rows.
                        mAdapter.setNewData(list as MutableList<QuestionBean.A>)
                    } else {
                        showContentView(false)
                        showEmptyView(true)
                    }
                }
            }

            // Network errors fall back to the empty layout, since this screen has no separate
            // error view.
            override fun onFailure(call: Call<ResultInfo<QuestionBean>>, t: Throwable) {
                showContentView(false)
                showEmptyView(true)
            }
        })
    }

    private fun problemDetails(id: String) {
        val params: MutableMap<String, Any> = JSONObject()
        params["id"] = id
    }

    private fun initView() {
        showNavigationIcon()
        setTitle("常见问题", 1)

        val rv = findViewById<RecyclerView>(R.id.mRecyclerView)
        rv.layoutManager = LinearLayoutManager(this)
        mAdapter = CommonProblemAdapter(R.layout.item_common_problem, ArrayList())
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    companion object {

        /**
         * Starts the screen with no extras; all data is loaded when it is created.
         */
        fun start(context: Context) {
            val intent = Intent(context, CommonProblemAct::class.java)
            context.startActivity(intent)
        }
    }
}

/*
 * Lets the user search numbers by keyword and shows the matches in a three-column grid. Text typed
 * into mEtSearch is kept, trimmed, in keywords by afterTextChanged. The keyboard search action or
 * a tap on mTvCancel calls toSearch, which on a timer tick closes the keyboard and calls getData.
 * getData posts the user id and keyword to numberSearch and, on a success code, replaces mDataList
 * and refreshes mAdapter. Tapping a result opens NumberBuyAct with a SpecialNumberBean.A built
 * from that row.
 */
package com.dorrivik.lifeinall.module.console.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.commonlib.DensityUtil
import com.commonlib.SoftKeyBoardUtils
import com.commonlib.StringUtil
import com.hjq.toast.ToastUtils
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.NumberSearchBean
import com.dorrivik.lifeinall.bean.SpecialNumberBean
import com.dorrivik.lifeinall.module.console.adapter.NumberSearchAdapter
import com.dorrivik.lifeinall.network.BaseModel
import com.dorrivik.lifeinall.network.ResultInfo
import com.dorrivik.lifeinall.network.ServiceClient
import com.dorrivik.lifeinall.utils.LoginInfoManager
import com.dorrivik.lifeinall.utils.RxTimerUtils
import com.dorrivik.lifeinall.view.GridSpaceItemDecoration

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@SuppressLint("NotifyDataSetChanged")
class NumberSearchAct : BaseActivity(), TextView.OnEditorActionListener, TextWatcher {


    /**
     * Backing list handed to mAdapter in initView; getData clears and refills it, then calls
     * notifyDataSetChanged.
     */
    private val mDataList = mutableListOf<NumberSearchBean>()

    companion object {
        // Launches the screen from any Context with no extras.
        fun start(context: Context) {
            context.startActivity(Intent(context, NumberSearchAct::class.java))
        }
    }

    private lateinit var mAdapter: NumberSearchAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_number_search)

        initView()
        initData()
        initListener()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 3)
        // Two 10 dp spacings are converted to pixels, and the 3 matches the span count of the
        // GridLayoutManager above.
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(
            GridSpaceItemDecoration(DensityUtil.dip2px(this, 10f),
                DensityUtil.dip2px(this, 10f),
                3, true)
        )
        mAdapter = NumberSearchAdapter(R.layout.item_sub_console_list, mDataList)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.run {
                val bean = data[position]

                // Only name, num and price come from the tapped row; the other three fields are
                // empty strings, and a null name becomes an empty string.
                val obj = SpecialNumberBean.A("",
                    bean.name ?: "",
                    bean.num,
                    bean.price,
                    "",
                    "")
                // The second argument to NumberBuyAct.start is "1" when the row has a non-empty
                // name, otherwise "0".
                if (StringUtil.isNotEmpty(bean.name))
                    NumberBuyAct.start(this@NumberSearchAct, "1", obj)
                else
                    NumberBuyAct.start(this@NumberSearchAct, "0", obj)

            }
        }
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivLeft).setOnClickListener {
            finish()
        }


        findViewById<EditText>(R.id.mEtSearch).setOnEditorActionListener(this)
        findViewById<EditText>(R.id.mEtSearch).addTextChangedListener(this)
        // Tapping mTvCancel searches with the last trimmed text from afterTextChanged; it does
        // nothing while that text is null or empty.
        findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            if (StringUtil.isEmpty(keywords)) {
                return@setOnClickListener
            } else {
                toSearch(keywords!!)
            }
        }
    }


    private fun initData() {

    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

        // Only the IME search action is consumed, and every other action returns false so default
        // handling still runs; unlike the mTvCancel path, an empty box still triggers a search
        // here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (toSearch(v!!.text.toString().trim())) return true
        }
        return false
    }

    /**
     * Always returns true; the request itself is sent later from the timer callback, not within
     * this call.
     */
    private fun toSearch(search: String): Boolean {
        // Run the search on the next timer tick so the keyboard can be closed first
        RxTimerUtils.getInstance().delayToDo(1) {
            SoftKeyBoardUtils.closeSoftKeyBoard(this, findViewById<EditText>(R.id.mEtSearch))
            getData(search)
            // Stops the shared RxTimerUtils instance once the search has been started.
            RxTimerUtils.getInstance().cancel()
        }
        return true
    }

    /**
     * Latest trimmed text of mEtSearch; null until the first text change.
     */
    private var keywords: String? = null


    private fun getData(keywords: String) {
        val map = JSONObject()
        // The request body is a JSON object with uid from LoginInfoManager and key holding the
        // search text, wrapped by BaseModel.generalRequestBody.
        map["uid"] = LoginInfoManager.getUid()
        map["key"] = keywords
        ServiceClient.getService().numberSearch(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultInfo<List<NumberSearchBean>>> {
                override fun onResponse(
                    call: Call<ResultInfo<List<NumberSearchBean>>>,
                    response: Response<ResultInfo<List<NumberSearchBean>>>,
                ) {
                    if (response.isSuccessful && BaseModel.isSuccess(response.body()!!.code!!)) {
                        val data = response.body()!!.data
                        // An empty or missing list clears the previous results.
                        mDataList.clear()
                        if (data != null) mDataList.addAll(data)
                        mAdapter.notifyDataSetChanged()
                        return
                    }
                    // On an HTTP error or a non-success code the list stays as it was, and the
                    // server message is toasted when a body exists.
                    response.body()?.let { ToastUtils.showShort(it.msg) }
                }

                override fun onFailure(call: Call<ResultInfo<List<NumberSearchBean>>>, t: Throwable) {
                    // Network failures show the exception message, or its toString when the
                    // message is null; the list is left unchanged.
                    ToastUtils.showShort(t.message ?: t.toString())
                }

            })
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Stored for the mTvCancel button; the IME path reads the view text directly instead.
        keywords = s.toString().trim()
    }
}

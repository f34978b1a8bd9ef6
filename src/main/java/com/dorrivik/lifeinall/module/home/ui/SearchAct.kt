/*
 * Runs the search screen, where the user picks a category, types a query, or taps a recent or hot
 * term, and each path opens SearchResultsAct with the chosen category and word. Recent searches
 * are stored in PreferenceTool under "history_record" as Gson JSON of HistorySearchBean.
 * initFlowLayout reads and deduplicates that record and rebuilds both tag layouts, and toSearch
 * writes the record back. The presenter delivers hot terms through setHotSearchData. onCreate must
 * run initView before any search, because every launch force-unwraps mTypeName.
 */
package com.dorrivik.lifeinall.module.home.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.commonlib.StringUtil
import com.google.gson.Gson
import com.dorrivik.lifeinall.R
import com.dorrivik.lifeinall.base.BaseActivity
import com.dorrivik.lifeinall.bean.HistorySearchBean
import com.dorrivik.lifeinall.bean.HotSearchBean
import com.dorrivik.lifeinall.module.home.contract.SearchActContract
import com.dorrivik.lifeinall.module.home.presenter.SearchPresenter
import com.dorrivik.lifeinall.utils.PreferenceTool
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.act_search.*
import kotlinx.android.synthetic.main.search_flow_textview.view.*

/**
 * Describe:搜索
 */
class SearchAct : BaseActivity(), SearchActContract.IView, TextView.OnEditorActionListener,
    TextWatcher {

    // Created in initData. It requests hot terms and reports back through setHotSearchData.
    private lateinit var mPresenter: SearchActContract.IPresenter
    private val mHistory: MutableList<String> = ArrayList()//历史搜索
    private val searchType = mutableListOf("记录人生", "仪式区", "故人区")
    // The selected category sent to SearchResultsAct. initView seeds it, and the picker replaces
    // it.
    private var mTypeName: String? = null
    // Loaded by initFlowLayout and rewritten by toSearch, so toSearch relies on initFlowLayout
    // having run first.
    private var mHistoryData: HistorySearchBean? = null
    private val mPeople: MutableList<HotSearchBean.A> = ArrayList()//人民搜索
    // Stored history without duplicates, oldest first, and the newest search is appended last. For
    // example, ["a","b","a","c"] becomes ["a","b","c"].
    private var mNewList: ArrayList<String> = ArrayList() //新的搜索记录集合
    // Reversed copy of mNewList that backs the history tags, newest first, so ["a","b","c"] shows
    // as c, b, a. Tag click positions index this list.
    private val mHistoryList:ArrayList<String> = ArrayList() //搜索记录集合反转数据


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchAct::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_search)
        initView()
        initData()
        initListener()
    }

    // An empty result keeps the current tags. Otherwise the names are appended and initFlowLayout
    // replaces the hot-term adapter with one built from all of mPeople.
    override fun setHotSearchData(list: List<HotSearchBean.A>) {
        if (list.isEmpty()) return
        mPeople.addAll(list)
        mPeopleFlowLayout.adapter.notifyDataChanged()
        initFlowLayout()
    }

    override fun initView() {
        mTypeName = searchType[0]
        tvType.text = mTypeName
    }

    override fun initData() {
        mPresenter = SearchPresenter(this)
        mPresenter.getCommon()
        initFlowLayout()

    }


    override fun initListener() {
        setNavigationClickListener {
            finish()
        }
        ivBack.setOnClickListener { finish() }
        tvType.setOnClickListener {
            val s = tvType.text.toString()
            // The current label is passed as the default, so the picker opens on the category
            // already shown.
            chooseSingleWithSlideUp("选择记录人生", searchType, s, tvType)
        }
        ivDelete.setOnClickListener {
            // Storing "" makes getHistoryData return an empty bean, so the rebuild that follows
            // hides the history layout.
            PreferenceTool.putString("history_record", "")
            mHistoryList.clear()
            initFlowLayout()
        }
        // This one button cancels or searches depending on the trimmed input, matching the label
        // set in afterTextChanged.
        mTvCancel.setOnClickListener {
            val s = mEtSearch.text.toString().trim()
            if (!TextUtils.isEmpty(s)) {
                toSearch(s)
            } else {
                finish()
            }

        }
        mEtSearch.addTextChangedListener(this)
        mEtSearch.setOnEditorActionListener(this)
        mHistoryFlowLayout.setOnTagClickListener { _, position, _ ->
            SearchResultsAct.start(this@SearchAct, mTypeName!!, mHistoryList[position])
            true
        }
        mPeopleFlowLayout.setOnTagClickListener { _, position, _ ->
            SearchResultsAct.start(this@SearchAct, mTypeName!!, mPeople[position].name)
            true
        }


    }

    // Rebuilds both adapters from scratch. Data reloaded from preferences picks up searches saved
    // since the last build.
    private fun initFlowLayout() {
        val strings = ArrayList<String>()
        mHistoryData = getHistoryData()
        mNewList.clear()
        mHistoryList.clear()
        if (mHistoryData!!.list.isNotEmpty()) {
            // 去重后保存到新的搜索记录集合
            val set = HashSet<String>()
            for (element in mHistoryData!!.list) {
                if (set.add(element)){
                    mNewList.add(element)
                }
            }
            for (s in mNewList) {
                mHistoryList.add(s)
            }
            mHistoryList.reverse()

            // The layout is shown only when stored history exists. An empty record hides it.
            mHistoryFlowLayout.visibility = View.VISIBLE
            mHistoryFlowLayout.adapter = object : TagAdapter<String>(mHistoryList) {
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    val inflate = View.inflate(
                        this@SearchAct,
                        R.layout.search_flow_textview,
                        null
                    )
                    val tv_name = inflate.tv_name
                    tv_name.text = t
                    return inflate
                }
            }
        } else {
            mHistoryFlowLayout.visibility = View.GONE
        }


        // Copies names in mPeople order, so a tag position maps directly back to mPeople in the
        // click listener.
        for (i in 0 until mPeople.size) {
            strings.add(mPeople[i].name)
        }
        mPeopleFlowLayout.adapter = object : TagAdapter<String>(strings) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val inflate = View.inflate(
                    this@SearchAct,
                    R.layout.search_flow_textview,
                    null
                )
                val tv_name = inflate.tv_name
                tv_name.text = t
                return inflate
            }
        }
    }

    //从本地获取搜索记录
    private fun getHistoryData(): HistorySearchBean {
        val string = PreferenceTool.getString("history_record")
        // A missing or cleared record, and JSON that parses to null, both fall back to a new empty
        // bean.
        return if (string.isEmpty()) {
            HistorySearchBean()
        } else {
            Gson().fromJson(string, HistorySearchBean::class.java) ?: HistorySearchBean()
        }
    }

    /**
     * 搜索
     */
    private fun toSearch(word: String): Boolean {
        // 判空
        if (StringUtil.isEmpty(word)) {
            // Returning true tells onEditorAction the action was handled, so an empty query does
            // nothing.
            return true
        }
        // 先查看是否存在搜索集合中
        val indexOf = mNewList.indexOf(word)
        // A repeated word moves to the end. For example, ["a","b","c"] searched with "b" becomes
        // ["a","c","b"], and the next rebuild shows it first.
        if (indexOf >= 0) {
            mNewList.removeAt(indexOf)
        }

        mNewList.add(word)
        // 是否超过10个
        if (mNewList.size > 10) {
            val iterator = mNewList.iterator()
            // With exactly 11 entries after the append, the oldest at index 0 is dropped, leaving
            // 10.
            if (mNewList.size - 11 == 0) {
                mNewList.removeAt(0)
            } else {
                val i = mNewList.size - 11
                for (j in 0..i) {
                    if (iterator.hasNext()) {
                        iterator.remove()
                    }
                }
            }
        }
        // The deduplicated list replaces the stored one, so duplicates in the old record are not
        // written back.
        mHistoryData!!.list = mNewList
        PreferenceTool.putString("history_record", Gson().toJson(mHistoryData))
        SearchResultsAct.start(this@SearchAct, mTypeName!!, word)
        return false
    }

    // Lets the presenter check whether the screen is still running before it delivers results.
    override fun isAlive(): Boolean {
        return !isFinishing
    }

    // Only the keyboard's search action is handled. Other actions return false and keep their
    // default behaviour.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) toSearch(
            mEtSearch.text.toString().trim()
        ) else false
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Gray with empty input and teal otherwise, which shows whether the button will cancel or
        // search.
        mTvCancel.setTextColor(
            if (TextUtils.isEmpty(mEtSearch.text.toString().trim())) ContextCompat.getColor(
                this,
                R.color.color_black_99
            )
            else ContextCompat.getColor(this, R.color.teal_700)
        )

        mTvCancel.text =
            if (TextUtils.isEmpty(s.toString().trim())) "取消" else "搜索"

        // Clearing the box rebuilds the tags, so words saved by toSearch appear in the history
        // then.
        if (mEtSearch.text.toString().trim().isEmpty())
            initFlowLayout()
    }

    private fun chooseSingleWithSlideUp(
        title: String,
        list: List<String>,
        def: String?,
        view: TextView
    ) {
        // The index of the default label, or 0 when there is no default. For example, "故人区"
        // resolves to 2.
        val position = if (!StringUtil.isEmpty(def)) {
            list.indices.firstOrNull {
                def == list[it]
            }
        } else {
            0
        }

        // mTypeName is set to the current choice before the picker opens. Cancelling the picker
        // leaves it unchanged.
        mTypeName = list[position!!]

        // The picker's submit callback fires with the chosen first-column index, and both the
        // label and the category follow that choice.
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            view.text = list[options1]
            mTypeName = list[options1]
        }
            .setTitleText(title)
            .setTitleSize(15)
            .setSubCalSize(15)
            .setSubmitColor(Color.parseColor("#4495FE"))
            .setCancelColor(Color.parseColor("#4495FE"))
            .setTitleColor(ContextCompat.getColor(this, R.color.color_black_33))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .setContentTextSize(16)
            .isRestoreItem(false)
            .setSelectOptions(position, 0, 0)
            .setLineSpacingMultiplier(2.3f)
            .build<String>()
        // A single column holds the category names. The other two columns are passed as null.
        pvOptions.setNPicker(list, null, null)
        if (!pvOptions.isShowing) pvOptions.show()
    }
}

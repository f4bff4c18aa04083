/*
 * Shows a fixed-height bottom sheet where the user types a place name, runs an AMap POI keyword
 * search and picks a result from a list. The constructor inflates the layout and wires the dialog,
 * search field, clear button and RecyclerView; show() then opens the sheet and focuses the input.
 * Each search hit becomes a MapSearchModel whose address comes from handlePoi, and tapping an item
 * forwards it to the registered OnSearchResultListener. mDeedClearData carries the clear-data
 * decision from dismissMapSearchPopPopUtils or a cancel into the listener's onDismissIt call.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.midarel.common.model.MapSearchModel
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.setOnSearchActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.MapSearchListAdapter
import com.midarel.lingsi.databinding.PopMapSearchBinding

class MapSearchPopUtils(mActivity: Context) {
    private val mActivity: Context
    private var onClickListener: OnSearchResultListener? = null
    val mAdapter: MapSearchListAdapter
    lateinit var mBind: PopMapSearchBinding
    var poiSearch: PoiSearch? = null
    private var bottomSheetDialog: FixHeightBottomSheetDialog? = null
    /**
     * Written just before the dialog closes, then read by the dismiss listener, so the latest
     * close request decides what onDismissIt receives.
     */
    private var mDeedClearData = false
    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_pull_close -> {
                dismissMapSearchPopPopUtils(true)
                return
            }
        }
    }

    fun show() {
        // Focus is requested from the show listener, so it runs only after the dialog is shown.
        bottomSheetDialog!!.setOnShowListener {
            mBind!!.searchEt.isFocusable = true
            mBind!!.searchEt.isFocusableInTouchMode = true
            mBind!!.searchEt.requestFocus()
        }
        bottomSheetDialog!!.show()
    }

    fun setOnSearchResultListenerListener(onClickListener: OnSearchResultListener): MapSearchPopUtils {
        this.onClickListener = onClickListener
        return this
    }

    /**
     * cancel() runs the cancel listener, so onDismissIt is reported with true here.
     */
    fun onDestroy() {
        bottomSheetDialog!!.cancel()
    }

    /**
     * Joins province, city, district and snippet with no separators, skipping empty parts; for
     * example 湖南省, 长沙市, 岳麓区 and a snippet give 湖南省长沙市岳麓区 followed by the snippet.
     */
    fun handlePoi(poi: PoiItem): String {
        val builder = StringBuilder()
        val provinceName = poi.provinceName
        val cityName = poi.cityName
        val adName = poi.adName
        val snippet = poi.snippet
        if (!TextUtils.isEmpty(provinceName)) {
            builder.append(provinceName)
        }
        //首先判断poi中省份与城市是否相等，如果相等那么城市不做拼接（北京城市与省份都是北京，但是长沙中省份为湖南，城市是长沙市）
        if (!TextUtils.isEmpty(cityName)) {
            if (!cityName.contains(provinceName)) {
                builder.append(cityName)
            }
        }
        if (!TextUtils.isEmpty(adName)) {
            builder.append(adName)
        }
        if (!TextUtils.isEmpty(snippet)) {
            builder.append(snippet)
        }
        return builder.toString()
    }

    /**
     * The flag must be set before dismiss(), because the dismiss listener reads it when reporting
     * to onDismissIt.
     */
    fun dismissMapSearchPopPopUtils(needClearData: Boolean) {
        mDeedClearData = needClearData
        bottomSheetDialog!!.dismiss()
    }

    /**
     * Clearing the text fires afterTextChanged, which hides the clear button; the list is reset by
     * passing a new empty list.
     */
    fun clearData() {
        mBind.searchEt.editableText.clear()
        mAdapter.updateAdapterDataList(mutableListOf())
    }

    init {
        mAdapter = MapSearchListAdapter()
        mAdapter.setOnItemClickListener { position, mapModel ->
            onClickListener?.onSearchResult(mapModel)
        }
        this.mActivity = mActivity
        val contentView: View = View.inflate(mActivity, R.layout.pop_map_search, null)
        mBind = PopMapSearchBinding.bind(contentView!!);

        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog!!.setCanceledOnTouchOutside(true)
        bottomSheetDialog!!.setCancelable(true)
        bottomSheetDialog!!.setOnDismissListener {
            onClickListener?.onDismissIt(mDeedClearData)
        }
        // A cancel, such as a touch outside or the back key, always reports that data should be
        // cleared.
        bottomSheetDialog!!.setOnCancelListener {
            mDeedClearData = true
            onClickListener?.onDismissIt(mDeedClearData)
        }
        bottomSheetDialog!!.setContentView(EditText(mActivity))
        bottomSheetDialog!!.setContentView(mBind!!.root)
        mBind.ivPullClose.setOnClickListener(this::onViewClick)
        mBind.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the field holds non-blank text.
                mBind.clearCl.visibleOrGone(!mBind.searchEt.text().isNullOrBlank())
            }

        })
        // On the keyboard search action, a new query is built for page 1 with 10 results and an
        // empty type filter, poiSearch is replaced, and the search runs asynchronously with
        // results delivered to onPoiSearched.
        mBind.searchEt.setOnSearchActionListener {
            val search = mBind.searchEt.text()
            val query = PoiSearch.Query(search, "")
            query.pageNum = 1
            query.pageSize = 10
            poiSearch = PoiSearch(mActivity, query)
            poiSearch?.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiSearched(poiResult: PoiResult?, p1: Int) {
                    LogUtils.loge("setOnPoiSearchListener---" + " onPoiSearched -->> p1 = $p1")
                    val pois = poiResult?.pois
                    // Null or empty results leave the current list as it is.
                    if (pois != null && pois.size > 0) {
                        val list = mutableListOf<MapSearchModel>()
                        pois?.forEach {
                            val title = it.title
                            val snippet = handlePoi(it)
                            val latLonPoint = it.latLonPoint
                            list.add(MapSearchModel(title, snippet, latLonPoint))
                            mAdapter.updateAdapterDataList(list)
                        }
                    }
                }

                override fun onPoiItemSearched(poiItem: PoiItem, p1: Int) {
                    LogUtils.loge("setOnPoiSearchListener---" + " onPoiItemSearched -->> p1 = $p1")
                }

            })
            poiSearch?.searchPOIAsyn()
        }
        mBind.clearCl.setOnClickListener {
            clearData()
        }
        mBind.rvAddress.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvAddress.adapter = mAdapter
    }

    /**
     * onSearchResult receives the tapped item's model; onDismissIt receives whether the caller
     * should clear its data.
     */
    interface OnSearchResultListener {
        fun onSearchResult(result: MapSearchModel?)
        fun onDismissIt(needClearData: Boolean)
    }
}

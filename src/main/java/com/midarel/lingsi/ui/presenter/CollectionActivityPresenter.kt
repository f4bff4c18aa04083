/*
 * Opens the collection screen on the type named in the launching bundle and routes the search
 * action to that type's search activity. initData looks the bundle value up in menuList, stores
 * the match and tells the view; doSearch later reads that stored type.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.lingsi.model.CollectionTypeModel
import com.midarel.lingsi.ui.activity.CollectionAlarmSearchActivity
import com.midarel.lingsi.ui.activity.CollectionFaceSearchActivity
import com.midarel.lingsi.ui.activity.CollectionImageSearchActivity
import com.midarel.lingsi.ui.imainviews.ICollectionActivityView

class CollectionActivityPresenter : BasePresenter<ICollectionActivityView>() {

    /**
     * Set in initData, which must run first and requires a non-null activity.
     */
    private lateinit var mActivity: AppCompatActivity
    private var mCurrentType: CollectionTypeModel? = null


    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        val bundleValue = getBundleValue(activity, "extra_collection_type")
        (bundleValue as? String)?.let { t ->
            val find = menuList.find { it.type == t }
            find?.let {
                mCurrentType = it
                view.changeType(it)
            }
        }
    }

    override fun onDestroy() {

    }

    /**
     * Fixed menu of three types. The second argument is the type code matched against the bundle
     * value and in doSearch.
     */
    private val menuList = object : ArrayList<CollectionTypeModel>() {
        init {
            this.add(CollectionTypeModel("收藏人脸", "face", false))
            this.add(CollectionTypeModel("视频截图", "shot", false))
            this.add(CollectionTypeModel("收藏预警", "alarm", false))
        }
    }

    fun doSearch() {
        mCurrentType?.let {
            // Each code opens its own search activity; any other code is ignored.
            when (it.type) {
                "face" -> {
                    val intent = Intent(mActivity, CollectionFaceSearchActivity::class.java)
                    startAC(mActivity, intent)
                }
                "shot" -> {
                    val intent = Intent(mActivity, CollectionImageSearchActivity::class.java)
                    startAC(mActivity, intent)
                }
                "alarm" -> {
                    val intent = Intent(mActivity, CollectionAlarmSearchActivity::class.java)
                    startAC(mActivity, intent)
                }
            }
        }
    }
}

/*
 * Hosts a content view at child index 0 and at most one registered state view, such as a loading
 * or error page, in slot 1, drawn above the content. State views are first stored by name with
 * addStateView or addStateViewRes, then shown with setState and removed with hideState.
 */
package com.midarel.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.midarel.common.utils.SLog

class MultiStateView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    private val TAG = "MultiStateView"

    private val params = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    private val mStateViewMap = HashMap<String, View>()

    fun addStateView(view: View, viewType: String) {
        mStateViewMap[viewType] = view
        SLog.d(TAG, mStateViewMap.toString())
    }

    fun addStateViewRes(layoutRes: Int, viewType: String) {
        val view: View = View.inflate(context, layoutRes, null)
        addStateView(view, viewType)
    }
    fun setState(viewType: String){
        if (mStateViewMap.containsKey(viewType)){
            if (this.childCount>1){
              hideState()
            }
            // The state view goes to index 1 when content exists, or to index 0 when the layout is
            // empty, and it fills the parent in both cases.
            addView(mStateViewMap[viewType],minOf(this.childCount,1),params)
        }else{
            SLog.e(TAG,"${viewType}状态View不存在,请先添加")
        }

    }
    fun hideState(){
        if(this.childCount>1){
            removeViewAt(1)
        }

    }

    fun setContentView(view: View) {
        addView(view, 0)
    }


}

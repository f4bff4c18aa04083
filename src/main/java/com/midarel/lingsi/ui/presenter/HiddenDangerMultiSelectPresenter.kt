/*
 * Presenter for a multi-select screen. It reads a Template from the intent, shows its name and
 * options, and preselects the options whose ids appear in the template's value list. submitSelect
 * posts the chosen options on the default EventBus, using the intent's tag string as the event
 * code, and then closes the view. If no tag was passed, nothing is posted, but the screen still
 * closes.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.bean.Option
import com.midarel.common.server.bean.Template
import com.midarel.lingsi.ui.imainviews.IHiddenDangerMultiSelectView

import org.greenrobot.eventbus.EventBus

class HiddenDangerMultiSelectPresenter : BasePresenter<IHiddenDangerMultiSelectView>() {

    private var mActivity: Activity? = null
    private var mTemplate: Template? = null
    private var mMultiSelectTag: String? = null
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        val serializableExtra = activity?.intent?.getSerializableExtra("extra_hidden_template")
        if (serializableExtra is Template) {
            mTemplate = serializableExtra
            view.setTitle(serializableExtra.name)
            view.setListData(serializableExtra.options)
            val checkValues = mTemplate?.value
            // If the value is not a List, no option is preselected.
            if (checkValues is List<*>) {
                // Preselect the options whose ids are stored in the template value
                val mList = ArrayList<Option>()
                mTemplate?.run {
                    options?.forEach {
                        // Matching uses the list's equals check, so an id is preselected only when
                        // an equal object is stored in the value.
                        if (checkValues.contains(it.id)) {
                            mList.add(it)
                        }
                    }
                }
                view.updateSelect(mList)
            }
        }
        activity?.intent?.getStringExtra("extra_hidden_multi_select_tag")?.let {
            mMultiSelectTag = it
        }
    }

    fun submitSelect(options: List<Option>) {
        // The event is posted only when a tag was supplied. Otherwise the selection is dropped.
        mMultiSelectTag?.let {
            val eventData = EventData()
            eventData.code = it
            eventData.data = options
            EventBus.getDefault().post(eventData)

        }
        view.finishAc()
    }

    override fun onDestroy() {
    }
}

/*
 * Renders each Template row of a detail list by picking display text for the row's value according
 * to its type string, then showing or hiding the content, contact and guide views to match. Each
 * bind first resets every view to a default state, because holders are reused. It then fills
 * either the plain content text or, for contacts, the name and mobile views. Taps on a mobile
 * number or the guide icon go to the host through onClickListener, which is set from outside and
 * may be null.
 */
package com.midarel.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.internal.LinkedTreeMap
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemAdapterHiddenDangerDetailTempConentBinding
import com.midarel.common.server.bean.ContactItem
import com.midarel.common.server.bean.Template
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone

/**
 * Items are typed Any, but each one is cast to Template during binding, so any other item type
 * throws ClassCastException.
 */
class HiddenDangerDetailTempContentAdapter : BaseAdapter<Any, ViewBinding>() {
    /**
     * Set by the host screen; while it is null, taps on the mobile and guide views do nothing.
     */
    var onClickListener: OnClickListener? = null

    override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
    ): ItemAdapterHiddenDangerDetailTempConentBinding {
        // attachToRoot is ignored and false is always passed, because the RecyclerView attaches
        // the item view itself.
        return ItemAdapterHiddenDangerDetailTempConentBinding.inflate(inflater, parent, false)
    }

    override fun convert(
            context: Context,
            holder: BaseHolder<ViewBinding>,
            position: Int,
            mData: List<Any>
    ) {
        val mViewDataBinding = holder.mBind as ItemAdapterHiddenDangerDetailTempConentBinding
        val templateModel = mData[position] as Template
        val name = templateModel.name
        var content: String? = null
        // Default state for a reused holder: without this reset, a row last bound as
        // contact_mobile would keep its content hidden and stale contact views showing.
        mViewDataBinding.tvContent.visible()
        mViewDataBinding.tvContactName.gone()
        mViewDataBinding.viewSplit.gone()
        mViewDataBinding.tvContactMobile.gone()
        // Only the locations branch turns single-line on, so it must be switched back off here.
        mViewDataBinding.tvContent.isSingleLine = false
        // A type not listed here leaves content null, and the content row is then hidden further
        // down.
        when (templateModel.type) {
            "inputs", "multiInputs" -> {
                val value = templateModel.value
                // A value that is not a String is ignored here, so the row ends up hidden.
                if (value is String) {
                    content = value
                }
            }
            "numberInputs" -> {
                val value = templateModel.value
                if (value != null) {
                    // Any value type is shown through toString, so a Double 3.0 shows as "3.0".
                    content = value.toString()
                }
            }
            "selects" -> {
                val value = templateModel.value
                if (value != null) {
                    // Takes the first option whose id equals the value; if none matches, content
                    // is null and the row is hidden.
                    val find = templateModel.options?.find { it.id == value }
                    content = find?.name
                }
            }
            "multiSelects" -> {
                val stringBuilder = StringBuilder()
                val value = templateModel.value
                if (value != null && value is ArrayList<*>) {
                    // The names come out in option order, not value order: value [b, a] with
                    // options a, b gives "A、B".
                    val findAll = templateModel.options?.filter { value.contains(it.id) }
                    findAll?.forEach {
                        stringBuilder.append(it.name)
                        stringBuilder.append("、")
                    }
                    // Removes the separator after the last name, which is a single character, so
                    // "A、B、" becomes "A、B"; if nothing matches, content stays empty and the row
                    // hides.
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.deleteCharAt(stringBuilder.length - 1)
                    }
                }
                content = stringBuilder.toString()
            }
            "dates" -> {
                val value = templateModel.value
                if (value != null) {
                    when (value) {
                        is String -> {
                            // A numeric string is read as a timestamp; for text such as "soon",
                            // toLong throws and the raw text is shown instead.
                            try {
                                content =
                                        DateUtil.getFullDate(value.toLong())
                            } catch (e: Exception) {
                                content = value
                            }
                        }
                        is Long -> {
                            content = DateUtil.getFullDate(value)
                        }
                    }
                }
            }
            "dateBetweens" -> {
                val stringBuilder = StringBuilder()
                val value = templateModel.value
                if (value != null && value is ArrayList<*>) {
                    // Only a two-element list is shown, as "start~end"; any other size leaves an
                    // empty string, which hides the row.
                    if (value.size == 2) {
                        var start: String?
                        var end: String?
                        try {
                            // Each end falls back to its raw value as text when parsing fails.
                            start =
                                DateUtil.getDate((value[0] as String).toLong())
                        } catch (e: Exception) {
                            start = value[0]?.toString()
                        }
                        try {
                            end =
                                DateUtil.getDate((value[1] as String).toLong())
                        } catch (e: Exception) {
                            end = value[1]?.toString()
                        }
                        stringBuilder.append(start)
                        stringBuilder.append("~")
                        stringBuilder.append(end)
                    }
                }
                content = stringBuilder.toString()
            }
            "contact_mobile" -> {
                val value = templateModel.value
                // A contact replaces the content text with separate name and mobile views; the
                // split line shows only when both are non-blank.
                if (value != null && value is ContactItem) {
                    mViewDataBinding.tvContent.gone()
                    val nickname = value.nickname
                    val mobile = value.mobile
                    mViewDataBinding.viewSplit.visibleOrGone(!nickname.isNullOrBlank() && !mobile.isNullOrBlank())
                    mViewDataBinding.tvContactName.visibleOrGone(!nickname.isNullOrBlank())
                    mViewDataBinding.tvContactMobile.visibleOrGone(!mobile.isNullOrBlank())
                    mViewDataBinding.tvContactName.text = value.nickname
                    mViewDataBinding.tvContactMobile.text =
                        RegexUtils.handleMobilePhoneStyle(value.mobile)
                    // The callback receives the raw nickname and mobile, not the formatted text.
                    mViewDataBinding.tvContactMobile.setOnClickListener {
                        onClickListener?.onMobileClick(value.nickname, value.mobile)
                    }
                }
            }
            "locations"->{
                // Keeps an address on one line.
                mViewDataBinding.tvContent.isSingleLine = true
                val value = templateModel.value
                if (value != null) {
                    when (value) {
                        is LinkedTreeMap<*, *> -> {
                            // The displayed text comes from the "location" key, and the
                            // coordinates come from "lnglat".
                            content = value["location"] as String?
                            val lnglat = value["lnglat"]
                            if (lnglat != null) {
                                if (lnglat is ArrayList<*>) {
                                    // The guide tap is wired only for exactly two coordinates; the
                                    // unchecked cast assumes they are Doubles, as the listener's
                                    // signature expects.
                                    if(lnglat.size==2){
                                        mViewDataBinding.ivGuider.setOnClickListener{
                                            onClickListener?.onClick(content,lnglat as ArrayList<Double>)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        mViewDataBinding.tvTitle.text = name
        // content alone decides visibility here; for contact_mobile it stays null, so tvContent
        // stays hidden.
        mViewDataBinding.tvContent.visibleOrGone(!content.isNullOrBlank())
        mViewDataBinding.tvContent.text = content
        // The guide icon is shown for any non-null locations value, even when no lnglat pair was
        // found.
        mViewDataBinding.ivGuider.visibleOrGone(templateModel.type == "locations" && templateModel.value != null)

    }

    /**
     * Implemented by the host; onClick receives the location text and the two-element lnglat list.
     */
    interface OnClickListener {
        fun onMobileClick(name: String?, mobile: String?)
        fun onClick(location: String?, lnglat: ArrayList<Double>)
    }
}

/*
 * Shows each form field of a record as a title row plus a read-only value, with the value
 * formatted according to the field's type. convert casts the item at the given position to
 * Template and picks a branch by its type string to build one display string. It then binds the
 * title and the value, and hides the value view when the string is blank. For "locations" values
 * it also wires the guide icon, which passes the location text and a two-number coordinate list to
 * the onClickListener set from outside. Items are held as Any, so each item must be a Template or
 * the cast throws.
 */
package com.midarel.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.internal.LinkedTreeMap
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemAdapterHiddenDangerDetailTempConentBinding
import com.midarel.common.server.bean.Template
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.visibleOrGone

class HiddenDangerDetailTempConentAdapter : BaseAdapter<Any, ViewBinding>() {
    interface OnClickListener {
        /**
         * Gets the location text, which may be null, and the two coordinates read from the
         * template value.
         */
        fun onClick(location: String?, lnglat: ArrayList<Double>)

    }

    var onClickListener: OnClickListener? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterHiddenDangerDetailTempConentBinding {
        // The parent and attachToRoot are ignored, so the row is inflated without a parent and the
        // parent's layout params are not applied to its root.
        return ItemAdapterHiddenDangerDetailTempConentBinding.inflate(inflater)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val template = mData[position] as Template
        val name = template.name
        var content: String? = null

        // The text-input types only set a flag here; their value is read after the when, and only
        // when it is a String.
        var isInput = false
        run {
            val type: String = template.type
            when (type) {
                "inputs", "multiInputs" -> {
                    isInput = true
                }
                "multiSelects" -> {
                    val stringBuffer = StringBuffer()
                    val value = template.value
                    // The value is read as a list of selected option ids. Each option whose id is
                    // in the list is added with the "、" separator, so ids [a, c] over options a,
                    // b, c give "A、C", in options order rather than selection order.
                    if (value != null && value is ArrayList<*>) {
                        val list = value as ArrayList<String>
                        val options = template.options
                        if (options != null) {
                            for (option in options) {
                                if (list.contains(option.id)) {
                                    stringBuffer.append(option.name).append("、")
                                }
                            }
                        }
                        if (stringBuffer.isNotEmpty()) {
                            // Drops the trailing separator; when nothing matched, the buffer stays
                            // empty and content becomes "".
                            stringBuffer.deleteCharAt(stringBuffer.length - 1)
                        }
                    }
                    content = stringBuffer.toString()
                }
                "numberInputs" -> {
                    val value = template.value
                    if (value != null) {
                        content = value.toString()
                    }
                }
                "selects" -> {
                    val value = template.value
                    if (value != null) {
                        // Content stays null when options is null or no option id equals the
                        // value, which hides the value view.
                        content = template.options?.firstOrNull { it.id == value }?.name
                    }
                }
                "locations" -> {
                    val value = template.value
                    if (value != null) {
                        // A location is expected as a Gson map with a "location" string and a
                        // "lnglat" list; any other shape leaves content null.
                        if (value is LinkedTreeMap<*, *>) {
                            content = value.get("location") as String?
                            val lnglat = value.get("lnglat")
                            if (lnglat != null && lnglat is ArrayList<*>) {
                                val list = lnglat as ArrayList<Double>
                                // The guide click is wired only when there are exactly two
                                // coordinates, and the listener captures content and list as they
                                // are at bind time.
                                if (list.size == 2) {
                                    (holder.mBind as ItemAdapterHiddenDangerDetailTempConentBinding).ivGuider.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            onClickListener?.onClick(content, list)
                                        }
                                    })
                                }
                            }
                        }
                    }
                }
                "dates" -> {
                    val value = template.value
                    if (value != null) {
                        if (value is String) {
                            // A numeric string is treated as a millisecond timestamp; if parsing
                            // fails, the raw string is shown as is.
                            content = try {
                                DateUtil.getFullDate(value.toLong())
                            } catch (e: Exception) {
                                value
                            }
                        } else if (value is Long) {
                            content = DateUtil.getFullDate(value)
                        }
                    }
                }
                "dateBetweens" -> {
                    val stringBuffer = StringBuffer()
                    val value = template.value
                    if (value != null && value is ArrayList<*>) {
                        val list = value as ArrayList<String>
                        // Exactly two entries, start and end, are required, and any other size
                        // gives "". Each side falls back to its raw text when it is not a number,
                        // so the result is "start~end".
                        if (list.size == 2) {
                            var startTime: String = try {
                                DateUtil.getDate(list[0].toLong())
                            } catch (e: Exception) {
                                value[0].toString()
                            }
                            var endTime: String = try {
                                DateUtil.getDate(list[1].toLong())
                            } catch (e: Exception) {
                                value[1].toString()
                            }
                            stringBuffer.append(startTime).append("~").append(endTime)
                        }
                    }
                    content = stringBuffer.toString()
                }
            }
        }

        if (isInput) {
            val value = template.value
            if (value != null && value is String) {
                content = value
            }
        }
        (holder.mBind as ItemAdapterHiddenDangerDetailTempConentBinding).tvTitle.text = name
        (holder.mBind as ItemAdapterHiddenDangerDetailTempConentBinding).tvContent.visibleOrGone(!content.isNullOrBlank())
        (holder.mBind as ItemAdapterHiddenDangerDetailTempConentBinding).tvContent.text = content
        (holder.mBind as ItemAdapterHiddenDangerDetailTempConentBinding).ivGuider.visibleOrGone(template.type == "locations" && template.value != null)
    }

}

/*
 * Binds alarm list entries into one shared row layout: header fields (title, location, optional
 * project, date, handling status, warn type) plus a body view chosen by the entry's card type and
 * added to flContent. Each call to convert clears the body, resets header visibility, then
 * switches on card.type to inflate one of three sub-layouts: type1 for a one or two photo
 * comparison, type2 for one image with optional highlight regions, and type3 for an icon plus a
 * text line. Long presses are forwarded to an optional listener, which is read when the press
 * happens, so it can be set before or after binding.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.analyzer.SpaceNamesAnalyzer
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DecimalFormatUtils
import com.midarel.common.utils.HighLightUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemWarnListBinding
import com.midarel.lingsi.databinding.ItemWarnListType1Binding
import com.midarel.lingsi.databinding.ItemWarnListType2Binding
import com.midarel.lingsi.databinding.ItemWarnListType3Binding

/**
 * Rows all use ItemWarnListBinding as the outer binding; card-specific layouts are bound
 * separately inside convert rather than as separate view types.
 */
class WarnMultiTypeAdapter : BaseAdapter<AlarmListItem, ItemWarnListBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemWarnListBinding {
        return ItemWarnListBinding.inflate(inflater, parent, attachToRoot)
    }

    /**
     * Fills one row from mData[position], writing every header field on each call so that values
     * from an earlier bind of the same holder are overwritten.
     */
    override fun convert(
        context: Context,
        holder: BaseHolder<ItemWarnListBinding>,
        position: Int,
        mData: List<AlarmListItem>
    ) {
        val alarmListItem = mData[position]
        // Without this, binding the same holder again would stack a second card body under the
        // first.
        holder.mBind.flContent.removeAllViews()
        holder.mBind.tvTitle.text = alarmListItem.name
        // Location falls back in order: the space name string, then alarmListItem.location, then
        // "-". For example, if the space string is empty and location is null, TextUtils.isEmpty
        // is true both times and the row shows "-".
        var locationStr = SpaceNamesAnalyzer.getInstance()
            .getSpaceNameStr(alarmListItem.spaceIds, alarmListItem.space)
        if (TextUtils.isEmpty(locationStr)) {
            locationStr = alarmListItem.location
        }
        if (TextUtils.isEmpty(locationStr)) {
            locationStr = "-"
        }
        // The project row appears only in multi-level view; a null merchant leaves tvProject
        // empty.
        if (PreferenceManager.isMultiLevelView()) {
            holder.mBind.llProject.visible()
            holder.mBind.tvProject.text = alarmListItem.merchant?.name
        } else {
            holder.mBind.llProject.gone()
        }
        holder.mBind.tvLocation.text = locationStr
        holder.mBind.tvDate.text = DateUtil.getFullDate(alarmListItem.createdTime)
        // The raw status is mapped to a display object that supplies both the label and its text
        // color.
        val warnHandleStatus = ConfigStatusAnalyzer.getWarnHandleStatus(alarmListItem.status)
        holder.mBind.tvStatus.text = warnHandleStatus.name
        holder.mBind.tvStatus.setTextColor(warnHandleStatus.textColor)
        // tvWarnType is cleared first and only filled when a config string is found.
        holder.mBind.tvWarnType.text = ""
        // If rule or actionType is null, or no config string matches, tvWarnType keeps the empty
        // text set above.
        alarmListItem.rule?.actionType?.let {
            val type = ConfigStatusAnalyzer.getAlarmStatusConfig(it)
            if (type != null) {
                holder.mBind.tvWarnType.text = type
            }
        }
        // With no card, flContent stays empty and the title/location rows are shown.
        holder.mBind.tvTitle.visible()
        holder.mBind.tvLocation.visible()
        holder.mBind.ivLocation.visible()
        // A null card leaves only the header; any card type string not listed below falls to the
        // else branch and gets the type3 layout.
        alarmListItem.card?.let {
            when (it.type) {
                "MultiCaptureCard" -> {
                    // TODO: 展示多张图片
                    holder.mBind.tvTitle.visible()
                    holder.mBind.tvLocation.visible()
                    holder.mBind.ivLocation.visible()
                    // MultiCaptureCard reuses the type2 layout but loads only the first entry of
                    // imageUrls; an empty or null list loads nothing, and the same drawable is
                    // passed for both drawable arguments.
                    val bind = ItemWarnListType2Binding.bind(
                        View.inflate(
                            context,
                            R.layout.item_warn_list_type2, null
                        )
                    )
                    holder.mBind.flContent.addView(bind.root)
                    it.capture?.let { capture ->
                        capture.imageUrls?.firstOrNull()?.let { url ->
                            bind.ivContent.loadImage(
                                url,
                                R.drawable.icon_image_place1, R.drawable.icon_image_place1
                            )
                        }
                    }
                }
                "TitleOnlyCard" -> {
                    // TitleOnlyCard is the only branch that hides the title and location rows; the
                    // card title goes into the body's text line instead.
                    holder.mBind.tvTitle.gone()
                    holder.mBind.tvLocation.gone()
                    holder.mBind.ivLocation.gone()
                    val bind = ItemWarnListType3Binding.bind(
                        View.inflate(
                            context,
                            R.layout.item_warn_list_type3, null
                        )
                    )
                    holder.mBind.flContent.addView(bind.root)
                    // alarmListItem.card is the same object as it here, so this reads the current
                    // card's title.
                    alarmListItem.card?.title?.text?.let { title ->
                        bind.tvDeviceCount.text = title
                    }
                    // TODO: 通过类型展示
                    bind.ivDeviceType.setImageResource(R.drawable.ic_vector_alarm_type_weather)
                }
                "CaptureTargetCard" -> {
                    // 单张图片对比
                    holder.mBind.tvTitle.visible()
                    holder.mBind.tvLocation.visible()
                    holder.mBind.ivLocation.visible()
                    // CaptureTargetCard shows a single photo in the type1 layout, so the second
                    // photo and confidence views are hidden below.
                    val typeBind1 = ItemWarnListType1Binding.bind(
                        View.inflate(
                            context,
                            R.layout.item_warn_list_type1, null
                        )
                    )
                    holder.mBind.flContent.addView(typeBind1.root)
                    // The let runs even when name is null; isNullOrBlank then skips it, leaving
                    // the layout's default text.
                    it.capture?.name.let { title ->
                        if (!title.isNullOrBlank()) {
                            typeBind1.name.text = title
                        }
                    }
                    // 单图就隐藏图片2
                    typeBind1.rlPhoto2.visibility = View.GONE
                    // 单图同时隐藏置信度
                    typeBind1.clPercent.isVisible = false
                    // Only capture.imageUrl is used here; target is not read in this branch.
                    it.capture?.let { capture ->
                        capture.imageUrl?.let { url ->
                            typeBind1.ivPhoto1.loadCornerImage(url)
                        }
                    }
                }
                "CaptureSceneCard" -> {
                    holder.mBind.tvTitle.visible()
                    holder.mBind.tvLocation.visible()
                    holder.mBind.ivLocation.visible()
                    // CaptureSceneCard loads one image into the type2 layout and then applies
                    // highlight regions over it.
                    val bind = ItemWarnListType2Binding.bind(
                        View.inflate(
                            context,
                            R.layout.item_warn_list_type2, null
                        )
                    )
                    holder.mBind.flContent.addView(bind.root)
                    it.capture?.let { capture ->
                        capture.imageUrl?.let { url ->
                            bind.ivContent.loadImage(
                                url,
                                R.drawable.icon_image_place1, R.drawable.icon_image_place1
                            )
                        }
                    }
                    // The single region and the regions list are checked separately; each one that
                    // is non-null goes to its own HighLightUtil builder with ivContent as the
                    // mask.
                    it.capture?.region?.let { region ->
                        HighLightUtil.Builder()
                            .setPosition(region)
                            .setMask(bind.ivContent)
                    }
                    it.capture?.regions?.let { region ->
                        HighLightUtil.Builder()
                            .setPositionList(region)
                            .setMask(bind.ivContent)
                    }
                }
                "SimpleCard" -> {
                    holder.mBind.tvTitle.visible()
                    holder.mBind.tvLocation.visible()
                    holder.mBind.ivLocation.visible()
                    // SimpleCard shows the event name and an icon looked up by device category.
                    val bind = ItemWarnListType3Binding.bind(
                        View.inflate(
                            context,
                            R.layout.item_warn_list_type3, null
                        )
                    )
                    holder.mBind.flContent.addView(bind.root)
                    it.event?.name?.let { name ->
                        bind.tvDeviceCount.text = name
                    }
                    // device.category is used as a key into the stored sensor config's
                    // deviceCategory map; the logo loads only when the config, the map, the entry
                    // and its logo are all non-null, otherwise ivDeviceType keeps the layout's
                    // default.
                    alarmListItem.device?.category?.let { category ->
                        val deviceCategory1 = PreferenceManager.getSensorDeviceConfig()
                        deviceCategory1?.deviceCategory?.let { category1 ->
                            val sensorCategoryConfig = category1[category]
                            if (sensorCategoryConfig != null) {
                                sensorCategoryConfig.logo?.let { logo ->
                                    bind.ivDeviceType.loadImage(logo)
                                }
                            }
                        }
                    }
                }
                "CaptureContrastCard" -> {
                    holder.mBind.tvTitle.visible()
                    holder.mBind.tvLocation.visible()
                    holder.mBind.ivLocation.visible()
                    // CaptureContrastCard fills both photos of the type1 layout: photo1 from the
                    // capture and photo2 from the target.
                    val bind = ItemWarnListType1Binding.bind(
                        View.inflate(
                            context,
                            R.layout.item_warn_list_type1, null
                        )
                    )
                    holder.mBind.flContent.addView(bind.root)
                    it.capture?.let { capture ->
                        capture.imageUrl?.let { url ->
                            bind.ivPhoto1.loadCornerImage(url)
                        }
                    }
                    it.target?.let { target ->
                        target.imageUrl?.let { url ->
                            bind.ivPhoto2.loadCornerImage(url)
                        }
                    }
                    // The confidence is scaled by 100 before formatting; for example, 0.87 becomes
                    // 87.0. The application typeface is applied only when a confidence exists.
                    it.capture?.confidence?.let { confidence ->
                        bind.tvPercentContent.typeface = BaseApplication.getInstance().typeface
                        bind.tvPercentContent.text = DecimalFormatUtils.formatSimpleValue(
                            confidence * 100
                        )
                    }
                }
                "SimpleReportCard" -> {
                    holder.mBind.tvTitle.visible()
                    holder.mBind.tvLocation.visible()
                    holder.mBind.ivLocation.visible()
                    // SimpleReportCard uses the event type name, not the event name, and a fixed
                    // icon resource.
                    val bind = ItemWarnListType3Binding.bind(
                        View.inflate(
                            context,
                            R.layout.item_warn_list_type3, null
                        )
                    )
                    holder.mBind.flContent.addView(bind.root)
                    it.event?.eventTypeName?.let { name ->
                        bind.tvDeviceCount.text = name
                    }
                    bind.ivDeviceType.setImageResource(R.drawable.icon_vector_alarm_type_simple_record)
                }
                else -> {
                    // Fallback for unlisted card types; it behaves like SimpleCard, reading the
                    // event name through alarmListItem.card, which is the same object as it.
                    holder.mBind.tvTitle.visible()
                    holder.mBind.tvLocation.visible()
                    holder.mBind.ivLocation.visible()
                    val bind = ItemWarnListType3Binding.bind(
                        View.inflate(
                            context,
                            R.layout.item_warn_list_type3, null
                        )
                    )
                    holder.mBind.flContent.addView(bind.root)
                    alarmListItem.card?.event?.name?.let { name ->
                        bind.tvDeviceCount.text = name
                    }
                    alarmListItem.device?.category?.let { category ->
                        val deviceCategory1 = PreferenceManager.getSensorDeviceConfig()
                        deviceCategory1?.deviceCategory?.let { category1 ->
                            val sensorCategoryConfig = category1[category]
                            if (sensorCategoryConfig != null) {
                                sensorCategoryConfig.logo?.let { logo ->
                                    bind.ivDeviceType.loadImage(logo)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The position and item are those captured during this bind. Returning false leaves the
        // long press unconsumed, so the framework's further handling of it still runs.
        holder.mBind.root.setOnLongClickListener {
            onLongClickListener?.onLongClick(holder, position, alarmListItem)
            return@setOnLongClickListener false
        }

    }

    /**
     * Null means long presses are ignored apart from the framework's default handling.
     */
    private var onLongClickListener: OnLongClickListener? = null
    fun getOnLongClickListener(): OnLongClickListener? {
        return onLongClickListener
    }

    /**
     * Passing null removes the listener; rows already bound pick up the change on their next long
     * press because the lambda reads this field.
     */
    fun setOnLongClickListener(longClickListener: OnLongClickListener?) {
        onLongClickListener = longClickListener
    }

    /**
     * Receives the holder, the bound position and the alarm item of the long-pressed row.
     */
    interface OnLongClickListener {
        fun onLongClick(holder: BaseHolder<ItemWarnListBinding>, position: Int, model: AlarmListItem)
    }
}

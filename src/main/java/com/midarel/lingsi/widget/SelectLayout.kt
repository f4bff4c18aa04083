/*
 * Shows one form field described by a Template and lets the user fill it according to
 * template.type: a single choice from a dialog, several choices in a separate activity, a date and
 * time from a wheel picker, or a location from a map screen. Each completed pick writes
 * template.value, updates valueTv and calls dataChangedListener.onDataChange(). The multi-select
 * and map screens answer over EventBus. The view registers on creation, unregisters on detach, and
 * accepts only events carrying its own hashCode() string. On creation it displays any existing
 * value, and a location field with no value falls back to the last known device location.
 */
package com.midarel.lingsi.widget

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.midarel.common.base.BaseApplication
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.model.EventData
import com.midarel.common.model.MapInfoModel
import com.midarel.common.server.bean.Option
import com.midarel.common.server.bean.Template
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.invisible
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.SelectDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeployMapActivity
import com.midarel.lingsi.ui.activity.HiddenDangerMultiSelectActivity
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.hidden_danger_select_layout.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SelectLayout(context: Context, var template: Template, var dataChangedListener: DataChangedListener?) :
    ConstraintLayout(context), CustomLayoutAttachListener {
    private var mDate: Date? = null
    /**
     * Built lazily on the first showDateSelectDialog call. On confirm it keeps the Date for
     * reopening, shows it in TIME_PATTERN_21, and stores the epoch milliseconds as a Long in
     * template.value.
     */
    private val mDateSelectDialog: TimePickerView by lazy {
        TimePickerBuilder(context) { date, _ ->
            mDate = date
            valueTv.text = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_21, date.time)
            template.value = date.time
            dataChangedListener?.onDataChange()
        }
            .setCancelColor(R.color.c_b4b8bf.toColorInt())
            .setType(booleanArrayOf(true, true, true, true, true, true)) // 默认全部显示
            .setLabel("年", "月", "日", "", "", "")
            .setLineSpacingMultiplier(3f)
            .build()
    }

    init {
        // Registered before anything else so replies from the activities started below can reach
        // the @Subscribe methods; onDetachedFromWindow undoes it.
        EventBus.getDefault().register(this)
        inflate(context, R.layout.hidden_danger_select_layout, this)
        keyTv.text = template.name
        // Only required == 1 hides the optional marker; any other value shows it.
        requireTv.text = if (template.required == 1) "" else "(选填)"
        valueTv.setOnClickListener {
            KeyboardManager.hideKeyboard(it)
            // Unknown types do nothing on tap. The multiSelects and locations branches also do
            // nothing unless the context is an AppCompatActivity, because startAC needs one.
            when (template.type) {
                "selects" -> showSingleSelectDialog()

                "multiSelects" -> if (context is AppCompatActivity) {
                    val intent = Intent(context, HiddenDangerMultiSelectActivity::class.java)
                    // The tag is this view's hashCode string; the reply arrives as an EventData
                    // whose code must equal it.
                    fillIntentArguments(
                        intent, arrayOf(
                            "extra_hidden_template" to template,
                            "extra_hidden_multi_select_tag" to hashCode().toString()
                        )
                    )
                    startAC(context, intent)
                }

                "dates" -> showDateSelectDialog()

                "locations" -> if (context is AppCompatActivity) {
                    // The map screen opens only from the callback passed after the permission
                    // request.
                    DevicePermissionHelper(context).requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        {
                            val mapInfoModel = MapInfoModel()
                            // The map screen's result is routed back to this view by this sn
                            // value.
                            mapInfoModel.sn = hashCode().toString()
                            val intent = Intent(context, DeployMapActivity::class.java)
                            fillIntentArguments(
                                intent, arrayOf(
                                    "extra_map_modify_action" to true,
                                    "extra_map_modify" to mapInfoModel
                                )
                            )
                            startAC(context, intent)
                        }
                    )
                }
            }
        }
        // Displays a value that is already in the template; template.value itself is not changed
        // here.
        when (template.type) {
            "selects" -> {
                // Compares against option ids. With no matching id, valueTv keeps its inflated
                // text.
                val option = template.options.firstOrNull { option ->
                    option.id == template.value
                }
                if (option != null) {
                    valueTv.text = option.name
                }
            }

            "multiSelects" -> {
                // Only a List value is shown. Names come out in options order, not list order:
                // options A(1), B(2), C(3) with value [3, 1] display "A、C".
                template.value?.let { value ->
                    (value as? List<*>)?.let { list ->
                        val chosenList = template.options.filter { list.contains(it.id) }
                        valueTv.text = chosenList.joinToString("、") { option -> option.name }
                    }
                }
            }

            "dates" -> {
                template.value?.let {
                    // Only String values are parsed. A non-numeric string throws inside toLong and
                    // is caught, leaving mDate null.
                    if (it is String) {
                        try {
                            val long = it.toLong()
                            mDate = Date(long)
                            valueTv.text = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_21, mDate!!.time)
                        } catch (e: Exception) {
                            // malformed timestamps leave the field empty
                        }
                    }
                }
            }

            "locations" -> {
                // A non-null map is displayed through its "location" entry's toString.
                val valueMap = template.value as? Map<String, Any?>
                if (valueMap != null) {
                    valueTv.text = valueMap["location"].toString()
                } else {
                    fillDefaultLocation()
                }
            }
        }
    }

    private fun fillDefaultLocation() {
        if (template.type == "locations") {
            // If no last known location exists, nothing is set and the field stays empty.
            // Otherwise the value gets the same "lnglat"/"location" map shape the map screen
            // produces, with longitude first.
            val locationClient = BaseApplication.getInstance().mLocationClient
            val mapLocation = locationClient.lastKnownLocation
            if (mapLocation != null) {
                valueTv.text = mapLocation.address
                template.value = mapOf("lnglat" to listOf(mapLocation.longitude, mapLocation.latitude), "location" to mapLocation.address)
                dataChangedListener?.onDataChange()
            }
        }
    }

    override fun checkDataReady(): Boolean {
        // required == 0 always passes; any other setting needs a non-null value.
        return template.required == 0 || template.value != null
    }

    internal fun showSingleSelectDialog() {
        // The names list is mapped from template.options in order, so position indexes options
        // directly.
        SelectDialog(context as Activity,
            R.style.transparentFrameWindowStyle,
            object : SelectDialog.SelectDialogListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    template.value =
                        template.options[position].id
                    valueTv.text = template.options[position].name
                    dataChangedListener?.onDataChange()
                }
            }, template.options.map { option ->
                option.name
            }, "请选择${template.name}").show()

    }

    @Subscribe
    fun onMessageEvent(mapInfoModel: MapInfoModel) {
        // Every registered SelectLayout receives each MapInfoModel; this check keeps only the one
        // this view requested.
        if (mapInfoModel.sn == hashCode().toString()) {
            valueTv.text = mapInfoModel.location
            template.value = mapOf("lnglat" to mapInfoModel.lngLat, "location" to mapInfoModel.location)
            dataChangedListener?.onDataChange()
        }
    }

    @Subscribe
    fun onMessageEvent(eventData: EventData) {
        if (eventData.code == hashCode().toString()) {
            // The value becomes the chosen ids in the order the list arrives.
            val chosenList = eventData.data as List<Option>
            chosenList.let { options ->
                template.value = options.map { option ->
                    option.id
                }
                val builder = StringBuilder()
                options.map { option ->
                    option.name
                }.forEach {
                    builder.run {
                        // Puts "、" only between names: [X, Y] gives "X、Y", and an empty list gives
                        // an empty label.
                        if (isEmpty()) {
                            append(it)
                        } else {
                            append("、")
                            append(it)
                        }
                    }
                }
                valueTv.text = builder.toString()
                dataChangedListener?.onDataChange()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    internal fun showDateSelectDialog() {
        // Reopens the picker on the previously chosen or loaded date; with none, the picker keeps
        // its default.
        mDate?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            mDateSelectDialog.setDate(calendar)
        }
        mDateSelectDialog.show()
    }

    override fun onLastViewAttached() {
        // Hides the separator line when this row is the last one attached.
        line.invisible()
    }

    fun startAC(activity: AppCompatActivity, intent: Intent) {
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new one; the slide animation applies to this transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_left, R.anim.slide_out)
    }
}

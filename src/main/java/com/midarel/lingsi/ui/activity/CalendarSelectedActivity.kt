/*
 * Shows a calendar for picking either one day or a date range, and reports the picked days to the
 * presenter. onCreateInit sets up the toolbar and then passes this activity to the presenter's
 * initData as its view. The presenter supplies the mode, the allowed date range and any
 * preselected times through display, and it can also toggle the group view and set the title. Each
 * pick is written to the start and end text views and stored in the presenter. Once a last day is
 * picked, doSave runs and the screen closes.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCalendarSelectedBinding
import com.midarel.lingsi.ui.imainviews.ICalendarSelectedActivityView
import com.midarel.lingsi.ui.presenter.CalendarSelectedActivityPresenter
import com.sunyuan.calendarlibrary.CalendarViewWrapper
import com.sunyuan.calendarlibrary.MonthTitleViewCallBack
import com.sunyuan.calendarlibrary.OnCalendarSelectDayListener
import com.sunyuan.calendarlibrary.SelectionMode
import com.sunyuan.calendarlibrary.model.CalendarDay
import com.sunyuan.calendarlibrary.model.CalendarSelectDay

import java.util.Calendar
import java.util.Date

class CalendarSelectedActivity : BaseActivity<ICalendarSelectedActivityView, CalendarSelectedActivityPresenter, ActivityCalendarSelectedBinding>(), ICalendarSelectedActivityView {

    override fun initViewBinding(): ActivityCalendarSelectedBinding = ActivityCalendarSelectedBinding.inflate(layoutInflater)

    override fun createPresenter(): CalendarSelectedActivityPresenter = CalendarSelectedActivityPresenter()

    /**
     * The toolbar is configured before the presenter starts, so an updateTitle call made during
     * initData is not undone by initTopBar hiding the title.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        mPresenter.initData(this)
    }

    /**
     * The back arrow and title are hidden, so the close icon on the right is the only toolbar
     * exit, and it finishes without calling doSave.
     */
    private fun initTopBar() {
        mBind.toolbarCommon.root.setBackgroundColor(R.color.white.toColorInt())
        mBind.toolbarCommon.toolbarTitle.text = getString(R.string.title_device_base_setting)
        mBind.toolbarCommon.toolbarBack.gone()
        mBind.toolbarCommon.toolbarTitle.gone()
        mBind.toolbarCommon.toolbarRightIv.visible()
        mBind.toolbarCommon.toolbarRightIv.setImageResource(R.drawable.alarm_dialog_close)
        mBind.toolbarCommon.toolbarRightIv.setOnClickListener {
            finish()
        }
    }

    override fun setGroupViewVisible(visible: Boolean) {
        mBind.groupView.visibleOrGone(visible)
    }

    /**
     * A startTime or endTime of -1 means nothing is preselected for that end, and its text view
     * keeps whatever text it already has.
     */
    override fun display(isSingleMode: Boolean, mMinDate: Date, mMaxDate: Date, startTime: Long, endTime: Long) {
        val day = CalendarSelectDay<CalendarDay>()
        if (startTime != -1L) {
            day.firstSelectDay = getSelectedCalendarDay(startTime)
            mBind.startTimeTv.text = DateUtil.formatDateFromPattern(DateUtil_K.TIME_PATTERN_9, startTime)
        }
        if (endTime != -1L) {
            day.lastSelectDay = getSelectedCalendarDay(endTime)
            mBind.endTimeTv.text = DateUtil.formatDateFromPattern(DateUtil_K.TIME_PATTERN_9, endTime)
        }
        CalendarViewWrapper.wrap(mBind.calendarView).setDateRange(mMinDate, mMaxDate)
                .setCalendarSelectDay(day)
                .setSelectionMode(if (isSingleMode) SelectionMode.SINGLE else SelectionMode.RANGE)
                .setOnCalendarSelectDayListener(object : OnCalendarSelectDayListener<CalendarDay> {
                    override fun onCalendarSelectDay(day: CalendarSelectDay<CalendarDay>) {
                        // A new first day resets the end text to the placeholder, because a range
                        // pick now waits for its second day. The start time is stored as the
                        // beginning of that day.
                        day.firstSelectDay?.let {
                            mBind.startTimeTv.text = DateUtil.formatDateFromPattern(DateUtil_K.TIME_PATTERN_9, it.toCalendar().timeInMillis)
                            val dayStartTime = DateUtil.getDayStartTime(Date(it.toCalendar().timeInMillis))
                            mPresenter.setStartTime(dayStartTime.time)
                            mBind.endTimeTv.text = R.string.shot_line.toStringValue()
                        }
                        // A last day is stored as the end of its day, which makes the range
                        // inclusive. It then saves through the presenter and closes the activity.
                        day.lastSelectDay?.let {
                            mBind.endTimeTv.text = DateUtil.formatDateFromPattern(DateUtil_K.TIME_PATTERN_9, it.toCalendar().timeInMillis)
                            val dayEndTime = DateUtil.getDayEndTime(Date(it.toCalendar().timeInMillis))
                            mPresenter.setEndTime(dayEndTime.time)
                            mPresenter.doSave()
                            finish()
                        }
                    }
                }).setStick(false)
                .setShowMonthTitleView(true)
                .setMonthTitleViewCallBack(object : MonthTitleViewCallBack {
                    override fun getMonthTitleView(i: Int, date: Date): View {
                        val v = TextView(this@CalendarSelectedActivity)
                        v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Despite the names, these are the 12dp top and 4dp bottom paddings of
                        // each month header.
                        val dp2px = DpUtils.dp2px(mActivity, 12F)
                        val dp22px = DpUtils.dp2px(mActivity, 4F)
                        v.setPadding(v.paddingLeft, dp2px, v.paddingRight, dp22px)
                        v.setTextSize(16F)
                        v.setTextColor(R.color.c_505359.toColorInt())
                        v.paint.isFakeBoldText = true
                        v.gravity = Gravity.CENTER
                        v.text = DateUtil.formatDateFromPattern(DateUtil_K.TIME_PATTERN_13, date.time)
                        return v
                    }
                }).display()
        // Scroll to the month of the selected day, or of today when nothing is selected
        val selectedCalendarDay = getSelectedCalendarDay(if (startTime <= 0L) System.currentTimeMillis() else startTime)
        // The scroll is skipped when covertToPosition returns -1 for this day.
        val position = mBind.calendarView.covertToPosition(selectedCalendarDay)
        if (position != -1) {
            // The scroll is posted with a 100 ms delay instead of run at once. An offset of 0 puts
            // the target month at the top of the list.
            mBind.calendarView.postDelayed({
                val layoutManager = mBind.calendarView.layoutManager
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            }, 100)
        }

    }

    /**
     * Reduces a timestamp to year, month and day in the device's default time zone. Calendar.MONTH
     * is zero-based and is passed on unchanged, so a time in March gives a month of 2.
     */
    private fun getSelectedCalendarDay(timeMillis: Long): CalendarDay {
        val instance = Calendar.getInstance()
        instance.timeInMillis = timeMillis
        return CalendarDay(instance[Calendar.YEAR], instance[Calendar.MONTH], instance[Calendar.DATE])
    }

    /**
     * Makes the title visible again, since initTopBar hides it.
     */
    override fun updateTitle(title: String) {
        mBind.toolbarCommon.toolbarTitle.visible()
        mBind.toolbarCommon.toolbarTitle.text = title
    }


}

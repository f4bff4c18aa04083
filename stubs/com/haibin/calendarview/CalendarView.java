/*
 * Stand-in for CalendarView (com.haibin.calendarview.CalendarView), which no registry here
 * serves: a month calendar, a row of weekday names over one month's grid. The grid is the
 * MonthView subclass named by the layout's app:month_view attribute (a plain one when there is
 * none). It shows one month of the range set with setRange at a time, turned with scrollToPre /
 * scrollToNext or a swipe, and tells the month listener each time the month changes. A picked day
 * (a tap, scrollToCurrent, scrollToCalendar) goes first to the intercept listener, which may
 * refuse it; a day outside the range goes to onCalendarOutOfRange; otherwise it becomes the
 * selected day and the select listener hears of it. Days in the scheme map are marked.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        /** month counted 1 to 12 */
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        /** true refuses the day */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final MonthView mMonthView;
    private int mMinYear = 1971;
    private int mMinMonth = 1;
    private int mMinDay = 1;
    private int mMaxYear = 2055;
    private int mMaxMonth = 12;
    private int mMaxDay = 31;
    private int mShownYear;
    private int mShownMonth;
    private Calendar mSelected;
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarInterceptListener mInterceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(createWeekBar(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthView = createMonthView(context, attrs);
        mMonthView.mCalendarView = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar now = java.util.Calendar.getInstance();
        mShownYear = now.get(java.util.Calendar.YEAR);
        mShownMonth = now.get(java.util.Calendar.MONTH) + 1;
        mMonthView.setup(mShownYear, mShownMonth);
    }

    private static LinearLayout createWeekBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setText(names[java.util.Calendar.SUNDAY + i]);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // The week bar's text colour, size and Sunday-first order are fixed in this stub,
            // while the library's CalendarView takes them from layout attributes.
            name.setTextColor(0xB3FFFFFF);
            name.setPadding(0, padding, 0, padding);
            bar.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        return bar;
    }

    /** The MonthView class named by app:month_view, built with its (Context) constructor. */
    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        int attr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        String className = null;
        if (attr != 0 && attrs != null) {
            // Only app:month_view is read from the layout in this stub; the library's CalendarView
            // also applies its other styling attributes, which are ignored here.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
            className = array.getString(0);
            array.recycle();
        }
        if (className != null && !className.isEmpty()) {
            try {
                return (MonthView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("app:month_view " + className + " is no MonthView with a (Context) constructor", e);
            }
        }
        return new DefaultMonthView(context);
    }

    // ------------------------------------------------------------------ listeners

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
    }

    // ------------------------------------------------------------------ range and month

    /** Today's year. */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /** The selectable days, months counted 1 to 12. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinYear = minYear;
        mMinMonth = minYearMonth;
        mMinDay = minYearDay;
        mMaxYear = maxYear;
        mMaxMonth = maxYearMonth;
        mMaxDay = maxYearDay;
        if (mSelected != null && !isInRange(mSelected)) {
            mSelected = null;
        }
        int shown = monthIndex(mShownYear, mShownMonth);
        int clamped = Math.max(monthIndex(mMinYear, mMinMonth), Math.min(shown, monthIndex(mMaxYear, mMaxMonth)));
        showMonth(clamped / 12, clamped % 12 + 1, false);
    }

    public void scrollToPre(boolean smoothScroll) {
        int index = monthIndex(mShownYear, mShownMonth) - 1;
        if (index >= monthIndex(mMinYear, mMinMonth)) {
            showMonth(index / 12, index % 12 + 1, smoothScroll);
        }
    }

    public void scrollToNext(boolean smoothScroll) {
        int index = monthIndex(mShownYear, mShownMonth) + 1;
        if (index <= monthIndex(mMaxYear, mMaxMonth)) {
            showMonth(index / 12, index % 12 + 1, smoothScroll);
        }
    }

    /** Shows today's month and picks today. */
    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Shows the day's month (month 1 to 12) and picks the day. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (!isInRange(calendar)) {
            return;
        }
        showMonth(year, month, false);
        pick(calendar, false);
    }

    /** Marks the days whose keys (Calendar.toString) are in the map, in place of the old marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemes.clear();
        if (schemeDates != null) {
            mSchemes.putAll(schemeDates);
        }
        mMonthView.invalidate();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    boolean isScheme(Calendar calendar) {
        return mSchemes.containsKey(calendar.toString());
    }

    void onDayClicked(Calendar calendar) {
        pick(calendar, true);
    }

    private void pick(Calendar calendar, boolean isClick) {
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, isClick);
            return;
        }
        if (!isInRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mSelected = calendar;
        mMonthView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void showMonth(int year, int month, boolean smooth) {
        boolean changed = year != mShownYear || month != mShownMonth;
        mShownYear = year;
        mShownMonth = month;
        mMonthView.setup(year, month);
        if (smooth && changed) {
            mMonthView.setAlpha(0f);
            // A smooth month change in this stub is a 200 ms fade of the single grid, while the
            // library's CalendarView pages between month views.
            mMonthView.animate().alpha(1f).setDuration(200).start();
        }
        if (changed && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    private boolean isInRange(Calendar calendar) {
        long value = calendar.getYear() * 10000L + calendar.getMonth() * 100L + calendar.getDay();
        return value >= mMinYear * 10000L + mMinMonth * 100L + mMinDay
                && value <= mMaxYear * 10000L + mMaxMonth * 100L + mMaxDay;
    }

    private static int monthIndex(int year, int month) {
        return year * 12 + month - 1;
    }

    /** The grid used when the layout names no month view: a filled circle for the selected day, a dot under marked days. */
    private static final class DefaultMonthView extends MonthView {
        private int mRadius;
        private float mCx;
        private float mCy;

        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onPreviewHook() {
            mRadius = Math.min(mItemWidth, mItemHeight) * 2 / 5;
        }

        @Override
        protected void onLoopStart(int x, int y) {
            mCx = x + mItemWidth / 2f;
            mCy = y + mItemHeight / 2f;
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(mCx, mCy, mRadius, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(mCx, mCy + mRadius * 0.75f, mRadius / 8f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            float baseline = y + mTextBaseLine;
            String text = String.valueOf(calendar.getDay());
            if (isSelected) {
                canvas.drawText(text, mCx, baseline, mSelectTextPaint);
            } else if (hasScheme) {
                canvas.drawText(text, mCx, baseline, mSchemeTextPaint);
            } else if (calendar.isCurrentDay()) {
                canvas.drawText(text, mCx, baseline, mCurDayTextPaint);
            } else {
                canvas.drawText(text, mCx, baseline, mCurMonthTextPaint);
            }
        }
    }
}

/*
 * Stand-in for CalendarView (com.haibin.calendarview.MonthView): the grid of one month's days,
 * seven columns, Sunday first, drawn cell by cell through the hooks a subclass supplies (the
 * project's SimpleMonthView). For each draw it calls onPreviewHook once; for each day
 * onLoopStart, then, for the selected day, onDrawSelected (whose result says whether the scheme
 * mark is drawn too), onDrawScheme for marked days and onDrawText for every day. A tap picks the
 * day under it, a sideways swipe turns the month.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class MonthView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemePaint = new Paint();

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView mCalendarView;
    private int mYear;
    private int mMonth;
    private int mLeadingBlanks;
    private final List<Calendar> mItems = new ArrayList<>();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public MonthView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // The colours suit the dark, translucent menu the project shows the calendar in.
        initTextPaint(mCurMonthTextPaint, 0xFFFFFFFF, textSize);
        initTextPaint(mOtherMonthTextPaint, 0x80FFFFFF, textSize);
        initTextPaint(mCurDayTextPaint, 0xFF5B9BFF, textSize);
        initTextPaint(mSelectTextPaint, 0xFFFFFFFF, textSize);
        initTextPaint(mSchemeTextPaint, 0xFFFFFFFF, textSize);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF2B6DE5);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFED5353);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, getResources().getDisplayMetrics());
    }

    private static void initTextPaint(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    /** Called once before each draw of the cells. */
    protected abstract void onPreviewHook();

    /** Called at the start of each cell, x and y being its top left corner. */
    protected abstract void onLoopStart(int x, int y);

    /** Draws the selected day's background; returns whether the scheme mark is drawn over it. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Shows the month (1 to 12) of the year. */
    void setup(int year, int month) {
        mYear = year;
        mMonth = month;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Columns always start on Sunday here, while the library also lets the week start on
        // Monday or Saturday.
        mLeadingBlanks = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        mItems.clear();
        // Only this month's days get cells here, while the library can also fill the blank cells
        // with the neighbouring months' days.
        for (int d = 1; d <= days; d++) {
            Calendar day = new Calendar();
            day.setYear(year);
            day.setMonth(month);
            day.setDay(d);
            mItems.add(day);
        }
        requestLayout();
        invalidate();
    }

    private int rows() {
        return (mLeadingBlanks + mItems.size() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), Math.max(1, rows()) * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
        Calendar selected = mCalendarView == null ? null : mCalendarView.getSelectedCalendar();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            day.setScheme(mCalendarView != null && mCalendarView.isScheme(day));
            int index = mLeadingBlanks + i;
            int x = (index % 7) * mItemWidth;
            int y = (index / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean hasScheme = day.hasScheme();
            boolean isSelected = day.equals(selected);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                if (mCalendarView == null) {
                    return true;
                }
                // A swipe turns the month only if it is longer than three touch slops and more
                // sideways than up or down; the library turns months with a ViewPager instead.
                if (Math.abs(dx) > mTouchSlop * 3 && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    if (dx < 0) {
                        mCalendarView.scrollToNext(true);
                    } else {
                        mCalendarView.scrollToPre(true);
                    }
                } else if (mItemWidth > 0) {
                    int column = Math.min(6, (int) (event.getX() / mItemWidth));
                    int row = (int) (event.getY() / mItemHeight);
                    int i = row * 7 + column - mLeadingBlanks;
                    if (i >= 0 && i < mItems.size()) {
                        performClick();
                        mCalendarView.onDayClicked(mItems.get(i));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    int getYear() {
        return mYear;
    }

    int getMonth() {
        return mMonth;
    }
}

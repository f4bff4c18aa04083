/*
 * Stand-in for com.sunyuan.calendarlibrary (CalendarView), which no registry here serves: a
 * vertical list (a RecyclerView with a LinearLayoutManager) of the months from the wrapper's
 * first to last day, each under the title the MonthTitleViewCallBack makes for it. Days outside
 * the range are greyed and cannot be picked. In SINGLE mode a tap picks one day; in RANGE mode the
 * first tap picks the first day and a second tap on the same or a later day the last one (an
 * earlier day starts over). Every pick is reported to the listener; with stick on, the title of
 * the month at the top stays pinned.
 */
package com.sunyuan.calendarlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sunyuan.calendarlibrary.model.CalendarDay;
import com.sunyuan.calendarlibrary.model.CalendarSelectDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarView extends RecyclerView {

    private static final int ACCENT = 0xFF2B6DE5;
    private static final int RANGE_FILL = 0x332B6DE5;
    private static final int TEXT = 0xFF0D1014;
    private static final int DISABLED = 0xFFB4B8BF;

    private CalendarViewWrapper mConfig;
    private CalendarDay mMinDay;
    private CalendarDay mMaxDay;
    /** First day of each month shown, in order. */
    private final List<CalendarDay> mMonths = new ArrayList<>();
    private final StickyTitleDecoration mStickyDecoration = new StickyTitleDecoration();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    void display(CalendarViewWrapper config) {
        mConfig = config;
        Calendar today = Calendar.getInstance();
        mMinDay = config.minDate != null ? toDay(config.minDate) : new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        mMaxDay = config.maxDate != null ? toDay(config.maxDate) : new CalendarDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.getActualMaximum(Calendar.DAY_OF_MONTH));
        mMonths.clear();
        int year = mMinDay.getYear();
        int month = mMinDay.getMonth();
        while (year < mMaxDay.getYear() || (year == mMaxDay.getYear() && month <= mMaxDay.getMonth())) {
            mMonths.add(new CalendarDay(year, month, 1));
            month++;
            if (month > Calendar.DECEMBER) {
                month = Calendar.JANUARY;
                year++;
            }
        }
        mStickyDecoration.clear();
        removeItemDecoration(mStickyDecoration);
        if (config.stick && config.showMonthTitleView) {
            addItemDecoration(mStickyDecoration);
        }
        setAdapter(new MonthAdapter());
    }

    /** The list position of the month holding the day, or -1 when the day lies outside the range. */
    public int covertToPosition(CalendarDay day) {
        if (day == null || mMinDay == null || day.compareTo(mMinDay) < 0 || day.compareTo(mMaxDay) > 0) {
            return -1;
        }
        return (day.getYear() - mMinDay.getYear()) * 12 + day.getMonth() - mMinDay.getMonth();
    }

    private static CalendarDay toDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private boolean selectable(CalendarDay day) {
        return day.compareTo(mMinDay) >= 0 && day.compareTo(mMaxDay) <= 0;
    }

    private void onDayClicked(CalendarDay day) {
        if (!selectable(day)) {
            return;
        }
        CalendarSelectDay<CalendarDay> select = mConfig.selectDay;
        CalendarDay first = select.getFirstSelectDay();
        if (mConfig.selectionMode == SelectionMode.RANGE && first != null
                && select.getLastSelectDay() == null && day.compareTo(first) >= 0) {
            select.setLastSelectDay(day);
        } else {
            select.setFirstSelectDay(day);
            select.setLastSelectDay(null);
        }
        getAdapter().notifyDataSetChanged();
        if (mConfig.listener != null) {
            mConfig.listener.onCalendarSelectDay(select);
        }
    }

    private View monthTitle(int position) {
        if (!mConfig.showMonthTitleView || mConfig.monthTitleViewCallBack == null) {
            return null;
        }
        return mConfig.monthTitleViewCallBack.getMonthTitleView(position, mMonths.get(position).toCalendar().getTime());
    }

    // ------------------------------------------------------------------ list

    private class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {

        @Override
        public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout title = new FrameLayout(parent.getContext());
            item.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            MonthGridView grid = new MonthGridView(parent.getContext());
            item.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MonthHolder(item, title, grid);
        }

        @Override
        public void onBindViewHolder(MonthHolder holder, int position) {
            holder.title.removeAllViews();
            View title = monthTitle(position);
            if (title != null) {
                if (title.getParent() instanceof ViewGroup) {
                    ((ViewGroup) title.getParent()).removeView(title);
                }
                holder.title.addView(title);
            }
            holder.title.setVisibility(title == null ? View.GONE : View.VISIBLE);
            holder.grid.bind(mMonths.get(position));
        }

        @Override
        public int getItemCount() {
            return mMonths.size();
        }
    }

    private static class MonthHolder extends RecyclerView.ViewHolder {
        final FrameLayout title;
        final MonthGridView grid;

        MonthHolder(View itemView, FrameLayout title, MonthGridView grid) {
            super(itemView);
            this.title = title;
            this.grid = grid;
        }
    }

    /** The days of one month in seven columns, Sunday first. */
    private class MonthGridView extends View {
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        private final float mRowHeight;
        private CalendarDay mMonth;
        private int mLeadingBlanks;
        private int mDayCount;

        MonthGridView(Context context) {
            super(context);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
            mRowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        }

        void bind(CalendarDay month) {
            mMonth = month;
            Calendar c = month.toCalendar();
            mLeadingBlanks = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            mDayCount = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private int rows() {
            return (mLeadingBlanks + mDayCount + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (rows() * mRowHeight));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mMonth == null) {
                return;
            }
            CalendarDay first = mConfig.selectDay.getFirstSelectDay();
            CalendarDay last = mConfig.selectDay.getLastSelectDay();
            float cell = getWidth() / 7f;
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float baselineShift = -(fm.ascent + fm.descent) / 2f;
            float radius = Math.min(cell, mRowHeight) * 0.42f;
            for (int d = 1; d <= mDayCount; d++) {
                int index = mLeadingBlanks + d - 1;
                float cx = cell * (index % 7 + 0.5f);
                float cy = mRowHeight * (index / 7 + 0.5f);
                CalendarDay day = new CalendarDay(mMonth.getYear(), mMonth.getMonth(), d);
                boolean isEnd = day.equals(first) || day.equals(last);
                boolean inRange = first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0;
                if (inRange) {
                    mFillPaint.setColor(RANGE_FILL);
                    mRect.set(cx - cell / 2f, cy - radius, cx + cell / 2f, cy + radius);
                    canvas.drawRect(mRect, mFillPaint);
                }
                if (isEnd) {
                    mFillPaint.setColor(ACCENT);
                    canvas.drawCircle(cx, cy, radius, mFillPaint);
                }
                mTextPaint.setColor(isEnd ? 0xFFFFFFFF : selectable(day) ? TEXT : DISABLED);
                canvas.drawText(String.valueOf(d), cx, cy + baselineShift, mTextPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mMonth == null) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                return true;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                int column = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) (event.getY() / mRowHeight);
                int d = row * 7 + Math.max(0, Math.min(column, 6)) - mLeadingBlanks + 1;
                if (d >= 1 && d <= mDayCount) {
                    performClick();
                    onDayClicked(new CalendarDay(mMonth.getYear(), mMonth.getMonth(), d));
                }
                return true;
            }
            return super.onTouchEvent(event);
        }
    }

    /** Draws the title of the month at the top over the list, pushed up by the next month's title. */
    private class StickyTitleDecoration extends RecyclerView.ItemDecoration {
        private final List<View> mTitles = new ArrayList<>();

        void clear() {
            mTitles.clear();
        }

        private View title(int position, int width) {
            while (mTitles.size() <= position) {
                mTitles.add(null);
            }
            View view = mTitles.get(position);
            if (view == null) {
                view = monthTitle(position);
                if (view == null) {
                    return null;
                }
                mTitles.set(position, view);
            }
            if (view.getWidth() != width) {
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            }
            return view;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildCount() == 0) {
                return;
            }
            View top = parent.getChildAt(0);
            int position = parent.getChildAdapterPosition(top);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            View title = title(position, parent.getWidth());
            if (title == null) {
                return;
            }
            float offset = 0f;
            if (parent.getChildCount() > 1) {
                View next = parent.getChildAt(1);
                offset = Math.min(0f, next.getTop() - title.getHeight());
            }
            c.save();
            c.translate(0f, offset);
            title.draw(c);
            c.restore();
        }
    }
}

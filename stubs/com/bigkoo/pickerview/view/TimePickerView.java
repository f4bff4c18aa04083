/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): a date and time
 * picker dialog with one wheel for each of year, month, day, hour, minute and second that the
 * builder's type switches on, each with its label. The wheels only offer moments inside the
 * builder's range (1900 to 2100 by default): the months of the first and last year, the days of
 * the first and last month and so on are cut to it. Each change is reported to the change
 * listener; submit hands the date to the select listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] mWheels = new WheelView[6];
    /** Current value of each unit; the month counted 1 to 12. */
    private final int[] mValues = new int[6];
    /** First value each wheel currently offers. */
    private final int[] mFirst = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 6; i++) {
            final int unit = i;
            String label = options.labels[i] == null ? "" : options.labels[i];
            mWheels[i] = addWheel(label);
            mWheels[i].setVisibility(options.timeTypes[i] ? View.VISIBLE : View.GONE);
            mWheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mValues[unit] = mFirst[unit] + index;
                    refreshWheels();
                    notifyChanged();
                }
            });
        }
        addContent(null);
        setValues(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Moves the wheels to the date, kept inside the range. */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
        setValues(date != null ? date : Calendar.getInstance());
        if (mPickerOptions.showCurrent) {
            notifyChanged();
        }
    }

    @Override
    public void show() {
        boolean wasShowing = isShowing();
        super.show();
        if (!wasShowing && mPickerOptions.showCurrent) {
            notifyChanged();
        }
    }

    private void setValues(Calendar date) {
        Calendar c = (Calendar) date.clone();
        Calendar start = start();
        Calendar end = end();
        if (c.before(start)) {
            c = start;
        } else if (c.after(end)) {
            c = end;
        }
        for (int i = 0; i < 6; i++) {
            mValues[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        refreshWheels();
    }

    /** Rebuilds each wheel's items for the units above it and keeps every value inside them. */
    private void refreshWheels() {
        Calendar start = start();
        Calendar end = end();
        // While every unit above is at the range's first (last) moment, this one starts (ends)
        // where the range does.
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int startValue = start.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            int endValue = end.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            int low = atStart ? Math.max(lowest(i), startValue) : lowest(i);
            int high = Math.max(low, atEnd ? Math.min(highest(i), endValue) : highest(i));
            mValues[i] = Math.max(low, Math.min(mValues[i], high));
            atStart = atStart && mValues[i] == startValue;
            atEnd = atEnd && mValues[i] == endValue;
            mFirst[i] = low;
            List<String> items = new ArrayList<>();
            for (int v = low; v <= high; v++) {
                items.add(i == 0 ? String.valueOf(v) : String.format(Locale.getDefault(), "%02d", v));
            }
            mWheels[i].setItems(items);
            mWheels[i].setCurrentItem(mValues[i] - low);
        }
    }

    private static int lowest(int unit) {
        switch (unit) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
            case 2:
                return 1;
            default:
                return 0;
        }
    }

    private int highest(int unit) {
        switch (unit) {
            case 0:
                return Integer.MAX_VALUE;
            case 1:
                return 12;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(mValues[0], mValues[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private Calendar start() {
        if (mPickerOptions.startDate != null) {
            return mPickerOptions.startDate;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        return c;
    }

    private Calendar end() {
        if (mPickerOptions.endDate != null) {
            return mPickerOptions.endDate;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        return c;
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1] - 1, mValues[2], mValues[3], mValues[4], mValues[5]);
        return c.getTime();
    }

    private void notifyChanged() {
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), submit);
        }
    }
}

/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.configure.PickerOptions): everything the
 * builders collect. The builder and the picker it builds share one instance, so a setting made on
 * the builder after build() still reaches that picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;

    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public View.OnClickListener cancelListener;

    /** Which of year, month, day, hour, minute, second have a wheel. */
    public boolean[] timeTypes = new boolean[]{true, true, true, false, false, false};
    public String[] labels = new String[6];
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** When on, moving the wheels to a date (setDate, show) reports it to the change listener. */
    public boolean showCurrent;

    public int option1;
    public int option2;
    public int option3;
    public String[] optionTitles;

    public String textCancel = "取消";
    public String textSubmit = "确定";
    public String textTitle = "";
    public int colorCancel = 0xFF057DFF;
    public int colorSubmit = 0xFF057DFF;
    public int colorTitle = 0xFF000000;
    public int colorTitleBar = 0xFFF5F5F5;
    public int colorBackground = 0xFFFFFFFF;
    public int colorOutSide = 0x60000000;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    /** Sizes in sp. */
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;

    public boolean isDialog;
    public boolean cancelable = true;
    public boolean optionTitleViewVisible;
    public View innerView;

    public PickerOptions(Context context) {
        this.context = context;
    }
}

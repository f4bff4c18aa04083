/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.OptionsPickerBuilder): collects
 * the settings of an OptionsPickerView, with the chained setters the project uses, and builds it.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context) {
        mPickerOptions = new PickerOptions(context);
    }

    public OptionsPickerBuilder setOnOptionsSelectListener(OnOptionsSelectListener listener) {
        mPickerOptions.optionsSelectListener = listener;
        return this;
    }

    public OptionsPickerBuilder setOnCancelClickListener(View.OnClickListener cancelListener) {
        mPickerOptions.cancelListener = cancelListener;
        return this;
    }

    /** Positions the wheels open on. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setOptionTitleViewVisible(boolean visible) {
        mPickerOptions.optionTitleViewVisible = visible;
        return this;
    }

    /** A title over each wheel, shown while the title area is visible and no inner view is set. */
    public OptionsPickerBuilder setOptionTitle(String title1, String title2, String title3) {
        mPickerOptions.optionTitles = new String[]{title1, title2, title3};
        return this;
    }

    /** A view of the caller's shown between the title bar and the wheels. */
    public OptionsPickerBuilder setInnerView(View innerView) {
        mPickerOptions.innerView = innerView;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        mPickerOptions.textTitle = text;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        mPickerOptions.colorTitle = color;
        return this;
    }

    public OptionsPickerBuilder setTitleSize(int sizeSp) {
        mPickerOptions.textSizeTitle = sizeSp;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        mPickerOptions.textCancel = text;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        mPickerOptions.colorCancel = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        mPickerOptions.textSubmit = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        mPickerOptions.colorSubmit = color;
        return this;
    }

    /** Size of the submit and cancel texts in sp. */
    public OptionsPickerBuilder setSubCalSize(int sizeSp) {
        mPickerOptions.textSizeSubmitCancel = sizeSp;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int color) {
        mPickerOptions.textColorOut = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        mPickerOptions.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        mPickerOptions.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        mPickerOptions.dividerColor = color;
        return this;
    }

    /** Size of the wheel texts in sp. */
    public OptionsPickerBuilder setContentTextSize(int sizeSp) {
        mPickerOptions.textSizeContent = sizeSp;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}

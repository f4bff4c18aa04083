/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): a picker dialog
 * of up to three linked wheels. The second wheel offers the list belonging to the first wheel's
 * item, the third the list belonging to the first two; a wheel with no lists is hidden. It opens
 * on the builder's selected options, and submit hands the three positions to the select listener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] mWheels = new WheelView[3];
    private List<? extends T> mOptions1Items;
    private List<? extends List<? extends T>> mOptions2Items;
    private List<? extends List<? extends List<? extends T>>> mOptions3Items;
    private final int[] mSelected = new int[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            final int wheel = i;
            mWheels[i] = addWheel("");
            mWheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mSelected[wheel] = index;
                    refreshWheels();
                }
            });
        }
        addContent(options.optionTitles);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        mSelected[0] = mPickerOptions.option1;
        mSelected[1] = mPickerOptions.option2;
        mSelected[2] = mPickerOptions.option3;
        refreshWheels();
    }

    private void refreshWheels() {
        List<? extends T> first = mOptions1Items;
        List<? extends T> second = mOptions2Items == null ? null : pick(mOptions2Items, mSelected[0]);
        List<? extends List<? extends T>> thirdLists = mOptions3Items == null ? null : pick(mOptions3Items, mSelected[0]);
        List<? extends T> third = thirdLists == null ? null : pick(thirdLists, mSelected[1]);
        fill(0, first, true);
        fill(1, second, mOptions2Items != null);
        fill(2, third, mOptions3Items != null);
    }

    private void fill(int wheel, List<? extends T> items, boolean shown) {
        mWheels[wheel].setVisibility(shown ? View.VISIBLE : View.GONE);
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                // Each item is shown through String.valueOf, so a null item reads "null"; the
                // library's wheel shows a null item as empty text and an IPickerViewData item by
                // its getPickerViewText.
                texts.add(String.valueOf(item));
            }
        }
        mSelected[wheel] = texts.isEmpty() ? 0 : Math.max(0, Math.min(mSelected[wheel], texts.size() - 1));
        mWheels[wheel].setItems(texts);
        mWheels[wheel].setCurrentItem(mSelected[wheel]);
    }

    private static <E> E pick(List<E> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], submit);
        }
    }
}

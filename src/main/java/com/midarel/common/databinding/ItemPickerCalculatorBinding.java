/*
 * Inflates item_picker_calculator and binds eight children of its LinearLayout root: two
 * LinearLayouts, three WheelView instances and three TextViews. The inflate overloads feed bind,
 * which checks every ID in a fixed order before calling the private constructor. A holder
 * therefore exists only when all eight views were found.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.midarel.common.R;

public final class ItemPickerCalculatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llSubtitleItemPickerCalculator;

    /**
     * options1 to options3 are looked up under their own IDs. bind only checks that findViewById
     * finds each one somewhere under the root, not that they sit inside optionspicker.
     */
    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final WheelView options3;

    @NonNull
    public final LinearLayout optionspicker;

    @NonNull
    public final TextView tvCompleteItemPickerCalculator;

    @NonNull
    public final TextView tvDeleteItemPickerCalculator;

    @NonNull
    public final TextView tvTitleItemPickerCalculator;

    private ItemPickerCalculatorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSubtitleItemPickerCalculator, @NonNull WheelView options1,
            @NonNull WheelView options2, @NonNull WheelView options3,
            @NonNull LinearLayout optionspicker, @NonNull TextView tvCompleteItemPickerCalculator,
            @NonNull TextView tvDeleteItemPickerCalculator,
            @NonNull TextView tvTitleItemPickerCalculator) {
        this.rootView = rootView;
        this.llSubtitleItemPickerCalculator = llSubtitleItemPickerCalculator;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionspicker = optionspicker;
        this.tvCompleteItemPickerCalculator = tvCompleteItemPickerCalculator;
        this.tvDeleteItemPickerCalculator = tvDeleteItemPickerCalculator;
        this.tvTitleItemPickerCalculator = tvTitleItemPickerCalculator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPickerCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, so its XML layout
        // attributes are not applied until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPickerCalculatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the layout params here; attaching happens through addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_picker_calculator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPickerCalculatorBinding bind(@NonNull View rootView) {
        // Each assignment to id comes before its lookup, so a break leaves id naming the view that
        // was missing.
        int id;
        missingId: {
            // The order of checks decides which ID is reported. For example, if options2 and
            // options3 are both absent, the checks stop at options2 and the message names only
            // that ID.
            id = R.id.ll_subtitle_item_picker_calculator;
            LinearLayout llSubtitleItemPickerCalculator = rootView.findViewById(id);
            if (llSubtitleItemPickerCalculator == null) {
                break missingId;
            }

            id = R.id.options1;
            WheelView options1 = rootView.findViewById(id);
            if (options1 == null) {
                break missingId;
            }

            id = R.id.options2;
            WheelView options2 = rootView.findViewById(id);
            if (options2 == null) {
                break missingId;
            }

            id = R.id.options3;
            WheelView options3 = rootView.findViewById(id);
            if (options3 == null) {
                break missingId;
            }

            id = R.id.optionspicker;
            LinearLayout optionspicker = rootView.findViewById(id);
            if (optionspicker == null) {
                break missingId;
            }

            id = R.id.tv_complete_item_picker_calculator;
            TextView tvCompleteItemPickerCalculator = rootView.findViewById(id);
            if (tvCompleteItemPickerCalculator == null) {
                break missingId;
            }

            id = R.id.tv_delete_item_picker_calculator;
            TextView tvDeleteItemPickerCalculator = rootView.findViewById(id);
            if (tvDeleteItemPickerCalculator == null) {
                break missingId;
            }

            id = R.id.tv_title_item_picker_calculator;
            TextView tvTitleItemPickerCalculator = rootView.findViewById(id);
            if (tvTitleItemPickerCalculator == null) {
                break missingId;
            }

            // The root is cast only once every child lookup has passed; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ItemPickerCalculatorBinding((LinearLayout) rootView,
                    llSubtitleItemPickerCalculator, options1, options2, options3, optionspicker,
                    tvCompleteItemPickerCalculator, tvDeleteItemPickerCalculator,
                    tvTitleItemPickerCalculator);
        }
        // Reached only by break; getResourceName resolves the failing ID from the root's
        // Resources, and the resulting name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

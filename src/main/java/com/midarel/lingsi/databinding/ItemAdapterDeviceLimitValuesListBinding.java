/*
 * Binds a limit-values row: a ConstraintLayout root with a name text view, two value text views
 * and a split view. bind checks each child in turn and returns a binding holding all four, or
 * throws naming the first one it could not find. inflate feeds bind a freshly built row.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterDeviceLimitValuesListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvValue1;

    @NonNull
    public final TextView tvValue2;

    @NonNull
    public final View viewSplit;

    private ItemAdapterDeviceLimitValuesListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvName, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
            @NonNull View viewSplit) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.viewSplit = viewSplit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterDeviceLimitValuesListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and it is not added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterDeviceLimitValuesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and adding to parent happens only in the step below, when
        // asked.
        View root = inflater.inflate(R.layout.item_adapter_device_limit_values_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterDeviceLimitValuesListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go tv_name, tv_value1, tv_value2, view_split. If only view_split is absent, the
        // first three succeed and the message names view_split.
        missingId: {
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_value1;
            TextView tvValue1 = rootView.findViewById(id);
            if (tvValue1 == null) {
                break missingId;
            }

            id = R.id.tv_value2;
            TextView tvValue2 = rootView.findViewById(id);
            if (tvValue2 == null) {
                break missingId;
            }

            id = R.id.view_split;
            View viewSplit = rootView.findViewById(id);
            if (viewSplit == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemAdapterDeviceLimitValuesListBinding((ConstraintLayout) rootView, tvName,
                    tvValue1, tvValue2, viewSplit);
        }
        // Reached only by a break, so id always holds an ID for which findViewById returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a firmware list row: a LinearLayout root with a bottom line view and two text views.
 * inflate builds the row and bind looks up the three children. bind returns a binding only when
 * all three are present, and otherwise throws with the resource name of the first one missing.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterFirmwareListContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final TextView tvItemFirmwareTime;

    @NonNull
    public final TextView tvItemFirmwareVersion;

    /**
     * Private and reached only from bind, with views that already passed their null checks.
     */
    private ItemAdapterFirmwareListContentBinding(@NonNull LinearLayout rootView,
            @NonNull View lineBottom, @NonNull TextView tvItemFirmwareTime,
            @NonNull TextView tvItemFirmwareVersion) {
        this.rootView = rootView;
        this.lineBottom = lineBottom;
        this.tvItemFirmwareTime = tvItemFirmwareTime;
        this.tvItemFirmwareVersion = tvItemFirmwareVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterFirmwareListContentBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created with no parent, so it is not attached and gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterFirmwareListContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater call; attachToParent is honoured by the explicit
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_adapter_firmware_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterFirmwareListContentBinding bind(@NonNull View rootView) {
        int id;
        // Order is line_bottom, tv_item_firmware_time, tv_item_firmware_version. The first missing
        // one stops the search and is the only one named.
        missingId: {
            id = R.id.line_bottom;
            View lineBottom = rootView.findViewById(id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.tv_item_firmware_time;
            TextView tvItemFirmwareTime = rootView.findViewById(id);
            if (tvItemFirmwareTime == null) {
                break missingId;
            }

            id = R.id.tv_item_firmware_version;
            TextView tvItemFirmwareVersion = rootView.findViewById(id);
            if (tvItemFirmwareVersion == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout.
            return new ItemAdapterFirmwareListContentBinding((LinearLayout) rootView, lineBottom,
                    tvItemFirmwareTime, tvItemFirmwareVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

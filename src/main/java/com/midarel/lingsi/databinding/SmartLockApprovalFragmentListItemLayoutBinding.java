/*
 * Binds a list-row layout and exposes its seven TextViews as typed fields. Either inflate overload
 * creates the row and passes it to bind. bind checks each TextView by ID in a fixed order and
 * throws on the first one missing. Inflating with a parent but attachToParent false gives the row
 * layout params from that parent without adding it to the parent.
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

/**
 * The constructor is private, so instances exist only after bind has confirmed all seven views.
 */
public final class SmartLockApprovalFragmentListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvHouse;

    @NonNull
    public final TextView tvHouseValue;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTimeValue;

    private SmartLockApprovalFragmentListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc, @NonNull TextView tvHouse, @NonNull TextView tvHouseValue, @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTimeValue) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvHouse = tvHouse;
        this.tvHouseValue = tvHouseValue;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTimeValue = tvTimeValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartLockApprovalFragmentListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root are not turned into layout
        // params, and the row is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartLockApprovalFragmentListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the row itself. Attaching is done
        // by addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.smart_lock_approval_fragment_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartLockApprovalFragmentListItemLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; on a break it identifies the missing view for the error
        // message.
        int id;
        // The seven lookups run in order, and any null ends the block early. Example: tv_desc,
        // tv_house and tv_house_value are found but tv_name is absent, so id is R.id.tv_name when
        // the throw below runs, and the later views are never checked.
        missingId: {
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_house;
            TextView tvHouse = rootView.findViewById(id);
            if (tvHouse == null) {
                break missingId;
            }

            id = R.id.tv_house_value;
            TextView tvHouseValue = rootView.findViewById(id);
            if (tvHouseValue == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_value;
            TextView tvTimeValue = rootView.findViewById(id);
            if (tvTimeValue == null) {
                break missingId;
            }

            // Reached only when all seven views were found; the root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new SmartLockApprovalFragmentListItemLayoutBinding((LinearLayout) rootView,
                    tvDesc, tvHouse, tvHouseValue, tvName, tvStatus, tvTime, tvTimeValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the missing view, with its resource name appended to a
        // fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

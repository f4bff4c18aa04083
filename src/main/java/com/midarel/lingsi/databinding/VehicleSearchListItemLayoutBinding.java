/*
 * Binds vehicle_search_list_item_layout, a ConstraintLayout row with five TextViews and three
 * ImageViews. Either inflate overload builds the row and passes it to bind. bind resolves eight
 * children by ID in order and throws a NullPointerException naming the first one missing.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

/**
 * Constructed only by bind, so every view field of an instance is non-null.
 */
public final class VehicleSearchListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView carInfoTv1;

    @NonNull
    public final TextView carInfoTv2;

    @NonNull
    public final ImageView carIv;

    @NonNull
    public final TextView deviceNameTv;

    @NonNull
    public final ImageView divider;

    @NonNull
    public final ImageView plateIv;

    @NonNull
    public final TextView plateTv;

    @NonNull
    public final TextView timeTv;

    private VehicleSearchListItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carInfoTv1, @NonNull TextView carInfoTv2, @NonNull ImageView carIv, @NonNull TextView deviceNameTv, @NonNull ImageView divider, @NonNull ImageView plateIv, @NonNull TextView plateTv, @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.carInfoTv1 = carInfoTv1;
        this.carInfoTv2 = carInfoTv2;
        this.carIv = carIv;
        this.deviceNameTv = deviceNameTv;
        this.divider = divider;
        this.plateIv = plateIv;
        this.plateTv = plateTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleSearchListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the row is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleSearchListItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets the row take layout params from that parent
        // while inflate still returns the row. Attaching is left to addView below, which requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.vehicle_search_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleSearchListItemLayoutBinding bind(@NonNull View rootView) {
        // Always set just before a lookup, so on a break it names the view that came back null.
        int id;
        // Eight checks run in order, and any null skips the return. Example: the first four views
        // are found but divider is absent, so id is R.id.divider, the throw names it, and the
        // three views after it are never looked up.
        missingId: {
            id = R.id.carInfoTv1;
            TextView carInfoTv1 = rootView.findViewById(id);
            if (carInfoTv1 == null) {
                break missingId;
            }

            id = R.id.carInfoTv2;
            TextView carInfoTv2 = rootView.findViewById(id);
            if (carInfoTv2 == null) {
                break missingId;
            }

            id = R.id.carIv;
            ImageView carIv = rootView.findViewById(id);
            if (carIv == null) {
                break missingId;
            }

            id = R.id.deviceNameTv;
            TextView deviceNameTv = rootView.findViewById(id);
            if (deviceNameTv == null) {
                break missingId;
            }

            // Required like the rest. If the view with this ID is not an ImageView, it passes the
            // null check, but the assignment fails with ClassCastException; the same holds for
            // every typed lookup here.
            id = R.id.divider;
            ImageView divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.plateIv;
            ImageView plateIv = rootView.findViewById(id);
            if (plateIv == null) {
                break missingId;
            }

            id = R.id.plateTv;
            TextView plateTv = rootView.findViewById(id);
            if (plateTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new VehicleSearchListItemLayoutBinding((ConstraintLayout) rootView, carInfoTv1,
                    carInfoTv2, carIv, deviceNameTv, divider, plateIv, plateTv, timeTv);
        }
        // getResourceName gives the readable package:type/entry form of the missing ID for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

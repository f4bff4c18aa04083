/*
 * Binds the layout_marker layout, whose LinearLayout root holds one TextView, markerInfo. Either
 * inflate overload produces the root and passes it to bind. bind finds markerInfo and builds the
 * binding, or throws naming marker_info if that view is absent.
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

import com.midarel.common.R;

public final class LayoutMarkerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView markerInfo;

    private LayoutMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView markerInfo) {
        this.rootView = rootView;
        this.markerInfo = markerInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the new root for bind, while a given parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.layout_marker, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarkerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in "id" for the error below.
        int id;
        missingId: {
            id = R.id.marker_info;
            TextView markerInfo = rootView.findViewById(id);
            if (markerInfo == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here,
            // after markerInfo was already found.
            return new LayoutMarkerBinding((LinearLayout) rootView, markerInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

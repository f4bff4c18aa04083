/*
 * Keeps the single RecyclerView of the multi-video layout under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which looks up rv_photos and throws if it is absent.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ViewstubAlarmDetailEventMultiVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvPhotos;

    private ViewstubAlarmDetailEventMultiVideoBinding(@NonNull LinearLayout rootView,
                                                      @NonNull RecyclerView rvPhotos) {
        this.rootView = rootView;
        this.rvPhotos = rvPhotos;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewstubAlarmDetailEventMultiVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given a container's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewstubAlarmDetailEventMultiVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewstub_alarm_detail_event_multi_video, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewstubAlarmDetailEventMultiVideoBinding bind(@NonNull View rootView) {
        // With only one view to find, the check throws directly and needs no labelled block.
        int id = R.id.rv_photos;
        RecyclerView rvPhotos = rootView.findViewById(id);
        if (rvPhotos == null) {
            // The message carries the resource name of rv_photos, in package:type/entry form.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
        return new ViewstubAlarmDetailEventMultiVideoBinding((LinearLayout) rootView, rvPhotos);
    }
}

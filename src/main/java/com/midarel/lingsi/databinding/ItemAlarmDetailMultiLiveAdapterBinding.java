/*
 * Wraps one inflated item_alarm_detail_multi_live_adapter layout and exposes its frame container
 * and tag text as fields. The inflate overloads create the view tree and then pass its root to
 * bind. bind resolves both children by id in a fixed order and builds the binding only when both
 * are present.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAlarmDetailMultiLiveAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout liveContainer;

    @NonNull
    public final TextView tvTag;

    private ItemAlarmDetailMultiLiveAdapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout liveContainer, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.liveContainer = liveContainer;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmDetailMultiLiveAdapterBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for a detached item: the same as calling the three-argument overload with a
        // null parent and no attachment. The inflater then has no container to build the root's
        // layout params from, and the caller adds the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmDetailMultiLiveAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_alarm_detail_multi_live_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmDetailMultiLiveAdapterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // A break skips the constructor call and lands on the throw, with id still holding the
        // last id tried. For example, a missing liveContainer stops at the first check, so the
        // message names liveContainer even when tv_tag is absent too.
        missingId: {
            id = R.id.liveContainer;
            FrameLayout liveContainer = (FrameLayout) rootView.findViewById(id);
            if (liveContainer == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = (TextView) rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            return new ItemAlarmDetailMultiLiveAdapterBinding((ConstraintLayout) rootView,
                    liveContainer, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

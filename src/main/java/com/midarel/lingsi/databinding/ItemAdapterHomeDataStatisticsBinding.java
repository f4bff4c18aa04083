/*
 * Binds a home statistics item: a ConstraintLayout root with count and name text views and a view
 * named viewTag. inflate builds the item and passes it to bind, which returns a binding holding
 * all three children or throws naming the first one it cannot find.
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

public final class ItemAdapterHomeDataStatisticsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View viewTag;

    private ItemAdapterHomeDataStatisticsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull View viewTag) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.viewTag = viewTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterHomeDataStatisticsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attaching, so placing the root in a container is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterHomeDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params, and attach stays false so the explicit addView
        // below is the only place the root joins parent.
        View root = inflater.inflate(R.layout.item_adapter_home_data_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterHomeDataStatisticsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go tv_count, tv_name, view_tag. For example, with tv_name absent the block
        // breaks after two searches, and id still holds tv_name.
        missingId: {
            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view_tag;
            View viewTag = rootView.findViewById(id);
            if (viewTag == null) {
                break missingId;
            }

            // ClassCastException if the root view is not a ConstraintLayout.
            return new ItemAdapterHomeDataStatisticsBinding((ConstraintLayout) rootView, tvCount,
                    tvName, viewTag);
        }
        // getResourceName renders id as a package:type/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

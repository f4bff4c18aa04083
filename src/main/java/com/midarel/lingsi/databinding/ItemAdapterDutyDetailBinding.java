/*
 * Binds a duty detail row that has one required time text view under a ConstraintLayout root.
 * inflate builds the row, and bind finds the view or throws naming its resource.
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

public final class ItemAdapterDutyDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTime;

    private ItemAdapterDutyDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdapterDutyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching. The caller adds the returned root wherever it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdapterDutyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_adapter_duty_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdapterDutyDetailBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the labeled block still applies: a missing tv_time breaks out, and
        // the message names it.
        missingId: {
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemAdapterDutyDetailBinding((ConstraintLayout) rootView, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

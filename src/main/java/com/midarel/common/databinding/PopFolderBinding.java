/*
 * Exposes the pop_folder layout as typed fields: a ListView, a plain View and a FrameLayout under
 * a LinearLayout root. Inflation goes through bind, which finds the three by id in a fixed order
 * and throws a NullPointerException naming the first missing one.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class PopFolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final View margin;

    @NonNull
    public final FrameLayout masker;

    private PopFolderBinding(@NonNull LinearLayout rootView, @NonNull ListView listView, @NonNull View margin,
            @NonNull FrameLayout masker) {
        this.rootView = rootView;
        this.listView = listView;
        this.margin = margin;
        this.masker = masker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached so the returned view is the layout root; it is added to
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopFolderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run listView, then margin, then masker. If only masker is absent, the first two
        // succeed, id ends as masker's id, and the exception names it.
        missingId: {
            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.margin;
            View margin = rootView.findViewById(id);
            if (margin == null) {
                break missingId;
            }

            id = R.id.masker;
            FrameLayout masker = rootView.findViewById(id);
            if (masker == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new PopFolderBinding((LinearLayout) rootView, listView, margin, masker);
        }
        // The id is resolved against the root's resources, so the message carries the resource
        // name rather than the integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates item_pop_adapter_basestation_list_filter and holds its RelativeLayout root, a
 * TouchRecycleView and a TextView. The root is exposed both through getRoot and as
 * itemPopSelectLlRoot. Construction goes through bind, which looks up the two children by ID and
 * throws if either is missing.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.TouchRecycleView;

public final class ItemPopAdapterBasestationListFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TouchRecycleView itemPopRvBasestationListFilter;

    /**
     * Same object as rootView, taken by casting the root instead of by an ID lookup.
     */
    @NonNull
    public final RelativeLayout itemPopSelectLlRoot;

    @NonNull
    public final TextView itemPopTvCamerListFilterTitle;

    private ItemPopAdapterBasestationListFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull TouchRecycleView itemPopRvBasestationListFilter,
            @NonNull RelativeLayout itemPopSelectLlRoot,
            @NonNull TextView itemPopTvCamerListFilterTitle) {
        this.rootView = rootView;
        this.itemPopRvBasestationListFilter = itemPopRvBasestationListFilter;
        this.itemPopSelectLlRoot = itemPopSelectLlRoot;
        this.itemPopTvCamerListFilterTitle = itemPopTvCamerListFilterTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopAdapterBasestationListFilterBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent leaves the root without container-derived layout params until the caller
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopAdapterBasestationListFilterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; addView below does that when asked and throws if parent
        // is null.
        View root = inflater.inflate(R.layout.item_pop_adapter_basestation_list_filter, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopAdapterBasestationListFilterBinding bind(@NonNull View rootView) {
        // Holds the ID under test, so the code after the labeled block can name whichever lookup
        // came back null.
        int id;
        missingId: {
            id = R.id.item_pop_rv_basestation_list_filter;
            TouchRecycleView itemPopRvBasestationListFilter = rootView.findViewById(id);
            if (itemPopRvBasestationListFilter == null) {
                break missingId;
            }

            // The cast sits between the two lookups. A wrong root type surfaces as
            // ClassCastException only once the list view was found, and before the title is
            // checked.
            RelativeLayout itemPopSelectLlRoot = (RelativeLayout) rootView;

            id = R.id.item_pop_tv_camer_list_filter_title;
            TextView itemPopTvCamerListFilterTitle = rootView.findViewById(id);
            if (itemPopTvCamerListFilterTitle == null) {
                break missingId;
            }

            return new ItemPopAdapterBasestationListFilterBinding((RelativeLayout) rootView,
                    itemPopRvBasestationListFilter, itemPopSelectLlRoot,
                    itemPopTvCamerListFilterTitle);
        }
        // If both children are missing, only item_pop_rv_basestation_list_filter is named, because
        // its check runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the pop_city_picker layout under a RelativeLayout root: three
 * RecyclerViews, three LinearLayouts, reset and save TextViews and two plain Views. Inflation
 * always ends in bind, which runs ten id lookups in a fixed order and builds the binding only if
 * all of them succeed. The first null lookup ends the search and becomes a NullPointerException
 * naming that id. The instance does not change after construction, and getRoot returns the root.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class PopCityPickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout itemPopLl;

    @NonNull
    public final LinearLayout itemPopRl;

    /**
     * Refers to the root view itself rather than a child found by id, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout itemPopSelectStateLl;

    @NonNull
    public final LinearLayout llRecycleView;

    @NonNull
    public final View popTypeViewCancel;

    @NonNull
    public final RecyclerView rvCity;

    @NonNull
    public final RecyclerView rvDist;

    @NonNull
    public final RecyclerView rvProvince;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final View viewSpace;

    private PopCityPickerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemPopLl,
            @NonNull LinearLayout itemPopRl, @NonNull RelativeLayout itemPopSelectStateLl,
            @NonNull LinearLayout llRecycleView, @NonNull View popTypeViewCancel, @NonNull RecyclerView rvCity,
            @NonNull RecyclerView rvDist, @NonNull RecyclerView rvProvince, @NonNull TextView tvReset,
            @NonNull TextView tvSave, @NonNull View viewSpace) {
        this.rootView = rootView;
        this.itemPopLl = itemPopLl;
        this.itemPopRl = itemPopRl;
        this.itemPopSelectStateLl = itemPopSelectStateLl;
        this.llRecycleView = llRecycleView;
        this.popTypeViewCancel = popTypeViewCancel;
        this.rvCity = rvCity;
        this.rvDist = rvDist;
        this.rvProvince = rvProvince;
        this.tvReset = tvReset;
        this.tvSave = tvSave;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCityPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_city_picker, parent, false);
        if (attachToParent) {
            // Attaching only after inflating with attachToParent false keeps the returned view as
            // the layout root rather than the parent, so bind always receives the view it casts.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCityPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A null stops the block at the first missing view, so later views are never checked. Only
        // one missing id is ever reported, even if several are absent.
        missingId: {
            id = R.id.item_pop_ll;
            LinearLayout itemPopLl = rootView.findViewById(id);
            if (itemPopLl == null) {
                break missingId;
            }

            id = R.id.item_pop_rl;
            LinearLayout itemPopRl = rootView.findViewById(id);
            if (itemPopRl == null) {
                break missingId;
            }

            // No lookup and no null check here: the cast throws ClassCastException if the layout
            // root is not a RelativeLayout.
            RelativeLayout itemPopSelectStateLl = (RelativeLayout) rootView;

            id = R.id.ll_recycle_view;
            LinearLayout llRecycleView = rootView.findViewById(id);
            if (llRecycleView == null) {
                break missingId;
            }

            id = R.id.pop_type_view_cancel;
            View popTypeViewCancel = rootView.findViewById(id);
            if (popTypeViewCancel == null) {
                break missingId;
            }

            id = R.id.rv_city;
            RecyclerView rvCity = rootView.findViewById(id);
            if (rvCity == null) {
                break missingId;
            }

            id = R.id.rv_dist;
            RecyclerView rvDist = rootView.findViewById(id);
            if (rvDist == null) {
                break missingId;
            }

            id = R.id.rv_province;
            RecyclerView rvProvince = rootView.findViewById(id);
            if (rvProvince == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = rootView.findViewById(id);
            if (viewSpace == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the root is cast once more to fill
            // the private rootView field.
            return new PopCityPickerBinding((RelativeLayout) rootView, itemPopLl, itemPopRl, itemPopSelectStateLl,
                    llRecycleView, popTypeViewCancel, rvCity, rvDist, rvProvince, tvReset, tvSave, viewSpace);
        }
        // The labeled block is left only by a break, so this code runs exactly when a lookup
        // failed and id holds that view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

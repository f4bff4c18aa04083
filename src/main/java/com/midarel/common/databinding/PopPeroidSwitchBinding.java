/*
 * Holds typed references to the pop_peroid_switch layout under a RelativeLayout root. Two
 * LinearLayouts, a plain View and a RecyclerView are found by id. itemPopSelectStateLl is the root
 * itself. Inflation goes through bind, which runs four lookups in a fixed order and throws a
 * NullPointerException naming the first missing view.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class PopPeroidSwitchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout itemPopRl;

    /**
     * Holds the root view, not a child: bind assigns it from the cast root, so it equals what
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout itemPopSelectStateLl;

    @NonNull
    public final LinearLayout llRecycleView;

    @NonNull
    public final View popTypeViewCancel;

    @NonNull
    public final RecyclerView rvProvince;

    private PopPeroidSwitchBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout itemPopRl,
            @NonNull RelativeLayout itemPopSelectStateLl, @NonNull LinearLayout llRecycleView,
            @NonNull View popTypeViewCancel, @NonNull RecyclerView rvProvince) {
        this.rootView = rootView;
        this.itemPopRl = itemPopRl;
        this.itemPopSelectStateLl = itemPopSelectStateLl;
        this.llRecycleView = llRecycleView;
        this.popTypeViewCancel = popTypeViewCancel;
        this.rvProvince = rvProvince;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopPeroidSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPeroidSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root so bind can
        // cast it; attaching is done separately when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_peroid_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopPeroidSwitchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if rv_province is absent, the first three lookups succeed, id ends as
        // rv_province's id, and the break skips the constructor.
        missingId: {
            id = R.id.item_pop_rl;
            LinearLayout itemPopRl = rootView.findViewById(id);
            if (itemPopRl == null) {
                break missingId;
            }

            // Sits between lookups without a check; a root of another type throws
            // ClassCastException here rather than the missing-view exception.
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

            id = R.id.rv_province;
            RecyclerView rvProvince = rootView.findViewById(id);
            if (rvProvince == null) {
                break missingId;
            }

            return new PopPeroidSwitchBinding((RelativeLayout) rootView, itemPopRl, itemPopSelectStateLl,
                    llRecycleView, popTypeViewCancel, rvProvince);
        }
        // The failing id becomes its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the pop_camera_list_filter layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up each required child by id in a fixed order, then either builds the binding or throws on the
 * first view it cannot find. Every reference is final and set once in the private constructor, so
 * a binding stays tied to the view tree it was bound from.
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

public final class PopCameraListFilterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView cameraListResetFilter;

    @NonNull
    public final TextView cameraListSaveFilter;

    @NonNull
    public final LinearLayout itemPopLl;

    @NonNull
    public final LinearLayout itemPopRl;

    /**
     * Not found by id: bind assigns the root itself here, so this field and getRoot return the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout itemPopSelectStateLl;

    @NonNull
    public final RecyclerView popRcCameraList;

    @NonNull
    public final View popTypeViewCancel;

    @NonNull
    public final View viewSpace;

    private PopCameraListFilterBinding(@NonNull RelativeLayout rootView, @NonNull TextView cameraListResetFilter,
            @NonNull TextView cameraListSaveFilter, @NonNull LinearLayout itemPopLl,
            @NonNull LinearLayout itemPopRl, @NonNull RelativeLayout itemPopSelectStateLl,
            @NonNull RecyclerView popRcCameraList, @NonNull View popTypeViewCancel, @NonNull View viewSpace) {
        this.rootView = rootView;
        this.cameraListResetFilter = cameraListResetFilter;
        this.cameraListSaveFilter = cameraListSaveFilter;
        this.itemPopLl = itemPopLl;
        this.itemPopRl = itemPopRl;
        this.itemPopSelectStateLl = itemPopSelectStateLl;
        this.popRcCameraList = popRcCameraList;
        this.popTypeViewCancel = popTypeViewCancel;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCameraListFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCameraListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching happens by hand below. So attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.pop_camera_list_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCameraListFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before findViewById, which searches the root and its descendants, so a
        // null result breaks out with id naming that view. For example, if camera_list_save_filter
        // is absent, the reset view is found, id becomes camera_list_save_filter, and the
        // exception names it.
        missingId: {
            id = R.id.camera_list_reset_filter;
            TextView cameraListResetFilter = rootView.findViewById(id);
            if (cameraListResetFilter == null) {
                break missingId;
            }

            id = R.id.camera_list_save_filter;
            TextView cameraListSaveFilter = rootView.findViewById(id);
            if (cameraListSaveFilter == null) {
                break missingId;
            }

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

            // The cast throws ClassCastException if the inflated root is not a RelativeLayout,
            // before the later lookups run.
            RelativeLayout itemPopSelectStateLl = (RelativeLayout) rootView;

            id = R.id.pop_rc_camera_list;
            RecyclerView popRcCameraList = rootView.findViewById(id);
            if (popRcCameraList == null) {
                break missingId;
            }

            id = R.id.pop_type_view_cancel;
            View popTypeViewCancel = rootView.findViewById(id);
            if (popTypeViewCancel == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = rootView.findViewById(id);
            if (viewSpace == null) {
                break missingId;
            }

            return new PopCameraListFilterBinding((RelativeLayout) rootView, cameraListResetFilter,
                    cameraListSaveFilter, itemPopLl, itemPopRl, itemPopSelectStateLl, popRcCameraList,
                    popTypeViewCancel, viewSpace);
        }
        // getResourceName turns the int id into its full resource name, so the message names the
        // view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds base_bottom_sheet_dialog_layout, a RelativeLayout root holding a ViewStub, an ImageView
 * and a nested RelativeLayout. inflate creates the layout and hands its root to bind. bind checks
 * the three ids in order and throws on the first one absent. Otherwise it returns a binding whose
 * fields keep those views.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class BaseBottomSheetDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the ViewStub itself, not to what it inflates; once the stub is inflated it leaves
     * the hierarchy and this field still points at it, so the inflated view has to be taken from
     * the return value of ViewStub.inflate.
     */
    @NonNull
    public final ViewStub contentVS;

    @NonNull
    public final ImageView handle;

    @NonNull
    public final RelativeLayout handleRl;

    private BaseBottomSheetDialogLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewStub contentVS, @NonNull ImageView handle,
            @NonNull RelativeLayout handleRl) {
        this.rootView = rootView;
        this.contentVS = contentVS;
        this.handle = handle;
        this.handleRl = handleRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view equal to this layout's root, so bind receives
        // the RelativeLayout rather than the parent.
        View root = inflater.inflate(R.layout.base_bottom_sheet_dialog_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseBottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the exception below can name the first view not
        // found.
        int id;
        missingId: {
            id = R.id.contentVS;
            ViewStub contentVS = rootView.findViewById(id);
            if (contentVS == null) {
                break missingId;
            }

            id = R.id.handle;
            ImageView handle = rootView.findViewById(id);
            if (handle == null) {
                break missingId;
            }

            id = R.id.handle_rl;
            RelativeLayout handleRl = rootView.findViewById(id);
            if (handleRl == null) {
                break missingId;
            }

            // The RelativeLayout cast needs rootView to be this layout's root; bind on any other
            // view type throws ClassCastException.
            return new BaseBottomSheetDialogLayoutBinding((RelativeLayout) rootView, contentVS,
                    handle, handleRl);
        }
        // Example: if contentVS and handle exist but handle_rl does not, id is R.id.handle_rl and
        // its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds base_layout, a LinearLayout root with an AppBarLayout, a SmartRefreshLayout, a
 * MultiStateView and a ViewStub. Callers inflate the layout or pass an existing root to bind. bind
 * looks up the four children by id in turn and builds the binding only if every one is found;
 * otherwise it throws, naming the first missing id. The fields are final and set once, so each
 * binding stays tied to the one view tree it was made from.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.R;
import com.midarel.common.widgets.MultiStateView;

public final class BaseLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final SmartRefreshLayout contentView;

    @NonNull
    public final MultiStateView stateView;

    /**
     * Holds the ViewStub, not its content; after the stub is inflated, its inflated view has to be
     * obtained from the ViewStub.inflate return value, since this field keeps pointing at the
     * stub.
     */
    @NonNull
    public final ViewStub titleBarViewStub;

    private BaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull SmartRefreshLayout contentView, @NonNull MultiStateView stateView,
            @NonNull ViewStub titleBarViewStub) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentView = contentView;
        this.stateView = stateView;
        this.titleBarViewStub = titleBarViewStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params while still
        // returning the layout's root for bind.
        View root = inflater.inflate(R.layout.base_layout, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, because addView is called on
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path knows which id failed.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.contentView;
            SmartRefreshLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.stateView;
            MultiStateView stateView = rootView.findViewById(id);
            if (stateView == null) {
                break missingId;
            }

            // Checked last, so if this and an earlier view are both missing, the earlier one is
            // reported.
            id = R.id.titleBarViewStub;
            ViewStub titleBarViewStub = rootView.findViewById(id);
            if (titleBarViewStub == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or the cast throws ClassCastException.
            return new BaseLayoutBinding((LinearLayout) rootView, appBarLayout, contentView,
                    stateView, titleBarViewStub);
        }
        // The message carries the full resource name, for example the name of
        // R.id.titleBarViewStub when only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

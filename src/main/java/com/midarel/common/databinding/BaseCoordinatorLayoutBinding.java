/*
 * Binds base_coordinator_layout, a LinearLayout root holding an AppBarLayout, a
 * SmartRefreshLayout, a MultiStateView, an ImageView and three ViewStubs. The inflate methods
 * create the layout and pass the root to bind. bind resolves the seven children in declaration
 * order and throws a NullPointerException naming the first id it cannot find. On success every
 * field holds a non-null view, and the binding never changes them afterwards.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.R;
import com.midarel.common.widgets.MultiStateView;

public final class BaseCoordinatorLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final SmartRefreshLayout contentView;

    /**
     * Like the other two ViewStub fields, this keeps the stub itself; after the stub is inflated
     * it is no longer in the hierarchy, and this field still refers to it rather than to its
     * content.
     */
    @NonNull
    public final ViewStub fixTitleBarViewStub;

    @NonNull
    public final ImageView floatingImageView;

    @NonNull
    public final ViewStub pinBarViewStub;

    @NonNull
    public final ViewStub scrollTitleBarViewStub;

    @NonNull
    public final MultiStateView stateView;

    /**
     * Private, so instances come only from bind, where every argument has already been checked
     * non-null.
     */
    private BaseCoordinatorLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull SmartRefreshLayout contentView,
            @NonNull ViewStub fixTitleBarViewStub, @NonNull ImageView floatingImageView,
            @NonNull ViewStub pinBarViewStub, @NonNull ViewStub scrollTitleBarViewStub,
            @NonNull MultiStateView stateView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.contentView = contentView;
        this.fixTitleBarViewStub = fixTitleBarViewStub;
        this.floatingImageView = floatingImageView;
        this.pinBarViewStub = pinBarViewStub;
        this.scrollTitleBarViewStub = scrollTitleBarViewStub;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root for bind; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.base_coordinator_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, as addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseCoordinatorLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it identifies the missing view.
        int id;
        missingId: {
            // Ids such as R.id.appBarLayout also appear in other layouts of this package;
            // findViewById only searches this root's subtree, so those do not clash.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                // A break here skips every later lookup, so only the first missing view is ever
                // reported.
                break missingId;
            }

            id = R.id.contentView;
            SmartRefreshLayout contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.fixTitleBarViewStub;
            ViewStub fixTitleBarViewStub = rootView.findViewById(id);
            if (fixTitleBarViewStub == null) {
                break missingId;
            }

            id = R.id.floatingImageView;
            ImageView floatingImageView = rootView.findViewById(id);
            if (floatingImageView == null) {
                break missingId;
            }

            id = R.id.pinBarViewStub;
            ViewStub pinBarViewStub = rootView.findViewById(id);
            if (pinBarViewStub == null) {
                break missingId;
            }

            id = R.id.scrollTitleBarViewStub;
            ViewStub scrollTitleBarViewStub = rootView.findViewById(id);
            if (scrollTitleBarViewStub == null) {
                break missingId;
            }

            id = R.id.stateView;
            MultiStateView stateView = rootView.findViewById(id);
            if (stateView == null) {
                break missingId;
            }

            // The LinearLayout cast assumes rootView is this layout's root; it runs only after all
            // seven lookups succeed.
            return new BaseCoordinatorLayoutBinding((LinearLayout) rootView, appBarLayout,
                    contentView, fixTitleBarViewStub, floatingImageView, pinBarViewStub,
                    scrollTitleBarViewStub, stateView);
        }
        // Converts the numeric id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

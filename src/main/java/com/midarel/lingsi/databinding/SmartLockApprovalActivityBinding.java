/*
 * Binds the smart_lock_approval_activity layout and exposes an indicator, a pager, and the toolbar
 * as its own nested binding. Inflation hands the tree to bind, which resolves the three views in
 * order. bind throws on the first view it cannot find and names that view's resource.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.SViewPager;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SmartLockApprovalActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MagicIndicator indicatorView;

    /**
     * Holds a binding for the included toolbar layout rather than the raw View, so callers reach
     * the toolbar's children through this object.
     */
    @NonNull
    public final ToolbarCommonBinding toolBar;

    @NonNull
    public final SViewPager viewPager;

    private SmartLockApprovalActivityBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indicatorView, @NonNull ToolbarCommonBinding toolBar, @NonNull SViewPager viewPager) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartLockApprovalActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartLockApprovalActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView, so the returned root is the layout's own view even
        // when a parent is given. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.smart_lock_approval_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartLockApprovalActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.indicatorView;
            MagicIndicator indicatorView = rootView.findViewById(id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            // Looked up as a plain View because only its presence is checked here; its children
            // are resolved by ToolbarCommonBinding.bind next.
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // Runs before viewPager is looked up, so the nested binding is built even when a later
            // lookup then fails.
            ToolbarCommonBinding binding_toolBar = ToolbarCommonBinding.bind(toolBar);

            id = R.id.viewPager;
            SViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SmartLockApprovalActivityBinding((LinearLayout) rootView, indicatorView,
                    binding_toolBar, viewPager);
        }
        // id still holds the ID whose lookup returned null, for example R.id.viewPager if only the
        // pager is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

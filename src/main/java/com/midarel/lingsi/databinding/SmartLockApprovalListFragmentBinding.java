/*
 * Binds the smart_lock_approval_list_fragment layout, whose root is a pull-to-refresh container
 * holding a placeholder layout and a RecyclerView. Inflation passes the tree to bind. bind finds
 * the two children by ID and throws on the first one that is absent.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class SmartLockApprovalListFragmentBinding implements ViewBinding {
    /**
     * Unlike the roots of the other layouts, this root is typed as SmartRefreshLayout, and getRoot
     * returns that type.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final BlankLayout blankLayout;

    @NonNull
    public final RecyclerView rvContent;

    private SmartLockApprovalListFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull BlankLayout blankLayout, @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.blankLayout = blankLayout;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmartLockApprovalListFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmartLockApprovalListFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView when
        // attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.smart_lock_approval_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartLockApprovalListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // blankLayout is checked first, so if both children are absent the error names
            // blankLayout.
            id = R.id.blankLayout;
            BlankLayout blankLayout = rootView.findViewById(id);
            if (blankLayout == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            // The root view must be a SmartRefreshLayout, or this cast throws ClassCastException.
            return new SmartLockApprovalListFragmentBinding((SmartRefreshLayout) rootView,
                    blankLayout, rvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

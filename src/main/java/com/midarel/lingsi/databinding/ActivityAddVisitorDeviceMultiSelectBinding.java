/*
 * Binds the activity_add_visitor_device_multi_select layout to four typed fields: an empty-state
 * layout, a refresh layout, a list and a nested toolbar binding. The inflate overloads inflate the
 * layout and feed it to bind, which finds each required ID under the root or throws, naming the
 * first one absent.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivityAddVisitorDeviceMultiSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BlankLayout blankLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * Nested binding built from the included toolbar view; the view itself is reached through this
     * binding's root.
     */
    @NonNull
    public final ToolbarCommonWithShadowBinding toolBar;

    private ActivityAddVisitorDeviceMultiSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull BlankLayout blankLayout, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvContent, @NonNull ToolbarCommonWithShadowBinding toolBar) {
        this.rootView = rootView;
        this.blankLayout = blankLayout;
        this.refreshLayout = refreshLayout;
        this.rvContent = rvContent;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddVisitorDeviceMultiSelectBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, as parent.addView is called on it.
     */
    @NonNull
    public static ActivityAddVisitorDeviceMultiSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachment is done below so the inflated root,
        // not the parent, is bound.
        View root = inflater.inflate(R.layout.activity_add_visitor_device_multi_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddVisitorDeviceMultiSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order blankLayout, refreshLayout, rv_content, tool_bar. If several
        // are absent, the first absent one in that order is the ID reported.
        missingId: {
            id = R.id.blankLayout;
            BlankLayout blankLayout = rootView.findViewById(id);
            if (blankLayout == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // The include is required to exist as a View before the toolbar binding is built from
            // it.
            ToolbarCommonWithShadowBinding binding_toolBar = ToolbarCommonWithShadowBinding.bind(toolBar);

            // Fails with ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityAddVisitorDeviceMultiSelectBinding((RelativeLayout) rootView,
                    blankLayout, refreshLayout, rvContent, binding_toolBar);
        }
        // id still holds the lookup that broke out, and getResourceName converts it to its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the activity_offline_deploy_list layout, rooted at a
 * RelativeLayout. Either inflate overload inflates that layout and hands the root to bind. Callers
 * may also call bind directly on a tree they inflated themselves. bind looks up each required
 * child by id and either builds the instance or throws, naming the first id it could not find.
 * Every field is set once in the private constructor.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.R;

public final class ActivityOfflineDeployListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView offlineDeployBatchTv;

    @NonNull
    public final RecyclerView rcContent;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivityOfflineDeployListBinding(@NonNull RelativeLayout rootView,
                                             @NonNull TextView offlineDeployBatchTv,
                                             @NonNull RecyclerView rcContent,
                                             @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.offlineDeployBatchTv = offlineDeployBatchTv;
        this.rcContent = rcContent;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfflineDeployListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfflineDeployListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params suited
        // to that parent without adding the root to it. The addView below then attaches the root
        // only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_offline_deploy_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfflineDeployListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so on the first null the break leaves
        // id naming that view. Lookups after the first miss are never run.
        missingId:
        {
            id = R.id.offline_deploy_batch_tv;
            TextView offlineDeployBatchTv = rootView.findViewById(id);
            if (offlineDeployBatchTv == null) {
                break missingId;
            }

            id = R.id.rc_content;
            RecyclerView rcContent = rootView.findViewById(id);
            if (rcContent == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new ActivityOfflineDeployListBinding((RelativeLayout) rootView, offlineDeployBatchTv,
                    rcContent, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

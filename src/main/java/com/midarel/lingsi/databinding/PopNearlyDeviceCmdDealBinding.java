/*
 * Binds the views of the pop_nearly_device_cmd_deal layout to typed fields: an inflate overload
 * builds the view tree, bind looks up each required ID beneath its root, and the private
 * constructor stores what was found. A binding cannot be changed once built and is tied to one
 * tree, and a missing view makes bind throw rather than return a partial object. The RecyclerView
 * field is handed over without an adapter being set here, so a caller must supply one before any
 * rows appear.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PopNearlyDeviceCmdDealBinding implements ViewBinding {
    /**
     * Root of the tree, cast to LinearLayout in bind; getRoot returns it unchanged.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * One of two ConstraintLayout containers bound here; they are real view groups, so they can
     * hold children and be shown or hidden as units.
     */
    @NonNull
    public final ConstraintLayout cldetail;
    @NonNull
    public final ImageView deviceIconIv;
    @NonNull
    public final TextView deviceNameTv;
    @NonNull
    public final TextView deviceNetTv;
    @NonNull
    public final ConstraintLayout deviceStatusCl;
    @NonNull
    public final TextView deviceStatusTv;
    @NonNull
    public final TextView deviceTimeTv;
    @NonNull
    public final TextView deviceTypeNameTv;
    /**
     * Bound as plain View, so only generic View APIs such as visibility and background are
     * available without a cast; the three dividers are looked up one after another in bind.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final TextView flagTv;
    @NonNull
    public final ImageView ivArraw;
    @NonNull
    public final ImageView ivPullClose;
    @NonNull
    public final TextView netTv;
    @NonNull
    public final ImageView point1;
    @NonNull
    public final ImageView point2;
    /**
     * Nothing in this binding sets an adapter on this list; until a caller does, it shows no rows.
     */
    @NonNull
    public final RecyclerView rvCmd;
    @NonNull
    public final TextView signalTv;

    /**
     * Private constructor reached only from bind; it performs plain assignments and no checks.
     */
    private PopNearlyDeviceCmdDealBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout cldetail, @NonNull ImageView deviceIconIv,
            @NonNull TextView deviceNameTv, @NonNull TextView deviceNetTv,
            @NonNull ConstraintLayout deviceStatusCl, @NonNull TextView deviceStatusTv,
            @NonNull TextView deviceTimeTv, @NonNull TextView deviceTypeNameTv,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
            @NonNull TextView flagTv, @NonNull ImageView ivArraw, @NonNull ImageView ivPullClose,
            @NonNull TextView netTv, @NonNull ImageView point1, @NonNull ImageView point2,
            @NonNull RecyclerView rvCmd, @NonNull TextView signalTv) {
        this.rootView = rootView;
        this.cldetail = cldetail;
        this.deviceIconIv = deviceIconIv;
        this.deviceNameTv = deviceNameTv;
        this.deviceNetTv = deviceNetTv;
        this.deviceStatusCl = deviceStatusCl;
        this.deviceStatusTv = deviceStatusTv;
        this.deviceTimeTv = deviceTimeTv;
        this.deviceTypeNameTv = deviceTypeNameTv;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.flagTv = flagTv;
        this.ivArraw = ivArraw;
        this.ivPullClose = ivPullClose;
        this.netTv = netTv;
        this.point1 = point1;
        this.point2 = point2;
        this.rvCmd = rvCmd;
        this.signalTv = signalTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment; the root stays detached.
     */
    @NonNull
    public static PopNearlyDeviceCmdDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static PopNearlyDeviceCmdDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the call returns the layout root itself,
        // with layout parameters derived from parent when one is given.
        View root = inflater.inflate(R.layout.pop_nearly_device_cmd_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first missing ID in the listed order; for example, if both divider2 and rv_cmd
     * were absent, only divider2 would be named, because the search stops there.
     */
    @NonNull
    public static PopNearlyDeviceCmdDealBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from this block skips the return and lands on the error path, with the failed ID
        // left in id.
        missingId: {
            id = R.id.cldetail;
            ConstraintLayout cldetail = rootView.findViewById(id);
            if (cldetail == null) {
                break missingId;
            }

            id = R.id.device_icon_iv;
            ImageView deviceIconIv = rootView.findViewById(id);
            if (deviceIconIv == null) {
                break missingId;
            }

            id = R.id.device_name_tv;
            TextView deviceNameTv = rootView.findViewById(id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = R.id.device_net_tv;
            TextView deviceNetTv = rootView.findViewById(id);
            if (deviceNetTv == null) {
                break missingId;
            }

            id = R.id.device_status_cl;
            ConstraintLayout deviceStatusCl = rootView.findViewById(id);
            if (deviceStatusCl == null) {
                break missingId;
            }

            id = R.id.device_status_tv;
            TextView deviceStatusTv = rootView.findViewById(id);
            if (deviceStatusTv == null) {
                break missingId;
            }

            id = R.id.device_time_tv;
            TextView deviceTimeTv = rootView.findViewById(id);
            if (deviceTimeTv == null) {
                break missingId;
            }

            id = R.id.device_type_name_tv;
            TextView deviceTypeNameTv = rootView.findViewById(id);
            if (deviceTypeNameTv == null) {
                break missingId;
            }

            // Looked up as View, the base type, so any view class with this ID is accepted here.
            id = R.id.divider1;
            View divider1 = rootView.findViewById(id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = rootView.findViewById(id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.flag_tv;
            TextView flagTv = rootView.findViewById(id);
            if (flagTv == null) {
                break missingId;
            }

            id = R.id.iv_arraw;
            ImageView ivArraw = rootView.findViewById(id);
            if (ivArraw == null) {
                break missingId;
            }

            id = R.id.iv_pull_close;
            ImageView ivPullClose = rootView.findViewById(id);
            if (ivPullClose == null) {
                break missingId;
            }

            id = R.id.net_tv;
            TextView netTv = rootView.findViewById(id);
            if (netTv == null) {
                break missingId;
            }

            id = R.id.point1;
            ImageView point1 = rootView.findViewById(id);
            if (point1 == null) {
                break missingId;
            }

            id = R.id.point2;
            ImageView point2 = rootView.findViewById(id);
            if (point2 == null) {
                break missingId;
            }

            id = R.id.rv_cmd;
            RecyclerView rvCmd = rootView.findViewById(id);
            if (rvCmd == null) {
                break missingId;
            }

            id = R.id.signal_tv;
            TextView signalTv = rootView.findViewById(id);
            if (signalTv == null) {
                break missingId;
            }

            return new PopNearlyDeviceCmdDealBinding((LinearLayout) rootView, cldetail,
                    deviceIconIv, deviceNameTv, deviceNetTv, deviceStatusCl, deviceStatusTv,
                    deviceTimeTv, deviceTypeNameTv, divider1, divider2, divider3, flagTv, ivArraw,
                    ivPullClose, netTv, point1, point2, rvCmd, signalTv);
        }
        // Converts the failed ID into its resource name for the message before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

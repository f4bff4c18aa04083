/*
 * Connects the views of the pop_national_standard_camera_detail layout to typed fields, so callers
 * can reach them without doing their own lookups. Control flows from either inflate overload into
 * bind, which resolves each required ID under the root view and passes the results to the private
 * constructor; the constructor only stores them. A binding cannot be changed after it is built and
 * shares no state with other instances, so each inflate or bind call yields a fresh object tied to
 * one view tree. When a required view is absent, bind stops at that ID and throws instead of
 * returning a partly filled binding.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

/**
 * Holds one final reference per required view; the fields are public so callers read them
 * directly, and none can be reassigned once bind has built the object.
 */
public final class PopNationalStandardCameraDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the view it receives to LinearLayout
     * after all lookups succeed, so a root of any other class fails there with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * ConstraintLayout Group fields such as this one pass a visibility change on to whichever
     * views they reference in the layout, so one call here covers every referenced view instead of
     * setting each one.
     */
    @NonNull
    public final Group groupDectorArea;
    @NonNull
    public final Group groupDeviceSn;
    @NonNull
    public final Group groupDeviceType;
    @NonNull
    public final Group groupManufacturer;
    @NonNull
    public final Group groupNationalStandardId;
    @NonNull
    public final Group groupOrderPeroid;
    @NonNull
    public final Group groupProject;
    @NonNull
    public final Group groupProjectOwner;
    @NonNull
    public final ImageView ivCopyNationalStandardId;
    @NonNull
    public final ImageView ivCopySn;
    @NonNull
    public final ImageView ivMap;
    @NonNull
    public final ImageView ivPositionArraw;
    @NonNull
    public final ImageView ivPullClose;
    /**
     * Typed as Group like the fields above, so visibility set on it reaches its referenced views,
     * but it cannot hold children of its own.
     */
    @NonNull
    public final Group llCloudName;
    /**
     * Declared as ImageView, so only ImageView and View APIs apply here; TextView methods such as
     * setText are not available on this field.
     */
    @NonNull
    public final ImageView tvCameraSetting;
    @NonNull
    public final TextView tvCloudName;
    @NonNull
    public final TextView tvCloudNameTitle;
    @NonNull
    public final TextView tvDectorArea;
    @NonNull
    public final TextView tvDectorAreaTitle;
    @NonNull
    public final TextView tvDeviceDepoloyPosition;
    @NonNull
    public final TextView tvDeviceSn;
    @NonNull
    public final TextView tvDeviceSnTitle;
    @NonNull
    public final TextView tvDeviceType;
    @NonNull
    public final TextView tvDeviceTypeTitle;
    @NonNull
    public final TextView tvManufacturer;
    @NonNull
    public final TextView tvManufacturerTitle;
    @NonNull
    public final TextView tvNationalStandardId;
    @NonNull
    public final TextView tvNationalStandardIdTitle;
    @NonNull
    public final TextView tvOrderPeroid;
    @NonNull
    public final TextView tvOrderPeroidTitle;
    @NonNull
    public final TextView tvPositionTitle;
    @NonNull
    public final TextView tvProject;
    @NonNull
    public final TextView tvProjectOwner;
    @NonNull
    public final TextView tvProjectOwnerTitle;
    @NonNull
    public final TextView tvProjectTitle;
    /**
     * A ConstraintLayout Barrier, which takes its position from the outermost edge of the views it
     * references and shows no content itself.
     */
    @NonNull
    public final Barrier tvTarget;

    /**
     * Private, so bind is the only way to get an instance; it stores the references in parameter
     * order without checking them and relies on bind having rejected any null.
     */
    private PopNationalStandardCameraDetailBinding(@NonNull LinearLayout rootView,
            @NonNull Group groupDectorArea, @NonNull Group groupDeviceSn,
            @NonNull Group groupDeviceType, @NonNull Group groupManufacturer,
            @NonNull Group groupNationalStandardId, @NonNull Group groupOrderPeroid,
            @NonNull Group groupProject, @NonNull Group groupProjectOwner,
            @NonNull ImageView ivCopyNationalStandardId, @NonNull ImageView ivCopySn,
            @NonNull ImageView ivMap, @NonNull ImageView ivPositionArraw,
            @NonNull ImageView ivPullClose, @NonNull Group llCloudName,
            @NonNull ImageView tvCameraSetting, @NonNull TextView tvCloudName,
            @NonNull TextView tvCloudNameTitle, @NonNull TextView tvDectorArea,
            @NonNull TextView tvDectorAreaTitle, @NonNull TextView tvDeviceDepoloyPosition,
            @NonNull TextView tvDeviceSn, @NonNull TextView tvDeviceSnTitle,
            @NonNull TextView tvDeviceType, @NonNull TextView tvDeviceTypeTitle,
            @NonNull TextView tvManufacturer, @NonNull TextView tvManufacturerTitle,
            @NonNull TextView tvNationalStandardId, @NonNull TextView tvNationalStandardIdTitle,
            @NonNull TextView tvOrderPeroid, @NonNull TextView tvOrderPeroidTitle,
            @NonNull TextView tvPositionTitle, @NonNull TextView tvProject,
            @NonNull TextView tvProjectOwner, @NonNull TextView tvProjectOwnerTitle,
            @NonNull TextView tvProjectTitle, @NonNull Barrier tvTarget) {
        this.rootView = rootView;
        this.groupDectorArea = groupDectorArea;
        this.groupDeviceSn = groupDeviceSn;
        this.groupDeviceType = groupDeviceType;
        this.groupManufacturer = groupManufacturer;
        this.groupNationalStandardId = groupNationalStandardId;
        this.groupOrderPeroid = groupOrderPeroid;
        this.groupProject = groupProject;
        this.groupProjectOwner = groupProjectOwner;
        this.ivCopyNationalStandardId = ivCopyNationalStandardId;
        this.ivCopySn = ivCopySn;
        this.ivMap = ivMap;
        this.ivPositionArraw = ivPositionArraw;
        this.ivPullClose = ivPullClose;
        this.llCloudName = llCloudName;
        this.tvCameraSetting = tvCameraSetting;
        this.tvCloudName = tvCloudName;
        this.tvCloudNameTitle = tvCloudNameTitle;
        this.tvDectorArea = tvDectorArea;
        this.tvDectorAreaTitle = tvDectorAreaTitle;
        this.tvDeviceDepoloyPosition = tvDeviceDepoloyPosition;
        this.tvDeviceSn = tvDeviceSn;
        this.tvDeviceSnTitle = tvDeviceSnTitle;
        this.tvDeviceType = tvDeviceType;
        this.tvDeviceTypeTitle = tvDeviceTypeTitle;
        this.tvManufacturer = tvManufacturer;
        this.tvManufacturerTitle = tvManufacturerTitle;
        this.tvNationalStandardId = tvNationalStandardId;
        this.tvNationalStandardIdTitle = tvNationalStandardIdTitle;
        this.tvOrderPeroid = tvOrderPeroid;
        this.tvOrderPeroidTitle = tvOrderPeroidTitle;
        this.tvPositionTitle = tvPositionTitle;
        this.tvProject = tvProject;
        this.tvProjectOwner = tvProjectOwner;
        this.tvProjectOwnerTitle = tvProjectOwnerTitle;
        this.tvProjectTitle = tvProjectTitle;
        this.tvTarget = tvTarget;
    }

    /**
     * Returns the same root that was passed to bind; for the inflate overloads this is the freshly
     * inflated layout root, which the caller places in a window or container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static PopNationalStandardCameraDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because the attach step
     * calls addView on it directly.
     */
    @NonNull
    public static PopNationalStandardCameraDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to that parent while still returning the layout's own root rather than the parent, which
        // is what bind needs to cast to LinearLayout.
        View root = inflater.inflate(R.layout.pop_national_standard_camera_detail, parent, false);
        // Attaching is done by hand after inflation, so addView receives the root together with
        // the parameters generated above.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens whether or not the root was attached; lookups search the root and its
        // descendants, so attaching does not change which views are found.
        return bind(root);
    }

    /**
     * Resolves every required ID under rootView in a fixed order and returns a binding only if all
     * are found; the order decides which ID is reported when several are missing, since the first
     * missing one ends the search.
     */
    @NonNull
    public static PopNationalStandardCameraDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup failure breaks out of this labelled block and skips the return; because the
        // block otherwise ends in a return, the code after it runs only on failure, and id then
        // holds the ID that failed.
        missingId: {
            id = R.id.group_dector_area;
            // findViewById searches rootView itself and its descendants, and the result is cast to
            // the declared local type, so a view with this ID but another class causes a
            // ClassCastException here rather than a null.
            Group groupDectorArea = rootView.findViewById(id);
            // Null means no view in the tree has this ID; id is already set, so the break leaves
            // exactly the value the error message needs.
            if (groupDectorArea == null) {
                break missingId;
            }

            id = R.id.group_device_sn;
            Group groupDeviceSn = rootView.findViewById(id);
            if (groupDeviceSn == null) {
                break missingId;
            }

            id = R.id.group_device_type;
            Group groupDeviceType = rootView.findViewById(id);
            if (groupDeviceType == null) {
                break missingId;
            }

            id = R.id.group_manufacturer;
            Group groupManufacturer = rootView.findViewById(id);
            if (groupManufacturer == null) {
                break missingId;
            }

            id = R.id.group_national_standard_id;
            Group groupNationalStandardId = rootView.findViewById(id);
            if (groupNationalStandardId == null) {
                break missingId;
            }

            id = R.id.group_order_peroid;
            Group groupOrderPeroid = rootView.findViewById(id);
            if (groupOrderPeroid == null) {
                break missingId;
            }

            id = R.id.group_project;
            Group groupProject = rootView.findViewById(id);
            if (groupProject == null) {
                break missingId;
            }

            id = R.id.group_project_owner;
            Group groupProjectOwner = rootView.findViewById(id);
            if (groupProjectOwner == null) {
                break missingId;
            }

            id = R.id.iv_copy_national_standard_id;
            ImageView ivCopyNationalStandardId = rootView.findViewById(id);
            if (ivCopyNationalStandardId == null) {
                break missingId;
            }

            id = R.id.iv_copy_sn;
            ImageView ivCopySn = rootView.findViewById(id);
            if (ivCopySn == null) {
                break missingId;
            }

            // Example: if the layout lacked iv_map but held the eight groups and both copy icons,
            // the first ten checks pass, id is set to R.id.iv_map here, the null check breaks out,
            // and the exception names iv_map; the views after it are never looked up.
            id = R.id.iv_map;
            ImageView ivMap = rootView.findViewById(id);
            if (ivMap == null) {
                break missingId;
            }

            id = R.id.iv_position_arraw;
            ImageView ivPositionArraw = rootView.findViewById(id);
            if (ivPositionArraw == null) {
                break missingId;
            }

            id = R.id.iv_pull_close;
            ImageView ivPullClose = rootView.findViewById(id);
            if (ivPullClose == null) {
                break missingId;
            }

            id = R.id.ll_cloud_name;
            Group llCloudName = rootView.findViewById(id);
            if (llCloudName == null) {
                break missingId;
            }

            id = R.id.tv_camera_setting;
            ImageView tvCameraSetting = rootView.findViewById(id);
            if (tvCameraSetting == null) {
                break missingId;
            }

            id = R.id.tv_cloud_name;
            TextView tvCloudName = rootView.findViewById(id);
            if (tvCloudName == null) {
                break missingId;
            }

            id = R.id.tv_cloud_name_title;
            TextView tvCloudNameTitle = rootView.findViewById(id);
            if (tvCloudNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_dector_area;
            TextView tvDectorArea = rootView.findViewById(id);
            if (tvDectorArea == null) {
                break missingId;
            }

            id = R.id.tv_dector_area_title;
            TextView tvDectorAreaTitle = rootView.findViewById(id);
            if (tvDectorAreaTitle == null) {
                break missingId;
            }

            id = R.id.tv_device_depoloy_position;
            TextView tvDeviceDepoloyPosition = rootView.findViewById(id);
            if (tvDeviceDepoloyPosition == null) {
                break missingId;
            }

            id = R.id.tv_device_sn;
            TextView tvDeviceSn = rootView.findViewById(id);
            if (tvDeviceSn == null) {
                break missingId;
            }

            id = R.id.tv_device_sn_title;
            TextView tvDeviceSnTitle = rootView.findViewById(id);
            if (tvDeviceSnTitle == null) {
                break missingId;
            }

            id = R.id.tv_device_type;
            TextView tvDeviceType = rootView.findViewById(id);
            if (tvDeviceType == null) {
                break missingId;
            }

            id = R.id.tv_device_type_title;
            TextView tvDeviceTypeTitle = rootView.findViewById(id);
            if (tvDeviceTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_manufacturer;
            TextView tvManufacturer = rootView.findViewById(id);
            if (tvManufacturer == null) {
                break missingId;
            }

            id = R.id.tv_manufacturer_title;
            TextView tvManufacturerTitle = rootView.findViewById(id);
            if (tvManufacturerTitle == null) {
                break missingId;
            }

            id = R.id.tv_national_standard_id;
            TextView tvNationalStandardId = rootView.findViewById(id);
            if (tvNationalStandardId == null) {
                break missingId;
            }

            id = R.id.tv_national_standard_id_title;
            TextView tvNationalStandardIdTitle = rootView.findViewById(id);
            if (tvNationalStandardIdTitle == null) {
                break missingId;
            }

            id = R.id.tv_order_peroid;
            TextView tvOrderPeroid = rootView.findViewById(id);
            if (tvOrderPeroid == null) {
                break missingId;
            }

            id = R.id.tv_order_peroid_title;
            TextView tvOrderPeroidTitle = rootView.findViewById(id);
            if (tvOrderPeroidTitle == null) {
                break missingId;
            }

            id = R.id.tv_position_title;
            TextView tvPositionTitle = rootView.findViewById(id);
            if (tvPositionTitle == null) {
                break missingId;
            }

            id = R.id.tv_project;
            TextView tvProject = rootView.findViewById(id);
            if (tvProject == null) {
                break missingId;
            }

            id = R.id.tv_project_owner;
            TextView tvProjectOwner = rootView.findViewById(id);
            if (tvProjectOwner == null) {
                break missingId;
            }

            id = R.id.tv_project_owner_title;
            TextView tvProjectOwnerTitle = rootView.findViewById(id);
            if (tvProjectOwnerTitle == null) {
                break missingId;
            }

            id = R.id.tv_project_title;
            TextView tvProjectTitle = rootView.findViewById(id);
            if (tvProjectTitle == null) {
                break missingId;
            }

            // Last required view; once it is found, every local above is non-null, which is what
            // lets the constructor assume nothing is missing.
            id = R.id.tv_target;
            Barrier tvTarget = rootView.findViewById(id);
            if (tvTarget == null) {
                break missingId;
            }

            // The cast to LinearLayout comes only after all lookups succeed, so with a root of the
            // wrong class a missing ID is still reported first.
            return new PopNationalStandardCameraDetailBinding((LinearLayout) rootView,
                    groupDectorArea, groupDeviceSn, groupDeviceType, groupManufacturer,
                    groupNationalStandardId, groupOrderPeroid, groupProject, groupProjectOwner,
                    ivCopyNationalStandardId, ivCopySn, ivMap, ivPositionArraw, ivPullClose,
                    llCloudName, tvCameraSetting, tvCloudName, tvCloudNameTitle, tvDectorArea,
                    tvDectorAreaTitle, tvDeviceDepoloyPosition, tvDeviceSn, tvDeviceSnTitle,
                    tvDeviceType, tvDeviceTypeTitle, tvManufacturer, tvManufacturerTitle,
                    tvNationalStandardId, tvNationalStandardIdTitle, tvOrderPeroid,
                    tvOrderPeroidTitle, tvPositionTitle, tvProject, tvProjectOwner,
                    tvProjectOwnerTitle, tvProjectTitle, tvTarget);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable identifier rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so bind never hands back a binding with absent views;
        // the message is the fixed prefix joined to the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the activity_single_configuration layout, rooted at a
 * LinearLayout, including one included sub-layout exposed as its own binding object. Creation
 * always goes through bind, either called directly or reached from an inflate overload that
 * inflates the layout first. bind checks fifteen ids in a fixed order and stops at the first that
 * is absent, raising an exception that names it. On success every final field is set exactly once.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ActivitySingleConfigurationBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, whose LinearLayout return type narrows the View
     * declared by ViewBinding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText acDeployConfigurationEtEnter;

    @NonNull
    public final LinearLayout acDeployConfigurationEtRoot;

    @NonNull
    public final TextView acDeployConfigurationTvDiameter;

    @NonNull
    public final TextView acDeployConfigurationTvNear;

    @NonNull
    public final TextView acDeployConfigurationTvWireMaterial;

    /**
     * Unlike the other fields this is not a view. It holds the result of
     * ItemIncludeTextTextTitleBinding.bind applied to the view found under
     * item_include_text_text_title.
     */
    @NonNull
    public final ItemIncludeTextTextTitleBinding itemIncludeTextTextTitle;

    @NonNull
    public final ImageView ivCurrentInfo;

    @NonNull
    public final LinearLayout llAcDeployConfigurationDiameter;

    @NonNull
    public final LinearLayout llCurrentInfo;

    @NonNull
    public final LinearLayout llWireDiameter;

    @NonNull
    public final LinearLayout llWireMaterial;

    @NonNull
    public final TextView tvConfigCommonRatedCurrent;

    @NonNull
    public final TextView tvCurrentInfo;

    @NonNull
    public final TextView tvCurrentValue;

    @NonNull
    public final TextView tvDiameterInfo;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivitySingleConfigurationBinding(@NonNull LinearLayout rootView,
                                               @NonNull EditText acDeployConfigurationEtEnter,
                                               @NonNull LinearLayout acDeployConfigurationEtRoot,
                                               @NonNull TextView acDeployConfigurationTvDiameter,
                                               @NonNull TextView acDeployConfigurationTvNear,
                                               @NonNull TextView acDeployConfigurationTvWireMaterial,
                                               @NonNull ItemIncludeTextTextTitleBinding itemIncludeTextTextTitle,
                                               @NonNull ImageView ivCurrentInfo,
                                               @NonNull LinearLayout llAcDeployConfigurationDiameter,
                                               @NonNull LinearLayout llCurrentInfo,
                                               @NonNull LinearLayout llWireDiameter,
                                               @NonNull LinearLayout llWireMaterial,
                                               @NonNull TextView tvConfigCommonRatedCurrent,
                                               @NonNull TextView tvCurrentInfo,
                                               @NonNull TextView tvCurrentValue,
                                               @NonNull TextView tvDiameterInfo) {
        this.rootView = rootView;
        this.acDeployConfigurationEtEnter = acDeployConfigurationEtEnter;
        this.acDeployConfigurationEtRoot = acDeployConfigurationEtRoot;
        this.acDeployConfigurationTvDiameter = acDeployConfigurationTvDiameter;
        this.acDeployConfigurationTvNear = acDeployConfigurationTvNear;
        this.acDeployConfigurationTvWireMaterial = acDeployConfigurationTvWireMaterial;
        this.itemIncludeTextTextTitle = itemIncludeTextTextTitle;
        this.ivCurrentInfo = ivCurrentInfo;
        this.llAcDeployConfigurationDiameter = llAcDeployConfigurationDiameter;
        this.llCurrentInfo = llCurrentInfo;
        this.llWireDiameter = llWireDiameter;
        this.llWireMaterial = llWireMaterial;
        this.tvConfigCommonRatedCurrent = tvConfigCommonRatedCurrent;
        this.tvCurrentInfo = tvCurrentInfo;
        this.tvCurrentValue = tvCurrentValue;
        this.tvDiameterInfo = tvDiameterInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySingleConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is inflated without parent-supplied layout
        // params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingleConfigurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to shape the root's layout params. Attachment happens
        // separately below, so a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_single_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySingleConfigurationBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below, with id
        // still holding the id that was searched for. Control cannot fall off the block's end,
        // because the block finishes with a return.
        missingId:
        {
            id = R.id.ac_deploy_configuration_et_enter;
            EditText acDeployConfigurationEtEnter = rootView.findViewById(id);
            if (acDeployConfigurationEtEnter == null) {
                break missingId;
            }

            id = R.id.ac_deploy_configuration_et_root;
            LinearLayout acDeployConfigurationEtRoot = rootView.findViewById(id);
            if (acDeployConfigurationEtRoot == null) {
                break missingId;
            }

            id = R.id.ac_deploy_configuration_tv_diameter;
            TextView acDeployConfigurationTvDiameter = rootView.findViewById(id);
            if (acDeployConfigurationTvDiameter == null) {
                break missingId;
            }

            id = R.id.ac_deploy_configuration_tv_near;
            TextView acDeployConfigurationTvNear = rootView.findViewById(id);
            if (acDeployConfigurationTvNear == null) {
                break missingId;
            }

            id = R.id.ac_deploy_configuration_tv_wire_material;
            TextView acDeployConfigurationTvWireMaterial = rootView.findViewById(id);
            if (acDeployConfigurationTvWireMaterial == null) {
                break missingId;
            }

            // The include is fetched as a plain View and null-checked like the others. Only after
            // that check passes is it handed to the nested binding's bind.
            id = R.id.item_include_text_text_title;
            View itemIncludeTextTextTitle = rootView.findViewById(id);
            if (itemIncludeTextTextTitle == null) {
                break missingId;
            }
            // This runs before the remaining lookups, so the nested bind executes before
            // iv_current_info and the later ids are checked.
            com.midarel.common.databinding.ItemIncludeTextTextTitleBinding binditemIncludeTextTextTitle = ItemIncludeTextTextTitleBinding.bind(itemIncludeTextTextTitle);

            id = R.id.iv_current_info;
            ImageView ivCurrentInfo = rootView.findViewById(id);
            if (ivCurrentInfo == null) {
                break missingId;
            }

            id = R.id.ll_ac_deploy_configuration_diameter;
            LinearLayout llAcDeployConfigurationDiameter = rootView.findViewById(id);
            if (llAcDeployConfigurationDiameter == null) {
                break missingId;
            }

            id = R.id.ll_current_info;
            LinearLayout llCurrentInfo = rootView.findViewById(id);
            if (llCurrentInfo == null) {
                break missingId;
            }

            // If this view is absent, the nine lookups above have already succeeded and the break
            // leaves id equal to R.id.ll_wire_diameter. The five lookups below are skipped, so
            // only this one id is reported even if others are missing too.
            id = R.id.ll_wire_diameter;
            LinearLayout llWireDiameter = rootView.findViewById(id);
            if (llWireDiameter == null) {
                break missingId;
            }

            id = R.id.ll_wire_material;
            LinearLayout llWireMaterial = rootView.findViewById(id);
            if (llWireMaterial == null) {
                break missingId;
            }

            id = R.id.tv_config_common_rated_current;
            TextView tvConfigCommonRatedCurrent = rootView.findViewById(id);
            if (tvConfigCommonRatedCurrent == null) {
                break missingId;
            }

            id = R.id.tv_current_info;
            TextView tvCurrentInfo = rootView.findViewById(id);
            if (tvCurrentInfo == null) {
                break missingId;
            }

            id = R.id.tv_current_value;
            TextView tvCurrentValue = rootView.findViewById(id);
            if (tvCurrentValue == null) {
                break missingId;
            }

            id = R.id.tv_diameter_info;
            TextView tvDiameterInfo = rootView.findViewById(id);
            if (tvDiameterInfo == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Several neighbours
            // share a type (LinearLayout or TextView), so a swap would still compile and silently
            // bind the wrong view.
            return new ActivitySingleConfigurationBinding((LinearLayout) rootView, acDeployConfigurationEtEnter,
                    acDeployConfigurationEtRoot, acDeployConfigurationTvDiameter, acDeployConfigurationTvNear,
                    acDeployConfigurationTvWireMaterial, binditemIncludeTextTextTitle, ivCurrentInfo,
                    llAcDeployConfigurationDiameter, llCurrentInfo, llWireDiameter, llWireMaterial,
                    tvConfigCommonRatedCurrent, tvCurrentInfo, tvCurrentValue, tvDiameterInfo);
        }
        // Reached only through a break. getResourceName converts the stored numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the activity_three_phase_elect_config layout. These are an EditText, a
 * RelativeLayout, two FrameLayouts, a NestedScrollView, two RecyclerViews, four TextViews, and one
 * included sub-layout wrapped as its own binding. Both inflate overloads end in bind, which
 * searches twelve ids in order and either builds the instance or throws, naming the first id it
 * could not find. The root LinearLayout is stored twice, as the private rootView and as the public
 * llRootAcWireMaterialDiameter, so both refer to one object.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ActivityThreePhaseElectConfigBinding implements ViewBinding {
    /**
     * Same object as llRootAcWireMaterialDiameter. getRoot returns it with the narrowed
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInputRatedCurrentAcWireMaterialDiameter1;

    @NonNull
    public final FrameLayout flInLineAddAcWireMaterialDiameter;

    @NonNull
    public final FrameLayout flOutLineAddAcWireMaterialDiameter;

    /**
     * A nested binding, not a view. It is the result of ItemIncludeTextTextTitleBinding.bind on
     * the view found under il_title_ac_wire_material_diameter.
     */
    @NonNull
    public final ItemIncludeTextTextTitleBinding ilTitleAcWireMaterialDiameter;

    /**
     * The declared type RelativeLayout must match the view in the layout. findViewById's generic
     * result is cast on assignment in bind, so a mismatch throws ClassCastException there.
     */
    @NonNull
    public final RelativeLayout llInputRatedCurrentAcWireMaterialDiameter1;

    @NonNull
    public final LinearLayout llRootAcWireMaterialDiameter;

    @NonNull
    public final NestedScrollView nsvAcWireMaterialDiameter;

    @NonNull
    public final RecyclerView rvInLineAcWireMaterialDiameter;

    @NonNull
    public final RecyclerView rvOutLineAcWireMaterialDiameter;

    @NonNull
    public final TextView tvActualValue;

    @NonNull
    public final TextView tvInLineAddAcWireMaterialDiameter;

    @NonNull
    public final TextView tvOutLineAddAcWireMaterialDiameter;

    @NonNull
    public final TextView tvThreePhaseElectConfigCurrentRange;

    /**
     * Private. bind is its only caller and passes the arguments in this exact order, each already
     * checked for null.
     */
    private ActivityThreePhaseElectConfigBinding(@NonNull LinearLayout rootView,
                                                 @NonNull EditText etInputRatedCurrentAcWireMaterialDiameter1,
                                                 @NonNull FrameLayout flInLineAddAcWireMaterialDiameter,
                                                 @NonNull FrameLayout flOutLineAddAcWireMaterialDiameter,
                                                 @NonNull ItemIncludeTextTextTitleBinding ilTitleAcWireMaterialDiameter,
                                                 @NonNull RelativeLayout llInputRatedCurrentAcWireMaterialDiameter1,
                                                 @NonNull LinearLayout llRootAcWireMaterialDiameter,
                                                 @NonNull NestedScrollView nsvAcWireMaterialDiameter,
                                                 @NonNull RecyclerView rvInLineAcWireMaterialDiameter,
                                                 @NonNull RecyclerView rvOutLineAcWireMaterialDiameter,
                                                 @NonNull TextView tvActualValue,
                                                 @NonNull TextView tvInLineAddAcWireMaterialDiameter,
                                                 @NonNull TextView tvOutLineAddAcWireMaterialDiameter,
                                                 @NonNull TextView tvThreePhaseElectConfigCurrentRange) {
        this.rootView = rootView;
        this.etInputRatedCurrentAcWireMaterialDiameter1 = etInputRatedCurrentAcWireMaterialDiameter1;
        this.flInLineAddAcWireMaterialDiameter = flInLineAddAcWireMaterialDiameter;
        this.flOutLineAddAcWireMaterialDiameter = flOutLineAddAcWireMaterialDiameter;
        this.ilTitleAcWireMaterialDiameter = ilTitleAcWireMaterialDiameter;
        this.llInputRatedCurrentAcWireMaterialDiameter1 = llInputRatedCurrentAcWireMaterialDiameter1;
        this.llRootAcWireMaterialDiameter = llRootAcWireMaterialDiameter;
        this.nsvAcWireMaterialDiameter = nsvAcWireMaterialDiameter;
        this.rvInLineAcWireMaterialDiameter = rvInLineAcWireMaterialDiameter;
        this.rvOutLineAcWireMaterialDiameter = rvOutLineAcWireMaterialDiameter;
        this.tvActualValue = tvActualValue;
        this.tvInLineAddAcWireMaterialDiameter = tvInLineAddAcWireMaterialDiameter;
        this.tvOutLineAddAcWireMaterialDiameter = tvOutLineAddAcWireMaterialDiameter;
        this.tvThreePhaseElectConfigCurrentRange = tvThreePhaseElectConfigCurrentRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThreePhaseElectConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThreePhaseElectConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attachment is handled by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_three_phase_elect_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThreePhaseElectConfigBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching, so a break reaches the error code with id naming
        // the view not found. Only the first missing id is ever reported.
        missingId:
        {
            id = R.id.et_input_rated_current_ac_wire_material_diameter1;
            EditText etInputRatedCurrentAcWireMaterialDiameter1 = rootView.findViewById(id);
            if (etInputRatedCurrentAcWireMaterialDiameter1 == null) {
                break missingId;
            }

            id = R.id.fl_in_line_add_ac_wire_material_diameter;
            FrameLayout flInLineAddAcWireMaterialDiameter = rootView.findViewById(id);
            if (flInLineAddAcWireMaterialDiameter == null) {
                break missingId;
            }

            id = R.id.fl_out_line_add_ac_wire_material_diameter;
            FrameLayout flOutLineAddAcWireMaterialDiameter = rootView.findViewById(id);
            if (flOutLineAddAcWireMaterialDiameter == null) {
                break missingId;
            }

            id = R.id.il_title_ac_wire_material_diameter;
            // Found as a plain View because only its presence is checked here. The typed wrapper
            // comes from the nested bind on the next statement.
            View ilTitleAcWireMaterialDiameter = rootView.findViewById(id);
            if (ilTitleAcWireMaterialDiameter == null) {
                break missingId;
            }
            // This runs before the lookups that follow, so it executes even when a later id turns
            // out to be missing.
            com.midarel.common.databinding.ItemIncludeTextTextTitleBinding binditilTitleAcWireMaterialDiameter = ItemIncludeTextTextTitleBinding.bind(ilTitleAcWireMaterialDiameter);

            id = R.id.ll_input_rated_current_ac_wire_material_diameter1;
            RelativeLayout llInputRatedCurrentAcWireMaterialDiameter1 = rootView.findViewById(id);
            if (llInputRatedCurrentAcWireMaterialDiameter1 == null) {
                break missingId;
            }

            // The root is taken by cast, with no id and no null check, so it cannot trigger the
            // break. It leaves id holding the previous lookup's id, which is overwritten before
            // the next search.
            LinearLayout llRootAcWireMaterialDiameter = (LinearLayout) rootView;

            id = R.id.nsv_ac_wire_material_diameter;
            NestedScrollView nsvAcWireMaterialDiameter = rootView.findViewById(id);
            if (nsvAcWireMaterialDiameter == null) {
                break missingId;
            }

            id = R.id.rv_in_line_ac_wire_material_diameter;
            RecyclerView rvInLineAcWireMaterialDiameter = rootView.findViewById(id);
            if (rvInLineAcWireMaterialDiameter == null) {
                break missingId;
            }

            id = R.id.rv_out_line_ac_wire_material_diameter;
            RecyclerView rvOutLineAcWireMaterialDiameter = rootView.findViewById(id);
            if (rvOutLineAcWireMaterialDiameter == null) {
                break missingId;
            }

            id = R.id.tv_actual_value;
            TextView tvActualValue = rootView.findViewById(id);
            if (tvActualValue == null) {
                break missingId;
            }

            id = R.id.tv_in_line_add_ac_wire_material_diameter;
            TextView tvInLineAddAcWireMaterialDiameter = rootView.findViewById(id);
            if (tvInLineAddAcWireMaterialDiameter == null) {
                break missingId;
            }

            id = R.id.tv_out_line_add_ac_wire_material_diameter;
            TextView tvOutLineAddAcWireMaterialDiameter = rootView.findViewById(id);
            if (tvOutLineAddAcWireMaterialDiameter == null) {
                break missingId;
            }

            // Example: if only this id is missing, eleven lookups succeed and the break leaves id
            // as R.id.tv_three_phase_elect_config_current_range. The thrown message then names
            // that entry.
            id = R.id.tv_three_phase_elect_config_current_range;
            TextView tvThreePhaseElectConfigCurrentRange = rootView.findViewById(id);
            if (tvThreePhaseElectConfigCurrentRange == null) {
                break missingId;
            }

            // Argument order must follow the constructor. The two FrameLayouts, the two
            // RecyclerViews and the TextViews share types, so a swap still compiles yet binds the
            // wrong views.
            return new ActivityThreePhaseElectConfigBinding((LinearLayout) rootView, etInputRatedCurrentAcWireMaterialDiameter1,
                    flInLineAddAcWireMaterialDiameter, flOutLineAddAcWireMaterialDiameter, binditilTitleAcWireMaterialDiameter,
                    llInputRatedCurrentAcWireMaterialDiameter1, llRootAcWireMaterialDiameter, nsvAcWireMaterialDiameter,
                    rvInLineAcWireMaterialDiameter, rvOutLineAcWireMaterialDiameter, tvActualValue, tvInLineAddAcWireMaterialDiameter,
                    tvOutLineAddAcWireMaterialDiameter, tvThreePhaseElectConfigCurrentRange);
        }
        // Reached only by a break. getResourceName maps the numeric id to its package:type/entry
        // name, and the failure is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates activity_initial_configuration and holds eighteen of its views in final fields. These
 * are an EditText, matching InLine and OutLine groups each with an ImageView, LinearLayout,
 * RecyclerView and TextView, a Huganqi group of ImageView, RelativeLayout and TextView, further
 * views and the nested toolbar's binding. Both inflate overloads end in bind, which checks all
 * eighteen ids in a fixed order, wraps toolbar_common_with_shadow in its own binding, and only
 * then calls the private constructor. The first missing id ends the checks and is thrown as a
 * NullPointerException carrying its resource name. The root must be a RelativeLayout for the final
 * cast to succeed.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lins_deploy.R;

public final class ActivityInitialConfigurationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivHuganqi;

  @NonNull
  public final ImageView ivInLineAdd;

  @NonNull
  public final ImageView ivOutLineAdd;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInLineAdd;

  @NonNull
  public final LinearLayout llOutLineAdd;

  /**
   * A RelativeLayout nested inside the root, held apart from rootView even though both share that
   * type.
   */
  @NonNull
  public final RelativeLayout rlHuganqi;

  @NonNull
  public final RecyclerView rvInLine;

  @NonNull
  public final RecyclerView rvOutLine;

  /**
   * Holds the toolbar's binding, so its inner views are reached through this object rather than by
   * lookups here.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommonWithShadow;

  @NonNull
  public final TextView tvActualValue;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHuganqi;

  @NonNull
  public final TextView tvInLineAdd;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOutLineAdd;

  @NonNull
  public final TextView tvPre;

  /**
   * Argument order must match the call at the end of bind: seven TextViews, three ImageViews and
   * three LinearLayouts share types, so a swap would compile but wire the wrong view.
   */
  private ActivityInitialConfigurationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivHuganqi, @NonNull ImageView ivInLineAdd,
      @NonNull ImageView ivOutLineAdd, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llInLineAdd, @NonNull LinearLayout llOutLineAdd,
      @NonNull RelativeLayout rlHuganqi, @NonNull RecyclerView rvInLine,
      @NonNull RecyclerView rvOutLine,
      @NonNull ToolbarCommonWithShadowBinding toolbarCommonWithShadow,
      @NonNull TextView tvActualValue, @NonNull TextView tvConfirm, @NonNull TextView tvHuganqi,
      @NonNull TextView tvInLineAdd, @NonNull TextView tvOk, @NonNull TextView tvOutLineAdd,
      @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivHuganqi = ivHuganqi;
    this.ivInLineAdd = ivInLineAdd;
    this.ivOutLineAdd = ivOutLineAdd;
    this.llBottom = llBottom;
    this.llInLineAdd = llInLineAdd;
    this.llOutLineAdd = llOutLineAdd;
    this.rlHuganqi = rlHuganqi;
    this.rvInLine = rvInLine;
    this.rvOutLine = rvOutLine;
    this.toolbarCommonWithShadow = toolbarCommonWithShadow;
    this.tvActualValue = tvActualValue;
    this.tvConfirm = tvConfirm;
    this.tvHuganqi = tvHuganqi;
    this.tvInLineAdd = tvInLineAdd;
    this.tvOk = tvOk;
    this.tvOutLineAdd = tvOutLineAdd;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned; addView
    // below does the attaching, and bind always sees the layout's root.
    View root = inflater.inflate(R.layout.activity_initial_configuration, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialConfigurationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported below.
    int id;
    missingId: {
      // R.id.et_input is also looked up by ActivityDeployTagAddBinding; each search covers only
      // the given root's tree, so the two layouts do not interfere.
      id = R.id.et_input;
      // findViewById is generic, so a view with this id that is not an EditText fails here with
      // ClassCastException rather than breaking out of the block.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_huganqi;
      ImageView ivHuganqi = rootView.findViewById(id);
      if (ivHuganqi == null) {
        break missingId;
      }

      id = R.id.iv_in_line_add;
      ImageView ivInLineAdd = rootView.findViewById(id);
      if (ivInLineAdd == null) {
        break missingId;
      }

      id = R.id.iv_out_line_add;
      ImageView ivOutLineAdd = rootView.findViewById(id);
      if (ivOutLineAdd == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_in_line_add;
      LinearLayout llInLineAdd = rootView.findViewById(id);
      if (llInLineAdd == null) {
        break missingId;
      }

      id = R.id.ll_out_line_add;
      LinearLayout llOutLineAdd = rootView.findViewById(id);
      if (llOutLineAdd == null) {
        break missingId;
      }

      id = R.id.rl_huganqi;
      // Typed as RelativeLayout, so rl_huganqi must be a RelativeLayout or a subclass for this
      // assignment to succeed.
      RelativeLayout rlHuganqi = rootView.findViewById(id);
      if (rlHuganqi == null) {
        break missingId;
      }

      id = R.id.rv_in_line;
      RecyclerView rvInLine = rootView.findViewById(id);
      if (rvInLine == null) {
        break missingId;
      }

      id = R.id.rv_out_line;
      RecyclerView rvOutLine = rootView.findViewById(id);
      if (rvOutLine == null) {
        break missingId;
      }

      id = R.id.toolbar_common_with_shadow;
      // Only presence is checked here; the toolbar's inner views are resolved by
      // ToolbarCommonWithShadowBinding.bind on the next line.
      View toolbarCommonWithShadow = rootView.findViewById(id);
      if (toolbarCommonWithShadow == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbarCommonWithShadow = ToolbarCommonWithShadowBinding.bind(toolbarCommonWithShadow);

      // Checked after the toolbar, so a layout missing both toolbar_common_with_shadow and
      // tv_actual_value reports the toolbar.
      id = R.id.tv_actual_value;
      TextView tvActualValue = rootView.findViewById(id);
      if (tvActualValue == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_huganqi;
      TextView tvHuganqi = rootView.findViewById(id);
      if (tvHuganqi == null) {
        break missingId;
      }

      id = R.id.tv_in_line_add;
      TextView tvInLineAdd = rootView.findViewById(id);
      if (tvInLineAdd == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_out_line_add;
      TextView tvOutLineAdd = rootView.findViewById(id);
      if (tvOutLineAdd == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityInitialConfigurationBinding((RelativeLayout) rootView, etInput, ivHuganqi,
          ivInLineAdd, ivOutLineAdd, llBottom, llInLineAdd, llOutLineAdd, rlHuganqi, rvInLine,
          rvOutLine, binding_toolbarCommonWithShadow, tvActualValue, tvConfirm, tvHuganqi,
          tvInLineAdd, tvOk, tvOutLineAdd, tvPre);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

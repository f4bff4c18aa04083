/*
 * Binds the views of the activity_material_manager_material_detail layout to typed final fields:
 * thirty views, one nested ToolbarCommonBinding, and the root. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind walks the ids in field order
 * and builds the binding only after every one is found. The included toolbar is found as a plain
 * View and passed to ToolbarCommonBinding.bind, so its field holds a binding object rather than a
 * view. The first missing id aborts the walk with a NullPointerException naming it, and the root
 * must be a RelativeLayout for the final cast.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.lingsi.R;

public final class ActivityMaterialManagerMaterialDetailBinding implements ViewBinding {
  /**
   * Top view returned by getRoot. bind's lookups only see this view and its descendants, so every
   * field below lives inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * FlexboxLayoutView comes from the common widgets package. bind only checks that a view with id
   * flv_tags exists and is of this class.
   */
  @NonNull
  public final FlexboxLayoutView flvTags;

  @NonNull
  public final ImageView ivGuider;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llElecheckCode;

  @NonNull
  public final LinearLayout llImages;

  @NonNull
  public final LinearLayout llIsCheck;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPlace;

  @NonNull
  public final LinearLayout llPosition;

  @NonNull
  public final LinearLayout llType;

  /**
   * Stored exactly as found under nsv_content; no scrolling setup is done in this class.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlTags;

  @NonNull
  public final RecyclerView rvTempList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Holds a nested binding, not a view. It is the result of ToolbarCommonBinding.bind applied to
   * the view with id toolbar_common.
   */
  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvElecheckCode;

  @NonNull
  public final TextView tvIsCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTagTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so any view class under view_line_elecheck is accepted; bind only
   * requires that the view exists.
   */
  @NonNull
  public final View viewLineElecheck;

  @NonNull
  public final View viewLineTempList;

  /**
   * Parameters arrive in the same order as the fields. bind is the only caller of this private
   * constructor, so every argument has already been checked to be non-null.
   */
  private ActivityMaterialManagerMaterialDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull FlexboxLayoutView flvTags,
      @NonNull ImageView ivGuider, @NonNull ImageView ivImage, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llElecheckCode, @NonNull LinearLayout llImages,
      @NonNull LinearLayout llIsCheck, @NonNull LinearLayout llName, @NonNull LinearLayout llPlace,
      @NonNull LinearLayout llPosition, @NonNull LinearLayout llType,
      @NonNull NestedScrollView nsvContent, @NonNull RelativeLayout rlTags,
      @NonNull RecyclerView rvTempList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ToolbarCommonBinding toolbarCommon, @NonNull TextView tvAmount,
      @NonNull TextView tvCode, @NonNull TextView tvElecheckCode, @NonNull TextView tvIsCheck,
      @NonNull TextView tvName, @NonNull TextView tvPlace, @NonNull TextView tvPosition,
      @NonNull TextView tvTagTitle, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull View viewLineElecheck, @NonNull View viewLineTempList) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.flvTags = flvTags;
    this.ivGuider = ivGuider;
    this.ivImage = ivImage;
    this.llAmount = llAmount;
    this.llCode = llCode;
    this.llContent = llContent;
    this.llElecheckCode = llElecheckCode;
    this.llImages = llImages;
    this.llIsCheck = llIsCheck;
    this.llName = llName;
    this.llPlace = llPlace;
    this.llPosition = llPosition;
    this.llType = llType;
    this.nsvContent = nsvContent;
    this.rlTags = rlTags;
    this.rvTempList = rvTempList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbarCommon = toolbarCommon;
    this.tvAmount = tvAmount;
    this.tvCode = tvCode;
    this.tvElecheckCode = tvElecheckCode;
    this.tvIsCheck = tvIsCheck;
    this.tvName = tvName;
    this.tvPlace = tvPlace;
    this.tvPosition = tvPosition;
    this.tvTagTitle = tvTagTitle;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewLineElecheck = viewLineElecheck;
    this.viewLineTempList = viewLineTempList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialManagerMaterialDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached result with no parent layout params; a caller that needs the view in a
    // container must add getRoot to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialManagerMaterialDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attaching is left
    // to the addView below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_material_manager_material_detail, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialManagerMaterialDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Thirty-one lookups run in field order. Because each goes into a typed local, a view of the
    // wrong class fails with ClassCastException rather than breaking out; only a null result
    // breaks.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.flv_tags;
      FlexboxLayoutView flvTags = rootView.findViewById(id);
      if (flvTags == null) {
        break missingId;
      }

      id = R.id.iv_guider;
      ImageView ivGuider = rootView.findViewById(id);
      if (ivGuider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_elecheck_code;
      LinearLayout llElecheckCode = rootView.findViewById(id);
      if (llElecheckCode == null) {
        break missingId;
      }

      id = R.id.ll_images;
      LinearLayout llImages = rootView.findViewById(id);
      if (llImages == null) {
        break missingId;
      }

      id = R.id.ll_is_check;
      LinearLayout llIsCheck = rootView.findViewById(id);
      if (llIsCheck == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_place;
      LinearLayout llPlace = rootView.findViewById(id);
      if (llPlace == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = rootView.findViewById(id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_tags;
      RelativeLayout rlTags = rootView.findViewById(id);
      if (rlTags == null) {
        break missingId;
      }

      id = R.id.rv_temp_list;
      RecyclerView rvTempList = rootView.findViewById(id);
      if (rvTempList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // Looked up as a plain View because it is handed on whole to ToolbarCommonBinding.bind
      // instead of being stored directly.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // This call runs before tv_amount is looked up, so the nested binding is built even if a
      // later id turns out to be missing and the method throws.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_elecheck_code;
      TextView tvElecheckCode = rootView.findViewById(id);
      if (tvElecheckCode == null) {
        break missingId;
      }

      id = R.id.tv_is_check;
      TextView tvIsCheck = rootView.findViewById(id);
      if (tvIsCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = rootView.findViewById(id);
      if (tvTagTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_line_elecheck;
      // Presence check only; the plain View type accepts any view class under this id, and the
      // same holds for view_line_temp_list below.
      View viewLineElecheck = rootView.findViewById(id);
      if (viewLineElecheck == null) {
        break missingId;
      }

      id = R.id.view_line_temp_list;
      View viewLineTempList = rootView.findViewById(id);
      if (viewLineTempList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed, so a wrongly
      // typed root is reported by ClassCastException and not by the missing-id message.
      return new ActivityMaterialManagerMaterialDetailBinding((RelativeLayout) rootView, blankLayout,
          flvTags, ivGuider, ivImage, llAmount, llCode, llContent, llElecheckCode, llImages,
          llIsCheck, llName, llPlace, llPosition, llType, nsvContent, rlTags, rvTempList,
          smartRefreshLayout, binding_toolbarCommon, tvAmount, tvCode, tvElecheckCode, tvIsCheck,
          tvName, tvPlace, tvPosition, tvTagTitle, tvTitle, tvType, viewLineElecheck,
          viewLineTempList);
    }
    // For example, if rl_tags is absent, id is R.id.rl_tags at the break, rv_temp_list and the
    // later ids are never searched, and the message ends with a name of the form
    // package:id/rl_tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_modify_deploy_pics layout to two RecyclerViews, a NestedScrollView, a bottom
 * LinearLayout, two RelativeLayouts and two TextViews. It also binds an included toolbar, wrapped
 * in ToolbarCommonWithShadowBinding. Construction goes through inflate, an optional addView on the
 * parent, then bind. bind checks the nine ids in a fixed order and throws with the name of the
 * first one it cannot find. The root passed to bind must be a RelativeLayout.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lingsi.R;

public final class ActivityModifyDeployPicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlOtherPic;

  @NonNull
  public final RelativeLayout rlOtherPicRoot;

  @NonNull
  public final RecyclerView rvOtherPic;

  @NonNull
  public final RecyclerView rvPics;

  /**
   * Holds the include's binding, not the View found under toolbar_common_with_shadow.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommonWithShadow;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOtherTitle;

  /**
   * Argument order must match the call in bind. The two RecyclerView and two RelativeLayout
   * parameters share types, so a swap would compile and cross the references.
   */
  private ActivityModifyDeployPicsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlOtherPic, @NonNull RelativeLayout rlOtherPicRoot,
      @NonNull RecyclerView rvOtherPic, @NonNull RecyclerView rvPics,
      @NonNull ToolbarCommonWithShadowBinding toolbarCommonWithShadow,
      @NonNull TextView tvConfirm, @NonNull TextView tvOtherTitle) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.nsvContent = nsvContent;
    this.rlOtherPic = rlOtherPic;
    this.rlOtherPicRoot = rlOtherPicRoot;
    this.rvOtherPic = rvOtherPic;
    this.rvPics = rvPics;
    this.toolbarCommonWithShadow = toolbarCommonWithShadow;
    this.tvConfirm = tvConfirm;
    this.tvOtherTitle = tvOtherTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyDeployPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyDeployPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while false keeps the returned view the
    // layout's own root. Attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_deploy_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyDeployPicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so the order decides which id is
      // reported when several are missing.
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = (NestedScrollView) rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_other_pic;
      RelativeLayout rlOtherPic = (RelativeLayout) rootView.findViewById(id);
      if (rlOtherPic == null) {
        break missingId;
      }

      id = R.id.rl_other_pic_root;
      RelativeLayout rlOtherPicRoot = (RelativeLayout) rootView.findViewById(id);
      if (rlOtherPicRoot == null) {
        break missingId;
      }

      id = R.id.rv_other_pic;
      RecyclerView rvOtherPic = (RecyclerView) rootView.findViewById(id);
      if (rvOtherPic == null) {
        break missingId;
      }

      id = R.id.rv_pics;
      RecyclerView rvPics = (RecyclerView) rootView.findViewById(id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.toolbar_common_with_shadow;
      View toolbarCommonWithShadow = rootView.findViewById(id);
      if (toolbarCommonWithShadow == null) {
        break missingId;
      }
      // The include is wrapped only after it has been found, so a missing include is reported
      // under its own id like the other views.
      ToolbarCommonWithShadowBinding binding_toolbarCommonWithShadow = ToolbarCommonWithShadowBinding.bind(toolbarCommonWithShadow);

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = (TextView) rootView.findViewById(id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found and the root is a RelativeLayout.
      return new ActivityModifyDeployPicsBinding((RelativeLayout) rootView, llBottom, nsvContent,
          rlOtherPic, rlOtherPicRoot, rvOtherPic, rvPics, binding_toolbarCommonWithShadow, tvConfirm,
          tvOtherTitle);
    }
    // Example: ll_bottom, nsv_content and rl_other_pic are found but rl_other_pic_root is not. id
    // holds R.id.rl_other_pic_root at the break, and its resource name ends the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

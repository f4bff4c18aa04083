/*
 * Wraps the activity_deploy_perfect_info layout in an object that holds a typed reference for each
 * of fourteen child ids, plus the root. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind. Both routes end in bind, which looks
 * up every required id under the root. It either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find. The toolbar is not kept as a plain
 * view but handed to ToolbarCommonWithShadowBinding.bind, so its inner views are reached through
 * that nested binding.
 */
package com.midarel.lins_deploy.databinding;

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

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lins_deploy.R;

/**
 * Instances come only from bind, because the constructor is private, so a binding exists only when
 * every lookup succeeded and no field needs a null check.
 */
public final class ActivityDeployPerfectInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDepoloyPosition;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPosition;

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

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommonWithShadow;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOtherTitle;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPre;

  private ActivityDeployPerfectInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDepoloyPosition, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPosition, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlOtherPic, @NonNull RelativeLayout rlOtherPicRoot,
      @NonNull RecyclerView rvOtherPic, @NonNull RecyclerView rvPics,
      @NonNull ToolbarCommonWithShadowBinding toolbarCommonWithShadow, @NonNull TextView tvConfirm,
      @NonNull TextView tvOk, @NonNull TextView tvOtherTitle, @NonNull TextView tvPosition,
      @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.ivDepoloyPosition = ivDepoloyPosition;
    this.llBottom = llBottom;
    this.llPosition = llPosition;
    this.nsvContent = nsvContent;
    this.rlOtherPic = rlOtherPic;
    this.rlOtherPicRoot = rlOtherPicRoot;
    this.rvOtherPic = rvOtherPic;
    this.rvPics = rvPics;
    this.toolbarCommonWithShadow = toolbarCommonWithShadow;
    this.tvConfirm = tvConfirm;
    this.tvOk = tvOk;
    this.tvOtherTitle = tvOtherTitle;
    this.tvPosition = tvPosition;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view that bind received, so adding it to a container or setting it as content
    // shows the whole layout this binding describes.
    return rootView;
  }

  @NonNull
  public static ActivityDeployPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeployPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here and attachment is done by hand below; a non-null parent still lets the
    // inflater build layout params for the root from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_deploy_perfect_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeployPerfectInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.iv_depoloy_position;
      ImageView ivDepoloyPosition = rootView.findViewById(id);
      if (ivDepoloyPosition == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_position;
      LinearLayout llPosition = rootView.findViewById(id);
      if (llPosition == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_other_pic;
      RelativeLayout rlOtherPic = rootView.findViewById(id);
      if (rlOtherPic == null) {
        break missingId;
      }

      id = R.id.rl_other_pic_root;
      RelativeLayout rlOtherPicRoot = rootView.findViewById(id);
      if (rlOtherPicRoot == null) {
        break missingId;
      }

      id = R.id.rv_other_pic;
      RecyclerView rvOtherPic = rootView.findViewById(id);
      if (rvOtherPic == null) {
        break missingId;
      }

      id = R.id.rv_pics;
      RecyclerView rvPics = rootView.findViewById(id);
      if (rvPics == null) {
        break missingId;
      }

      id = R.id.toolbar_common_with_shadow;
      View toolbarCommonWithShadow = rootView.findViewById(id);
      if (toolbarCommonWithShadow == null) {
        break missingId;
      }
      // The toolbar view found above is passed on, so the toolbar's own children are reached
      // through the nested binding rather than through fields of this class.
      ToolbarCommonWithShadowBinding binding_toolbarCommonWithShadow = ToolbarCommonWithShadowBinding.bind(toolbarCommonWithShadow);

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_other_title;
      TextView tvOtherTitle = rootView.findViewById(id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeed; the cast requires the view given
      // to bind to be a RelativeLayout, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new ActivityDeployPerfectInfoBinding((RelativeLayout) rootView, ivDepoloyPosition,
          llBottom, llPosition, nsvContent, rlOtherPic, rlOtherPicRoot, rvOtherPic, rvPics,
          binding_toolbarCommonWithShadow, tvConfirm, tvOk, tvOtherTitle, tvPosition, tvPre);
    }
    // id still holds the value of the lookup that failed. For example, if tv_ok is absent,
    // tvConfirm was found first, id was then set to R.id.tv_ok, and the message ends with a name
    // of the form package:id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

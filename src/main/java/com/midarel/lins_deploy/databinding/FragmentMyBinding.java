/*
 * Gives typed access to fourteen views of the fragment_my_deploy layout, which has a LinearLayout
 * as its root. The static inflate methods create that layout and pass it to bind. bind finds each
 * view by id in a fixed order and either returns a fully filled binding or throws, naming the
 * first id it could not find. The fields are final, so they keep pointing at the views found at
 * bind time.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Not public; getRoot returns it, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fgMainManageImvMerchantIcon;

  @NonNull
  public final LinearLayout fgMainManageLlChangeMerchants;

  @NonNull
  public final LinearLayout fgMainManageLlMainFunction;

  @NonNull
  public final LinearLayout fgMainManageLlVersionInfo;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fgMainManageTvIsUpgrade;

  @NonNull
  public final TextView fgMainManageTvMerchantName;

  @NonNull
  public final TextView fgMainManageTvMerchantTitle;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivMerchantArrow;

  @NonNull
  public final LinearLayout llMainManageExit;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private constructor. bind is its one caller and passes views it has already checked for null.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fgMainManageImvMerchantIcon,
      @NonNull LinearLayout fgMainManageLlChangeMerchants,
      @NonNull LinearLayout fgMainManageLlMainFunction,
      @NonNull LinearLayout fgMainManageLlVersionInfo, @NonNull View fgMainManageTvIsUpgrade,
      @NonNull TextView fgMainManageTvMerchantName, @NonNull TextView fgMainManageTvMerchantTitle,
      @NonNull ImageView ivHeader, @NonNull ImageView ivMerchantArrow,
      @NonNull LinearLayout llMainManageExit, @NonNull TextView tvAbout, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.fgMainManageImvMerchantIcon = fgMainManageImvMerchantIcon;
    this.fgMainManageLlChangeMerchants = fgMainManageLlChangeMerchants;
    this.fgMainManageLlMainFunction = fgMainManageLlMainFunction;
    this.fgMainManageLlVersionInfo = fgMainManageLlVersionInfo;
    this.fgMainManageTvIsUpgrade = fgMainManageTvIsUpgrade;
    this.fgMainManageTvMerchantName = fgMainManageTvMerchantName;
    this.fgMainManageTvMerchantTitle = fgMainManageTvMerchantTitle;
    this.ivHeader = ivHeader;
    this.ivMerchantArrow = ivMerchantArrow;
    this.llMainManageExit = llMainManageExit;
    this.tvAbout = tvAbout;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added to parent afterwards only when attachToParent is
    // true, which needs parent to be non-null. When given, parent still supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_my_deploy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The checks run in the order the fields are declared. If several ids are absent, the earliest
    // one is reported, starting with fg_main_manage_imv_merchant_icon.
    missingId: {
      id = R.id.fg_main_manage_imv_merchant_icon;
      ImageView fgMainManageImvMerchantIcon = rootView.findViewById(id);
      if (fgMainManageImvMerchantIcon == null) {
        break missingId;
      }

      id = R.id.fg_main_manage_ll_change_merchants;
      LinearLayout fgMainManageLlChangeMerchants = rootView.findViewById(id);
      if (fgMainManageLlChangeMerchants == null) {
        break missingId;
      }

      id = R.id.fg_main_manage_ll_main_function;
      LinearLayout fgMainManageLlMainFunction = rootView.findViewById(id);
      if (fgMainManageLlMainFunction == null) {
        break missingId;
      }

      id = R.id.fg_main_manage_ll_version_info;
      LinearLayout fgMainManageLlVersionInfo = rootView.findViewById(id);
      if (fgMainManageLlVersionInfo == null) {
        break missingId;
      }

      id = R.id.fg_main_manage_tv_is_upgrade;
      // Looked up as View, matching the field type, so any widget type with this id is accepted
      // without a cast error.
      View fgMainManageTvIsUpgrade = rootView.findViewById(id);
      if (fgMainManageTvIsUpgrade == null) {
        break missingId;
      }

      id = R.id.fg_main_manage_tv_merchant_name;
      TextView fgMainManageTvMerchantName = rootView.findViewById(id);
      if (fgMainManageTvMerchantName == null) {
        break missingId;
      }

      id = R.id.fg_main_manage_tv_merchant_title;
      TextView fgMainManageTvMerchantTitle = rootView.findViewById(id);
      if (fgMainManageTvMerchantTitle == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_merchant_arrow;
      ImageView ivMerchantArrow = rootView.findViewById(id);
      if (ivMerchantArrow == null) {
        break missingId;
      }

      id = R.id.ll_main_manage_exit;
      LinearLayout llMainManageExit = rootView.findViewById(id);
      if (llMainManageExit == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The fourteen child references follow the root in constructor order. The cast of the root
      // to LinearLayout throws ClassCastException if the layout's root type is something else.
      return new FragmentMyBinding((LinearLayout) rootView, fgMainManageImvMerchantIcon,
          fgMainManageLlChangeMerchants, fgMainManageLlMainFunction, fgMainManageLlVersionInfo,
          fgMainManageTvIsUpgrade, fgMainManageTvMerchantName, fgMainManageTvMerchantTitle, ivHeader,
          ivMerchantArrow, llMainManageExit, tvAbout, tvMobile, tvName, tvVersion);
    }
    // getResourceName converts the int id back into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

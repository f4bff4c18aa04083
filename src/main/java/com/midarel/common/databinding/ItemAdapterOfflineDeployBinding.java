/*
 * Binds a row layout whose ConstraintLayout root holds six TextViews and a plain View, exposing
 * each as a final typed field. Both inflate overloads inflate the layout and then defer to bind,
 * which can also be called directly on a view inflated elsewhere. bind resolves the children in
 * declaration order and throws on the first absent id, so a returned instance has every field set.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

/**
 * Only bind creates instances; the root is kept private and exposed through getRoot.
 */
public final class ItemAdapterOfflineDeployBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mainWarnRcContentBtnConfirm;

  @NonNull
  public final TextView mainWarnRcContentBtnContactLandlord;

  @NonNull
  public final TextView mainWarnRcContentTvContent;

  @NonNull
  public final TextView mainWarnRcContentTvState;

  @NonNull
  public final TextView mainWarnRcContentTvTag;

  @NonNull
  public final TextView mainWarnRcContentTvTime;

  @NonNull
  public final View view;

  private ItemAdapterOfflineDeployBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mainWarnRcContentBtnConfirm,
      @NonNull TextView mainWarnRcContentBtnContactLandlord,
      @NonNull TextView mainWarnRcContentTvContent, @NonNull TextView mainWarnRcContentTvState,
      @NonNull TextView mainWarnRcContentTvTag, @NonNull TextView mainWarnRcContentTvTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.mainWarnRcContentBtnConfirm = mainWarnRcContentBtnConfirm;
    this.mainWarnRcContentBtnContactLandlord = mainWarnRcContentBtnContactLandlord;
    this.mainWarnRcContentTvContent = mainWarnRcContentTvContent;
    this.mainWarnRcContentTvState = mainWarnRcContentTvState;
    this.mainWarnRcContentTvTag = mainWarnRcContentTvTag;
    this.mainWarnRcContentTvTime = mainWarnRcContentTvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterOfflineDeployBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterOfflineDeployBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; if attachToParent is set, the root is added to parent afterwards, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_adapter_offline_deploy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterOfflineDeployBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the first missing view. For
    // example, a layout lacking only the state TextView stops at the fourth lookup with id equal
    // to R.id.main_warn_rc_content_tv_state.
    missingId: {
      id = R.id.main_warn_rc_content_btn_confirm;
      TextView mainWarnRcContentBtnConfirm = rootView.findViewById(id);
      if (mainWarnRcContentBtnConfirm == null) {
        break missingId;
      }

      id = R.id.main_warn_rc_content_btn_contact_landlord;
      TextView mainWarnRcContentBtnContactLandlord = rootView.findViewById(id);
      if (mainWarnRcContentBtnContactLandlord == null) {
        break missingId;
      }

      id = R.id.main_warn_rc_content_tv_content;
      TextView mainWarnRcContentTvContent = rootView.findViewById(id);
      if (mainWarnRcContentTvContent == null) {
        break missingId;
      }

      id = R.id.main_warn_rc_content_tv_state;
      TextView mainWarnRcContentTvState = rootView.findViewById(id);
      if (mainWarnRcContentTvState == null) {
        break missingId;
      }

      id = R.id.main_warn_rc_content_tv_tag;
      TextView mainWarnRcContentTvTag = rootView.findViewById(id);
      if (mainWarnRcContentTvTag == null) {
        break missingId;
      }

      id = R.id.main_warn_rc_content_tv_time;
      TextView mainWarnRcContentTvTime = rootView.findViewById(id);
      if (mainWarnRcContentTvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all child ids were found.
      return new ItemAdapterOfflineDeployBinding((ConstraintLayout) rootView,
          mainWarnRcContentBtnConfirm, mainWarnRcContentBtnContactLandlord, mainWarnRcContentTvContent,
          mainWarnRcContentTvState, mainWarnRcContentTvTag, mainWarnRcContentTvTime, view);
    }
    // Only reached through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

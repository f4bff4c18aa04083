/*
 * Gives typed access to the more-button dialog layout: a RelativeLayout root that contains a
 * LinearLayout, a RecyclerView and a ShadowLayout from the common widgets package. inflate builds
 * the tree and passes the root to bind. bind exposes the root a second time as
 * dialogMainHomeMenuRlRoot, then looks up the three children in order and throws on the first one
 * missing. A binding holds final references, so it stays tied to the tree it was built from.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class DialogMoreBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, so this field and getRoot() always return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout dialogMainHomeMenuRlRoot;

  @NonNull
  public final LinearLayout dialogMoreBtnRoot;

  @NonNull
  public final RecyclerView rvMenuList;

  @NonNull
  public final ShadowLayout shadowLayout;

  private DialogMoreBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogMainHomeMenuRlRoot, @NonNull LinearLayout dialogMoreBtnRoot,
      @NonNull RecyclerView rvMenuList, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.dialogMainHomeMenuRlRoot = dialogMainHomeMenuRlRoot;
    this.dialogMoreBtnRoot = dialogMoreBtnRoot;
    this.rvMenuList = rvMenuList;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but told not to attach; a true
    // attachToParent then adds the root to a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child is searched, and before id is first assigned.
      RelativeLayout dialogMainHomeMenuRlRoot = (RelativeLayout) rootView;

      id = R.id.dialog_more_btn_root;
      LinearLayout dialogMoreBtnRoot = rootView.findViewById(id);
      if (dialogMoreBtnRoot == null) {
        break missingId;
      }

      id = R.id.rv_menu_list;
      RecyclerView rvMenuList = rootView.findViewById(id);
      if (rvMenuList == null) {
        break missingId;
      }

      // The id name uses camel case, unlike the other ids here; it must match the layout resource
      // exactly, or this lookup reports shadowLayout as missing.
      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      return new DialogMoreBtnBinding((RelativeLayout) rootView, dialogMainHomeMenuRlRoot,
          dialogMoreBtnRoot, rvMenuList, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the main menu dialog layout, whose root RelativeLayout contains a
 * LinearLayout and a RecyclerView. inflate builds the tree, attaches it only when asked, and
 * delegates to bind. bind looks up the two children and throws with the name of the first one that
 * is missing. The root is exposed twice, through getRoot and through dialogMainHomeMenuRlRoot, and
 * both hold the same object.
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

import com.midarel.lingsi.R;

public final class DialogFragMainMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogMainHomeMenuLlQuickRoot;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same instance.
   */
  @NonNull
  public final RelativeLayout dialogMainHomeMenuRlRoot;

  @NonNull
  public final RecyclerView rvMenuList;

  private DialogFragMainMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogMainHomeMenuLlQuickRoot,
      @NonNull RelativeLayout dialogMainHomeMenuRlRoot, @NonNull RecyclerView rvMenuList) {
    this.rootView = rootView;
    this.dialogMainHomeMenuLlQuickRoot = dialogMainHomeMenuLlQuickRoot;
    this.dialogMainHomeMenuRlRoot = dialogMainHomeMenuRlRoot;
    this.rvMenuList = rvMenuList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the flag, and a true flag
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_frag_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragMainMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.dialog_main_home_menu_ll_quick_root;
      LinearLayout dialogMainHomeMenuLlQuickRoot = rootView.findViewById(id);
      if (dialogMainHomeMenuLlQuickRoot == null) {
        break missingId;
      }

      // The root is cast here, between the two lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException only after dialog_main_home_menu_ll_quick_root has
      // been found.
      RelativeLayout dialogMainHomeMenuRlRoot = (RelativeLayout) rootView;

      // id is reassigned before this lookup, so if only rv_menu_list is missing, the exception
      // names rv_menu_list and not the earlier id.
      id = R.id.rv_menu_list;
      RecyclerView rvMenuList = rootView.findViewById(id);
      if (rvMenuList == null) {
        break missingId;
      }

      return new DialogFragMainMenuBinding((RelativeLayout) rootView, dialogMainHomeMenuLlQuickRoot,
          dialogMainHomeMenuRlRoot, rvMenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

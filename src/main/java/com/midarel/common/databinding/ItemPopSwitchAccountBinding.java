/*
 * Binds the item_pop_switch_account layout into one object with a typed field per view. Its
 * LinearLayout root holds two images, a SmartRefreshLayout, a RecyclerView and two text views. The
 * inflate overloads create the tree and pass it to bind. bind finds each child by id in a fixed
 * order and returns the binding only when all six are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. bind can also be called
 * on a tree inflated elsewhere if its root is a LinearLayout.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.R;

public final class ItemPopSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSwitchAccountSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSwitchAccountContent;

  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final TextView tvSwitchAccountBack;

  /**
   * Private, so instances only come out of bind after every view has been found.
   */
  private ItemPopSwitchAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSwitchAccountSearch, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSwitchAccountContent, @NonNull TextView tvCurrentAccount,
      @NonNull TextView tvSwitchAccountBack) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSwitchAccountSearch = ivSwitchAccountSearch;
    this.refreshLayout = refreshLayout;
    this.rvSwitchAccountContent = rvSwitchAccountContent;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvSwitchAccountBack = tvSwitchAccountBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the result is detached and has no parent-derived
   * layout params.
   */
  @NonNull
  public static ItemPopSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params for the
    // root. Attaching is then done explicitly; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_pop_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopSwitchAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id before its lookup, so a break always leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_switch_account_search;
      ImageView ivSwitchAccountSearch = rootView.findViewById(id);
      if (ivSwitchAccountSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup's result is cast to SmartRefreshLayout on assignment, so a view with this id of
      // another type throws ClassCastException instead of reaching the null check.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_switch_account_content;
      RecyclerView rvSwitchAccountContent = rootView.findViewById(id);
      if (rvSwitchAccountContent == null) {
        break missingId;
      }

      id = R.id.tv_current_account;
      TextView tvCurrentAccount = rootView.findViewById(id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_switch_account_back;
      TextView tvSwitchAccountBack = rootView.findViewById(id);
      if (tvSwitchAccountBack == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top element is not a
      // LinearLayout.
      return new ItemPopSwitchAccountBinding((LinearLayout) rootView, ivClose,
          ivSwitchAccountSearch, refreshLayout, rvSwitchAccountContent, tvCurrentAccount,
          tvSwitchAccountBack);
    }
    // The id is resolved to its resource name only on this failure path, to produce a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_merchant_list layout: an edit text, several text
 * views and constraint layouts, a switcher, a refresh layout, a RecyclerView and a blank-state
 * widget. Either inflate method passes the layout root to bind, which finds all twelve ids in a
 * fixed order and builds the binding through the private constructor. A missing id makes bind
 * throw, naming the first one absent, and the root must be a ConstraintLayout.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.MSwitcher;
import com.midarel.lingsi.R;

public final class FragmentMerchantListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BlankLayout is a custom widget from the common module.
   */
  @NonNull
  public final BlankLayout blankView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout clearCl;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView merchantListRv;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MSwitcher switcher;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCurrentMerchant;

  /**
   * Argument order must match the call in bind; adjacent parameters of the same type, such as the
   * TextViews and ConstraintLayouts, would swap without a compile error.
   */
  private FragmentMerchantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankView, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout clearCl, @NonNull TextView dataTv, @NonNull View divider,
      @NonNull RecyclerView merchantListRv, @NonNull ConstraintLayout searchCl,
      @NonNull EditText searchEt, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull MSwitcher switcher, @NonNull TextView titleTv,
      @NonNull TextView tvCurrentMerchant) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.cancelTv = cancelTv;
    this.clearCl = clearCl;
    this.dataTv = dataTv;
    this.divider = divider;
    this.merchantListRv = merchantListRv;
    this.searchCl = searchCl;
    this.searchEt = searchEt;
    this.smartRefreshLayout = smartRefreshLayout;
    this.switcher = switcher;
    this.titleTv = titleTv;
    this.tvCurrentMerchant = tvCurrentMerchant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so bind receives the layout root rather than the parent; the parent
   * is used only to build the root's layout params.
   */
  @NonNull
  public static FragmentMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_merchant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup that broke out of the block, for the error message below.
    int id;
    missingId: {
      // Lookups run in field order and the first missing id stops the rest.
      id = R.id.blank_view;
      BlankLayout blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clearCl;
      ConstraintLayout clearCl = rootView.findViewById(id);
      if (clearCl == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataTv = rootView.findViewById(id);
      if (dataTv == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget type with this id will do.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.merchantListRv;
      RecyclerView merchantListRv = rootView.findViewById(id);
      if (merchantListRv == null) {
        break missingId;
      }

      id = R.id.searchCl;
      ConstraintLayout searchCl = rootView.findViewById(id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      // The fragment_home binding looks up this same id name, which is harmless because each
      // lookup searches only under the root it is given.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switcher;
      MSwitcher switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_current_merchant;
      TextView tvCurrentMerchant = rootView.findViewById(id);
      if (tvCurrentMerchant == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed, so a root of
      // another type throws ClassCastException here.
      return new FragmentMerchantListBinding((ConstraintLayout) rootView, blankView, cancelTv,
          clearCl, dataTv, divider, merchantListRv, searchCl, searchEt, smartRefreshLayout,
          switcher, titleTv, tvCurrentMerchant);
    }
    // The numeric id is turned into a package:id/entry resource name, so the exception names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

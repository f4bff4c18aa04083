/*
 * Wraps the pop_camera_tag_add layout so callers reach its fourteen named child views through
 * final fields instead of repeated lookups. Either inflate overload creates the view tree and
 * hands it to bind, which looks up each child by id in a fixed order and builds the holder only
 * when every lookup succeeds. Calling bind directly on a tree that is already inflated skips
 * inflation. The root must be a LinearLayout because bind casts it, and a missing child ends
 * binding with a NullPointerException naming that id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PopCameraTagAddBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which is the view callers show or add to a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final EditText etCustomer;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final RecyclerView rvChecked;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final RecyclerView rvIdentity;

  @NonNull
  public final TextView tvCheckedTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomerTitle;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  private PopCameraTagAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearIv,
      @NonNull EditText etCustomer, @NonNull ImageView ivPullClose, @NonNull LinearLayout llSecond,
      @NonNull LinearLayout llThird, @NonNull RecyclerView rvChecked,
      @NonNull RecyclerView rvCustomer, @NonNull RecyclerView rvFeatures,
      @NonNull RecyclerView rvIdentity, @NonNull TextView tvCheckedTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvCustomerTitle, @NonNull TextView tvSecond,
      @NonNull TextView tvThird) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.etCustomer = etCustomer;
    this.ivPullClose = ivPullClose;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.rvChecked = rvChecked;
    this.rvCustomer = rvCustomer;
    this.rvFeatures = rvFeatures;
    this.rvIdentity = rvIdentity;
    this.tvCheckedTitle = tvCheckedTitle;
    this.tvConfirm = tvConfirm;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCameraTagAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a container and
    // nothing is attached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCameraTagAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind needs, because inflating
    // with attach set to true returns the parent instead; the parent here only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.pop_camera_tag_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since a null parent makes this
      // call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCameraTagAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the error lines below run only on failure; success returns from inside the block.
    missingId: {
      id = R.id.clearIv;
      // findViewById searches the root and all of its descendants, so these views may sit at any
      // depth in the layout.
      ImageView clearIv = rootView.findViewById(id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.et_customer;
      EditText etCustomer = rootView.findViewById(id);
      if (etCustomer == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = rootView.findViewById(id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = rootView.findViewById(id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.rv_checked;
      RecyclerView rvChecked = rootView.findViewById(id);
      if (rvChecked == null) {
        break missingId;
      }

      id = R.id.rv_customer;
      RecyclerView rvCustomer = rootView.findViewById(id);
      if (rvCustomer == null) {
        break missingId;
      }

      id = R.id.rv_features;
      RecyclerView rvFeatures = rootView.findViewById(id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.rv_identity;
      RecyclerView rvIdentity = rootView.findViewById(id);
      if (rvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_checked_title;
      TextView tvCheckedTitle = rootView.findViewById(id);
      if (tvCheckedTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_customer_title;
      TextView tvCustomerTitle = rootView.findViewById(id);
      if (tvCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = rootView.findViewById(id);
      if (tvThird == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, for example
      // when bind is handed a child view instead of the layout root.
      return new PopCameraTagAddBinding((LinearLayout) rootView, clearIv, etCustomer, ivPullClose,
          llSecond, llThird, rvChecked, rvCustomer, rvFeatures, rvIdentity, tvCheckedTitle,
          tvConfirm, tvCustomerTitle, tvSecond, tvThird);
    }
    // Example: if rv_customer is absent, the first six lookups succeed and id is left at
    // R.id.rv_customer, so the message names that resource, and rv_features and the later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_map_search layout, whose LinearLayout root holds two ConstraintLayout containers,
 * a close image, an address RecyclerView and a search EditText. Inflate creates the tree and
 * passes it to bind, which finds the five children in order. It returns the holder, or throws a
 * NullPointerException naming the first id not found.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PopMapSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clearCl;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText searchEt;

  /**
   * Called only by bind, once all five views are known to be non-null.
   */
  private PopMapSearchBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clearCl,
      @NonNull ImageView ivPullClose, @NonNull RecyclerView rvAddress,
      @NonNull ConstraintLayout searchCl, @NonNull EditText searchEt) {
    this.rootView = rootView;
    this.clearCl = clearCl;
    this.ivPullClose = ivPullClose;
    this.rvAddress = rvAddress;
    this.searchCl = searchCl;
    this.searchEt = searchEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which is only
    // used for LayoutParams; addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMapSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, so if clearCl is missing none of the other four views is looked
      // up.
      id = R.id.clearCl;
      ConstraintLayout clearCl = rootView.findViewById(id);
      if (clearCl == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.searchCl;
      ConstraintLayout searchCl = rootView.findViewById(id);
      if (searchCl == null) {
        break missingId;
      }

      // If only searchEt is missing, the four earlier lookups succeed and id stays R.id.searchEt,
      // so the message names that resource.
      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopMapSearchBinding((LinearLayout) rootView, clearCl, ivPullClose, rvAddress,
          searchCl, searchEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

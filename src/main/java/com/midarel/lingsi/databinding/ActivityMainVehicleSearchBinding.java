/*
 * Binds the views of the activity_main_vehicle_search layout to typed final fields so callers can
 * use them without their own findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up nine ids in a fixed order and calls the private
 * constructor only when all nine are found. A missing id stops the lookups and raises a
 * NullPointerException naming that id, so a returned binding never holds a null field. The root
 * must be a LinearLayout, because bind casts it to one.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivityMainVehicleSearchBinding implements ViewBinding {
  /**
   * Top of the layout and the same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvExit;

  private ActivityMainVehicleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull EditText etSearch, @NonNull ImageView ivClear,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llSearch, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvTags, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivPhoto = ivPhoto;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.rlTop = rlTop;
    this.rvTags = rvTags;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainVehicleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container to derive layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVehicleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent while leaving the view detached; the attaching is done by the step below instead.
    View root = inflater.inflate(R.layout.activity_main_vehicle_search, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVehicleSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A break jumps past the return to the code after the block. When every lookup succeeds, the
    // return leaves the method and that code is never reached.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all nine lookups
      // have passed.
      return new ActivityMainVehicleSearchBinding((LinearLayout) rootView, blankLayout, etSearch,
          ivClear, ivPhoto, llSearch, llTop, rlTop, rvTags, tvExit);
    }
    // For example, if iv_clear is absent, id is R.id.iv_clear at the break, iv_photo and the later
    // ids are never searched, and the message ends with a name of the form package:id/iv_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

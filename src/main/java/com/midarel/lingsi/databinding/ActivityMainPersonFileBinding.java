/*
 * Binds the activity_main_person_file layout, a LinearLayout root, to nine typed view fields: an
 * EditText, two ImageViews, three layouts, a RecyclerView, a TextView and a BlankLayout from the
 * common widgets package. The inflate methods build the layout and pass the root to bind. bind
 * resolves each id in order and builds the instance only when all nine are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class ActivityMainPersonFileBinding implements ViewBinding {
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

  /**
   * llSearch and llTop are containers bound alongside the views they may hold; findViewById walks
   * the whole tree, so nesting does not change how any field is found.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Only the RecyclerView itself is bound here; setting its adapter and item views is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvExit;

  private ActivityMainPersonFileBinding(@NonNull LinearLayout rootView,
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
  public static ActivityMainPersonFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPersonFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root for bind. The parent, if
    // given, only supplies layout params, and attachment happens through addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_person_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPersonFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups stop at the first null; id then holds that view's id for the message built after the
    // block.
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

      // Every argument here has passed its null check, which is what lets the constructor's fields
      // be non-null; the root cast needs the layout root to be a LinearLayout.
      return new ActivityMainPersonFileBinding((LinearLayout) rootView, blankLayout, etSearch,
          ivClear, ivPhoto, llSearch, llTop, rlTop, rvTags, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

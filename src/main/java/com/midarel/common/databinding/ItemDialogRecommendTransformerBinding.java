/*
 * Binds the layout item_dialog_recommend_transformer to typed view references. inflate builds the
 * view tree and passes its root to bind. bind finds the close image and the RecyclerView by id and
 * stores them, with the LinearLayout root, in a new instance whose fields never change. bind can
 * also be called directly on a tree that was inflated elsewhere.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemDialogRecommendTransformerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecommendTransformerClose;

  @NonNull
  public final RecyclerView rvRecommendTransformerValue;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private ItemDialogRecommendTransformerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecommendTransformerClose,
      @NonNull RecyclerView rvRecommendTransformerValue) {
    this.rootView = rootView;
    this.ivRecommendTransformerClose = ivRecommendTransformerClose;
    this.rvRecommendTransformerValue = rvRecommendTransformerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRecommendTransformerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRecommendTransformerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The addView call below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_dialog_recommend_transformer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRecommendTransformerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.iv_recommend_transformer_close;
      ImageView ivRecommendTransformerClose = rootView.findViewById(id);
      if (ivRecommendTransformerClose == null) {
        break missingId;
      }

      id = R.id.rv_recommend_transformer_value;
      RecyclerView rvRecommendTransformerValue = rootView.findViewById(id);
      if (rvRecommendTransformerValue == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemDialogRecommendTransformerBinding((LinearLayout) rootView,
          ivRecommendTransformerClose, rvRecommendTransformerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

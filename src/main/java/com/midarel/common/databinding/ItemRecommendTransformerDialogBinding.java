/*
 * Binds the item_recommend_transformer_dialog layout, whose root is a single TextView. That
 * TextView is exposed both as the root and as tvRecommendTransformerValue. bind looks nothing up
 * by id, so the only failures are a null argument or a root that is not a TextView.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemRecommendTransformerDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same TextView as rootView.
   */
  @NonNull
  public final TextView tvRecommendTransformerValue;

  private ItemRecommendTransformerDialogBinding(@NonNull TextView rootView,
      @NonNull TextView tvRecommendTransformerValue) {
    this.rootView = rootView;
    this.tvRecommendTransformerValue = tvRecommendTransformerValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTransformerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTransformerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root; attaching happens only through the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_transformer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTransformerDialogBinding bind(@NonNull View rootView) {
    // Throws NullPointerException("rootView") for a null argument despite the annotation, since
    // there is no id to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bound view; the cast throws ClassCastException if the layout's root is any
    // other type.
    TextView tvRecommendTransformerValue = (TextView) rootView;

    return new ItemRecommendTransformerDialogBinding((TextView) rootView,
        tvRecommendTransformerValue);
  }
}

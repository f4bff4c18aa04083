/*
 * Wraps the pop_collection_cancel layout, whose root is a ShadowLayout with no child views bound,
 * so the holder only gives callers that root through getRoot(). Inflate creates the tree and
 * passes it to bind, which checks for null and casts.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class PopCollectionCancelBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  private PopCollectionCancelBinding(@NonNull ShadowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCollectionCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCollectionCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens through addView on the
    // next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_collection_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCollectionCancelBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and leave getRoot() returning null
    // despite its @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ShadowLayout.
    return new PopCollectionCancelBinding((ShadowLayout) rootView);
  }
}

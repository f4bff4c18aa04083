/*
 * Binds the item_progress_dilog layout: a LinearLayout root holding an image and a text view. The
 * root itself is exposed a second time as progressLlRoot. The inflate overloads create the tree
 * and pass it to bind. bind checks the two children by id and throws, naming the first missing
 * one, if either is absent.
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
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemProgressDilogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView progressImv;

  /**
   * The same object as the root, assigned in bind from the root view rather than found by id.
   */
  @NonNull
  public final LinearLayout progressLlRoot;

  @NonNull
  public final TextView progressTv;

  private ItemProgressDilogBinding(@NonNull LinearLayout rootView, @NonNull ImageView progressImv,
      @NonNull LinearLayout progressLlRoot, @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.progressImv = progressImv;
    this.progressLlRoot = progressLlRoot;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressDilogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressDilogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_progress_dilog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressDilogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.progress_imv;
      ImageView progressImv = rootView.findViewById(id);
      if (progressImv == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused for this field.
      LinearLayout progressLlRoot = (LinearLayout) rootView;

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemProgressDilogBinding((LinearLayout) rootView, progressImv, progressLlRoot,
          progressTv);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

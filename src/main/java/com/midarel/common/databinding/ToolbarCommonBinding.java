/*
 * Binds the toolbar_common layout: a ConstraintLayout root with a back ImageView, a line View, two
 * right-side ImageViews, a right-side TextView and a BoldTextView title. Callers get it from
 * either inflate overload or by passing an existing root to bind, then reach each child through a
 * final field. bind looks up six ids in a fixed order, stops at the first absent one and throws
 * with its resource name.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.BoldTextView;

public final class ToolbarCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Held as a plain View, so any view class under the toolbar_line id passes the lookup without a
   * narrowing cast.
   */
  @NonNull
  public final View toolbarLine;

  @NonNull
  public final ImageView toolbarRightIv;

  @NonNull
  public final ImageView toolbarRightIv2;

  @NonNull
  public final TextView toolbarRightTv;

  @NonNull
  public final BoldTextView toolbarTitle;

  private ToolbarCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolbarBack,
      @NonNull View toolbarLine, @NonNull ImageView toolbarRightIv,
      @NonNull ImageView toolbarRightIv2, @NonNull TextView toolbarRightTv,
      @NonNull BoldTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarLine = toolbarLine;
    this.toolbarRightIv = toolbarRightIv;
    this.toolbarRightIv2 = toolbarRightIv2;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the toolbar root itself. The addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the message. With toolbar_right_iv and toolbar_title both absent,
      // the lookup stops at toolbar_right_iv and never checks the rest.
      id = R.id.toolbar_back;
      ImageView toolbarBack = rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_line;
      View toolbarLine = rootView.findViewById(id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.toolbar_right_iv;
      ImageView toolbarRightIv = rootView.findViewById(id);
      if (toolbarRightIv == null) {
        break missingId;
      }

      id = R.id.toolbar_right_iv2;
      ImageView toolbarRightIv2 = rootView.findViewById(id);
      if (toolbarRightIv2 == null) {
        break missingId;
      }

      id = R.id.toolbar_right_tv;
      TextView toolbarRightTv = rootView.findViewById(id);
      if (toolbarRightTv == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // findViewById is generic, so the result is cast to BoldTextView on assignment; a view of
      // another class under this id throws ClassCastException.
      BoldTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarCommonBinding((ConstraintLayout) rootView, toolbarBack, toolbarLine,
          toolbarRightIv, toolbarRightIv2, toolbarRightTv, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

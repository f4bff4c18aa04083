/*
 * Binds the toolbar_common_with_shadow layout, whose ShadowLayout root holds a ConstraintLayout
 * plus the same back, line, right-side and title children as the plain toolbar. Callers inflate or
 * bind once, then reach each child through a final field. getRoot returns the ShadowLayout, not
 * the ConstraintLayout. bind checks seven ids in order and throws naming the first one absent.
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
import com.midarel.common.widgets.ShadowLayout;

public final class ToolbarCommonWithShadowBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Looked up by the cl_tool_bar id anywhere in the tree, since findViewById searches the root
   * view and its descendants.
   */
  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ImageView toolbarBack;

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

  private ToolbarCommonWithShadowBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout clToolBar, @NonNull ImageView toolbarBack,
      @NonNull View toolbarLine, @NonNull ImageView toolbarRightIv,
      @NonNull ImageView toolbarRightIv2, @NonNull TextView toolbarRightTv,
      @NonNull BoldTextView toolbarTitle) {
    this.rootView = rootView;
    this.clToolBar = clToolBar;
    this.toolbarBack = toolbarBack;
    this.toolbarLine = toolbarLine;
    this.toolbarRightIv = toolbarRightIv;
    this.toolbarRightIv2 = toolbarRightIv2;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonWithShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ShadowLayout root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonWithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ShadowLayout itself, which bind needs for
    // its cast; the manual addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.toolbar_common_with_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonWithShadowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // cl_tool_bar is checked before the six toolbar children, so a layout missing it reports
      // that id even if all children are present.
      id = R.id.cl_tool_bar;
      ConstraintLayout clToolBar = rootView.findViewById(id);
      if (clToolBar == null) {
        break missingId;
      }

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
      BoldTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a ShadowLayout; a root of any other class throws ClassCastException here
      // after all seven lookups succeed.
      return new ToolbarCommonWithShadowBinding((ShadowLayout) rootView, clToolBar, toolbarBack,
          toolbarLine, toolbarRightIv, toolbarRightIv2, toolbarRightTv, toolbarTitle);
    }
    // For example, if toolbar_right_tv is missing, id still holds R.id.toolbar_right_tv, and its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

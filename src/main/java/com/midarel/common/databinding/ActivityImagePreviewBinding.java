/*
 * Gives typed access to the views of activity_image_preview: a bottom bar, a RecyclerView, a
 * confirm Button, two SuperCheckBox controls, an ImageView, a spacer, a ViewPagerFixed and an
 * included top bar, all under a RelativeLayout root. bind looks up each id in order, wraps top_bar
 * in IncludeTopBarBinding and reuses the root itself as content. The first id that is not found
 * ends the pass with a NullPointerException naming it. inflate builds the tree and routes its root
 * through bind.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.imagepicker.view.SuperCheckBox;
import com.midarel.common.imagepicker.view.ViewPagerFixed;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RecyclerView bottomRecyclerView;

  @NonNull
  public final Button btnOkBottom;

  /**
   * cbCheck and cbOrigin share the SuperCheckBox class, so their casts cannot tell them apart.
   * Only their ids decide which field gets which view.
   */
  @NonNull
  public final SuperCheckBox cbCheck;

  @NonNull
  public final SuperCheckBox cbOrigin;

  @NonNull
  public final ImageView circleSelect;

  /**
   * The same object as the one getRoot returns, because bind assigns it from the cast root instead
   * of from a lookup.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final View marginBottom;

  @NonNull
  public final IncludeTopBarBinding topBar;

  @NonNull
  public final ViewPagerFixed viewpager;

  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull RecyclerView bottomRecyclerView,
      @NonNull Button btnOkBottom, @NonNull SuperCheckBox cbCheck, @NonNull SuperCheckBox cbOrigin,
      @NonNull ImageView circleSelect, @NonNull RelativeLayout content,
      @NonNull View marginBottom, @NonNull IncludeTopBarBinding topBar,
      @NonNull ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomRecyclerView = bottomRecyclerView;
    this.btnOkBottom = btnOkBottom;
    this.cbCheck = cbCheck;
    this.cbOrigin = cbOrigin;
    this.circleSelect = circleSelect;
    this.content = content;
    this.marginBottom = marginBottom;
    this.topBar = topBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_recyclerView;
      RecyclerView bottomRecyclerView = rootView.findViewById(id);
      if (bottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.btn_ok_bottom;
      Button btnOkBottom = rootView.findViewById(id);
      if (btnOkBottom == null) {
        break missingId;
      }

      id = R.id.cb_check;
      SuperCheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.cb_origin;
      SuperCheckBox cbOrigin = rootView.findViewById(id);
      if (cbOrigin == null) {
        break missingId;
      }

      id = R.id.circle_select;
      ImageView circleSelect = rootView.findViewById(id);
      if (circleSelect == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as content, so this field can never be
      // missing. A non-RelativeLayout root already fails on this cast, before any of the later
      // lookups.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.margin_bottom;
      View marginBottom = rootView.findViewById(id);
      if (marginBottom == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar's nested binding is built here, so anything this call does on a bad subtree
      // happens before viewpager is checked.
      IncludeTopBarBinding binding_topBar = IncludeTopBarBinding.bind(topBar);

      id = R.id.viewpager;
      ViewPagerFixed viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as content, so both fields refer to
      // one view.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, bottomBar,
          bottomRecyclerView, btnOkBottom, cbCheck, cbOrigin, circleSelect, content, marginBottom,
          binding_topBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

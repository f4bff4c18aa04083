/*
 * Gives typed access to the views of the activity_identification_record_simple layout, by
 * inflating it or by binding an existing tree. Its flow matches
 * ActivityIdentificationRecordNewBinding: both inflate overloads end in bind, which looks up each
 * required id in order and fails on the first one it cannot find. It binds a smaller set than that
 * class and has no lookups for ids such as ll_record_list, rv_content or tlcl_view. Two of its
 * fields, includePagePhotoLayout and toolbar, hold nested bindings instead of views.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

/**
 * The only instance state is the final fields below, filled once by the private constructor from
 * bind.
 */
public final class ActivityIdentificationRecordSimpleBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts its argument to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * Holds the result of PagePhotoLayoutBinding.bind on the include root, not the include view
   * itself.
   */
  @NonNull
  public final PagePhotoLayoutBinding includePagePhotoLayout;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDeviceLogo;

  @NonNull
  public final LinearLayout llActionLine;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvPhotoSnapshot;

  @NonNull
  public final RecyclerView rvPhotoTogether;

  @NonNull
  public final ShadowLayout shadowLayoutTop;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A ToolbarCommonBinding from the common module, built in bind from the view with id toolbar.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvCaptureDate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPersonSnapshot;

  @NonNull
  public final TextView tvPersonTogether;

  /**
   * Only bind calls this, after every lookup has returned non-null. Parameters of the same type
   * sit next to each other, so the order in bind's final call must match exactly.
   */
  private ActivityIdentificationRecordSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull PagePhotoLayoutBinding includePagePhotoLayout,
      @NonNull ImageView ivDate, @NonNull ImageView ivDeviceLogo,
      @NonNull LinearLayout llActionLine, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvPhotoSnapshot,
      @NonNull RecyclerView rvPhotoTogether, @NonNull ShadowLayout shadowLayoutTop,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ToolbarCommonBinding toolbar,
      @NonNull TextView tvCaptureDate, @NonNull TextView tvDeviceName,
      @NonNull TextView tvPersonSnapshot, @NonNull TextView tvPersonTogether) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.includePagePhotoLayout = includePagePhotoLayout;
    this.ivDate = ivDate;
    this.ivDeviceLogo = ivDeviceLogo;
    this.llActionLine = llActionLine;
    this.llContent = llContent;
    this.nsvContent = nsvContent;
    this.rvPhotoSnapshot = rvPhotoSnapshot;
    this.rvPhotoTogether = rvPhotoTogether;
    this.shadowLayoutTop = shadowLayoutTop;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvCaptureDate = tvCaptureDate;
    this.tvDeviceName = tvDeviceName;
    this.tvPersonSnapshot = tvPersonSnapshot;
    this.tvPersonTogether = tvPersonTogether;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityIdentificationRecordSimpleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationRecordSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root suitable layout params; attaching happens in the
    // check below so the layout root, not the parent, is bound.
    View root = inflater.inflate(R.layout.activity_identification_record_simple, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so a missing id throws only after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationRecordSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, leaving id set to the id that failed. For example, a
    // layout without tv_device_name exits with id equal to R.id.tv_device_name and skips the two
    // lookups after it.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = (BlankLayout) rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.include_page_photo_layout;
      View includePagePhotoLayout = rootView.findViewById(id);
      if (includePagePhotoLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws comes ahead of a check on the
      // later ids.
      PagePhotoLayoutBinding binding_includePagePhotoLayout = PagePhotoLayoutBinding.bind(includePagePhotoLayout);

      id = R.id.iv_date;
      // A view of a different type under this id fails the cast with ClassCastException, not with
      // the missing-view exception.
      ImageView ivDate = (ImageView) rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_device_logo;
      ImageView ivDeviceLogo = (ImageView) rootView.findViewById(id);
      if (ivDeviceLogo == null) {
        break missingId;
      }

      id = R.id.ll_action_line;
      LinearLayout llActionLine = (LinearLayout) rootView.findViewById(id);
      if (llActionLine == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = (NestedScrollView) rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_photo_snapshot;
      RecyclerView rvPhotoSnapshot = (RecyclerView) rootView.findViewById(id);
      if (rvPhotoSnapshot == null) {
        break missingId;
      }

      id = R.id.rv_photo_together;
      RecyclerView rvPhotoTogether = (RecyclerView) rootView.findViewById(id);
      if (rvPhotoTogether == null) {
        break missingId;
      }

      id = R.id.shadowLayout_top;
      ShadowLayout shadowLayoutTop = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayoutTop == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.tv_capture_date;
      TextView tvCaptureDate = (TextView) rootView.findViewById(id);
      if (tvCaptureDate == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_person_snapshot;
      TextView tvPersonSnapshot = (TextView) rootView.findViewById(id);
      if (tvPersonSnapshot == null) {
        break missingId;
      }

      id = R.id.tv_person_together;
      TextView tvPersonTogether = (TextView) rootView.findViewById(id);
      if (tvPersonTogether == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView itself must be a ConstraintLayout for
      // this cast.
      return new ActivityIdentificationRecordSimpleBinding((ConstraintLayout) rootView, blankLayout,
          binding_includePagePhotoLayout, ivDate, ivDeviceLogo, llActionLine, llContent, nsvContent,
          rvPhotoSnapshot, rvPhotoTogether, shadowLayoutTop, smartRefreshLayout, binding_toolbar,
          tvCaptureDate, tvDeviceName, tvPersonSnapshot, tvPersonTogether);
    }
    // getResourceName turns the failed id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed references to the seventeen entries of the activity_service_speciallist layout
 * under a LinearLayout root. Fifteen entries are plain views of various types, and two included
 * layouts are held as nested bindings. inflate builds the tree unattached, optionally adds it to a
 * parent, and hands it to bind. bind resolves every entry in a fixed order, wraps each include in
 * its own binding, and calls the private constructor only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id, so every public field of a returned
 * binding is non-null.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;

public final class ActivityServiceSpeciallistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This nested binding gives access to the included header layout's views; the same header
   * binding class is used by the service-more screen.
   */
  @NonNull
  public final IncludeServiceTopBinding includeServiceTop;

  @NonNull
  public final ImageView ivSpecialImg;

  @NonNull
  public final LinearLayout llSpecialInfo;

  @NonNull
  public final RelativeLayout rlDutyDetail;

  @NonNull
  public final RecyclerView rvDutyDetail;

  @NonNull
  public final RecyclerView rvDutyPeople;

  /**
   * This scroll view is a descendant of the root, not the root itself. The root must cast to
   * LinearLayout, and a view found under this id must be a NestedScrollView, so one view cannot
   * satisfy both.
   */
  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvDutyContact;

  @NonNull
  public final TextView tvSpecialContact;

  @NonNull
  public final TextView tvSpecialDesc;

  @NonNull
  public final TextView tvSpecialLevel;

  @NonNull
  public final TextView tvSpecialName;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDetailLine;

  /**
   * The eighteen parameters must stay in the same order as the call in bind. Many share a type,
   * with eight TextViews and two RecyclerViews, so a swap would compile and silently misassign
   * views.
   */
  private ActivityServiceSpeciallistBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeServiceTopBinding includeServiceTop, @NonNull ImageView ivSpecialImg,
      @NonNull LinearLayout llSpecialInfo, @NonNull RelativeLayout rlDutyDetail,
      @NonNull RecyclerView rvDutyDetail, @NonNull RecyclerView rvDutyPeople,
      @NonNull NestedScrollView svRoot, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvDutyContact,
      @NonNull TextView tvSpecialContact, @NonNull TextView tvSpecialDesc,
      @NonNull TextView tvSpecialLevel, @NonNull TextView tvSpecialName,
      @NonNull TextView tvSubTitle1, @NonNull TextView tvSubTitle2, @NonNull View viewDetailLine) {
    this.rootView = rootView;
    this.includeServiceTop = includeServiceTop;
    this.ivSpecialImg = ivSpecialImg;
    this.llSpecialInfo = llSpecialInfo;
    this.rlDutyDetail = rlDutyDetail;
    this.rvDutyDetail = rvDutyDetail;
    this.rvDutyPeople = rvDutyPeople;
    this.svRoot = svRoot;
    this.toolbarCommon = toolbarCommon;
    this.tvDetailTitle = tvDetailTitle;
    this.tvDutyContact = tvDutyContact;
    this.tvSpecialContact = tvSpecialContact;
    this.tvSpecialDesc = tvSpecialDesc;
    this.tvSpecialLevel = tvSpecialLevel;
    this.tvSpecialName = tvSpecialName;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.viewDetailLine = viewDetailLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceSpeciallistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceSpeciallistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only contributes layout parameters. The explicit addView
    // below attaches the view, and only when asked.
    View root = inflater.inflate(R.layout.activity_service_speciallist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceSpeciallistBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.include_service_top;
      View includeServiceTop = rootView.findViewById(id);
      if (includeServiceTop == null) {
        break missingId;
      }
      // The header binding is built as soon as its root is found, so an exception from
      // IncludeServiceTopBinding.bind surfaces before any later view is checked.
      IncludeServiceTopBinding binding_includeServiceTop = IncludeServiceTopBinding.bind(includeServiceTop);

      id = R.id.iv_special_img;
      ImageView ivSpecialImg = rootView.findViewById(id);
      if (ivSpecialImg == null) {
        break missingId;
      }

      id = R.id.ll_special_info;
      LinearLayout llSpecialInfo = rootView.findViewById(id);
      if (llSpecialInfo == null) {
        break missingId;
      }

      id = R.id.rl_duty_detail;
      RelativeLayout rlDutyDetail = rootView.findViewById(id);
      if (rlDutyDetail == null) {
        break missingId;
      }

      id = R.id.rv_duty_detail;
      RecyclerView rvDutyDetail = rootView.findViewById(id);
      if (rvDutyDetail == null) {
        break missingId;
      }

      id = R.id.rv_duty_people;
      RecyclerView rvDutyPeople = rootView.findViewById(id);
      if (rvDutyPeople == null) {
        break missingId;
      }

      id = R.id.sv_root;
      NestedScrollView svRoot = rootView.findViewById(id);
      if (svRoot == null) {
        break missingId;
      }

      // The toolbar include is found as a plain View first, then wrapped in ToolbarCommonBinding a
      // few lines below.
      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_duty_contact;
      TextView tvDutyContact = rootView.findViewById(id);
      if (tvDutyContact == null) {
        break missingId;
      }

      id = R.id.tv_special_contact;
      TextView tvSpecialContact = rootView.findViewById(id);
      if (tvSpecialContact == null) {
        break missingId;
      }

      id = R.id.tv_special_desc;
      TextView tvSpecialDesc = rootView.findViewById(id);
      if (tvSpecialDesc == null) {
        break missingId;
      }

      id = R.id.tv_special_level;
      TextView tvSpecialLevel = rootView.findViewById(id);
      if (tvSpecialLevel == null) {
        break missingId;
      }

      id = R.id.tv_special_name;
      TextView tvSpecialName = rootView.findViewById(id);
      if (tvSpecialName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title1;
      TextView tvSubTitle1 = rootView.findViewById(id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title2;
      TextView tvSubTitle2 = rootView.findViewById(id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      // This is the final lookup. All seventeen entries are resolved once control passes this
      // check.
      id = R.id.view_detail_line;
      View viewDetailLine = rootView.findViewById(id);
      if (viewDetailLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown after all lookups pass.
      return new ActivityServiceSpeciallistBinding((LinearLayout) rootView, binding_includeServiceTop,
          ivSpecialImg, llSpecialInfo, rlDutyDetail, rvDutyDetail, rvDutyPeople, svRoot,
          binding_toolbarCommon, tvDetailTitle, tvDutyContact, tvSpecialContact, tvSpecialDesc,
          tvSpecialLevel, tvSpecialName, tvSubTitle1, tvSubTitle2, viewDetailLine);
    }
    // If tv_special_desc and view_detail_line are both missing, the checks stop at
    // tv_special_desc, so id holds that value and the message ends with id/tv_special_desc. The
    // second absence goes unreported until the first is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

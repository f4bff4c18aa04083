/*
 * Holds typed references to the twenty child views of one access-control record list item, so
 * callers can fill the item without repeated lookups. Both inflate overloads build the view tree
 * from the item layout resource and hand its root to bind. bind finds each child by id, checks
 * that it exists, and passes all of them to the private constructor. Since bind is the only way to
 * get an instance, every public field of a binding is non-null. If any lookup fails, bind throws
 * instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterAccessControlRecordListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the same LinearLayout that bind cast
   * from its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPersonFile;

  @NonNull
  public final ImageView ivCaptureHead;

  @NonNull
  public final ImageView ivPersonFileHead;

  @NonNull
  public final RelativeLayout llDot;

  @NonNull
  public final TextView tvAccessControlName;

  @NonNull
  public final TextView tvAccessControlNameTitle;

  @NonNull
  public final TextView tvCaptureHeadTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassDirection;

  @NonNull
  public final TextView tvPassMode;

  @NonNull
  public final TextView tvPassModeTitle;

  @NonNull
  public final TextView tvPeopleTemp;

  @NonNull
  public final TextView tvPeopleType;

  @NonNull
  public final TextView tvPersonFile;

  @NonNull
  public final TextView tvPersonFileHeadTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded; the constructor stores each reference and checks nothing itself.
   */
  private ItemAdapterAccessControlRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPersonFile, @NonNull ImageView ivCaptureHead,
      @NonNull ImageView ivPersonFileHead, @NonNull RelativeLayout llDot,
      @NonNull TextView tvAccessControlName, @NonNull TextView tvAccessControlNameTitle,
      @NonNull TextView tvCaptureHeadTag, @NonNull TextView tvName,
      @NonNull TextView tvPassDirection, @NonNull TextView tvPassMode,
      @NonNull TextView tvPassModeTitle, @NonNull TextView tvPeopleTemp,
      @NonNull TextView tvPeopleType, @NonNull TextView tvPersonFile,
      @NonNull TextView tvPersonFileHeadTag, @NonNull TextView tvTime,
      @NonNull TextView tvTimeTitle, @NonNull View viewBottom, @NonNull View viewDot,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.clPersonFile = clPersonFile;
    this.ivCaptureHead = ivCaptureHead;
    this.ivPersonFileHead = ivPersonFileHead;
    this.llDot = llDot;
    this.tvAccessControlName = tvAccessControlName;
    this.tvAccessControlNameTitle = tvAccessControlNameTitle;
    this.tvCaptureHeadTag = tvCaptureHeadTag;
    this.tvName = tvName;
    this.tvPassDirection = tvPassDirection;
    this.tvPassMode = tvPassMode;
    this.tvPassModeTitle = tvPassModeTitle;
    this.tvPeopleTemp = tvPeopleTemp;
    this.tvPeopleType = tvPeopleType;
    this.tvPersonFile = tvPersonFile;
    this.tvPersonFileHeadTag = tvPersonFileHeadTag;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.viewBottom = viewBottom;
    this.viewDot = viewDot;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container; use the three-argument form when a parent is at hand.
   */
  @NonNull
  public static ItemAdapterAccessControlRecordListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a null parent with attachToParent true fails at parent.addView with a
   * NullPointerException, after inflation has already run.
   */
  @NonNull
  public static ItemAdapterAccessControlRecordListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is requested. The parent only lets LayoutInflater
    // build matching layout parameters, and the add happens below, so bind always receives the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.item_adapter_access_control_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; findViewById searches rootView and all its
   * descendants and returns the first match for each id.
   */
  @NonNull
  public static ItemAdapterAccessControlRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is reassigned before each one. If cl_person_file is
      // present but iv_capture_head is not, the break leaves id at R.id.iv_capture_head, and only
      // that view is reported even when later ones are missing too.
      id = R.id.cl_person_file;
      ConstraintLayout clPersonFile = rootView.findViewById(id);
      if (clPersonFile == null) {
        break missingId;
      }

      id = R.id.iv_capture_head;
      ImageView ivCaptureHead = rootView.findViewById(id);
      if (ivCaptureHead == null) {
        break missingId;
      }

      id = R.id.iv_person_file_head;
      ImageView ivPersonFileHead = rootView.findViewById(id);
      if (ivPersonFileHead == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      RelativeLayout llDot = rootView.findViewById(id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.tv_access_control_name;
      TextView tvAccessControlName = rootView.findViewById(id);
      if (tvAccessControlName == null) {
        break missingId;
      }

      id = R.id.tv_access_control_name_title;
      TextView tvAccessControlNameTitle = rootView.findViewById(id);
      if (tvAccessControlNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_capture_head_tag;
      TextView tvCaptureHeadTag = rootView.findViewById(id);
      if (tvCaptureHeadTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pass_direction;
      TextView tvPassDirection = rootView.findViewById(id);
      if (tvPassDirection == null) {
        break missingId;
      }

      id = R.id.tv_pass_mode;
      TextView tvPassMode = rootView.findViewById(id);
      if (tvPassMode == null) {
        break missingId;
      }

      id = R.id.tv_pass_mode_title;
      TextView tvPassModeTitle = rootView.findViewById(id);
      if (tvPassModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_people_temp;
      TextView tvPeopleTemp = rootView.findViewById(id);
      if (tvPeopleTemp == null) {
        break missingId;
      }

      id = R.id.tv_people_type;
      TextView tvPeopleType = rootView.findViewById(id);
      if (tvPeopleType == null) {
        break missingId;
      }

      id = R.id.tv_person_file;
      TextView tvPersonFile = rootView.findViewById(id);
      if (tvPersonFile == null) {
        break missingId;
      }

      id = R.id.tv_person_file_head_tag;
      TextView tvPersonFileHeadTag = rootView.findViewById(id);
      if (tvPersonFileHeadTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = rootView.findViewById(id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all twenty lookups have succeeded.
      return new ItemAdapterAccessControlRecordListBinding((LinearLayout) rootView, clPersonFile,
          ivCaptureHead, ivPersonFileHead, llDot, tvAccessControlName, tvAccessControlNameTitle,
          tvCaptureHeadTag, tvName, tvPassDirection, tvPassMode, tvPassModeTitle, tvPeopleTemp,
          tvPeopleType, tvPersonFile, tvPersonFileHeadTag, tvTime, tvTimeTitle, viewBottom, viewDot,
          viewTop);
    }
    // Turns the numeric id left by the break into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail when the item is bound, not later when a caller
    // would dereference a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

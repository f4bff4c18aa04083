/*
 * Holds typed references to the views of the pop_scan_input_sn layout, whose root is a
 * NestedScrollView. Either inflate overload builds the view tree with LayoutInflater and passes
 * its top view to bind. bind looks up each required child by id, casts it, and only then calls the
 * private constructor, so an instance exists only when every field is non-null. A layout lacking
 * any of the seven ids makes bind throw NullPointerException instead of returning a binding.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PopScanInputSnBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to NestedScrollView, so binding a
   * view of any other type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etScanInputSn;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final LinearLayout llResultNo;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvScanInputConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopScanInputSnBinding(@NonNull NestedScrollView rootView, @NonNull EditText etScanInputSn,
      @NonNull ImageView ivClear, @NonNull ImageView ivPullClose,
      @NonNull LinearLayout llResultNo, @NonNull TextView tvError,
      @NonNull TextView tvScanInputConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etScanInputSn = etScanInputSn;
    this.ivClear = ivClear;
    this.ivPullClose = ivPullClose;
    this.llResultNo = llResultNo;
    this.tvError = tvError;
    this.tvScanInputConfirm = tvScanInputConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopScanInputSnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the new tree stays detached and the inflater has no
    // parent to build the root's layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopScanInputSnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps root pointing at the layout's own
    // top view; inflating straight into the parent would return the parent, and bind would search
    // and cast the wrong view. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_scan_input_sn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopScanInputSnBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that failed; if
    // several ids are absent, the first one in this order is reported.
    missingId: {
      id = R.id.et_scan_input_sn;
      EditText etScanInputSn = (EditText) rootView.findViewById(id);
      if (etScanInputSn == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = (ImageView) rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.ll_result_no;
      LinearLayout llResultNo = (LinearLayout) rootView.findViewById(id);
      if (llResultNo == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_scan_input_confirm;
      TextView tvScanInputConfirm = (TextView) rootView.findViewById(id);
      if (tvScanInputConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopScanInputSnBinding((NestedScrollView) rootView, etScanInputSn, ivClear,
          ivPullClose, llResultNo, tvError, tvScanInputConfirm, tvTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the message
    // names, for example, iv_clear rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_ele_check_point_result layout, giving callers typed access to its nine children: a
 * close icon, a result image, an image RecyclerView and six text views, among them result,
 * exception and remark labels. The inflate overloads create the view tree and delegate to bind,
 * which resolves each id in a fixed order under a LinearLayout root. It either builds the holder
 * or throws a NullPointerException naming the first id it could not find. Field values never
 * change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PopEleCheckPointResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView tvExceptionReason;

  @NonNull
  public final TextView tvExceptionTitle;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvResult;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it has confirmed are
   * non-null.
   */
  private PopEleCheckPointResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPullClose, @NonNull ImageView ivResult,
      @NonNull RecyclerView rvImageList, @NonNull TextView tvExceptionReason,
      @NonNull TextView tvExceptionTitle, @NonNull TextView tvImages, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivPullClose = ivPullClose;
    this.ivResult = ivResult;
    this.rvImageList = rvImageList;
    this.tvExceptionReason = tvExceptionReason;
    this.tvExceptionTitle = tvExceptionTitle;
    this.tvImages = tvImages;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEleCheckPointResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the view stays
    // detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEleCheckPointResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, because attaching here would make
    // inflate return the parent rather than the root that bind expects; a null parent with
    // attachToParent true makes addView below throw.
    View root = inflater.inflate(R.layout.pop_ele_check_point_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEleCheckPointResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break skips the return at the end of the block and lands on the error lines with id
    // holding the lookup that just failed; findViewById searches the root and all its descendants.
    missingId: {
      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = rootView.findViewById(id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tv_exception_reason;
      TextView tvExceptionReason = rootView.findViewById(id);
      if (tvExceptionReason == null) {
        break missingId;
      }

      id = R.id.tv_exception_title;
      TextView tvExceptionTitle = rootView.findViewById(id);
      if (tvExceptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_images;
      TextView tvImages = rootView.findViewById(id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = rootView.findViewById(id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Swapping two views of the
      // same type, such as tvRemark and tvRemarkTitle, would still compile but would bind the
      // wrong widgets.
      return new PopEleCheckPointResultBinding((LinearLayout) rootView, ivPullClose, ivResult,
          rvImageList, tvExceptionReason, tvExceptionTitle, tvImages, tvRemark, tvRemarkTitle,
          tvResult);
    }
    // For example, if tv_remark is missing after six successful lookups, id equals R.id.tv_remark
    // here and the message carries that resource's full name, while tv_remark_title and tv_result
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

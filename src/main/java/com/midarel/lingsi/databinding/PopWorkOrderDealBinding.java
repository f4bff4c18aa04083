/*
 * Binds the pop_work_order_deal layout, whose root is a LinearLayout, to thirteen typed fields.
 * Those fields cover two text inputs, a RecyclerView, a close image and the text views around
 * them. inflate creates the tree and delegates to bind. bind checks each ID in turn and constructs
 * the object only after all thirteen lookups succeed. If a lookup fails, the method ends with a
 * NullPointerException naming that ID. Nothing is cached between calls: each call to bind or
 * inflate does the lookups again and returns a new object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PopWorkOrderDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSuggest;

  @NonNull
  public final ImageView ivPullClose;

  /**
   * Only the RecyclerView is held here. Any adapter or layout manager must be set by the caller
   * after binding.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvRemarkTotal;

  @NonNull
  public final TextView tvSuggestCount;

  @NonNull
  public final TextView tvSuggestTitle;

  @NonNull
  public final TextView tvSuggestTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, after confirming every argument is non-null.
   */
  private PopWorkOrderDealBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull EditText etSuggest, @NonNull ImageView ivPullClose, @NonNull RecyclerView rvImage,
      @NonNull TextView tvConfirm, @NonNull TextView tvImageTitle, @NonNull TextView tvRemarkCount,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvRemarkTotal,
      @NonNull TextView tvSuggestCount, @NonNull TextView tvSuggestTitle,
      @NonNull TextView tvSuggestTotal, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etSuggest = etSuggest;
    this.ivPullClose = ivPullClose;
    this.rvImage = rvImage;
    this.tvConfirm = tvConfirm;
    this.tvImageTitle = tvImageTitle;
    this.tvRemarkCount = tvRemarkCount;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvRemarkTotal = tvRemarkTotal;
    this.tvSuggestCount = tvSuggestCount;
    this.tvSuggestTitle = tvSuggestTitle;
    this.tvSuggestTotal = tvSuggestTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWorkOrderDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWorkOrderDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent.
    // parent is still used to compute the root's layout params.
    View root = inflater.inflate(R.layout.pop_work_order_deal, parent, false);
    // If attachToParent is true, a null parent makes addView fail, so callers passing true must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWorkOrderDealBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup jumps out of this block past the return. Because the lookup order is fixed,
    // a layout missing both et_suggest and rv_image reports et_suggest, the earlier one.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_suggest;
      EditText etSuggest = rootView.findViewById(id);
      if (etSuggest == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.rv_image;
      // findViewById infers its return type from the variable. If rv_image belonged to a
      // non-RecyclerView view, this line would throw ClassCastException rather than break to the
      // missing-ID error.
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_image_title;
      TextView tvImageTitle = rootView.findViewById(id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = rootView.findViewById(id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = rootView.findViewById(id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark_total;
      TextView tvRemarkTotal = rootView.findViewById(id);
      if (tvRemarkTotal == null) {
        break missingId;
      }

      id = R.id.tv_suggest_count;
      TextView tvSuggestCount = rootView.findViewById(id);
      if (tvSuggestCount == null) {
        break missingId;
      }

      id = R.id.tv_suggest_title;
      TextView tvSuggestTitle = rootView.findViewById(id);
      if (tvSuggestTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggest_total;
      TextView tvSuggestTotal = rootView.findViewById(id);
      if (tvSuggestTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Another root type throws ClassCastException here,
      // after all child lookups have passed.
      return new PopWorkOrderDealBinding((LinearLayout) rootView, etRemark, etSuggest, ivPullClose,
          rvImage, tvConfirm, tvImageTitle, tvRemarkCount, tvRemarkTitle, tvRemarkTotal,
          tvSuggestCount, tvSuggestTitle, tvSuggestTotal, tvTitle);
    }
    // Reached only by a break, when id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the three required views of the pop_together_record_list layout, whose
 * root is a LinearLayout. The inflate overloads create the tree and pass its top view to bind,
 * which finds each child by id, casts it and builds the binding only when all three exist. A
 * missing id raises NullPointerException naming that id.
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

public final class PopTogetherRecordListBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so a view of another type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final RecyclerView rvRecordList;

  @NonNull
  public final TextView tvResult;

  private PopTogetherRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPullClose, @NonNull RecyclerView rvRecordList,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivPullClose = ivPullClose;
    this.rvRecordList = rvRecordList;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTogetherRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTogetherRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view for bind; attaching by
    // hand afterward requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_together_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTogetherRecordListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing id in it for the error
    // message; lookups stop at the first absent view.
    missingId: {
      id = R.id.iv_pull_close;
      ImageView ivPullClose = (ImageView) rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.rv_record_list;
      RecyclerView rvRecordList = (RecyclerView) rootView.findViewById(id);
      if (rvRecordList == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      return new PopTogetherRecordListBinding((LinearLayout) rootView, ivPullClose, rvRecordList,
          tvResult);
    }
    // The numeric id is converted to its package:type/entry name, e.g. a missing rv_record_list is
    // reported under that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

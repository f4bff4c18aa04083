/*
 * Binds the view_dialog_select layout, exposing a MaxHeightListView, a cancel TextView and a title
 * TextView under a LinearLayout root. bind checks dialog_list, then mBtn_Cancel, then mTv_Title,
 * and throws for the first one absent. dialogListRoot is not looked up but taken from the root.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.MaxHeightListView;

public final class ViewDialogSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxHeightListView dialogList;

  /**
   * Same object as rootView: bind assigns the cast root to both, so changes through either field
   * affect one view.
   */
  @NonNull
  public final LinearLayout dialogListRoot;

  @NonNull
  public final TextView mBtnCancel;

  @NonNull
  public final TextView mTvTitle;

  private ViewDialogSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightListView dialogList, @NonNull LinearLayout dialogListRoot,
      @NonNull TextView mBtnCancel, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.dialogList = dialogList;
    this.dialogListRoot = dialogListRoot;
    this.mBtnCancel = mBtnCancel;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value the LinearLayout root that bind casts. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_dialog_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_list;
      MaxHeightListView dialogList = rootView.findViewById(id);
      if (dialogList == null) {
        break missingId;
      }

      // Placed after the dialog_list check, so a missing list is reported before this cast can
      // throw ClassCastException for a root that is not a LinearLayout.
      LinearLayout dialogListRoot = (LinearLayout) rootView;

      id = R.id.mBtn_Cancel;
      TextView mBtnCancel = rootView.findViewById(id);
      if (mBtnCancel == null) {
        break missingId;
      }

      id = R.id.mTv_Title;
      TextView mTvTitle = rootView.findViewById(id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new ViewDialogSelectBinding((LinearLayout) rootView, dialogList, dialogListRoot,
          mBtnCancel, mTvTitle);
    }
    // For example, if only mTv_Title is absent, id still equals R.id.mTv_Title and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

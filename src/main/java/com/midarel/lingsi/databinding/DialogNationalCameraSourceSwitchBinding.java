/*
 * Gives typed access to the national camera source switch dialog: a ConstraintLayout root with an
 * ImageView, a RecyclerView, a TextView and a plain View. inflate builds the tree, optionally adds
 * it to a parent, and passes the root to bind. bind looks up the four children in order iv_fresh,
 * rv_list, tv_title, view_line and throws naming the first one it cannot find. The fields are
 * final and non-null once construction succeeds.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class DialogNationalCameraSourceSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any widget class with this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewLine;

  private DialogNationalCameraSourceSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFresh, @NonNull RecyclerView rvList, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivFresh = ivFresh;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNationalCameraSourceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNationalCameraSourceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag rather than the inflater; a true flag with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.dialog_national_camera_source_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNationalCameraSourceSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each lookup stores its id before searching. For example, if tv_title is missing but
    // view_line exists, the block breaks with id equal to R.id.tv_title, and view_line is never
    // checked.
    missingId: {
      id = R.id.iv_fresh;
      ImageView ivFresh = rootView.findViewById(id);
      if (ivFresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after every child was
      // found.
      return new DialogNationalCameraSourceSwitchBinding((ConstraintLayout) rootView, ivFresh,
          rvList, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

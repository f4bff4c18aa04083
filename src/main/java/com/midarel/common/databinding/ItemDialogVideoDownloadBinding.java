/*
 * Binds the layout item_dialog_video_download to typed references for a ProgressBar, four
 * TextViews (cancel, confirm, tip, title) and the LinearLayout root. Calling either inflate
 * overload creates the tree and hands it to bind. bind checks each id and throws on the first one
 * that is absent. Callers then drive the progress bar and the text views through the public
 * fields.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemDialogVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The progress bar is the only view in this binding that is not a TextView.
   */
  @NonNull
  public final ProgressBar pbDownloadItemDialogVideoDownload;

  @NonNull
  public final TextView tvCancelItemDialogVideoDownload;

  @NonNull
  public final TextView tvConfirmItemDialogVideoDownload;

  @NonNull
  public final TextView tvTipItemDialogVideoDownload;

  @NonNull
  public final TextView tvTitleItemDialogVideoDownload;

  /**
   * bind is the only caller, so the progress bar and all four text views are known to be non-null.
   */
  private ItemDialogVideoDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbDownloadItemDialogVideoDownload,
      @NonNull TextView tvCancelItemDialogVideoDownload,
      @NonNull TextView tvConfirmItemDialogVideoDownload,
      @NonNull TextView tvTipItemDialogVideoDownload,
      @NonNull TextView tvTitleItemDialogVideoDownload) {
    this.rootView = rootView;
    this.pbDownloadItemDialogVideoDownload = pbDownloadItemDialogVideoDownload;
    this.tvCancelItemDialogVideoDownload = tvCancelItemDialogVideoDownload;
    this.tvConfirmItemDialogVideoDownload = tvConfirmItemDialogVideoDownload;
    this.tvTipItemDialogVideoDownload = tvTipItemDialogVideoDownload;
    this.tvTitleItemDialogVideoDownload = tvTitleItemDialogVideoDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout parameters without adding the
    // view. attachToParent then adds it explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dialog_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogVideoDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The label scopes the five lookups. Breaking out of it skips the return and leaves id set to
    // whichever view was missing.
    missingId: {
      id = R.id.pb_download_item_dialog_video_download;
      // The generic findViewById result is cast to ProgressBar on assignment. A view with this id
      // but of a different type throws ClassCastException rather than failing the null check.
      ProgressBar pbDownloadItemDialogVideoDownload = rootView.findViewById(id);
      if (pbDownloadItemDialogVideoDownload == null) {
        break missingId;
      }

      // The remaining four lookups run only if the progress bar was found. For example, a missing
      // progress bar is reported even when every text view is also missing.
      id = R.id.tv_cancel_item_dialog_video_download;
      TextView tvCancelItemDialogVideoDownload = rootView.findViewById(id);
      if (tvCancelItemDialogVideoDownload == null) {
        break missingId;
      }

      id = R.id.tv_confirm_item_dialog_video_download;
      TextView tvConfirmItemDialogVideoDownload = rootView.findViewById(id);
      if (tvConfirmItemDialogVideoDownload == null) {
        break missingId;
      }

      id = R.id.tv_tip_item_dialog_video_download;
      TextView tvTipItemDialogVideoDownload = rootView.findViewById(id);
      if (tvTipItemDialogVideoDownload == null) {
        break missingId;
      }

      id = R.id.tv_title_item_dialog_video_download;
      TextView tvTitleItemDialogVideoDownload = rootView.findViewById(id);
      if (tvTitleItemDialogVideoDownload == null) {
        break missingId;
      }

      // The root cast to LinearLayout is reached only when all five views were found.
      return new ItemDialogVideoDownloadBinding((LinearLayout) rootView,
          pbDownloadItemDialogVideoDownload, tvCancelItemDialogVideoDownload,
          tvConfirmItemDialogVideoDownload, tvTipItemDialogVideoDownload,
          tvTitleItemDialogVideoDownload);
    }
    // Resolving the id to its resource name makes the failure message show the layout's id name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

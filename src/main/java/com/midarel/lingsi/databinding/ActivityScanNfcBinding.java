/*
 * Holds references to the fourteen views of the activity_scan_nfc layout, whose root is a
 * ConstraintLayout. Construction goes through inflate, which builds the tree unattached and may
 * add it to a given parent, and then through bind, which looks up every view by id in declared
 * order. Only when all fourteen are present does bind call the private constructor, so every
 * public field of a returned binding is non-null. Otherwise a NullPointerException names the first
 * id not found.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ActivityScanNfcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout nfcCl;

  @NonNull
  public final ImageView nfcIv;

  @NonNull
  public final ConstraintLayout nfcLayout;

  @NonNull
  public final TextView nfcTv;

  @NonNull
  public final ConstraintLayout scanCl;

  /**
   * This is the only FrameLayout here. Like the other fields it is just a reference, and this
   * class places nothing into it.
   */
  @NonNull
  public final FrameLayout scanContainer;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final TextView scanTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * The parameter order must match the call in bind. Several parameters share a type, such as five
   * ConstraintLayouts and five TextViews, so swapping two of them would still compile and silently
   * assign the wrong views.
   */
  private ActivityScanNfcBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ConstraintLayout bottomBar, @NonNull ConstraintLayout nfcCl,
      @NonNull ImageView nfcIv, @NonNull ConstraintLayout nfcLayout, @NonNull TextView nfcTv,
      @NonNull ConstraintLayout scanCl, @NonNull FrameLayout scanContainer,
      @NonNull ImageView scanIv, @NonNull TextView scanTv, @NonNull ConstraintLayout titleCl,
      @NonNull TextView titleTv, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bottomBar = bottomBar;
    this.nfcCl = nfcCl;
    this.nfcIv = nfcIv;
    this.nfcLayout = nfcLayout;
    this.nfcTv = nfcTv;
    this.scanCl = scanCl;
    this.scanContainer = scanContainer;
    this.scanIv = scanIv;
    this.scanTv = scanTv;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so parent layout parameters apply. It is added
    // afterwards only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_scan_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanNfcBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // findViewById searches rootView itself and its descendants and returns the first match. If
      // the layout held the same id twice, the view found first in the traversal would be bound.
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.nfcCl;
      ConstraintLayout nfcCl = rootView.findViewById(id);
      if (nfcCl == null) {
        break missingId;
      }

      id = R.id.nfcIv;
      ImageView nfcIv = rootView.findViewById(id);
      if (nfcIv == null) {
        break missingId;
      }

      id = R.id.nfcLayout;
      ConstraintLayout nfcLayout = rootView.findViewById(id);
      if (nfcLayout == null) {
        break missingId;
      }

      id = R.id.nfcTv;
      TextView nfcTv = rootView.findViewById(id);
      if (nfcTv == null) {
        break missingId;
      }

      id = R.id.scanCl;
      ConstraintLayout scanCl = rootView.findViewById(id);
      if (scanCl == null) {
        break missingId;
      }

      id = R.id.scanContainer;
      FrameLayout scanContainer = rootView.findViewById(id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = rootView.findViewById(id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.scanTv;
      TextView scanTv = rootView.findViewById(id);
      if (scanTv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = rootView.findViewById(id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all fourteen lookups succeeded.
      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another root type throws
      // ClassCastException after every lookup has passed.
      return new ActivityScanNfcBinding((ConstraintLayout) rootView, backIv, bottomBar, nfcCl,
          nfcIv, nfcLayout, nfcTv, scanCl, scanContainer, scanIv, scanTv, titleCl, titleTv, tv1,
          tv2);
    }
    // If nfcIv and tv2 are both missing, the checks stop at nfcIv, so id holds R.id.nfcIv and the
    // message ends with id/nfcIv rather than listing both.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

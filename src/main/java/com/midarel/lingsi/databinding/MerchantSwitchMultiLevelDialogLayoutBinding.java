/*
 * Binds a dialog layout with a LinearLayout root and four TextViews: a title, two level choices
 * and a cancel option. inflate creates the view tree and always ends in bind. bind resolves the
 * four text views by id in a fixed order and builds the binding only if all are present. Callers
 * then reach the views through the public fields instead of looking them up again.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class MerchantSwitchMultiLevelDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefaultLevel;

  @NonNull
  public final TextView tvMultiLevel;

  @NonNull
  public final TextView tvTitle;

  private MerchantSwitchMultiLevelDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDefaultLevel, @NonNull TextView tvMultiLevel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDefaultLevel = tvDefaultLevel;
    this.tvMultiLevel = tvMultiLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantSwitchMultiLevelDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantSwitchMultiLevelDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the layout params. Attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.merchant_switch_multi_level_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantSwitchMultiLevelDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // If tv_multi_level is absent, tv_cancel and tv_default_level have already been found and id
    // holds R.id.tv_multi_level when the break runs. The exception names that id, and tv_title is
    // never looked up.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_default_level;
      TextView tvDefaultLevel = rootView.findViewById(id);
      if (tvDefaultLevel == null) {
        break missingId;
      }

      id = R.id.tv_multi_level;
      TextView tvMultiLevel = rootView.findViewById(id);
      if (tvMultiLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, and throws
      // ClassCastException for any other root type.
      return new MerchantSwitchMultiLevelDialogLayoutBinding((LinearLayout) rootView, tvCancel,
          tvDefaultLevel, tvMultiLevel, tvTitle);
    }
    // getResourceName converts the saved id into its readable resource name, so the failure names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

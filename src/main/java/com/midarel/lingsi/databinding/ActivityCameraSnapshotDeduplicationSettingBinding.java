/*
 * Binds the snapshot deduplication settings layout: three labels, an EditText, an ImageView and an
 * included toolbar, all under a RelativeLayout root. inflate builds the tree and hands it to bind,
 * which resolves each view by id in field order. bind then wraps the toolbar in its own binding
 * and throws on the first missing view. The instance afterwards just holds these references.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.common.widgets.CommonTextLabelView;
import com.midarel.lingsi.R;

public final class ActivityCameraSnapshotDeduplicationSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonTextLabelView bestLabel;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final EditText customEt;

  @NonNull
  public final CommonTextLabelView fastLabel;

  @NonNull
  public final CommonTextLabelView timerLabel;

  /**
   * Holds a binding object for the toolbar rather than the toolbar view, so its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbar;

  private ActivityCameraSnapshotDeduplicationSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonTextLabelView bestLabel, @NonNull ImageView clearIv,
      @NonNull EditText customEt, @NonNull CommonTextLabelView fastLabel,
      @NonNull CommonTextLabelView timerLabel,
      @NonNull ToolbarCommonWithShadowBinding toolbar) {
    this.rootView = rootView;
    this.bestLabel = bestLabel;
    this.clearIv = clearIv;
    this.customEt = customEt;
    this.fastLabel = fastLabel;
    this.timerLabel = timerLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSnapshotDeduplicationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSnapshotDeduplicationSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so bind always receives the inflated root, not
    // the parent; a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.activity_camera_snapshot_deduplication_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSnapshotDeduplicationSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A view counts as missing when findViewById returns null, meaning nothing in the tree, root
    // included, has that id; the first such id ends the search.
    missingId: {
      id = R.id.bestLabel;
      CommonTextLabelView bestLabel = rootView.findViewById(id);
      if (bestLabel == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = rootView.findViewById(id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.customEt;
      EditText customEt = rootView.findViewById(id);
      if (customEt == null) {
        break missingId;
      }

      id = R.id.fastLabel;
      CommonTextLabelView fastLabel = rootView.findViewById(id);
      if (fastLabel == null) {
        break missingId;
      }

      id = R.id.timerLabel;
      CommonTextLabelView timerLabel = rootView.findViewById(id);
      if (timerLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only after the null check above, so ToolbarCommonWithShadowBinding.bind is never
      // handed null.
      ToolbarCommonWithShadowBinding binding_toolbar = ToolbarCommonWithShadowBinding.bind(toolbar);

      // Reached only when all six lookups succeed; the cast assumes the root is a RelativeLayout.
      return new ActivityCameraSnapshotDeduplicationSettingBinding((RelativeLayout) rootView,
          bestLabel, clearIv, customEt, fastLabel, timerLabel, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so the non-null contract of bind holds; the message carries
    // the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds the holder for one template field row, either by inflating the row layout or by wrapping
 * a view already inflated. Both inflate methods end in bind, which looks up the six child views by
 * id in a fixed order and passes them to the private constructor. The first id not found stops the
 * lookups and ends in a NullPointerException that names that id, so callers get either a full
 * binding or none.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

/**
 * Binding for item_adapter_hidden_danger_detail_temp_conent, one template field row: its title,
 * its content, the contact name and mobile with the split between them, and the guide icon. All
 * six child views are required.
 */
public final class ItemAdapterHiddenDangerDetailTempConentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuider;

  @NonNull
  public final TextView tvContactMobile;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSplit;

  /**
   * Private, so instances come only from bind, and only after every lookup has found its view.
   */
  private ItemAdapterHiddenDangerDetailTempConentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuider, @NonNull TextView tvContactMobile,
      @NonNull TextView tvContactName, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewSplit) {
    this.rootView = rootView;
    this.ivGuider = ivGuider;
    this.tvContactMobile = tvContactMobile;
    this.tvContactName = tvContactName;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterHiddenDangerDetailTempConentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for callers that add the row themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterHiddenDangerDetailTempConentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand; attachToParent true therefore
    // needs a non-null parent, or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adapter_hidden_danger_detail_temp_conent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterHiddenDangerDetailTempConentBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    // id is set before each lookup, so after a break it still holds the failing id. For example,
    // if tv_contact_name is absent, iv_guider and tv_contact_mobile were found and the message
    // names tv_contact_name.
    missingId: {
      id = R.id.iv_guider;
      ImageView ivGuider = rootView.findViewById(id);
      if (ivGuider == null) {
        break missingId;
      }

      id = R.id.tv_contact_mobile;
      TextView tvContactMobile = rootView.findViewById(id);
      if (tvContactMobile == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout; any other view type throws ClassCastException
      // here.
      return new ItemAdapterHiddenDangerDetailTempConentBinding((LinearLayout) rootView, ivGuider,
          tvContactMobile, tvContactName, tvContent, tvTitle, viewSplit);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

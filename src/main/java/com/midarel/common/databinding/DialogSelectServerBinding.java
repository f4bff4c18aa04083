/*
 * Binds the dialog_select_server layout, holding four text views, dev, release, test and tvTitle,
 * under a LinearLayout root. inflate creates the tree and hands it to bind. bind finds each child
 * in that order and throws a NullPointerException naming the first missing id.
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

public final class DialogSelectServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * dev, release and test are plain TextView references. This class attaches no listeners or text
   * to them, leaving that to the caller.
   */
  @NonNull
  public final TextView dev;

  @NonNull
  public final TextView release;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectServerBinding(@NonNull LinearLayout rootView, @NonNull TextView dev,
      @NonNull TextView release, @NonNull TextView test, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dev = dev;
    this.release = release;
    this.test = test;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done below so that root stays the
    // inflated LinearLayout.
    View root = inflater.inflate(R.layout.dialog_select_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectServerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dev;
      TextView dev = rootView.findViewById(id);
      if (dev == null) {
        break missingId;
      }

      id = R.id.release;
      TextView release = rootView.findViewById(id);
      if (release == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      // The id here is tvTitle, not tv_title as in the call alert layout, so a layout that uses
      // tv_title would fail this check.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectServerBinding((LinearLayout) rootView, dev, release, test, tvTitle);
    }
    // getResourceName turns the int into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

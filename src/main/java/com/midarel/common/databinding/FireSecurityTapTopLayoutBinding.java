/*
 * Binds the fire_security_tap_top_layout layout, whose root is itself a single TextView with no
 * child views to look up, so the binding holds only that root. Both inflate paths end in bind,
 * which checks the view for null and casts it.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class FireSecurityTapTopLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FireSecurityTapTopLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FireSecurityTapTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FireSecurityTapTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the TextView itself comes back rather than the parent, ready for
    // the cast in bind.
    View root = inflater.inflate(R.layout.fire_security_tap_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FireSecurityTapTopLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new FireSecurityTapTopLayoutBinding((TextView) rootView);
  }
}

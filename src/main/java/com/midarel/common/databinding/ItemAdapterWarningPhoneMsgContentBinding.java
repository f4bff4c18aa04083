/*
 * Gives callers the item_adapter_warning_phone_msg_content layout, whose root is a TextView, as a
 * holder. The holder exposes that same TextView both as its root and as tvWarningContactPhoneMsg.
 * bind does no ID lookups, so the only ways it fails are a null root or a root that is not a
 * TextView.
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

public final class ItemAdapterWarningPhoneMsgContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWarningContactPhoneMsg;

  private ItemAdapterWarningPhoneMsgContentBinding(@NonNull TextView rootView,
      @NonNull TextView tvWarningContactPhoneMsg) {
    this.rootView = rootView;
    this.tvWarningContactPhoneMsg = tvWarningContactPhoneMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterWarningPhoneMsgContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterWarningPhoneMsgContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the TextView root. It attaches afterwards only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_warning_phone_msg_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterWarningPhoneMsgContentBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, yet this check still runs. A null root gives a
    // NullPointerException whose message is just the parameter name, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so the field is the root cast to TextView. A root of any other
    // type throws ClassCastException.
    TextView tvWarningContactPhoneMsg = (TextView) rootView;

    return new ItemAdapterWarningPhoneMsgContentBinding((TextView) rootView,
        tvWarningContactPhoneMsg);
  }
}

/*
 * Binds the include_home_content_service layout. inflate builds the view tree from the layout
 * resource and passes its root to bind, which looks up two LinearLayouts and three TextViews by id
 * and wraps them, with the LinearLayout root, in an instance whose fields never change. A missing
 * id stops binding with a NullPointerException naming that id, so callers either get every field
 * set or no binding at all.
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

public final class IncludeHomeContentServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll24Contact;

  @NonNull
  public final LinearLayout llUrgentContact;

  @NonNull
  public final TextView tv7x24;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvMoreService;

  private IncludeHomeContentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll24Contact, @NonNull LinearLayout llUrgentContact,
      @NonNull TextView tv7x24, @NonNull TextView tvDays, @NonNull TextView tvMoreService) {
    this.rootView = rootView;
    this.ll24Contact = ll24Contact;
    this.llUrgentContact = llUrgentContact;
    this.tv7x24 = tv7x24;
    this.tvDays = tvDays;
    this.tvMoreService = tvMoreService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeContentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and then added with addView, so the returned
   * binding's root is the included layout itself, never parent. A true attachToParent with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static IncludeHomeContentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_content_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeContentServiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // For a layout that lacks tv_days, the first three lookups succeed, id is left as
    // R.id.tv_days, and the block exits before tv_more_service is looked up.
    missingId: {
      id = R.id.ll_24_contact;
      LinearLayout ll24Contact = rootView.findViewById(id);
      if (ll24Contact == null) {
        break missingId;
      }

      id = R.id.ll_urgent_contact;
      LinearLayout llUrgentContact = rootView.findViewById(id);
      if (llUrgentContact == null) {
        break missingId;
      }

      id = R.id.tv_7x24;
      TextView tv7x24 = rootView.findViewById(id);
      if (tv7x24 == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_more_service;
      TextView tvMoreService = rootView.findViewById(id);
      if (tvMoreService == null) {
        break missingId;
      }

      return new IncludeHomeContentServiceBinding((LinearLayout) rootView, ll24Contact,
          llUrgentContact, tv7x24, tvDays, tvMoreService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the views of the pop_contact_add_layout resource onto final fields under a NestedScrollView
 * root. The fields are two EditTexts, three ImageViews, two plain Views, a RecyclerView and two
 * TextViews. Both inflate methods funnel into bind. bind looks up every view once by id and either
 * builds the binding or throws naming the first id it could not find. The RecyclerView is only
 * located here; nothing in this class sets its adapter.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class PopContactAddLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClear2;

  @NonNull
  public final ImageView ivPullClose;

  /**
   * Declared as plain View, so a view of any type with this id satisfies the lookup; the same
   * holds for line2.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recentContactsRv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopContactAddLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etInputName, @NonNull EditText etInputPhone, @NonNull ImageView ivClear,
      @NonNull ImageView ivClear2, @NonNull ImageView ivPullClose, @NonNull View line,
      @NonNull View line2, @NonNull RecyclerView recentContactsRv, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInputName = etInputName;
    this.etInputPhone = etInputPhone;
    this.ivClear = ivClear;
    this.ivClear2 = ivClear2;
    this.ivPullClose = ivPullClose;
    this.line = line;
    this.line2 = line2;
    this.recentContactsRv = recentContactsRv;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContactAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContactAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and lets the addView below do any attaching. A non-null parent only
    // supplies layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_contact_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContactAddLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and id is updated before each one. If several views are
    // missing, only the first, et_input_name before et_input_phone and so on, is reported.
    missingId: {
      id = R.id.et_input_name;
      EditText etInputName = rootView.findViewById(id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      EditText etInputPhone = rootView.findViewById(id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_clear2;
      ImageView ivClear2 = rootView.findViewById(id);
      if (ivClear2 == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recentContactsRv;
      RecyclerView recentContactsRv = rootView.findViewById(id);
      if (recentContactsRv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Even with all ten views found, a root that is not a NestedScrollView fails here with
      // ClassCastException.
      return new PopContactAddLayoutBinding((NestedScrollView) rootView, etInputName, etInputPhone,
          ivClear, ivClear2, ivPullClose, line, line2, recentContactsRv, tvConfirm, tvTitle);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the pop_contact_add layout: a NestedScrollView root holding
 * two EditTexts, an ImageView, a LinearLayout and two TextViews. Both inflate methods end in bind.
 * A caller can also pass an already inflated root to bind. bind looks each view up once and keeps
 * it in a final field, so later use needs no lookup.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class PopContactAddBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as NestedScrollView because bind casts the
   * root to that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final ImageView ivPullClose;

  @NonNull
  public final LinearLayout llResultNo;

  @NonNull
  public final TextView tvContactConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopContactAddBinding(@NonNull NestedScrollView rootView, @NonNull EditText etContactName,
      @NonNull EditText etContactPhone, @NonNull ImageView ivPullClose,
      @NonNull LinearLayout llResultNo, @NonNull TextView tvContactConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.ivPullClose = ivPullClose;
    this.llResultNo = llResultNo;
    this.tvContactConfirm = tvContactConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopContactAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContactAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done below by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pop_contact_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContactAddBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first view not found, in the
    // order written here.
    missingId: {
      id = R.id.et_contact_name;
      EditText etContactName = rootView.findViewById(id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_contact_phone;
      EditText etContactPhone = rootView.findViewById(id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.ll_result_no;
      LinearLayout llResultNo = rootView.findViewById(id);
      if (llResultNo == null) {
        break missingId;
      }

      id = R.id.tv_contact_confirm;
      TextView tvContactConfirm = rootView.findViewById(id);
      if (tvContactConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that holds every view but is not a NestedScrollView fails here with
      // ClassCastException.
      return new PopContactAddBinding((NestedScrollView) rootView, etContactName, etContactPhone,
          ivPullClose, llResultNo, tvContactConfirm, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

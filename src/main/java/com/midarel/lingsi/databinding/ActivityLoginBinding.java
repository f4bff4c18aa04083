/*
 * Binds the activity_login layout, whose root is a NestedScrollView, to typed fields for its
 * twelve id-bearing views. inflate builds the layout and passes its root to bind. bind resolves
 * each id in turn and, when all are present, passes them to the private constructor. A missing
 * view stops binding and raises a NullPointerException naming the first absent id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot with its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView clearCodeIv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final View line;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final EditText phoneEt;

  /**
   * A container view bound like any other; findViewById searches the whole tree under the root, so
   * views nested inside it are also found directly by their own ids.
   */
  @NonNull
  public final ConstraintLayout protocolCl;

  @NonNull
  public final TextView protocolTv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView verifyCodeTv;

  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull ImageView clearCodeIv,
      @NonNull ImageView clearIv, @NonNull EditText codeEt, @NonNull View line,
      @NonNull TextView loginTv, @NonNull ImageView logoIv, @NonNull EditText phoneEt,
      @NonNull ConstraintLayout protocolCl, @NonNull TextView protocolTv, @NonNull TextView tv,
      @NonNull TextView tvServer, @NonNull TextView verifyCodeTv) {
    this.rootView = rootView;
    this.clearCodeIv = clearCodeIv;
    this.clearIv = clearIv;
    this.codeEt = codeEt;
    this.line = line;
    this.loginTv = loginTv;
    this.logoIv = logoIv;
    this.phoneEt = phoneEt;
    this.protocolCl = protocolCl;
    this.protocolTv = protocolTv;
    this.tv = tv;
    this.tvServer = tvServer;
    this.verifyCodeTv = verifyCodeTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind casts to
    // NestedScrollView; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true the parent must be non-null, since it receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup leaves id at the missing view and jumps past the block; the return inside
    // runs only when all twelve views were found.
    missingId: {
      id = R.id.clearCodeIv;
      ImageView clearCodeIv = rootView.findViewById(id);
      if (clearCodeIv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = rootView.findViewById(id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loginTv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.protocolCl;
      ConstraintLayout protocolCl = rootView.findViewById(id);
      if (protocolCl == null) {
        break missingId;
      }

      id = R.id.protocolTv;
      TextView protocolTv = rootView.findViewById(id);
      if (protocolTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvServer;
      TextView tvServer = rootView.findViewById(id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.verifyCodeTv;
      TextView verifyCodeTv = rootView.findViewById(id);
      if (verifyCodeTv == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a NestedScrollView; a root of another class
      // would throw ClassCastException here.
      return new ActivityLoginBinding((NestedScrollView) rootView, clearCodeIv, clearIv, codeEt,
          line, loginTv, logoIv, phoneEt, protocolCl, protocolTv, tv, tvServer, verifyCodeTv);
    }
    // Reached only after a break. The stored id is turned into its resource name, so a missing
    // codeEt, for example, yields a message ending in package:id/codeEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the about screen's layout, whose root is a RelativeLayout, and gives typed access to its
 * four text views. inflate builds the layout and passes its root to bind, and bind finds each text
 * view by id and throws if any is missing, so every field is non-null once an instance exists.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ActivityMyAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVersion;

  private ActivityMyAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCaption,
      @NonNull TextView tvProtocol, @NonNull TextView tvService, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvCaption = tvCaption;
    this.tvProtocol = tvProtocol;
    this.tvService = tvService;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_my_about, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is caption, protocol, service, then version. If tv_protocol and tv_version are
      // both absent, only tv_protocol is named in the exception.
      id = R.id.tv_caption;
      TextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ActivityMyAboutBinding((RelativeLayout) rootView, tvCaption, tvProtocol,
          tvService, tvVersion);
    }
    // Converts the id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers direct field access to the root LinearLayout and three children of one inflated
 * layout: a FrameLayout, an ImageView and a TextView. bind looks them up in the order fl_content,
 * iv_head, tv_content. It stops at the first one that is missing and throws with its resource name
 * instead of returning a partial binding.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class PersonTracePhotoMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  private PersonTracePhotoMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivHead, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonTracePhotoMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's XML layout size attributes are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonTracePhotoMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.person_trace_photo_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonTracePhotoMarkerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout; any other class throws
      // ClassCastException.
      return new PersonTracePhotoMarkerLayoutBinding((LinearLayout) rootView, flContent, ivHead,
          tvContent);
    }
    // If fl_content is found but iv_head is not, id is R.id.iv_head here and tv_content is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the event_line_item layout: a RelativeLayout root holding a nested RelativeLayout, a
 * ShadowLayout, one text view and three plain Views. Instances come only from bind, called
 * directly or through inflate. Each child is stored as a final field after bind has checked that
 * it is not null.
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

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class EventLineItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLine;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed only as View, like viewProgress and viewProgressShadow, so any view type under this id
   * passes the lookup and callers get only View methods.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final View viewProgressShadow;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private EventLineItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlLine,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvValue, @NonNull View viewBg,
      @NonNull View viewProgress, @NonNull View viewProgressShadow) {
    this.rootView = rootView;
    this.rlLine = rlLine;
    this.shadowLayout = shadowLayout;
    this.tvValue = tvValue;
    this.viewBg = viewBg;
    this.viewProgress = viewProgress;
    this.viewProgressShadow = viewProgressShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, so the inflater returns this layout's root rather
    // than the parent; a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.event_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLineItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rl_line;
      RelativeLayout rlLine = rootView.findViewById(id);
      if (rlLine == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_progress;
      View viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.view_progress_shadow;
      View viewProgressShadow = rootView.findViewById(id);
      if (viewProgressShadow == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of producing
      // the missing-view message.
      return new EventLineItemBinding((RelativeLayout) rootView, rlLine, shadowLayout, tvValue,
          viewBg, viewProgress, viewProgressShadow);
    }
    // For example, if rl_line, shadowLayout and tv_value are found but view_bg is not, the break
    // leaves id at R.id.view_bg and the message carries its full resource name; view_progress and
    // view_progress_shadow are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

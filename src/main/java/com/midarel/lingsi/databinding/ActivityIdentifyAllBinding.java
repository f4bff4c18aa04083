/*
 * Gives typed access to the views of the activity_identify_all layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up five ids in order and throws a
 * NullPointerException naming the first missing one. None of its fields is a nested binding.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.BoldTextView;
import com.midarel.common.widgets.SViewPager;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityIdentifyAllBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final BoldTextView toolbarTitle;

  @NonNull
  public final SViewPager viewPager;

  private ActivityIdentifyAllBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull MagicIndicator indicatorView,
      @NonNull ImageView toolbarBack, @NonNull BoldTextView toolbarTitle,
      @NonNull SViewPager viewPager) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.indicatorView = indicatorView;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and it needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.activity_identify_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id set to the failed id, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      MagicIndicator indicatorView = (MagicIndicator) rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = (ImageView) rootView.findViewById(id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      BoldTextView toolbarTitle = (BoldTextView) rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SViewPager viewPager = (SViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must itself be a LinearLayout.
      return new ActivityIdentifyAllBinding((LinearLayout) rootView, clTop, indicatorView,
          toolbarBack, toolbarTitle, viewPager);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_switch_merchant layout: a ConstraintLayout root holding a close image, a
 * MagicIndicator, a title TextView, a toolbar container and an SViewPager. inflate produces the
 * tree and passes it to bind. bind looks the five ids up in order and returns an instance only if
 * each one resolves; otherwise it throws, naming the first missing id.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.SViewPager;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySwitchMerchantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout toolbarCl;

  @NonNull
  public final SViewPager viewPager;

  private ActivitySwitchMerchantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull MagicIndicator indicatorView,
      @NonNull TextView titleTv, @NonNull ConstraintLayout toolbarCl,
      @NonNull SViewPager viewPager) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.indicatorView = indicatorView;
    this.titleTv = titleTv;
    this.toolbarCl = toolbarCl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_switch_merchant, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchMerchantBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      // Example: a tree that has closeIv but no indicatorView stops at this second check with id
      // set to R.id.indicatorView; titleTv, toolbarCl and viewPager are never searched.
      id = R.id.indicatorView;
      MagicIndicator indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbarCl;
      ConstraintLayout toolbarCl = rootView.findViewById(id);
      if (toolbarCl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The typed assignment casts the found view to SViewPager, so a view of another class under
      // this id throws ClassCastException rather than the missing-view error.
      SViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws even after all five
      // lookups succeeded.
      return new ActivitySwitchMerchantBinding((ConstraintLayout) rootView, closeIv, indicatorView,
          titleTv, toolbarCl, viewPager);
    }
    // Reached only through a break; the message carries the resource name of the first id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

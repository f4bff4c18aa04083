/*
 * Binds the activity_main layout, a LinearLayout root holding a BottomNavigationViewEx and a
 * HomeViewPager, to typed fields. inflate produces the root and hands it to bind, which looks up
 * both views and fails with a NullPointerException naming the first id it cannot find.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.HomeViewPager;
import com.midarel.common.widgets.bottomnavigationviewex.BottomNavigationViewEx;
import com.midarel.lingsi.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationViewEx bnveBottom;

  @NonNull
  public final HomeViewPager hvpMainContent;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationViewEx bnveBottom, @NonNull HomeViewPager hvpMainContent) {
    this.rootView = rootView;
    this.bnveBottom = bnveBottom;
    this.hvpMainContent = hvpMainContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // casts to LinearLayout; when attachToParent is true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // bnve_bottom is checked before hvp_main_content, so if both are absent the error names
    // bnve_bottom.
    missingId: {
      id = R.id.bnve_bottom;
      BottomNavigationViewEx bnveBottom = rootView.findViewById(id);
      if (bnveBottom == null) {
        break missingId;
      }

      id = R.id.hvp_main_content;
      HomeViewPager hvpMainContent = rootView.findViewById(id);
      if (hvpMainContent == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bnveBottom, hvpMainContent);
    }
    // Reached only through a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

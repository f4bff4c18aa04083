/*
 * Wraps the activity_main_deploy layout so callers get typed handles to its bottom navigation bar
 * and view pager instead of looking them up by id. inflate creates the view tree and hands its
 * root to bind. bind looks up each required child, casts the root to LinearLayout and builds an
 * immutable holder. A missing child ends in a NullPointerException that names its id.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.HomeViewPager;
import com.midarel.common.widgets.bottomnavigationviewex.BottomNavigationViewEx;
import com.midarel.lins_deploy.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityWithViewPager;

  @NonNull
  public final BottomNavigationViewEx bnveHomeBottom;

  @NonNull
  public final HomeViewPager vp;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityWithViewPager, @NonNull BottomNavigationViewEx bnveHomeBottom,
      @NonNull HomeViewPager vp) {
    this.rootView = rootView;
    this.activityWithViewPager = activityWithViewPager;
    this.bnveHomeBottom = bnveHomeBottom;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // container that later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main_deploy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      LinearLayout activityWithViewPager = (LinearLayout) rootView;
      id = R.id.bnveHomeBottom;
      BottomNavigationViewEx bnveHomeBottom = rootView.findViewById(id);
      if (bnveHomeBottom == null) {
        break missingId;
      }

      id = R.id.vp;
      HomeViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, activityWithViewPager, bnveHomeBottom,
          vp);
    }
    // The order of checks decides the message: if both views are absent, bnveHomeBottom is looked
    // up first, so it is the id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

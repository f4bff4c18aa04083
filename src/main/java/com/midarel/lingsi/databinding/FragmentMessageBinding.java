/*
 * Holds typed references to the nine child views of the fragment_message layout. Each inflate
 * overload inflates that layout and passes the root to bind, and a caller with a hierarchy
 * inflated elsewhere can call bind directly. bind resolves the views by ID in a fixed order and
 * either builds the instance or throws an exception naming the first missing ID. getRoot returns
 * the outer RelativeLayout.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, reachable only through getRoot; typed RelativeLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final RelativeLayout rlLarge;

  @NonNull
  public final RelativeLayout rlSmall;

  @NonNull
  public final RecyclerView rvMessageContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvReadAll;

  @NonNull
  public final TextView tvReadAllSmall;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private FragmentMessageBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BlankLayout blankLayout, @NonNull RelativeLayout rlLarge,
      @NonNull RelativeLayout rlSmall, @NonNull RecyclerView rvMessageContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvReadAll,
      @NonNull TextView tvReadAllSmall, @NonNull View viewTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blankLayout = blankLayout;
    this.rlLarge = rlLarge;
    this.rlSmall = rlSmall;
    this.rvMessageContent = rvMessageContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvReadAll = tvReadAll;
    this.tvReadAllSmall = tvReadAllSmall;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a non-null parent is still passed so the root's layout
    // parameters are created for that container type.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so attachToParent set to true needs a non-null parent or this
      // call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out and is reported by ID.
    int id;
    // A null lookup breaks out of this labeled block while id still holds the ID being searched
    // for, and the code after the block reports it. For example, if app_bar is found but
    // blankLayout is not, id is R.id.blankLayout when the break runs.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.rl_Large;
      RelativeLayout rlLarge = rootView.findViewById(id);
      if (rlLarge == null) {
        break missingId;
      }

      id = R.id.rl_small;
      RelativeLayout rlSmall = rootView.findViewById(id);
      if (rlSmall == null) {
        break missingId;
      }

      id = R.id.rv_message_content;
      RecyclerView rvMessageContent = rootView.findViewById(id);
      if (rvMessageContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_read_all;
      TextView tvReadAll = rootView.findViewById(id);
      if (tvReadAll == null) {
        break missingId;
      }

      id = R.id.tv_read_all_small;
      TextView tvReadAllSmall = rootView.findViewById(id);
      if (tvReadAllSmall == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentMessageBinding((RelativeLayout) rootView, appBar, blankLayout, rlLarge,
          rlSmall, rvMessageContent, smartRefreshLayout, tvReadAll, tvReadAllSmall, viewTop);
    }
    // Turns the numeric ID into its full resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_ele_check layout, keeping its RelativeLayout root and six required descendant
 * views, with no nested binding among them. inflate creates the tree and passes its root to bind;
 * bind looks up each ID in a fixed order and returns an instance only when all six are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class ActivityEleCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlankLayout blankLayout;

  @NonNull
  public final TextView exitTv;

  @NonNull
  public final RecyclerView listRv;

  /**
   * A second RelativeLayout found by the ID rl; findViewById also checks the root itself, so it
   * returns the root if the root carries that ID.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleTv;

  private ActivityEleCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull BlankLayout blankLayout, @NonNull TextView exitTv, @NonNull RecyclerView listRv,
      @NonNull RelativeLayout rl, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.blankLayout = blankLayout;
    this.exitTv = exitTv;
    this.listRv = listRv;
    this.rl = rl;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the result stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done manually below so bind works on the inflated root.
    View root = inflater.inflate(R.layout.activity_ele_check, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEleCheckBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in field order; e.g. a missing listRv lets two lookups succeed, breaks on the
    // third, and leaves id equal to R.id.listRv for the message.
    missingId: {
      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.exitTv;
      TextView exitTv = rootView.findViewById(id);
      if (exitTv == null) {
        break missingId;
      }

      id = R.id.listRv;
      RecyclerView listRv = rootView.findViewById(id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a RelativeLayout.
      return new ActivityEleCheckBinding((RelativeLayout) rootView, blankLayout, exitTv, listRv, rl,
          smartRefreshLayout, titleTv);
    }
    // Only reached by break, after id was set to the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

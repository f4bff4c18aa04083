/*
 * Binds the views of the fragment_capture_collect_list layout to typed public fields, so callers
 * reach its search box, cancel label, list, refresh container and empty-state layout without
 * repeated lookups. Both inflate overloads end in bind. bind finds each child by id under a root
 * that must be a ConstraintLayout. It either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;

public final class FragmentCaptureCollectListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; every public field below is a descendant of this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlankLayout blankView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clearCl;

  @NonNull
  public final RecyclerView collectListRv;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null for the
   * life of the holder.
   */
  private FragmentCaptureCollectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlankLayout blankView, @NonNull TextView cancelTv,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clearCl,
      @NonNull RecyclerView collectListRv, @NonNull View divider,
      @NonNull ConstraintLayout searchCl, @NonNull EditText searchEt,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.cancelTv = cancelTv;
    this.clContent = clContent;
    this.clearCl = clearCl;
    this.collectListRv = collectListRv;
    this.divider = divider;
    this.searchCl = searchCl;
    this.searchEt = searchEt;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptureCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false stops
    // the inflater from attaching. Attaching happens below instead, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_capture_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureCollectListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block and skips the return, falling through to the throw with id holding
    // the lookup that failed.
    missingId: {
      // Lookups run in field order, so if both blank_view and searchEt are absent, the message
      // names blank_view.
      id = R.id.blank_view;
      BlankLayout blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clearCl;
      ConstraintLayout clearCl = rootView.findViewById(id);
      if (clearCl == null) {
        break missingId;
      }

      id = R.id.collectListRv;
      RecyclerView collectListRv = rootView.findViewById(id);
      if (collectListRv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.searchCl;
      ConstraintLayout searchCl = rootView.findViewById(id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentCaptureCollectListBinding((ConstraintLayout) rootView, blankView, cancelTv,
          clContent, clearCl, collectListRv, divider, searchCl, searchEt, smartRefreshLayout);
    }
    // Turns the int id into its full resource name, so the message shows a readable name instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

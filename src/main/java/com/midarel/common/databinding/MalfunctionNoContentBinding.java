/*
 * Gives typed access to the scrollable empty-state layout: a description text, a picture and a
 * title text. Inflation produces the tree, and bind resolves the three children by id, then casts
 * the root to NestedScrollView. The result is an immutable holder whose fields are all non-null.
 * Calling bind on an unrelated view fails on the first child it cannot locate.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class MalfunctionNoContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView ivBlankDesc;

  @NonNull
  public final ImageView ivBlankList;

  @NonNull
  public final TextView ivBlankTitle;

  private MalfunctionNoContentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView ivBlankDesc, @NonNull ImageView ivBlankList,
      @NonNull TextView ivBlankTitle) {
    this.rootView = rootView;
    this.ivBlankDesc = ivBlankDesc;
    this.ivBlankList = ivBlankList;
    this.ivBlankTitle = ivBlankTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MalfunctionNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params, so its own layout_ attributes
    // take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MalfunctionNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.malfunction_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MalfunctionNoContentBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and its descendants, so each id only has to exist somewhere
    // in the tree.
    missingId: {
      id = R.id.iv_blank_desc;
      TextView ivBlankDesc = rootView.findViewById(id);
      if (ivBlankDesc == null) {
        break missingId;
      }

      id = R.id.iv_blank_list;
      ImageView ivBlankList = rootView.findViewById(id);
      if (ivBlankList == null) {
        break missingId;
      }

      id = R.id.iv_blank_title;
      TextView ivBlankTitle = rootView.findViewById(id);
      if (ivBlankTitle == null) {
        break missingId;
      }

      // The children are checked before the root is cast, so a root of the wrong type throws
      // ClassCastException only after all three were found.
      return new MalfunctionNoContentBinding((NestedScrollView) rootView, ivBlankDesc, ivBlankList,
          ivBlankTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

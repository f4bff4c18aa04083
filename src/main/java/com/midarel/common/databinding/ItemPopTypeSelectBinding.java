/*
 * Binds the item_pop_type_select layout, whose RelativeLayout root holds a FrameLayout, a
 * RecyclerView, a title RelativeLayout, a text view and a plain view. The inflate overloads create
 * the tree and delegate to bind. bind resolves four children by id in order and throws with the
 * first missing id's name. popTypeRoot is not looked up; it is the root itself, so that field and
 * getRoot return the same object.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;

public final class ItemPopTypeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout popTypeFl;

  /**
   * Always the same RelativeLayout that getRoot returns, because bind assigns the root view to it.
   */
  @NonNull
  public final RelativeLayout popTypeRoot;

  @NonNull
  public final RecyclerView popTypeSelectRc;

  @NonNull
  public final RelativeLayout popTypeTvSelectRlTitle;

  @NonNull
  public final TextView popTypeTvSelectType;

  @NonNull
  public final View popTypeViewCancel;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ItemPopTypeSelectBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout popTypeFl,
      @NonNull RelativeLayout popTypeRoot, @NonNull RecyclerView popTypeSelectRc,
      @NonNull RelativeLayout popTypeTvSelectRlTitle, @NonNull TextView popTypeTvSelectType,
      @NonNull View popTypeViewCancel) {
    this.rootView = rootView;
    this.popTypeFl = popTypeFl;
    this.popTypeRoot = popTypeRoot;
    this.popTypeSelectRc = popTypeSelectRc;
    this.popTypeTvSelectRlTitle = popTypeTvSelectRlTitle;
    this.popTypeTvSelectType = popTypeTvSelectType;
    this.popTypeViewCancel = popTypeViewCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ItemPopTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attaching waits
    // for the explicit addView below. That call needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_pop_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopTypeSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.pop_type_fl;
      FrameLayout popTypeFl = rootView.findViewById(id);
      if (popTypeFl == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step cannot fail on a missing id and
      // leaves id unchanged.
      RelativeLayout popTypeRoot = (RelativeLayout) rootView;

      // From here the checks resume in order; with both pop_type_select_rc and
      // pop_type_view_cancel absent, the message names pop_type_select_rc.
      id = R.id.pop_type_select_rc;
      RecyclerView popTypeSelectRc = rootView.findViewById(id);
      if (popTypeSelectRc == null) {
        break missingId;
      }

      id = R.id.pop_type_tv_select_rl_title;
      RelativeLayout popTypeTvSelectRlTitle = rootView.findViewById(id);
      if (popTypeTvSelectRlTitle == null) {
        break missingId;
      }

      id = R.id.pop_type_tv_select_type;
      TextView popTypeTvSelectType = rootView.findViewById(id);
      if (popTypeTvSelectType == null) {
        break missingId;
      }

      id = R.id.pop_type_view_cancel;
      // Typed as plain View, so any view class carrying this id is accepted.
      View popTypeViewCancel = rootView.findViewById(id);
      if (popTypeViewCancel == null) {
        break missingId;
      }

      return new ItemPopTypeSelectBinding((RelativeLayout) rootView, popTypeFl, popTypeRoot,
          popTypeSelectRc, popTypeTvSelectRlTitle, popTypeTvSelectType, popTypeViewCancel);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

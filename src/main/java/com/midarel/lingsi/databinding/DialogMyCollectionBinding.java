/*
 * Gives typed access to the collection dialog layout: a RelativeLayout root that is also exposed
 * as systemChangeLayout, plus one RecyclerView. inflate builds the tree and calls bind. bind needs
 * to find only system_list_rv, so that is the only id that can appear in its missing-view
 * exception.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class DialogMyCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view itself, not a separate child: bind assigns rootView here, so it equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout systemChangeLayout;

  @NonNull
  public final RecyclerView systemListRv;

  private DialogMyCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout systemChangeLayout, @NonNull RecyclerView systemListRv) {
    this.rootView = rootView;
    this.systemChangeLayout = systemChangeLayout;
    this.systemListRv = systemListRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point; attaching is done afterward and only
    // when the flag is true.
    View root = inflater.inflate(R.layout.dialog_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Casting first means a non-RelativeLayout root throws ClassCastException before the
      // RecyclerView is searched.
      RelativeLayout systemChangeLayout = (RelativeLayout) rootView;

      id = R.id.system_list_rv;
      RecyclerView systemListRv = rootView.findViewById(id);
      if (systemListRv == null) {
        break missingId;
      }

      return new DialogMyCollectionBinding((RelativeLayout) rootView, systemChangeLayout,
          systemListRv);
    }
    // Reached only when system_list_rv is absent, because it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list item with a LinearLayout root, giving direct access to a button container, name and
 * description text, two state labels, and two plain views for a line and a tag. inflate inflates
 * the layout unattached and passes the view to bind. bind resolves all seven children by id and
 * only then calls the private constructor, so a binding never exists with a missing view. The
 * fields are final, so the binding stays tied to one inflated view for its lifetime.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

public final class ItemAdapterServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStateOpened;

  @NonNull
  public final TextView tvStateUnopen;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTag;

  private ItemAdapterServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBtn, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvStateOpened, @NonNull TextView tvStateUnopen, @NonNull View viewLine,
      @NonNull View viewTag) {
    this.rootView = rootView;
    this.flBtn = flBtn;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvStateOpened = tvStateOpened;
    this.tvStateUnopen = tvStateUnopen;
    this.viewLine = viewLine;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root; attachToParent true then adds it
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_adapter_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterServiceListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run in field order. The first null breaks to the throw with id still set to that
    // view, so later views are not checked.
    missingId: {
      id = R.id.fl_btn;
      FrameLayout flBtn = (FrameLayout) rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state_opened;
      TextView tvStateOpened = (TextView) rootView.findViewById(id);
      if (tvStateOpened == null) {
        break missingId;
      }

      id = R.id.tv_state_unopen;
      TextView tvStateUnopen = (TextView) rootView.findViewById(id);
      if (tvStateUnopen == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is needed because the field type is View; any view type carrying this id passes.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else ClassCastException.
      return new ItemAdapterServiceListBinding((LinearLayout) rootView, flBtn, tvDesc, tvName,
          tvStateOpened, tvStateUnopen, viewLine, viewTag);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the visitor_manage_activity layout to typed fields. inflate creates the view tree, then
 * bind looks up the four required children by ID and hands them to the private constructor. The
 * one-argument inflate delegates to the three-argument form, and that form always ends in bind, so
 * every instance comes from bind. The tool_bar child is wrapped in a nested ToolbarCommonBinding
 * rather than stored as a raw view. A missing child stops binding with a NullPointerException that
 * names the first absent ID.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.SViewPager;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VisitorManageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicatorView;

  @NonNull
  public final ShadowLayout slAdd;

  @NonNull
  public final ToolbarCommonBinding toolBar;

  @NonNull
  public final SViewPager viewPager;

  private VisitorManageActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicatorView, @NonNull ShadowLayout slAdd,
      @NonNull ToolbarCommonBinding toolBar, @NonNull SViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.slAdd = slAdd;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorManageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false takes layout params from parent without
    // adding the view. Attaching happens on the next line, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.visitor_manage_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorManageActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicatorView;
      MagicIndicator indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.sl_add;
      ShadowLayout slAdd = rootView.findViewById(id);
      if (slAdd == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolBar = ToolbarCommonBinding.bind(toolBar);

      id = R.id.viewPager;
      SViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new VisitorManageActivityBinding((ConstraintLayout) rootView, indicatorView, slAdd,
          binding_toolBar, viewPager);
    }
    // id still holds the value assigned just before the failed lookup. For example, if
    // indicatorView is found but sl_add is not, the message names sl_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

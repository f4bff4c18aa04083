/*
 * Binds the activity_deploy_record_search layout, exposing a TextView, two ConstraintLayouts, a
 * RecyclerView, an EditText, a ShadowLayout, a SmartRefreshLayout and an included error page under
 * a RelativeLayout root. inflate builds the view tree and then calls bind, which collects the
 * eight child references in order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id not found. The error page is exposed as a
 * NetErrorPageBinding built from the found view, not as a plain view.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.midarel.common.databinding.NetErrorPageBinding;
import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lins_deploy.R;

/**
 * All fields are final and filled once by bind through the private constructor.
 */
public final class ActivityDeployRecordSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ConstraintLayout clearCl;

  @NonNull
  public final RecyclerView deviceListRv;

  @NonNull
  public final NetErrorPageBinding netErrorPage;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ShadowLayout searchSl;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityDeployRecordSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelTv, @NonNull ConstraintLayout clearCl,
      @NonNull RecyclerView deviceListRv, @NonNull NetErrorPageBinding netErrorPage,
      @NonNull ConstraintLayout searchCl, @NonNull EditText searchEt,
      @NonNull ShadowLayout searchSl, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clearCl = clearCl;
    this.deviceListRv = deviceListRv;
    this.netErrorPage = netErrorPage;
    this.searchCl = searchCl;
    this.searchEt = searchEt;
    this.searchSl = searchSl;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeployRecordSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeployRecordSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is added at most once, by the branch
    // below.
    View root = inflater.inflate(R.layout.activity_deploy_record_search, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeployRecordSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // Ids are checked in this order, so only the first absent one reaches the error message.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      // Field names follow the id names as written, which mix camel case (clearCl, searchCl,
      // searchEt) with snake case; the layout must declare these exact names for the R.id
      // constants to exist.
      id = R.id.clearCl;
      ConstraintLayout clearCl = rootView.findViewById(id);
      if (clearCl == null) {
        break missingId;
      }

      id = R.id.device_list_rv;
      RecyclerView deviceListRv = rootView.findViewById(id);
      if (deviceListRv == null) {
        break missingId;
      }

      id = R.id.net_error_page;
      View netErrorPage = rootView.findViewById(id);
      if (netErrorPage == null) {
        break missingId;
      }
      // The included error page is wrapped in its own binding, so its children are accessed as
      // netErrorPage's fields.
      NetErrorPageBinding binding_netErrorPage = NetErrorPageBinding.bind(netErrorPage);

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

      id = R.id.search_sl;
      ShadowLayout searchSl = rootView.findViewById(id);
      if (searchSl == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast means bind only accepts a view whose class is RelativeLayout; any other root
      // throws ClassCastException after all lookups succeed.
      return new ActivityDeployRecordSearchBinding((RelativeLayout) rootView, cancelTv, clearCl,
          deviceListRv, binding_netErrorPage, searchCl, searchEt, searchSl, smartRefreshLayout);
    }
    // For example, if search_sl is the first absent id, the three lookups before it succeed, id
    // holds R.id.search_sl, and the message ends with its package:id/search_sl name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_deploy_sensor_install_guide layout, exposing an ImageView, three TextViews, a
 * MyWebView and an included toolbar under a RelativeLayout root. Both inflate overloads create the
 * view tree and hand it to bind. bind finds the six ids in order and either returns a binding with
 * every field set or throws a NullPointerException naming the first one missing. The toolbar uses
 * ToolbarCommonBinding, the variant without shadow, so its children are reached through that
 * nested object.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.MyWebView;
import com.midarel.lins_deploy.R;

/**
 * Only bind creates instances, through the private constructor, so every field is non-null once an
 * instance exists.
 */
public final class ActivityDeploySensorInstallGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSensorType;

  @NonNull
  public final ToolbarCommonBinding toolbarCommon;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSensorSn;

  @NonNull
  public final TextView tvSensorType;

  @NonNull
  public final MyWebView webView;

  private ActivityDeploySensorInstallGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSensorType, @NonNull ToolbarCommonBinding toolbarCommon,
      @NonNull TextView tvNext, @NonNull TextView tvSensorSn, @NonNull TextView tvSensorType,
      @NonNull MyWebView webView) {
    this.rootView = rootView;
    this.ivSensorType = ivSensorType;
    this.toolbarCommon = toolbarCommon;
    this.tvNext = tvNext;
    this.tvSensorSn = tvSensorSn;
    this.tvSensorType = tvSensorType;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeploySensorInstallGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeploySensorInstallGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the branch below; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_deploy_sensor_install_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeploySensorInstallGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_sensor_type;
      ImageView ivSensorType = rootView.findViewById(id);
      if (ivSensorType == null) {
        break missingId;
      }

      // This layout includes toolbar_common rather than the shadow toolbar used by the other
      // deploy screens, so the nested binding type differs.
      id = R.id.toolbar_common;
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      // The found toolbar view is wrapped so its own child views are reachable as fields of
      // binding_toolbarCommon.
      ToolbarCommonBinding binding_toolbarCommon = ToolbarCommonBinding.bind(toolbarCommon);

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_sensor_sn;
      TextView tvSensorSn = rootView.findViewById(id);
      if (tvSensorSn == null) {
        break missingId;
      }

      id = R.id.tv_sensor_type;
      TextView tvSensorType = rootView.findViewById(id);
      if (tvSensorType == null) {
        break missingId;
      }

      // The id is camel case, webView, and the found view must be a MyWebView for the assignment
      // to hold.
      id = R.id.webView;
      MyWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other class throws ClassCastException after
      // all lookups succeed.
      return new ActivityDeploySensorInstallGuideBinding((RelativeLayout) rootView, ivSensorType,
          binding_toolbarCommon, tvNext, tvSensorSn, tvSensorType, webView);
    }
    // If webView is missing, the five earlier lookups succeed, id holds R.id.webView, and the
    // message names webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_device_base_setting layout, so callers avoid
 * repeated findViewById lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up all eighteen child views by id, wraps the included toolbar view in its own
 * binding, and builds the instance through the private constructor. If any id is absent, bind
 * throws a NullPointerException naming that id rather than returning a partly filled binding. All
 * fields are final and set once, so a binding always reflects the view tree it was bound against.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.common.widgets.FlexboxLayoutView;
import com.midarel.lingsi.R;

public final class ActivityDeviceBaseSettingBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the inflated root to RelativeLayout, so if the layout's
   * top element changes type, bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayoutView flvDeviceTags;

  @NonNull
  public final ImageView ivDemoSwitch;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout llDemoSwitch;

  @NonNull
  public final LinearLayout llDeviceContactRoot;

  @NonNull
  public final LinearLayout llDeviceDeployPositionRoot;

  @NonNull
  public final LinearLayout llDeviceNameRoot;

  @NonNull
  public final LinearLayout llDevicePlaceRoot;

  @NonNull
  public final LinearLayout llDeviceTags;

  @NonNull
  public final LinearLayout llTagsRoot;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * This is a nested binding rather than a View, built in bind from the view with id
   * toolbar_common. Its children are reached through this object.
   */
  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommon;

  @NonNull
  public final TextView tvDeviceContact;

  @NonNull
  public final TextView tvDeviceDeployPosition;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicePlace;

  @NonNull
  public final TextView tvTagDesc;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSplitContact;

  /**
   * The constructor is private, so bind is the only way to create an instance. A binding therefore
   * only exists after every lookup has returned a non-null view.
   */
  private ActivityDeviceBaseSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayoutView flvDeviceTags, @NonNull ImageView ivDemoSwitch,
      @NonNull ImageView ivMap, @NonNull LinearLayout llDemoSwitch,
      @NonNull LinearLayout llDeviceContactRoot,
      @NonNull LinearLayout llDeviceDeployPositionRoot, @NonNull LinearLayout llDeviceNameRoot,
      @NonNull LinearLayout llDevicePlaceRoot, @NonNull LinearLayout llDeviceTags,
      @NonNull LinearLayout llTagsRoot, @NonNull NestedScrollView nsvContent,
      @NonNull ToolbarCommonWithShadowBinding toolbarCommon,
      @NonNull TextView tvDeviceContact, @NonNull TextView tvDeviceDeployPosition,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDevicePlace, @NonNull TextView tvTagDesc,
      @NonNull View viewSplitContact) {
    this.rootView = rootView;
    this.flvDeviceTags = flvDeviceTags;
    this.ivDemoSwitch = ivDemoSwitch;
    this.ivMap = ivMap;
    this.llDemoSwitch = llDemoSwitch;
    this.llDeviceContactRoot = llDeviceContactRoot;
    this.llDeviceDeployPositionRoot = llDeviceDeployPositionRoot;
    this.llDeviceNameRoot = llDeviceNameRoot;
    this.llDevicePlaceRoot = llDevicePlaceRoot;
    this.llDeviceTags = llDeviceTags;
    this.llTagsRoot = llTagsRoot;
    this.nsvContent = nsvContent;
    this.toolbarCommon = toolbarCommon;
    this.tvDeviceContact = tvDeviceContact;
    this.tvDeviceDeployPosition = tvDeviceDeployPosition;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicePlace = tvDevicePlace;
    this.tvTagDesc = tvTagDesc;
    this.viewSplitContact = viewSplitContact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBaseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without parent-derived layout
    // params. The caller must attach it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and the view is attached by hand below. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search the wrong tree. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_device_base_setting, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBaseSettingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break in this labeled block skips the return and falls through to the error path,
    // where id still holds the lookup that failed. For example, if iv_map is absent, the exception
    // names iv_map.
    missingId: {
      id = R.id.flv_device_tags;
      FlexboxLayoutView flvDeviceTags = rootView.findViewById(id);
      if (flvDeviceTags == null) {
        break missingId;
      }

      id = R.id.iv_demo_switch;
      ImageView ivDemoSwitch = rootView.findViewById(id);
      if (ivDemoSwitch == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ll_demo_switch;
      LinearLayout llDemoSwitch = rootView.findViewById(id);
      if (llDemoSwitch == null) {
        break missingId;
      }

      id = R.id.ll_device_contact_root;
      LinearLayout llDeviceContactRoot = rootView.findViewById(id);
      if (llDeviceContactRoot == null) {
        break missingId;
      }

      // This id and ll__device_name_root contain a double underscore. The R.id names must match
      // the ids in the layout XML exactly, or the lookup returns null.
      id = R.id.ll__device_deploy_position_root;
      LinearLayout llDeviceDeployPositionRoot = rootView.findViewById(id);
      if (llDeviceDeployPositionRoot == null) {
        break missingId;
      }

      id = R.id.ll__device_name_root;
      LinearLayout llDeviceNameRoot = rootView.findViewById(id);
      if (llDeviceNameRoot == null) {
        break missingId;
      }

      id = R.id.ll_device_place_root;
      LinearLayout llDevicePlaceRoot = rootView.findViewById(id);
      if (llDevicePlaceRoot == null) {
        break missingId;
      }

      id = R.id.ll_device_tags;
      LinearLayout llDeviceTags = rootView.findViewById(id);
      if (llDeviceTags == null) {
        break missingId;
      }

      id = R.id.ll_tags_root;
      LinearLayout llTagsRoot = rootView.findViewById(id);
      if (llTagsRoot == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.toolbar_common;
      // The toolbar is looked up as a plain View and then handed to the included layout's own
      // generated bind method, which resolves that layout's children.
      View toolbarCommon = rootView.findViewById(id);
      if (toolbarCommon == null) {
        break missingId;
      }
      ToolbarCommonWithShadowBinding binding_toolbarCommon = ToolbarCommonWithShadowBinding.bind(toolbarCommon);

      id = R.id.tv_device_contact;
      TextView tvDeviceContact = rootView.findViewById(id);
      if (tvDeviceContact == null) {
        break missingId;
      }

      id = R.id.tv_device_deploy_position;
      TextView tvDeviceDeployPosition = rootView.findViewById(id);
      if (tvDeviceDeployPosition == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_place;
      TextView tvDevicePlace = rootView.findViewById(id);
      if (tvDevicePlace == null) {
        break missingId;
      }

      id = R.id.tv_tag_desc;
      TextView tvTagDesc = rootView.findViewById(id);
      if (tvTagDesc == null) {
        break missingId;
      }

      id = R.id.view_split_contact;
      View viewSplitContact = rootView.findViewById(id);
      if (viewSplitContact == null) {
        break missingId;
      }

      // Lookups run in the fixed order above, so when several views are missing, only the first
      // one in that order is reported.
      return new ActivityDeviceBaseSettingBinding((RelativeLayout) rootView, flvDeviceTags,
          ivDemoSwitch, ivMap, llDemoSwitch, llDeviceContactRoot, llDeviceDeployPositionRoot,
          llDeviceNameRoot, llDevicePlaceRoot, llDeviceTags, llTagsRoot, nsvContent,
          binding_toolbarCommon, tvDeviceContact, tvDeviceDeployPosition, tvDeviceName,
          tvDevicePlace, tvTagDesc, viewSplitContact);
    }
    // getResourceName converts the numeric id into the readable "package:id/name" form, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

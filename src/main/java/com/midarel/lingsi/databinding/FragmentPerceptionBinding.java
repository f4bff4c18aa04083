/*
 * Collects typed references to the twenty-six views of the fragment_perception layout. These
 * include an app bar with a collapsing toolbar, a RadarView, several counter text views and a
 * RecyclerView. Each inflate overload inflates that layout and passes the root to bind, and bind
 * may also be called on a hierarchy inflated elsewhere. bind resolves the views one by one in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. Otherwise it
 * builds the instance through the private constructor, and getRoot returns the root as a
 * LinearLayout.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.midarel.common.widgets.BlankLayout;
import com.midarel.lingsi.R;
import com.midarel.lingsi.widget.RadarView;

public final class FragmentPerceptionBinding implements ViewBinding {
  /**
   * Set from the view passed to bind. llRoot is found separately by ID, so the two are the same
   * object only if the root itself carries the ll_root ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BlankLayout blankLayout;

  /**
   * Declared with the RadarView type, so the view under iv_bg_radar must be that class for bind's
   * lookup to succeed.
   */
  @NonNull
  public final RadarView ivBgRadar;

  @NonNull
  public final ImageView ivProject;

  @NonNull
  public final LinearLayout llBicycle;

  @NonNull
  public final LinearLayout llCar;

  @NonNull
  public final LinearLayout llFace;

  @NonNull
  public final LinearLayout llHuman;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvPerceptionContent;

  /**
   * Uses the androidx.appcompat Toolbar class; a framework android.widget.Toolbar under tool_bar
   * would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvCountCamera;

  @NonNull
  public final TextView tvCountSensor;

  @NonNull
  public final TextView tvDataBicycleCount;

  @NonNull
  public final TextView tvDataFaceCount;

  @NonNull
  public final TextView tvDataPedestrianCount;

  @NonNull
  public final TextView tvDataVehicleCount;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvToolTitle;

  @NonNull
  public final View viewLBottom;

  @NonNull
  public final View viewLTop;

  @NonNull
  public final View viewTop;

  /**
   * Private: only bind calls it, after every view has been checked, passing them in field
   * declaration order.
   */
  private FragmentPerceptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BlankLayout blankLayout,
      @NonNull RadarView ivBgRadar, @NonNull ImageView ivProject, @NonNull LinearLayout llBicycle,
      @NonNull LinearLayout llCar, @NonNull LinearLayout llFace, @NonNull LinearLayout llHuman,
      @NonNull LinearLayout llProject, @NonNull LinearLayout llRoot, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvPerceptionContent, @NonNull Toolbar toolBar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvCountCamera,
      @NonNull TextView tvCountSensor, @NonNull TextView tvDataBicycleCount,
      @NonNull TextView tvDataFaceCount, @NonNull TextView tvDataPedestrianCount,
      @NonNull TextView tvDataVehicleCount, @NonNull TextView tvDeviceCount,
      @NonNull TextView tvProject, @NonNull TextView tvToolTitle, @NonNull View viewLBottom,
      @NonNull View viewLTop, @NonNull View viewTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.blankLayout = blankLayout;
    this.ivBgRadar = ivBgRadar;
    this.ivProject = ivProject;
    this.llBicycle = llBicycle;
    this.llCar = llCar;
    this.llFace = llFace;
    this.llHuman = llHuman;
    this.llProject = llProject;
    this.llRoot = llRoot;
    this.llTitle = llTitle;
    this.rvPerceptionContent = rvPerceptionContent;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
    this.tvCountCamera = tvCountCamera;
    this.tvCountSensor = tvCountSensor;
    this.tvDataBicycleCount = tvDataBicycleCount;
    this.tvDataFaceCount = tvDataFaceCount;
    this.tvDataPedestrianCount = tvDataPedestrianCount;
    this.tvDataVehicleCount = tvDataVehicleCount;
    this.tvDeviceCount = tvDeviceCount;
    this.tvProject = tvProject;
    this.tvToolTitle = tvToolTitle;
    this.viewLBottom = viewLBottom;
    this.viewLTop = viewLTop;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Passing the parent lets the inflater build layout
    // parameters suited to it, and attaching happens by hand just after.
    View root = inflater.inflate(R.layout.fragment_perception, parent, false);
    if (attachToParent) {
      // Fails if attachToParent is true while parent is null, since there is no container to add
      // to.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerceptionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out and is reported by ID.
    int id;
    // id is updated before each lookup, so a lookup that returns null leaves id on that view's ID
    // when the break runs. Suppose everything is present except tv_tool_title: control passes
    // twenty-two successful checks, breaks at the twenty-third, and the exception names
    // tv_tool_title.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.blankLayout;
      BlankLayout blankLayout = rootView.findViewById(id);
      if (blankLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg_radar;
      RadarView ivBgRadar = rootView.findViewById(id);
      if (ivBgRadar == null) {
        break missingId;
      }

      id = R.id.iv_project;
      ImageView ivProject = rootView.findViewById(id);
      if (ivProject == null) {
        break missingId;
      }

      id = R.id.ll_bicycle;
      LinearLayout llBicycle = rootView.findViewById(id);
      if (llBicycle == null) {
        break missingId;
      }

      id = R.id.ll_car;
      LinearLayout llCar = rootView.findViewById(id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.ll_face;
      LinearLayout llFace = rootView.findViewById(id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_human;
      LinearLayout llHuman = rootView.findViewById(id);
      if (llHuman == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout llProject = rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.ll_root;
      // findViewById also tests the view it is called on, so this returns rootView itself if the
      // root has the ll_root ID; otherwise it searches the children.
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_perception_content;
      RecyclerView rvPerceptionContent = rootView.findViewById(id);
      if (rvPerceptionContent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The result is cast to the declared type at this assignment. A matching ID on a view of
      // another class throws ClassCastException instead of being reported as missing.
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_camera;
      TextView tvCountCamera = rootView.findViewById(id);
      if (tvCountCamera == null) {
        break missingId;
      }

      id = R.id.tv_count_sensor;
      TextView tvCountSensor = rootView.findViewById(id);
      if (tvCountSensor == null) {
        break missingId;
      }

      id = R.id.tv_data_bicycle_count;
      TextView tvDataBicycleCount = rootView.findViewById(id);
      if (tvDataBicycleCount == null) {
        break missingId;
      }

      id = R.id.tv_data_face_count;
      TextView tvDataFaceCount = rootView.findViewById(id);
      if (tvDataFaceCount == null) {
        break missingId;
      }

      id = R.id.tv_data_pedestrian_count;
      TextView tvDataPedestrianCount = rootView.findViewById(id);
      if (tvDataPedestrianCount == null) {
        break missingId;
      }

      id = R.id.tv_data_vehicle_count;
      TextView tvDataVehicleCount = rootView.findViewById(id);
      if (tvDataVehicleCount == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      TextView tvDeviceCount = rootView.findViewById(id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_tool_title;
      TextView tvToolTitle = rootView.findViewById(id);
      if (tvToolTitle == null) {
        break missingId;
      }

      id = R.id.view_l_bottom;
      View viewLBottom = rootView.findViewById(id);
      if (viewLBottom == null) {
        break missingId;
      }

      id = R.id.view_l_top;
      View viewLTop = rootView.findViewById(id);
      if (viewLTop == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Only reached when all twenty-six lookups succeed; the cast requires the layout's root to
      // be a LinearLayout.
      return new FragmentPerceptionBinding((LinearLayout) rootView, appBar, blankLayout,
          ivBgRadar, ivProject, llBicycle, llCar, llFace, llHuman, llProject, llRoot, llTitle,
          rvPerceptionContent, toolBar, toolbarLayout, tvCountCamera, tvCountSensor,
          tvDataBicycleCount, tvDataFaceCount, tvDataPedestrianCount, tvDataVehicleCount,
          tvDeviceCount, tvProject, tvToolTitle, viewLBottom, viewLTop, viewTop);
    }
    // Names the missing view by its resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

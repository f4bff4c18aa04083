/*
 * Turns an inflated pop_warn_position_info tree into one object holding 32 typed view references.
 * inflate builds the tree and passes its root to bind, and bind looks up each required id beneath
 * that root in a fixed order. Only when every lookup succeeds does bind call the private
 * constructor, which stores the views together with the root. The result is all or nothing, so
 * code filling in the sheet may read any field without a null check. No field is reassigned after
 * construction, and the binding keeps no other state.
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
import androidx.viewbinding.ViewBinding;

import com.midarel.lingsi.R;

/**
 * Holds the views of pop_warn_position_info: the sheet describing where an alarming device is,
 * from its room up to its area, each section with a title and label rows.
 */
public final class PopWarnPositionInfoBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the view bind received, cast to LinearLayout, so a layout whose
   * top element is another type makes bind throw ClassCastException, and only after all lookups
   * have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below matches one layout id written in camelCase (iv_map becomes ivMap), and
   * bind assigns it from the lookup of that id.
   */
  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivPullClose;

  /**
   * The twelve LinearLayout fields are required just like the text and image fields. If a row is
   * dropped from the layout, its field, constructor parameter and lookup in bind must go too, or
   * bind will throw on every call.
   */
  @NonNull
  public final LinearLayout llAreaBuildingCount;

  @NonNull
  public final LinearLayout llAreaName;

  @NonNull
  public final LinearLayout llAreaPerson;

  @NonNull
  public final LinearLayout llBuildingName;

  @NonNull
  public final LinearLayout llBuildingPerson;

  @NonNull
  public final LinearLayout llBuildingType;

  @NonNull
  public final LinearLayout llBuildingUnitCount;

  @NonNull
  public final LinearLayout llFloor;

  @NonNull
  public final LinearLayout llFloorRoom;

  @NonNull
  public final LinearLayout llTitleRoom;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final LinearLayout llUnitFloor;

  @NonNull
  public final TextView tvAreaBuildingCount;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvAreaPerson;

  @NonNull
  public final TextView tvBuildingName;

  @NonNull
  public final TextView tvBuildingPerson;

  @NonNull
  public final TextView tvBuildingType;

  @NonNull
  public final TextView tvBuildingUnitCount;

  @NonNull
  public final TextView tvDevicePosition;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvRoomCount;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvTitleArea;

  @NonNull
  public final TextView tvTitleBuilding;

  @NonNull
  public final TextView tvTitleFloor;

  @NonNull
  public final TextView tvTitleRoom;

  @NonNull
  public final TextView tvTitleUnit;

  @NonNull
  public final TextView tvUnitFloorCount;

  @NonNull
  public final TextView tvUnitName;

  /**
   * The only caller is bind, which must pass the 32 views after the root in this exact parameter
   * order. Neighbours of the same type, such as tvTitleRoom and tvTitleUnit, would compile if
   * swapped and silently land in each other's fields.
   */
  private PopWarnPositionInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMap, @NonNull ImageView ivPullClose, @NonNull LinearLayout llAreaBuildingCount, @NonNull LinearLayout llAreaName, @NonNull LinearLayout llAreaPerson, @NonNull LinearLayout llBuildingName, @NonNull LinearLayout llBuildingPerson, @NonNull LinearLayout llBuildingType, @NonNull LinearLayout llBuildingUnitCount, @NonNull LinearLayout llFloor, @NonNull LinearLayout llFloorRoom, @NonNull LinearLayout llTitleRoom, @NonNull LinearLayout llUnit, @NonNull LinearLayout llUnitFloor, @NonNull TextView tvAreaBuildingCount, @NonNull TextView tvAreaName, @NonNull TextView tvAreaPerson, @NonNull TextView tvBuildingName, @NonNull TextView tvBuildingPerson, @NonNull TextView tvBuildingType, @NonNull TextView tvBuildingUnitCount, @NonNull TextView tvDevicePosition, @NonNull TextView tvFloorName, @NonNull TextView tvRoomCount, @NonNull TextView tvRoomName, @NonNull TextView tvTitleArea, @NonNull TextView tvTitleBuilding, @NonNull TextView tvTitleFloor, @NonNull TextView tvTitleRoom, @NonNull TextView tvTitleUnit, @NonNull TextView tvUnitFloorCount, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.ivMap = ivMap;
    this.ivPullClose = ivPullClose;
    this.llAreaBuildingCount = llAreaBuildingCount;
    this.llAreaName = llAreaName;
    this.llAreaPerson = llAreaPerson;
    this.llBuildingName = llBuildingName;
    this.llBuildingPerson = llBuildingPerson;
    this.llBuildingType = llBuildingType;
    this.llBuildingUnitCount = llBuildingUnitCount;
    this.llFloor = llFloor;
    this.llFloorRoom = llFloorRoom;
    this.llTitleRoom = llTitleRoom;
    this.llUnit = llUnit;
    this.llUnitFloor = llUnitFloor;
    this.tvAreaBuildingCount = tvAreaBuildingCount;
    this.tvAreaName = tvAreaName;
    this.tvAreaPerson = tvAreaPerson;
    this.tvBuildingName = tvBuildingName;
    this.tvBuildingPerson = tvBuildingPerson;
    this.tvBuildingType = tvBuildingType;
    this.tvBuildingUnitCount = tvBuildingUnitCount;
    this.tvDevicePosition = tvDevicePosition;
    this.tvFloorName = tvFloorName;
    this.tvRoomCount = tvRoomCount;
    this.tvRoomName = tvRoomName;
    this.tvTitleArea = tvTitleArea;
    this.tvTitleBuilding = tvTitleBuilding;
    this.tvTitleFloor = tvTitleFloor;
    this.tvTitleRoom = tvTitleRoom;
    this.tvTitleUnit = tvTitleUnit;
    this.tvUnitFloorCount = tvUnitFloorCount;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWarnPositionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout_ attributes from the XML and the
    // view starts unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWarnPositionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent as a source of layout params only, and the explicit
    // addView afterwards does the attaching. That addView throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.pop_warn_position_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWarnPositionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow the field declaration order: both ImageViews, then twelve LinearLayouts, then
    // eighteen TextViews. For example, a layout lacking both ll_floor and tv_title_room stops at
    // ll_floor, the tenth lookup, and reports only that id. The second gap shows up only once the
    // first is resolved.
    missingId: {
      id = R.id.iv_map;
      // findViewById searches rootView and all its descendants and casts the match to the declared
      // type. An id that exists on a view of the wrong class therefore fails here with
      // ClassCastException instead of reaching the missing-view message.
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_pull_close;
      ImageView ivPullClose = rootView.findViewById(id);
      if (ivPullClose == null) {
        break missingId;
      }

      id = R.id.ll_area_building_count;
      LinearLayout llAreaBuildingCount = rootView.findViewById(id);
      if (llAreaBuildingCount == null) {
        break missingId;
      }

      id = R.id.ll_area_name;
      LinearLayout llAreaName = rootView.findViewById(id);
      if (llAreaName == null) {
        break missingId;
      }

      id = R.id.ll_area_person;
      LinearLayout llAreaPerson = rootView.findViewById(id);
      if (llAreaPerson == null) {
        break missingId;
      }

      id = R.id.ll_building_name;
      LinearLayout llBuildingName = rootView.findViewById(id);
      if (llBuildingName == null) {
        break missingId;
      }

      id = R.id.ll_building_person;
      LinearLayout llBuildingPerson = rootView.findViewById(id);
      if (llBuildingPerson == null) {
        break missingId;
      }

      id = R.id.ll_building_type;
      LinearLayout llBuildingType = rootView.findViewById(id);
      if (llBuildingType == null) {
        break missingId;
      }

      id = R.id.ll_building_unit_count;
      LinearLayout llBuildingUnitCount = rootView.findViewById(id);
      if (llBuildingUnitCount == null) {
        break missingId;
      }

      id = R.id.ll_floor;
      LinearLayout llFloor = rootView.findViewById(id);
      if (llFloor == null) {
        break missingId;
      }

      id = R.id.ll_floor_room;
      LinearLayout llFloorRoom = rootView.findViewById(id);
      if (llFloorRoom == null) {
        break missingId;
      }

      id = R.id.ll_title_room;
      LinearLayout llTitleRoom = rootView.findViewById(id);
      if (llTitleRoom == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = rootView.findViewById(id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.ll_unit_floor;
      LinearLayout llUnitFloor = rootView.findViewById(id);
      if (llUnitFloor == null) {
        break missingId;
      }

      // The eighteen TextView lookups start here. They are ordered by id rather than by section of
      // the sheet, so tv_device_position comes between the building and floor ids.
      id = R.id.tv_area_building_count;
      TextView tvAreaBuildingCount = rootView.findViewById(id);
      if (tvAreaBuildingCount == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_area_person;
      TextView tvAreaPerson = rootView.findViewById(id);
      if (tvAreaPerson == null) {
        break missingId;
      }

      id = R.id.tv_building_name;
      TextView tvBuildingName = rootView.findViewById(id);
      if (tvBuildingName == null) {
        break missingId;
      }

      id = R.id.tv_building_person;
      TextView tvBuildingPerson = rootView.findViewById(id);
      if (tvBuildingPerson == null) {
        break missingId;
      }

      id = R.id.tv_building_type;
      TextView tvBuildingType = rootView.findViewById(id);
      if (tvBuildingType == null) {
        break missingId;
      }

      id = R.id.tv_building_unit_count;
      TextView tvBuildingUnitCount = rootView.findViewById(id);
      if (tvBuildingUnitCount == null) {
        break missingId;
      }

      id = R.id.tv_device_position;
      TextView tvDevicePosition = rootView.findViewById(id);
      if (tvDevicePosition == null) {
        break missingId;
      }

      id = R.id.tv_floor_name;
      TextView tvFloorName = rootView.findViewById(id);
      if (tvFloorName == null) {
        break missingId;
      }

      id = R.id.tv_room_count;
      TextView tvRoomCount = rootView.findViewById(id);
      if (tvRoomCount == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_title_area;
      TextView tvTitleArea = rootView.findViewById(id);
      if (tvTitleArea == null) {
        break missingId;
      }

      id = R.id.tv_title_building;
      TextView tvTitleBuilding = rootView.findViewById(id);
      if (tvTitleBuilding == null) {
        break missingId;
      }

      id = R.id.tv_title_floor;
      TextView tvTitleFloor = rootView.findViewById(id);
      if (tvTitleFloor == null) {
        break missingId;
      }

      id = R.id.tv_title_room;
      TextView tvTitleRoom = rootView.findViewById(id);
      if (tvTitleRoom == null) {
        break missingId;
      }

      id = R.id.tv_title_unit;
      TextView tvTitleUnit = rootView.findViewById(id);
      if (tvTitleUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_floor_count;
      TextView tvUnitFloorCount = rootView.findViewById(id);
      if (tvUnitFloorCount == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      // This is reached only after all 32 lookups found a view. The locals are passed in exactly
      // the constructor's parameter order.
      return new PopWarnPositionInfoBinding((LinearLayout) rootView, ivMap, ivPullClose, llAreaBuildingCount, llAreaName, llAreaPerson, llBuildingName, llBuildingPerson, llBuildingType, llBuildingUnitCount, llFloor, llFloorRoom, llTitleRoom, llUnit, llUnitFloor, tvAreaBuildingCount, tvAreaName, tvAreaPerson, tvBuildingName, tvBuildingPerson, tvBuildingType, tvBuildingUnitCount, tvDevicePosition, tvFloorName, tvRoomCount, tvRoomName, tvTitleArea, tvTitleBuilding, tvTitleFloor, tvTitleRoom, tvTitleUnit, tvUnitFloorCount, tvUnitName);
    }
    // getResourceName turns the integer id into its full name in the form package:id/entry. In the
    // example above, the name would end in id/ll_floor.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException, so any catch around bind or either
    // inflate must name that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

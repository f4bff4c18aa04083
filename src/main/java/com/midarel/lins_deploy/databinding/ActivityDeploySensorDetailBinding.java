/*
 * Binds the activity_deploy_sensor_detail layout, giving typed references to sixteen children of a
 * RelativeLayout root. These include an EditText, several ImageViews and TextViews, two
 * LinearLayouts, two RecyclerViews, a NestedScrollView, a plain View and an included toolbar.
 * Callers inflate the layout or pass an existing view to bind. bind looks each id up in a fixed
 * order and returns a fully populated binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id. The toolbar is wrapped in its own
 * ToolbarCommonWithShadowBinding, so its inner views are accessed through that object.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonWithShadowBinding;
import com.midarel.lins_deploy.R;

/**
 * Fields are final and set only in the private constructor, so holding an instance guarantees
 * every reference was found.
 */
public final class ActivityDeploySensorDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivNameClear;

  @NonNull
  public final ImageView ivPlaceArrow;

  @NonNull
  public final ImageView ivSensorType;

  /**
   * Typed as plain View, so any widget class under line_sn satisfies the lookup, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View lineSn;

  @NonNull
  public final LinearLayout llContactAdd;

  @NonNull
  public final LinearLayout llDeploySensorPlace;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final ToolbarCommonWithShadowBinding toolbarCommonWithShadow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvSensorSn;

  @NonNull
  public final TextView tvSensorType;

  private ActivityDeploySensorDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etName, @NonNull ImageView ivNameClear, @NonNull ImageView ivPlaceArrow,
      @NonNull ImageView ivSensorType, @NonNull View lineSn, @NonNull LinearLayout llContactAdd,
      @NonNull LinearLayout llDeploySensorPlace, @NonNull NestedScrollView nsvContent,
      @NonNull RecyclerView rvContact, @NonNull RecyclerView rvTags,
      @NonNull ToolbarCommonWithShadowBinding toolbarCommonWithShadow, @NonNull TextView tvName,
      @NonNull TextView tvNext, @NonNull TextView tvPlace, @NonNull TextView tvSensorSn,
      @NonNull TextView tvSensorType) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivNameClear = ivNameClear;
    this.ivPlaceArrow = ivPlaceArrow;
    this.ivSensorType = ivSensorType;
    this.lineSn = lineSn;
    this.llContactAdd = llContactAdd;
    this.llDeploySensorPlace = llDeploySensorPlace;
    this.nsvContent = nsvContent;
    this.rvContact = rvContact;
    this.rvTags = rvTags;
    this.toolbarCommonWithShadow = toolbarCommonWithShadow;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvPlace = tvPlace;
    this.tvSensorSn = tvSensorSn;
    this.tvSensorType = tvSensorType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeploySensorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the returned view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeploySensorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches. A non-null parent still supplies layout
    // params for the root. Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_deploy_sensor_detail, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeploySensorDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // Lookups run in this order, so if several ids are absent only the earliest one is named in
    // the error.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_name_clear;
      ImageView ivNameClear = rootView.findViewById(id);
      if (ivNameClear == null) {
        break missingId;
      }

      id = R.id.iv_place_arrow;
      ImageView ivPlaceArrow = rootView.findViewById(id);
      if (ivPlaceArrow == null) {
        break missingId;
      }

      id = R.id.iv_sensor_type;
      ImageView ivSensorType = rootView.findViewById(id);
      if (ivSensorType == null) {
        break missingId;
      }

      // The lookup is typed as View, so it succeeds whatever widget class the layout uses for
      // line_sn, as long as the id exists.
      id = R.id.line_sn;
      View lineSn = rootView.findViewById(id);
      if (lineSn == null) {
        break missingId;
      }

      id = R.id.ll_contact_add;
      LinearLayout llContactAdd = rootView.findViewById(id);
      if (llContactAdd == null) {
        break missingId;
      }

      id = R.id.ll_deploy_sensor_place;
      LinearLayout llDeploySensorPlace = rootView.findViewById(id);
      if (llDeploySensorPlace == null) {
        break missingId;
      }

      // nsv_content is also used by another layout, but findViewById searches only under this
      // root, so it resolves to this layout's scroll view.
      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = rootView.findViewById(id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.toolbar_common_with_shadow;
      View toolbarCommonWithShadow = rootView.findViewById(id);
      if (toolbarCommonWithShadow == null) {
        break missingId;
      }
      // The found toolbar view is handed to the nested binding, which exposes the toolbar's inner
      // views as its own fields.
      ToolbarCommonWithShadowBinding binding_toolbarCommonWithShadow = ToolbarCommonWithShadowBinding.bind(toolbarCommonWithShadow);

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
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

      // This is reached only after all sixteen lookups succeed. The cast requires the view given
      // to bind to be a RelativeLayout, or a ClassCastException is thrown.
      return new ActivityDeploySensorDetailBinding((RelativeLayout) rootView, etName, ivNameClear,
          ivPlaceArrow, ivSensorType, lineSn, llContactAdd, llDeploySensorPlace, nsvContent,
          rvContact, rvTags, binding_toolbarCommonWithShadow, tvName, tvNext, tvPlace, tvSensorSn,
          tvSensorType);
    }
    // id keeps the value set just before the failing lookup. For example, if rv_tags is absent,
    // the nine earlier ids were found, id holds R.id.rv_tags, and the message ends with a name of
    // the form package:id/rv_tags.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

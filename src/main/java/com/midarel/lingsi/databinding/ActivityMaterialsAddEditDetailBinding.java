/*
 * Binds the views of the activity_materials_add_edit_detail layout to typed final fields, so
 * callers reach them without their own lookups. A caller either inflates the layout through one of
 * the two inflate methods, which end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required id in a fixed order and casts each result to its field type. It
 * wraps the included toolbar in its own binding, and builds an instance only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.TouchRecycleView;
import com.midarel.lingsi.R;

/**
 * Holds one reference per required view. All fields are final and set once in the private
 * constructor, so a binding keeps the references it was built with.
 */
public final class ActivityMaterialsAddEditDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the root it receives to
   * that type. It is exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText checkNumEt;

  /**
   * A ConstraintLayout Group, through which the visibility of the views it references can be set
   * with one call.
   */
  @NonNull
  public final Group checkNumGroup;

  @NonNull
  public final TextView checkNumTv;

  @NonNull
  public final ImageView checkSwitcher;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final TextView materialAddress;

  @NonNull
  public final TextView materialAddressTv;

  @NonNull
  public final EditText materialCountEt;

  @NonNull
  public final TextView materialCountTv;

  @NonNull
  public final TextView materialLocation;

  @NonNull
  public final TextView materialLocationTv;

  @NonNull
  public final EditText materialNameEt;

  @NonNull
  public final TextView materialNameTv;

  @NonNull
  public final EditText materialNumEt;

  @NonNull
  public final TextView materialNumTv;

  @NonNull
  public final TouchRecycleView materialTagRv;

  @NonNull
  public final TextView materialTagTv;

  @NonNull
  public final TouchRecycleView mediaRv;

  @NonNull
  public final ImageView nfcIv;

  @NonNull
  public final TextView requireTv1;

  @NonNull
  public final TextView requireTv2;

  @NonNull
  public final TextView requireTv3;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tagTouchView;

  /**
   * Holds the binding of the included toolbar layout, not the raw View found under R.id.toolbar,
   * so the toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final TextView unit;

  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list in bind: many parameters share a type, so a
   * swap would still compile and cross the references.
   */
  private ActivityMaterialsAddEditDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow1, @NonNull ImageView arrow2, @NonNull ImageView arrow3,
      @NonNull Barrier barrier, @NonNull EditText checkNumEt, @NonNull Group checkNumGroup,
      @NonNull TextView checkNumTv, @NonNull ImageView checkSwitcher, @NonNull TextView checkTv,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView keyTv, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull TextView materialAddress,
      @NonNull TextView materialAddressTv, @NonNull EditText materialCountEt,
      @NonNull TextView materialCountTv, @NonNull TextView materialLocation,
      @NonNull TextView materialLocationTv, @NonNull EditText materialNameEt,
      @NonNull TextView materialNameTv, @NonNull EditText materialNumEt,
      @NonNull TextView materialNumTv, @NonNull TouchRecycleView materialTagRv,
      @NonNull TextView materialTagTv, @NonNull TouchRecycleView mediaRv, @NonNull ImageView nfcIv,
      @NonNull TextView requireTv1, @NonNull TextView requireTv2, @NonNull TextView requireTv3,
      @NonNull ImageView scanIv, @NonNull TextView submit, @NonNull TextView tagTouchView,
      @NonNull ToolbarCommonBinding toolbar, @NonNull TextView unit,
      @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.barrier = barrier;
    this.checkNumEt = checkNumEt;
    this.checkNumGroup = checkNumGroup;
    this.checkNumTv = checkNumTv;
    this.checkSwitcher = checkSwitcher;
    this.checkTv = checkTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.keyTv = keyTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.materialAddress = materialAddress;
    this.materialAddressTv = materialAddressTv;
    this.materialCountEt = materialCountEt;
    this.materialCountTv = materialCountTv;
    this.materialLocation = materialLocation;
    this.materialLocationTv = materialLocationTv;
    this.materialNameEt = materialNameEt;
    this.materialNameTv = materialNameTv;
    this.materialNumEt = materialNumEt;
    this.materialNumTv = materialNumTv;
    this.materialTagRv = materialTagRv;
    this.materialTagTv = materialTagTv;
    this.mediaRv = mediaRv;
    this.nfcIv = nfcIv;
    this.requireTv1 = requireTv1;
    this.requireTv2 = requireTv2;
    this.requireTv3 = requireTv3;
    this.scanIv = scanIv;
    this.submit = submit;
    this.tagTouchView = tagTouchView;
    this.toolbar = toolbar;
    this.unit = unit;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialsAddEditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialsAddEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attach. The parent lets the inflater build LayoutParams
    // from the root's layout attributes, while false makes inflate return the layout's own root
    // instead of parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_materials_add_edit_detail, parent, false);
    // Attaching happens here instead. attachToParent set to true with a null parent throws a
    // NullPointerException on addView, so a caller asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if bind throws, the root has already been added to parent
    // when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialsAddEditDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so at any break it holds exactly the id that failed.
      id = R.id.arrow1;
      ImageView arrow1 = (ImageView) rootView.findViewById(id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = (ImageView) rootView.findViewById(id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = (ImageView) rootView.findViewById(id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.checkNumEt;
      EditText checkNumEt = (EditText) rootView.findViewById(id);
      if (checkNumEt == null) {
        break missingId;
      }

      id = R.id.checkNumGroup;
      Group checkNumGroup = (Group) rootView.findViewById(id);
      if (checkNumGroup == null) {
        break missingId;
      }

      id = R.id.checkNumTv;
      TextView checkNumTv = (TextView) rootView.findViewById(id);
      if (checkNumTv == null) {
        break missingId;
      }

      id = R.id.checkSwitcher;
      ImageView checkSwitcher = (ImageView) rootView.findViewById(id);
      if (checkSwitcher == null) {
        break missingId;
      }

      id = R.id.checkTv;
      TextView checkTv = (TextView) rootView.findViewById(id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      // The divider and line views are kept as plain View with no cast, so any view class is
      // accepted under these ids.
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.keyTv;
      TextView keyTv = (TextView) rootView.findViewById(id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = rootView.findViewById(id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = rootView.findViewById(id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.materialAddress;
      TextView materialAddress = (TextView) rootView.findViewById(id);
      if (materialAddress == null) {
        break missingId;
      }

      id = R.id.materialAddressTv;
      TextView materialAddressTv = (TextView) rootView.findViewById(id);
      if (materialAddressTv == null) {
        break missingId;
      }

      id = R.id.materialCountEt;
      EditText materialCountEt = (EditText) rootView.findViewById(id);
      if (materialCountEt == null) {
        break missingId;
      }

      id = R.id.materialCountTv;
      TextView materialCountTv = (TextView) rootView.findViewById(id);
      if (materialCountTv == null) {
        break missingId;
      }

      id = R.id.materialLocation;
      TextView materialLocation = (TextView) rootView.findViewById(id);
      if (materialLocation == null) {
        break missingId;
      }

      id = R.id.materialLocationTv;
      TextView materialLocationTv = (TextView) rootView.findViewById(id);
      if (materialLocationTv == null) {
        break missingId;
      }

      id = R.id.materialNameEt;
      EditText materialNameEt = (EditText) rootView.findViewById(id);
      if (materialNameEt == null) {
        break missingId;
      }

      id = R.id.materialNameTv;
      TextView materialNameTv = (TextView) rootView.findViewById(id);
      if (materialNameTv == null) {
        break missingId;
      }

      id = R.id.materialNumEt;
      EditText materialNumEt = (EditText) rootView.findViewById(id);
      if (materialNumEt == null) {
        break missingId;
      }

      id = R.id.materialNumTv;
      TextView materialNumTv = (TextView) rootView.findViewById(id);
      if (materialNumTv == null) {
        break missingId;
      }

      id = R.id.materialTagRv;
      // The cast requires the layout element behind materialTagRv to be a TouchRecycleView or a
      // subclass; the same holds for mediaRv below.
      TouchRecycleView materialTagRv = (TouchRecycleView) rootView.findViewById(id);
      if (materialTagRv == null) {
        break missingId;
      }

      id = R.id.materialTagTv;
      TextView materialTagTv = (TextView) rootView.findViewById(id);
      if (materialTagTv == null) {
        break missingId;
      }

      id = R.id.mediaRv;
      TouchRecycleView mediaRv = (TouchRecycleView) rootView.findViewById(id);
      if (mediaRv == null) {
        break missingId;
      }

      id = R.id.nfcIv;
      ImageView nfcIv = (ImageView) rootView.findViewById(id);
      if (nfcIv == null) {
        break missingId;
      }

      id = R.id.requireTv1;
      TextView requireTv1 = (TextView) rootView.findViewById(id);
      if (requireTv1 == null) {
        break missingId;
      }

      id = R.id.requireTv2;
      TextView requireTv2 = (TextView) rootView.findViewById(id);
      if (requireTv2 == null) {
        break missingId;
      }

      id = R.id.requireTv3;
      TextView requireTv3 = (TextView) rootView.findViewById(id);
      if (requireTv3 == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = (ImageView) rootView.findViewById(id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.submit;
      // submit is held as a TextView, so the element behind this id must be a TextView or a
      // subclass such as Button.
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tagTouchView;
      TextView tagTouchView = (TextView) rootView.findViewById(id);
      if (tagTouchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is first found as a plain View, so a missing include reports R.id.toolbar like
      // any other missing view.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Converts the include into a ToolbarCommonBinding before the remaining lookups. The
      // constructor receives this wrapper, not the raw View.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.unit;
      TextView unit = (TextView) rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      LinearLayout viewContainer = (LinearLayout) rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all 43 lookups succeeded. The root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new ActivityMaterialsAddEditDetailBinding((ConstraintLayout) rootView, arrow1, arrow2,
          arrow3, barrier, checkNumEt, checkNumGroup, checkNumTv, checkSwitcher, checkTv, divider1,
          divider2, keyTv, line1, line2, line3, line4, line5, line6, line7, line8, materialAddress,
          materialAddressTv, materialCountEt, materialCountTv, materialLocation, materialLocationTv,
          materialNameEt, materialNameTv, materialNumEt, materialNumTv, materialTagRv,
          materialTagTv, mediaRv, nfcIv, requireTv1, requireTv2, requireTv3, scanIv, submit,
          tagTouchView, binding_toolbar, unit, viewContainer);
    }
    // Reached only through a break. Example: arrow1 and arrow2 are found but arrow3 is not. id
    // still holds R.id.arrow3, getResourceName turns it into a name of the form package:id/arrow3,
    // and the message ends with that name. No view after arrow3 is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

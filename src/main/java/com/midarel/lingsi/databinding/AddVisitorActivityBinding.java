/*
 * Binds the add_visitor_activity layout to typed widget references. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by id and passes all
 * of them to the private constructor. Every reference is resolved once and kept in a final field,
 * so callers read widgets from the binding instead of searching the tree again. If any child is
 * absent, bind throws before an instance exists and names the first id it could not find.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.lingsi.R;

/**
 * An instance exists only after every lookup in bind has succeeded, so none of the view fields is
 * ever null.
 */
public final class AddVisitorActivityBinding implements ViewBinding {
  /**
   * The root that bind received; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton allDevice;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  /**
   * A ConstraintLayout Barrier, which positions itself at the outermost edge of the views it
   * references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView effectiveTimeTv;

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
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final EditText reasonEt;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView requireTv1;

  @NonNull
  public final TextView requireTv2;

  @NonNull
  public final RadioGroup selectDeviceRg;

  @NonNull
  public final TextView selectDeviceTv;

  @NonNull
  public final RadioButton someDevice;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to every view it
   * references at once.
   */
  @NonNull
  public final Group someDeviceGroup;

  @NonNull
  public final TextView someDeviceTv;

  @NonNull
  public final TextView submit;

  /**
   * Holds the nested binding built from the tool_bar view, not the raw view, so the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final ToolbarCommonBinding toolBar;

  @NonNull
  public final TextView tvEffectiveTime;

  @NonNull
  public final TextView tvSomeDevice;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView visitTimeTv;

  /**
   * Only bind calls this, after every argument has been found; the constructor does no checks of
   * its own and only stores the references.
   */
  private AddVisitorActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton allDevice, @NonNull ImageView arrow1, @NonNull ImageView arrow2,
      @NonNull ImageView arrow3, @NonNull Barrier barrier, @NonNull TextView effectiveTimeTv,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull EditText nameEt,
      @NonNull TextView nameTv, @NonNull EditText phoneEt, @NonNull TextView phoneTv,
      @NonNull EditText reasonEt, @NonNull TextView reasonTv, @NonNull TextView requireTv1,
      @NonNull TextView requireTv2, @NonNull RadioGroup selectDeviceRg,
      @NonNull TextView selectDeviceTv, @NonNull RadioButton someDevice,
      @NonNull Group someDeviceGroup, @NonNull TextView someDeviceTv, @NonNull TextView submit,
      @NonNull ToolbarCommonBinding toolBar, @NonNull TextView tvEffectiveTime,
      @NonNull TextView tvSomeDevice, @NonNull TextView tvVisitTime, @NonNull TextView visitTimeTv) {
    this.rootView = rootView;
    this.allDevice = allDevice;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.barrier = barrier;
    this.effectiveTimeTv = effectiveTimeTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.phoneEt = phoneEt;
    this.phoneTv = phoneTv;
    this.reasonEt = reasonEt;
    this.reasonTv = reasonTv;
    this.requireTv1 = requireTv1;
    this.requireTv2 = requireTv2;
    this.selectDeviceRg = selectDeviceRg;
    this.selectDeviceTv = selectDeviceTv;
    this.someDevice = someDevice;
    this.someDeviceGroup = someDeviceGroup;
    this.someDeviceTv = someDeviceTv;
    this.submit = submit;
    this.toolBar = toolBar;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvSomeDevice = tvSomeDevice;
    this.tvVisitTime = tvVisitTime;
    this.visitTimeTv = visitTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance bind received, already cast to ConstraintLayout; no lookup happens
    // here.
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, because no
   * container exists to build them.
   */
  @NonNull
  public static AddVisitorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static AddVisitorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent still
    // supplies LayoutParams, and inflate returns the layout's own root instead of the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.add_visitor_activity, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as inflating attached, while root keeps
      // pointing at the inflated view.
      parent.addView(root);
    }
    // If bind throws here, root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains these children. For example, if arrow2 is
   * missing, arrow1 is found, id becomes R.id.arrow2, and the null check breaks out. The exception
   * then names arrow2, and no later id is checked.
   */
  @NonNull
  public static AddVisitorActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // findViewById's result is cast to the declared type at assignment. A view with this id but
      // another widget type therefore fails with ClassCastException, not with the missing-view
      // error.
      id = R.id.all_device;
      RadioButton allDevice = rootView.findViewById(id);
      if (allDevice == null) {
        break missingId;
      }

      id = R.id.arrow1;
      ImageView arrow1 = rootView.findViewById(id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = rootView.findViewById(id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = rootView.findViewById(id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.effective_time_tv;
      TextView effectiveTimeTv = rootView.findViewById(id);
      if (effectiveTimeTv == null) {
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

      id = R.id.name_et;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = rootView.findViewById(id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.reason_et;
      EditText reasonEt = rootView.findViewById(id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      TextView reasonTv = rootView.findViewById(id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.requireTv1;
      TextView requireTv1 = rootView.findViewById(id);
      if (requireTv1 == null) {
        break missingId;
      }

      id = R.id.requireTv2;
      TextView requireTv2 = rootView.findViewById(id);
      if (requireTv2 == null) {
        break missingId;
      }

      id = R.id.select_device_rg;
      RadioGroup selectDeviceRg = rootView.findViewById(id);
      if (selectDeviceRg == null) {
        break missingId;
      }

      id = R.id.select_device_tv;
      TextView selectDeviceTv = rootView.findViewById(id);
      if (selectDeviceTv == null) {
        break missingId;
      }

      id = R.id.some_device;
      RadioButton someDevice = rootView.findViewById(id);
      if (someDevice == null) {
        break missingId;
      }

      id = R.id.some_device_group;
      Group someDeviceGroup = rootView.findViewById(id);
      if (someDeviceGroup == null) {
        break missingId;
      }

      id = R.id.some_device_tv;
      TextView someDeviceTv = rootView.findViewById(id);
      if (someDeviceTv == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View, because only the nested binding needs its children.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Wrapped right away, before the remaining lookups continue; the nested bind resolves the
      // toolbar's own children starting from this view.
      ToolbarCommonBinding binding_toolBar = ToolbarCommonBinding.bind(toolBar);

      id = R.id.tv_effective_time;
      TextView tvEffectiveTime = rootView.findViewById(id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tv_some_device;
      TextView tvSomeDevice = rootView.findViewById(id);
      if (tvSomeDevice == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = rootView.findViewById(id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.visit_time_tv;
      TextView visitTimeTv = rootView.findViewById(id);
      if (visitTimeTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the root passed in to be a
      // ConstraintLayout.
      return new AddVisitorActivityBinding((ConstraintLayout) rootView, allDevice, arrow1, arrow2,
          arrow3, barrier, effectiveTimeTv, line1, line2, line3, line4, line5, line6, line7, nameEt,
          nameTv, phoneEt, phoneTv, reasonEt, reasonTv, requireTv1, requireTv2, selectDeviceRg,
          selectDeviceTv, someDevice, someDeviceGroup, someDeviceTv, submit, binding_toolBar,
          tvEffectiveTime, tvSomeDevice, tvVisitTime, visitTimeTv);
    }
    // Runs only after a break, so id holds the first id that was not found. getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No null was dereferenced, yet a NullPointerException is thrown, so a missing layout child
    // reaches callers as an NPE that carries the view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

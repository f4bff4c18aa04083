/*
 * Gives typed access to every required view of the camera base-configuration layout. inflate
 * produces the layout root and bind resolves all 29 child views by ID in a fixed order.
 * Construction stops at the first absent view with an exception naming it. Only bind can create an
 * instance, and only when every lookup succeeded, so all public fields are non-null on any
 * returned binding.
 */
package com.midarel.lins_deploy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.midarel.lins_deploy.R;

public final class ActivityCameraDeployBaseConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accessDirectionCl;

  @NonNull
  public final TextView accessDirectionTv;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final EditText deviceNameEt;

  /**
   * A ConstraintLayout Group; the views it controls are listed in the layout, and changing this
   * group's visibility applies to all of them at once.
   */
  @NonNull
  public final Group gpContact;

  @NonNull
  public final ConstraintLayout installCl;

  @NonNull
  public final TextView installMethodTv;

  @NonNull
  public final ConstraintLayout lenOrientationCl;

  @NonNull
  public final TextView lenOrientationTv;

  /**
   * The line views are typed as plain View, so any widget type with these IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Declared as a TextView, so the layout element with this ID must be a TextView or subclass;
   * otherwise the typed assignment in bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final TextView llContactAdd;

  @NonNull
  public final TextView nextStepTv;

  @NonNull
  public final TextView placeTv;

  @NonNull
  public final TextView preStepTv;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final ConstraintLayout selectCl;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityCameraDeployBaseConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accessDirectionCl, @NonNull TextView accessDirectionTv,
      @NonNull ConstraintLayout cl, @NonNull TextView contactLabel, @NonNull TextView contactTv,
      @NonNull EditText deviceNameEt, @NonNull Group gpContact, @NonNull ConstraintLayout installCl,
      @NonNull TextView installMethodTv, @NonNull ConstraintLayout lenOrientationCl,
      @NonNull TextView lenOrientationTv, @NonNull View line, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull TextView llContactAdd,
      @NonNull TextView nextStepTv, @NonNull TextView placeTv, @NonNull TextView preStepTv,
      @NonNull RecyclerView rvContact, @NonNull ConstraintLayout selectCl,
      @NonNull RecyclerView tagRv, @NonNull TextView tv, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv6, @NonNull TextView tv7) {
    this.rootView = rootView;
    this.accessDirectionCl = accessDirectionCl;
    this.accessDirectionTv = accessDirectionTv;
    this.cl = cl;
    this.contactLabel = contactLabel;
    this.contactTv = contactTv;
    this.deviceNameEt = deviceNameEt;
    this.gpContact = gpContact;
    this.installCl = installCl;
    this.installMethodTv = installMethodTv;
    this.lenOrientationCl = lenOrientationCl;
    this.lenOrientationTv = lenOrientationTv;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llContactAdd = llContactAdd;
    this.nextStepTv = nextStepTv;
    this.placeTv = placeTv;
    this.preStepTv = preStepTv;
    this.rvContact = rvContact;
    this.selectCl = selectCl;
    this.tagRv = tagRv;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tv7 = tv7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraDeployBaseConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params from a container are not applied and the
    // caller must add getRoot to the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraDeployBaseConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by the inflater, so bind always
    // receives the layout root itself. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_camera_deploy_base_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraDeployBaseConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and each assigns id first, so the exception always
    // names the earliest missing view even when several are absent.
    missingId: {
      id = R.id.accessDirectionCl;
      // findViewById searches the whole subtree under rootView and returns the first match, so a
      // duplicated ID in the layout binds whichever view is found first.
      ConstraintLayout accessDirectionCl = rootView.findViewById(id);
      if (accessDirectionCl == null) {
        break missingId;
      }

      id = R.id.accessDirectionTv;
      TextView accessDirectionTv = rootView.findViewById(id);
      if (accessDirectionTv == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.contact_label;
      TextView contactLabel = rootView.findViewById(id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.contact_tv;
      TextView contactTv = rootView.findViewById(id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.deviceNameEt;
      EditText deviceNameEt = rootView.findViewById(id);
      if (deviceNameEt == null) {
        break missingId;
      }

      id = R.id.gp_contact;
      Group gpContact = rootView.findViewById(id);
      if (gpContact == null) {
        break missingId;
      }

      id = R.id.installCl;
      ConstraintLayout installCl = rootView.findViewById(id);
      if (installCl == null) {
        break missingId;
      }

      id = R.id.installMethodTv;
      TextView installMethodTv = rootView.findViewById(id);
      if (installMethodTv == null) {
        break missingId;
      }

      id = R.id.lenOrientationCl;
      ConstraintLayout lenOrientationCl = rootView.findViewById(id);
      if (lenOrientationCl == null) {
        break missingId;
      }

      id = R.id.lenOrientationTv;
      TextView lenOrientationTv = rootView.findViewById(id);
      if (lenOrientationTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.ll_contact_add;
      TextView llContactAdd = rootView.findViewById(id);
      if (llContactAdd == null) {
        break missingId;
      }

      id = R.id.nextStepTv;
      TextView nextStepTv = rootView.findViewById(id);
      if (nextStepTv == null) {
        break missingId;
      }

      id = R.id.placeTv;
      TextView placeTv = rootView.findViewById(id);
      if (placeTv == null) {
        break missingId;
      }

      id = R.id.preStepTv;
      TextView preStepTv = rootView.findViewById(id);
      if (preStepTv == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = rootView.findViewById(id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.select_cl;
      ConstraintLayout selectCl = rootView.findViewById(id);
      if (selectCl == null) {
        break missingId;
      }

      id = R.id.tagRv;
      RecyclerView tagRv = rootView.findViewById(id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityCameraDeployBaseConfigBinding((ConstraintLayout) rootView,
          accessDirectionCl, accessDirectionTv, cl, contactLabel, contactTv, deviceNameEt, gpContact,
          installCl, installMethodTv, lenOrientationCl, lenOrientationTv, line, line1, line2, line3,
          line4, llContactAdd, nextStepTv, placeTv, preStepTv, rvContact, selectCl, tagRv, tv, tv2,
          tv3, tv4, tv6, tv7);
    }
    // Reached only by a break from the block above. The resource name, such as
    // com.midarel.lins_deploy:id/tagRv, identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

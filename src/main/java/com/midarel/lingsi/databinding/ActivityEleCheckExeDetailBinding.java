/*
 * Holds typed, non-null references to the views of the activity_ele_check_exe_detail layout in one
 * object. The inflate overloads build the view tree from that layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order, and the private constructor runs only
 * when all of them are found, so a built object never holds a null view. The toolbar child is
 * wrapped through ToolbarCommonBinding.bind, so its contents are reached through that nested
 * object rather than through a plain view. If any id is missing, binding stops with a
 * NullPointerException that names the resource.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.TouchRecycleView;
import com.midarel.lingsi.R;

public final class ActivityEleCheckExeDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView checkDesTv;

  @NonNull
  public final NestedScrollView contentNSL;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerCl;

  @NonNull
  public final TouchRecycleView imageVideoRv;

  @NonNull
  public final TextView imageVideoTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RadioButton normalRb;

  @NonNull
  public final TextView reasonLengthTv;

  @NonNull
  public final EditText remarksEt;

  @NonNull
  public final TextView remarksLengthTv;

  @NonNull
  public final TextView remarksTv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView submit;

  /**
   * A nested binding object rather than a view, built from the view found under the toolBar id.
   */
  @NonNull
  public final ToolbarCommonBinding toolBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final FlexboxLayout typeFl;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final Group unNormalGp;

  @NonNull
  public final EditText unnormalEt;

  @NonNull
  public final RadioButton unnormalRb;

  @NonNull
  public final TextView unnormalTv;

  /**
   * Private, so instances come only from bind; it stores the references without checks because
   * bind has already proven each one non-null.
   */
  private ActivityEleCheckExeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaTv, @NonNull TextView checkDesTv, @NonNull NestedScrollView contentNSL,
      @NonNull View divider, @NonNull ConstraintLayout headerCl,
      @NonNull TouchRecycleView imageVideoRv, @NonNull TextView imageVideoTv,
      @NonNull TextView nameTv, @NonNull RadioButton normalRb, @NonNull TextView reasonLengthTv,
      @NonNull EditText remarksEt, @NonNull TextView remarksLengthTv, @NonNull TextView remarksTv,
      @NonNull TextView resultTv, @NonNull RadioGroup rg, @NonNull RelativeLayout rl,
      @NonNull TextView submit, @NonNull ToolbarCommonBinding toolBar, @NonNull TextView tvArea,
      @NonNull TextView tvName, @NonNull FlexboxLayout typeFl, @NonNull TextView typeTv,
      @NonNull Group unNormalGp, @NonNull EditText unnormalEt, @NonNull RadioButton unnormalRb,
      @NonNull TextView unnormalTv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.checkDesTv = checkDesTv;
    this.contentNSL = contentNSL;
    this.divider = divider;
    this.headerCl = headerCl;
    this.imageVideoRv = imageVideoRv;
    this.imageVideoTv = imageVideoTv;
    this.nameTv = nameTv;
    this.normalRb = normalRb;
    this.reasonLengthTv = reasonLengthTv;
    this.remarksEt = remarksEt;
    this.remarksLengthTv = remarksLengthTv;
    this.remarksTv = remarksTv;
    this.resultTv = resultTv;
    this.rg = rg;
    this.rl = rl;
    this.submit = submit;
    this.toolBar = toolBar;
    this.tvArea = tvArea;
    this.tvName = tvName;
    this.typeFl = typeFl;
    this.typeTv = typeTv;
    this.unNormalGp = unNormalGp;
    this.unnormalEt = unnormalEt;
    this.unnormalRb = unnormalRb;
    this.unnormalTv = unnormalTv;
  }

  /**
   * Returns the exact view passed to bind, typed as the layout's root class, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * stays detached.
   */
  @NonNull
  public static ActivityEleCheckExeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEleCheckExeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach. With attach
    // true, LayoutInflater would return the parent instead of the layout root, and bind must
    // receive the root. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_ele_check_exe_detail, parent, false);
    // Attaching is done by hand here; attachToParent true needs a non-null parent, otherwise
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches the whole subtree under rootView, and the first id that is not
   * found ends binding. rootView must itself be a ConstraintLayout, or the cast in the constructor
   * call throws ClassCastException.
   */
  @NonNull
  public static ActivityEleCheckExeDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block always ends in return when every lookup succeeds, so control reaches the code
    // after it only through a break, with id still holding the lookup that failed.
    missingId: {
      id = R.id.area_tv;
      // findViewById infers its return type from the declared variable, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      TextView areaTv = rootView.findViewById(id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.checkDesTv;
      TextView checkDesTv = rootView.findViewById(id);
      if (checkDesTv == null) {
        break missingId;
      }

      id = R.id.contentNSL;
      NestedScrollView contentNSL = rootView.findViewById(id);
      if (contentNSL == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as a plain View, so any view class under this id is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_cl;
      ConstraintLayout headerCl = rootView.findViewById(id);
      if (headerCl == null) {
        break missingId;
      }

      id = R.id.imageVideoRv;
      TouchRecycleView imageVideoRv = rootView.findViewById(id);
      if (imageVideoRv == null) {
        break missingId;
      }

      id = R.id.image_video_tv;
      TextView imageVideoTv = rootView.findViewById(id);
      if (imageVideoTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.normalRb;
      RadioButton normalRb = rootView.findViewById(id);
      if (normalRb == null) {
        break missingId;
      }

      id = R.id.reasonLengthTv;
      TextView reasonLengthTv = rootView.findViewById(id);
      if (reasonLengthTv == null) {
        break missingId;
      }

      id = R.id.remarksEt;
      EditText remarksEt = rootView.findViewById(id);
      if (remarksEt == null) {
        break missingId;
      }

      id = R.id.remarksLengthTv;
      TextView remarksLengthTv = rootView.findViewById(id);
      if (remarksLengthTv == null) {
        break missingId;
      }

      id = R.id.remarks_tv;
      TextView remarksTv = rootView.findViewById(id);
      if (remarksTv == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultTv = rootView.findViewById(id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View because it is handed to ToolbarCommonBinding.bind below; that
      // nested binding is built before the remaining ids are checked, so anything it throws comes
      // first.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolBar = ToolbarCommonBinding.bind(toolBar);

      id = R.id.tvArea;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.typeFl;
      FlexboxLayout typeFl = rootView.findViewById(id);
      if (typeFl == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.unNormalGp;
      Group unNormalGp = rootView.findViewById(id);
      if (unNormalGp == null) {
        break missingId;
      }

      id = R.id.unnormalEt;
      EditText unnormalEt = rootView.findViewById(id);
      if (unnormalEt == null) {
        break missingId;
      }

      id = R.id.unnormalRb;
      RadioButton unnormalRb = rootView.findViewById(id);
      if (unnormalRb == null) {
        break missingId;
      }

      id = R.id.unnormal_tv;
      TextView unnormalTv = rootView.findViewById(id);
      if (unnormalTv == null) {
        break missingId;
      }

      // Arguments match the constructor by position, and many share the type TextView, so a
      // swapped pair would still compile but wire fields to the wrong views.
      return new ActivityEleCheckExeDetailBinding((ConstraintLayout) rootView, areaTv, checkDesTv,
          contentNSL, divider, headerCl, imageVideoRv, imageVideoTv, nameTv, normalRb,
          reasonLengthTv, remarksEt, remarksLengthTv, remarksTv, resultTv, rg, rl, submit,
          binding_toolBar, tvArea, tvName, typeFl, typeTv, unNormalGp, unnormalEt, unnormalRb,
          unnormalTv);
    }
    // getResourceName turns the int id into its package:type/entry name, so a failure on R.id.rg
    // reports a message ending in id/rg. It throws Resources.NotFoundException if the id is
    // unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

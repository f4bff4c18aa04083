/*
 * Holds typed references to every id-bearing view of the work-order creation layout so callers can
 * reach them without their own lookups. Callers get an instance from one of the inflate methods,
 * which build the layout and hand its root to bind, or they call bind directly on a root that is
 * already built. bind looks up each view in turn and passes them all to the private constructor,
 * and the instance then only exposes the final fields. If any view is absent, no instance is
 * produced and a NullPointerException names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.databinding.ToolbarCommonBinding;
import com.midarel.common.widgets.TouchRecycleView;
import com.midarel.lingsi.R;

public final class ActivityLayoutCreateWorkOrderBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it is kept private and exposed through getRoot so that the
   * ViewBinding contract returns the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final RadioButton currentProject;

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

  /**
   * Declared with the project's TouchRecycleView type, so the assignment from findViewById in bind
   * needs the view in the layout to be that class or a subclass.
   */
  @NonNull
  public final TouchRecycleView mediaRv;

  @NonNull
  public final RadioButton normalOrder;

  @NonNull
  public final TextView orderDealLimitTv;

  @NonNull
  public final TextView orderDealLimitValueTv;

  @NonNull
  public final TextView orderDealRangeTv;

  @NonNull
  public final RadioGroup orderDealTargetRg;

  @NonNull
  public final TextView orderDealTargetTv;

  @NonNull
  public final TextView orderDealTargetValueTv;

  @NonNull
  public final EditText orderDescEt;

  @NonNull
  public final TextView orderDescTv;

  @NonNull
  public final RadioGroup orderPriorityRg;

  @NonNull
  public final TextView orderPriorityTv;

  @NonNull
  public final EditText orderTitleEt;

  @NonNull
  public final TextView orderTitleTv;

  @NonNull
  public final RadioButton otherProject;

  @NonNull
  public final TextView requireTv1;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText suggestEt;

  @NonNull
  public final TextView suggestTv;

  /**
   * Unlike the other fields this is a binding, not a view: the included toolbar's own children are
   * reached through it, and its root is the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final RadioButton urgentOrder;

  /**
   * Only bind calls this, after it has checked every argument for null, so each public field is
   * non-null for the life of the instance.
   */
  private ActivityLayoutCreateWorkOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow2, @NonNull ImageView arrow3, @NonNull RadioButton currentProject,
      @NonNull TextView keyTv, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull TouchRecycleView mediaRv, @NonNull RadioButton normalOrder,
      @NonNull TextView orderDealLimitTv, @NonNull TextView orderDealLimitValueTv,
      @NonNull TextView orderDealRangeTv, @NonNull RadioGroup orderDealTargetRg,
      @NonNull TextView orderDealTargetTv, @NonNull TextView orderDealTargetValueTv,
      @NonNull EditText orderDescEt, @NonNull TextView orderDescTv,
      @NonNull RadioGroup orderPriorityRg, @NonNull TextView orderPriorityTv,
      @NonNull EditText orderTitleEt, @NonNull TextView orderTitleTv,
      @NonNull RadioButton otherProject, @NonNull TextView requireTv1, @NonNull TextView submit,
      @NonNull EditText suggestEt, @NonNull TextView suggestTv, @NonNull ToolbarCommonBinding toolbar,
      @NonNull TextView typeTitle, @NonNull RadioButton urgentOrder) {
    this.rootView = rootView;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.currentProject = currentProject;
    this.keyTv = keyTv;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.mediaRv = mediaRv;
    this.normalOrder = normalOrder;
    this.orderDealLimitTv = orderDealLimitTv;
    this.orderDealLimitValueTv = orderDealLimitValueTv;
    this.orderDealRangeTv = orderDealRangeTv;
    this.orderDealTargetRg = orderDealTargetRg;
    this.orderDealTargetTv = orderDealTargetTv;
    this.orderDealTargetValueTv = orderDealTargetValueTv;
    this.orderDescEt = orderDescEt;
    this.orderDescTv = orderDescTv;
    this.orderPriorityRg = orderPriorityRg;
    this.orderPriorityTv = orderPriorityTv;
    this.orderTitleEt = orderTitleEt;
    this.orderTitleTv = orderTitleTv;
    this.otherProject = otherProject;
    this.requireTv1 = requireTv1;
    this.submit = submit;
    this.suggestEt = suggestEt;
    this.suggestTv = suggestTv;
    this.toolbar = toolbar;
    this.typeTitle = typeTitle;
    this.urgentOrder = urgentOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutCreateWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutCreateWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false is needed even when attaching: with true, LayoutInflater returns the parent
    // rather than the layout's root, and bind would search and cast the wrong view. The parent is
    // still passed so that the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.activity_layout_create_work_order, parent, false);
    // Attachment is done by hand after inflation; with attachToParent true the parent must not be
    // null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutCreateWorkOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the view that was
    // missing, so the code after the block runs only on failure and the return inside it runs only
    // when all lookups succeeded. Lookups go in id-name order, so when several views are absent
    // the one reported is the first in that order.
    missingId: {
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

      id = R.id.current_project;
      RadioButton currentProject = rootView.findViewById(id);
      if (currentProject == null) {
        break missingId;
      }

      id = R.id.keyTv;
      TextView keyTv = rootView.findViewById(id);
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

      id = R.id.mediaRv;
      TouchRecycleView mediaRv = rootView.findViewById(id);
      if (mediaRv == null) {
        break missingId;
      }

      id = R.id.normal_order;
      RadioButton normalOrder = rootView.findViewById(id);
      if (normalOrder == null) {
        break missingId;
      }

      id = R.id.order_deal_limit_tv;
      TextView orderDealLimitTv = rootView.findViewById(id);
      if (orderDealLimitTv == null) {
        break missingId;
      }

      id = R.id.order_deal_limit_value_tv;
      TextView orderDealLimitValueTv = rootView.findViewById(id);
      if (orderDealLimitValueTv == null) {
        break missingId;
      }

      id = R.id.order_deal_range_tv;
      TextView orderDealRangeTv = rootView.findViewById(id);
      if (orderDealRangeTv == null) {
        break missingId;
      }

      id = R.id.order_deal_target_rg;
      RadioGroup orderDealTargetRg = rootView.findViewById(id);
      if (orderDealTargetRg == null) {
        break missingId;
      }

      id = R.id.order_deal_target_tv;
      TextView orderDealTargetTv = rootView.findViewById(id);
      if (orderDealTargetTv == null) {
        break missingId;
      }

      id = R.id.order_deal_target_value_tv;
      TextView orderDealTargetValueTv = rootView.findViewById(id);
      if (orderDealTargetValueTv == null) {
        break missingId;
      }

      id = R.id.order_desc_et;
      EditText orderDescEt = rootView.findViewById(id);
      if (orderDescEt == null) {
        break missingId;
      }

      id = R.id.order_desc_tv;
      TextView orderDescTv = rootView.findViewById(id);
      if (orderDescTv == null) {
        break missingId;
      }

      id = R.id.order_priority_rg;
      RadioGroup orderPriorityRg = rootView.findViewById(id);
      if (orderPriorityRg == null) {
        break missingId;
      }

      id = R.id.order_priority_tv;
      TextView orderPriorityTv = rootView.findViewById(id);
      if (orderPriorityTv == null) {
        break missingId;
      }

      id = R.id.order_title_et;
      EditText orderTitleEt = rootView.findViewById(id);
      if (orderTitleEt == null) {
        break missingId;
      }

      id = R.id.order_title_tv;
      TextView orderTitleTv = rootView.findViewById(id);
      if (orderTitleTv == null) {
        break missingId;
      }

      id = R.id.other_project;
      RadioButton otherProject = rootView.findViewById(id);
      if (otherProject == null) {
        break missingId;
      }

      id = R.id.requireTv1;
      TextView requireTv1 = rootView.findViewById(id);
      if (requireTv1 == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.suggest_et;
      EditText suggestEt = rootView.findViewById(id);
      if (suggestEt == null) {
        break missingId;
      }

      id = R.id.suggest_tv;
      TextView suggestTv = rootView.findViewById(id);
      if (suggestTv == null) {
        break missingId;
      }

      // The toolbar is found as a plain View because it is an included layout;
      // ToolbarCommonBinding.bind then resolves its children from that view.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives a real view; any
      // exception it throws for its own children leaves this method uncaught.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.type_title;
      TextView typeTitle = rootView.findViewById(id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.urgent_order;
      RadioButton urgentOrder = rootView.findViewById(id);
      if (urgentOrder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout because getRoot promises that type; a root view of
      // another class would fail here with ClassCastException instead of the missing-view error.
      return new ActivityLayoutCreateWorkOrderBinding((ConstraintLayout) rootView, arrow2, arrow3,
          currentProject, keyTv, line1, line2, line3, line4, line5, line6, line7, mediaRv,
          normalOrder, orderDealLimitTv, orderDealLimitValueTv, orderDealRangeTv, orderDealTargetRg,
          orderDealTargetTv, orderDealTargetValueTv, orderDescEt, orderDescTv, orderPriorityRg,
          orderPriorityTv, orderTitleEt, orderTitleTv, otherProject, requireTv1, submit, suggestEt,
          suggestTv, binding_toolbar, typeTitle, urgentOrder);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // order_desc_et is absent, every lookup up to order_deal_target_value_tv succeeds, id holds
    // R.id.order_desc_et, and the message ends with a name of the form package:id/order_desc_et.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

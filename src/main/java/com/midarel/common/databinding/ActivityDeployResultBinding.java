/*
 * Gives typed access to the views of the activity_deploy_result layout. inflate builds the view
 * tree from R.layout.activity_deploy_result and hands its root to bind. bind resolves 26 child
 * views by id and passes them, with the root, to the private constructor. Every field is final and
 * set once, so one binding describes one tree, and each inflate or bind call makes a separate
 * instance. bind can also wrap a tree inflated elsewhere, as long as its root is a LinearLayout
 * that holds every required id.
 */
package com.midarel.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.R;
import com.midarel.common.widgets.BoldTextView;

public final class ActivityDeployResultBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out by getRoot. bind fills it by casting the
   * view it was given, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field like this one is set once from bind's lookup of the matching id and stays
   * tied to that one inflated tree.
   */
  @NonNull
  public final LinearLayout acDeployResultBottom;

  @NonNull
  public final ImageView acDeployResultImvIcon;

  @NonNull
  public final LinearLayout acDeployResultLlContent;

  /**
   * The only field whose type comes from this project (com.midarel.common.widgets) rather than
   * from the Android framework.
   */
  @NonNull
  public final BoldTextView acDeployResultTitle;

  @NonNull
  public final TextView acDeployResultTvAddress;

  @NonNull
  public final TextView acDeployResultTvBackHome;

  @NonNull
  public final TextView acDeployResultTvContact;

  @NonNull
  public final TextView acDeployResultTvContinue;

  @NonNull
  public final TextView acDeployResultTvName;

  @NonNull
  public final TextView acDeployResultTvRecentUploadTime;

  @NonNull
  public final TextView acDeployResultTvSetting;

  @NonNull
  public final TextView acDeployResultTvSignal;

  @NonNull
  public final TextView acDeployResultTvSn;

  @NonNull
  public final TextView acDeployResultTvState;

  @NonNull
  public final TextView acDeployResultTvStateMsg;

  @NonNull
  public final TextView acDeployResultTvStatus;

  @NonNull
  public final RelativeLayout rlAcDeployResulSn;

  @NonNull
  public final RelativeLayout rlAcDeployResultAddress;

  @NonNull
  public final RelativeLayout rlAcDeployResultContact;

  @NonNull
  public final RelativeLayout rlAcDeployResultName;

  @NonNull
  public final RelativeLayout rlAcDeployResultPlace;

  @NonNull
  public final RelativeLayout rlAcDeployResultRecentUploadTime;

  @NonNull
  public final RelativeLayout rlAcDeployResultSetting;

  @NonNull
  public final RelativeLayout rlAcDeployResultStatus;

  @NonNull
  public final TextView tvAcDeployResultPlace;

  /**
   * Declared as a plain View, so callers get only View methods on it, such as changing its
   * visibility.
   */
  @NonNull
  public final View viewAcDeployResultDivider;

  /**
   * Private, so instances come only from bind. It stores the 27 references without checking them
   * and relies on bind having rejected every null before the call.
   */
  private ActivityDeployResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout acDeployResultBottom, @NonNull ImageView acDeployResultImvIcon,
      @NonNull LinearLayout acDeployResultLlContent, @NonNull BoldTextView acDeployResultTitle,
      @NonNull TextView acDeployResultTvAddress, @NonNull TextView acDeployResultTvBackHome,
      @NonNull TextView acDeployResultTvContact, @NonNull TextView acDeployResultTvContinue,
      @NonNull TextView acDeployResultTvName, @NonNull TextView acDeployResultTvRecentUploadTime,
      @NonNull TextView acDeployResultTvSetting, @NonNull TextView acDeployResultTvSignal,
      @NonNull TextView acDeployResultTvSn, @NonNull TextView acDeployResultTvState,
      @NonNull TextView acDeployResultTvStateMsg, @NonNull TextView acDeployResultTvStatus,
      @NonNull RelativeLayout rlAcDeployResulSn, @NonNull RelativeLayout rlAcDeployResultAddress,
      @NonNull RelativeLayout rlAcDeployResultContact, @NonNull RelativeLayout rlAcDeployResultName,
      @NonNull RelativeLayout rlAcDeployResultPlace,
      @NonNull RelativeLayout rlAcDeployResultRecentUploadTime,
      @NonNull RelativeLayout rlAcDeployResultSetting, @NonNull RelativeLayout rlAcDeployResultStatus,
      @NonNull TextView tvAcDeployResultPlace, @NonNull View viewAcDeployResultDivider) {
    this.rootView = rootView;
    this.acDeployResultBottom = acDeployResultBottom;
    this.acDeployResultImvIcon = acDeployResultImvIcon;
    this.acDeployResultLlContent = acDeployResultLlContent;
    this.acDeployResultTitle = acDeployResultTitle;
    this.acDeployResultTvAddress = acDeployResultTvAddress;
    this.acDeployResultTvBackHome = acDeployResultTvBackHome;
    this.acDeployResultTvContact = acDeployResultTvContact;
    this.acDeployResultTvContinue = acDeployResultTvContinue;
    this.acDeployResultTvName = acDeployResultTvName;
    this.acDeployResultTvRecentUploadTime = acDeployResultTvRecentUploadTime;
    this.acDeployResultTvSetting = acDeployResultTvSetting;
    this.acDeployResultTvSignal = acDeployResultTvSignal;
    this.acDeployResultTvSn = acDeployResultTvSn;
    this.acDeployResultTvState = acDeployResultTvState;
    this.acDeployResultTvStateMsg = acDeployResultTvStateMsg;
    this.acDeployResultTvStatus = acDeployResultTvStatus;
    this.rlAcDeployResulSn = rlAcDeployResulSn;
    this.rlAcDeployResultAddress = rlAcDeployResultAddress;
    this.rlAcDeployResultContact = rlAcDeployResultContact;
    this.rlAcDeployResultName = rlAcDeployResultName;
    this.rlAcDeployResultPlace = rlAcDeployResultPlace;
    this.rlAcDeployResultRecentUploadTime = rlAcDeployResultRecentUploadTime;
    this.rlAcDeployResultSetting = rlAcDeployResultSetting;
    this.rlAcDeployResultStatus = rlAcDeployResultStatus;
    this.tvAcDeployResultPlace = tvAcDeployResultPlace;
    this.viewAcDeployResultDivider = viewAcDeployResultDivider;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. The root then gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityDeployResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_deploy_result and returns a binding over the new tree, after adding
   * that tree to parent if asked.
   */
  @NonNull
  public static ActivityDeployResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is always off here. With attaching on, the inflater would return the parent
    // instead of the layout's own root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_deploy_result, parent, false);
    // If attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a required view is missing, the exception
    // comes after the root may already be inside the parent.
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and returns only when all of them are found. id is set
   * just before each lookup, so the error names the first absent id, not all of them. Example: a
   * layout lacking only ac_deploy_result_tv_sn passes twelve lookups and breaks at the thirteenth,
   * and the message ends in id/ac_deploy_result_tv_sn.
   */
  @NonNull
  public static ActivityDeployResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ac_deploy_result_bottom;
      // findViewById is generic, so this assignment casts the result. A view of another class at
      // this id throws ClassCastException here instead of taking the missing-id path.
      LinearLayout acDeployResultBottom = rootView.findViewById(id);
      if (acDeployResultBottom == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_imv_icon;
      ImageView acDeployResultImvIcon = rootView.findViewById(id);
      if (acDeployResultImvIcon == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_ll_content;
      LinearLayout acDeployResultLlContent = rootView.findViewById(id);
      if (acDeployResultLlContent == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_title;
      // The cast here is to BoldTextView, so the widget at ac_deploy_result_title must be that
      // class or a subclass of it.
      BoldTextView acDeployResultTitle = rootView.findViewById(id);
      if (acDeployResultTitle == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_address;
      TextView acDeployResultTvAddress = rootView.findViewById(id);
      if (acDeployResultTvAddress == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_back_home;
      TextView acDeployResultTvBackHome = rootView.findViewById(id);
      if (acDeployResultTvBackHome == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_contact;
      TextView acDeployResultTvContact = rootView.findViewById(id);
      if (acDeployResultTvContact == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_continue;
      TextView acDeployResultTvContinue = rootView.findViewById(id);
      if (acDeployResultTvContinue == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_name;
      TextView acDeployResultTvName = rootView.findViewById(id);
      if (acDeployResultTvName == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_recent_upload_time;
      TextView acDeployResultTvRecentUploadTime = rootView.findViewById(id);
      if (acDeployResultTvRecentUploadTime == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_setting;
      TextView acDeployResultTvSetting = rootView.findViewById(id);
      if (acDeployResultTvSetting == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_signal;
      TextView acDeployResultTvSignal = rootView.findViewById(id);
      if (acDeployResultTvSignal == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_sn;
      TextView acDeployResultTvSn = rootView.findViewById(id);
      if (acDeployResultTvSn == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_state;
      TextView acDeployResultTvState = rootView.findViewById(id);
      if (acDeployResultTvState == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_state_msg;
      TextView acDeployResultTvStateMsg = rootView.findViewById(id);
      if (acDeployResultTvStateMsg == null) {
        break missingId;
      }

      id = R.id.ac_deploy_result_tv_status;
      TextView acDeployResultTvStatus = rootView.findViewById(id);
      if (acDeployResultTvStatus == null) {
        break missingId;
      }

      // The order of the lookups only decides which absent id gets reported. Reordering them
      // changes error messages but not a successful result.
      id = R.id.rl_ac_deploy_resul_sn;
      RelativeLayout rlAcDeployResulSn = rootView.findViewById(id);
      if (rlAcDeployResulSn == null) {
        break missingId;
      }

      id = R.id.rl_ac_deploy_result_address;
      RelativeLayout rlAcDeployResultAddress = rootView.findViewById(id);
      if (rlAcDeployResultAddress == null) {
        break missingId;
      }

      id = R.id.rl_ac_deploy_result_contact;
      RelativeLayout rlAcDeployResultContact = rootView.findViewById(id);
      if (rlAcDeployResultContact == null) {
        break missingId;
      }

      id = R.id.rl_ac_deploy_result_name;
      RelativeLayout rlAcDeployResultName = rootView.findViewById(id);
      if (rlAcDeployResultName == null) {
        break missingId;
      }

      id = R.id.rl_ac_deploy_result_place;
      RelativeLayout rlAcDeployResultPlace = rootView.findViewById(id);
      if (rlAcDeployResultPlace == null) {
        break missingId;
      }

      id = R.id.rl_ac_deploy_result_recent_upload_time;
      RelativeLayout rlAcDeployResultRecentUploadTime = rootView.findViewById(id);
      if (rlAcDeployResultRecentUploadTime == null) {
        break missingId;
      }

      id = R.id.rl_ac_deploy_result_setting;
      RelativeLayout rlAcDeployResultSetting = rootView.findViewById(id);
      if (rlAcDeployResultSetting == null) {
        break missingId;
      }

      id = R.id.rl_ac_deploy_result_status;
      RelativeLayout rlAcDeployResultStatus = rootView.findViewById(id);
      if (rlAcDeployResultStatus == null) {
        break missingId;
      }

      id = R.id.tv_ac_deploy_result_place;
      TextView tvAcDeployResultPlace = rootView.findViewById(id);
      if (tvAcDeployResultPlace == null) {
        break missingId;
      }

      id = R.id.view_ac_deploy_result_divider;
      // Because the type is View, the cast cannot fail for any widget class, so this final lookup
      // only checks that the view is present.
      View viewAcDeployResultDivider = rootView.findViewById(id);
      if (viewAcDeployResultDivider == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The cast still throws ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new ActivityDeployResultBinding((LinearLayout) rootView, acDeployResultBottom,
          acDeployResultImvIcon, acDeployResultLlContent, acDeployResultTitle,
          acDeployResultTvAddress, acDeployResultTvBackHome, acDeployResultTvContact,
          acDeployResultTvContinue, acDeployResultTvName, acDeployResultTvRecentUploadTime,
          acDeployResultTvSetting, acDeployResultTvSignal, acDeployResultTvSn,
          acDeployResultTvState, acDeployResultTvStateMsg, acDeployResultTvStatus,
          rlAcDeployResulSn, rlAcDeployResultAddress, rlAcDeployResultContact,
          rlAcDeployResultName, rlAcDeployResultPlace, rlAcDeployResultRecentUploadTime,
          rlAcDeployResultSetting, rlAcDeployResultStatus, tvAcDeployResultPlace,
          viewAcDeployResultDivider);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // layout id instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never get a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps a typed, final reference to each view that the include_elecheck_task_list_top layout must
 * contain, so callers can set texts, images and progress without searching the tree again. The two
 * inflate methods turn that layout resource into a view tree and pass its root to bind. bind
 * resolves every id in a fixed order and either builds the instance or throws, naming the first id
 * it could not find. getRoot returns the LinearLayout that the whole tree hangs from, and no field
 * changes after construction.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.RoundProgressBar;
import com.midarel.lingsi.R;

public final class IncludeElecheckTaskListTopBinding implements ViewBinding {
  /**
   * Root of the tree that bind searched; it is private and reached through getRoot, which returns
   * it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a child found by id under rootView; being final, it keeps the same
   * view for the life of this binding, even if that view is later removed from the tree.
   */
  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final ImageView ivAlertDate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llExpand;

  /**
   * Typed as RoundProgressBar, so the view carrying the id progressbar must be that class or a
   * subclass, otherwise the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundProgressBar progressbar;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCreateDateTitle;

  @NonNull
  public final TextView tvDateAlert;

  @NonNull
  public final TextView tvDateAlertTitle;

  @NonNull
  public final TextView tvElecheckPeople;

  @NonNull
  public final TextView tvElecheckPeopleMobile;

  @NonNull
  public final TextView tvElecheckPeopleTitle;

  @NonNull
  public final TextView tvExceptionCount;

  @NonNull
  public final TextView tvExceptionCountTitle;

  @NonNull
  public final TextView tvNormalCount;

  @NonNull
  public final TextView tvNormalCountTitle;

  @NonNull
  public final TextView tvProgressTitle;

  @NonNull
  public final TextView tvProgressTotal;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskStatusTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private IncludeElecheckTaskListTopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMore, @NonNull ImageView ivAlertDate, @NonNull ImageView ivClose,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llClose, @NonNull LinearLayout llExpand,
      @NonNull RoundProgressBar progressbar, @NonNull TextView tvCreateDate,
      @NonNull TextView tvCreateDateTitle, @NonNull TextView tvDateAlert,
      @NonNull TextView tvDateAlertTitle, @NonNull TextView tvElecheckPeople,
      @NonNull TextView tvElecheckPeopleMobile, @NonNull TextView tvElecheckPeopleTitle,
      @NonNull TextView tvExceptionCount, @NonNull TextView tvExceptionCountTitle,
      @NonNull TextView tvNormalCount, @NonNull TextView tvNormalCountTitle,
      @NonNull TextView tvProgressTitle, @NonNull TextView tvProgressTotal,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskStatusTitle) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.ivAlertDate = ivAlertDate;
    this.ivClose = ivClose;
    this.ivExpand = ivExpand;
    this.llClose = llClose;
    this.llExpand = llExpand;
    this.progressbar = progressbar;
    this.tvCreateDate = tvCreateDate;
    this.tvCreateDateTitle = tvCreateDateTitle;
    this.tvDateAlert = tvDateAlert;
    this.tvDateAlertTitle = tvDateAlertTitle;
    this.tvElecheckPeople = tvElecheckPeople;
    this.tvElecheckPeopleMobile = tvElecheckPeopleMobile;
    this.tvElecheckPeopleTitle = tvElecheckPeopleTitle;
    this.tvExceptionCount = tvExceptionCount;
    this.tvExceptionCountTitle = tvExceptionCountTitle;
    this.tvNormalCount = tvNormalCount;
    this.tvNormalCountTitle = tvNormalCountTitle;
    this.tvProgressTitle = tvProgressTitle;
    this.tvProgressTotal = tvProgressTotal;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskStatusTitle = tvTaskStatusTitle;
  }

  /**
   * Returns the LinearLayout given to bind; when inflate was called without attaching, this is the
   * view to add to a container or pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes until it
   * is added to a container, and nothing is attached.
   */
  @NonNull
  public static IncludeElecheckTaskListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater so it returns the layout root rather than parent, which
   * bind needs; parent still supplies LayoutParams. Attaching is then done by addView, which
   * throws NullPointerException when attachToParent is true and parent is null.
   */
  @NonNull
  public static IncludeElecheckTaskListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_elecheck_task_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, so when several views are absent the message names the earliest.
   * For example, with tv_create_date and tv_task_status both missing, id holds R.id.tv_create_date
   * at the break and tv_task_status is never looked up. findViewById also matches rootView itself
   * and descendants at any depth.
   */
  @NonNull
  public static IncludeElecheckTaskListTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_more;
      // The generic findViewById casts to the variable's type, so a view with this id but of
      // another class throws ClassCastException here instead of breaking out.
      FrameLayout flMore = rootView.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_alert_date;
      ImageView ivAlertDate = rootView.findViewById(id);
      if (ivAlertDate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_expand;
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.progressbar;
      RoundProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_create_date_title;
      TextView tvCreateDateTitle = rootView.findViewById(id);
      if (tvCreateDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_alert;
      TextView tvDateAlert = rootView.findViewById(id);
      if (tvDateAlert == null) {
        break missingId;
      }

      id = R.id.tv_date_alert_title;
      TextView tvDateAlertTitle = rootView.findViewById(id);
      if (tvDateAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_elecheck_people;
      TextView tvElecheckPeople = rootView.findViewById(id);
      if (tvElecheckPeople == null) {
        break missingId;
      }

      id = R.id.tv_elecheck_people_mobile;
      TextView tvElecheckPeopleMobile = rootView.findViewById(id);
      if (tvElecheckPeopleMobile == null) {
        break missingId;
      }

      id = R.id.tv_elecheck_people_title;
      TextView tvElecheckPeopleTitle = rootView.findViewById(id);
      if (tvElecheckPeopleTitle == null) {
        break missingId;
      }

      id = R.id.tv_exception_count;
      TextView tvExceptionCount = rootView.findViewById(id);
      if (tvExceptionCount == null) {
        break missingId;
      }

      id = R.id.tv_exception_count_title;
      TextView tvExceptionCountTitle = rootView.findViewById(id);
      if (tvExceptionCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_normal_count;
      TextView tvNormalCount = rootView.findViewById(id);
      if (tvNormalCount == null) {
        break missingId;
      }

      id = R.id.tv_normal_count_title;
      TextView tvNormalCountTitle = rootView.findViewById(id);
      if (tvNormalCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_title;
      TextView tvProgressTitle = rootView.findViewById(id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      id = R.id.tv_progress_total;
      TextView tvProgressTotal = rootView.findViewById(id);
      if (tvProgressTotal == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_status_title;
      TextView tvTaskStatusTitle = rootView.findViewById(id);
      if (tvTaskStatusTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout, a check made only after all the lookups.
      return new IncludeElecheckTaskListTopBinding((LinearLayout) rootView, flMore, ivAlertDate,
          ivClose, ivExpand, llClose, llExpand, progressbar, tvCreateDate, tvCreateDateTitle,
          tvDateAlert, tvDateAlertTitle, tvElecheckPeople, tvElecheckPeopleMobile,
          tvElecheckPeopleTitle, tvExceptionCount, tvExceptionCountTitle, tvNormalCount,
          tvNormalCountTitle, tvProgressTitle, tvProgressTotal, tvTaskStatus, tvTaskStatusTitle);
    }
    // getResourceName gives the package:id/name form, so an absent iv_close yields a message
    // ending in id/iv_close; an id unknown to these resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

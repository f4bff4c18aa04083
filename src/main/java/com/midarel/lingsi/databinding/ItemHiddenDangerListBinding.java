/*
 * Gives typed access to the item_hidden_danger_list layout: a ShadowLayout root with two
 * ImageViews, one plain View and five TextViews. inflate creates the view tree and hands it to
 * bind. bind resolves every child by id, stopping at the first that is absent, and builds the
 * binding only when all eight are present. The public fields are final and filled once in the
 * constructor, so a binding can be kept, for example in a list item holder, and reused without
 * repeating lookups.
 */
package com.midarel.lingsi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class ItemHiddenDangerListBinding implements ViewBinding {
  /**
   * The root is typed as ShadowLayout because bind casts to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivHiddenDanger;

  @NonNull
  public final ImageView ivHiddenDangerType;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvHiddenDangerType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  private ItemHiddenDangerListBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivHiddenDanger, @NonNull ImageView ivHiddenDangerType, @NonNull View line,
      @NonNull TextView tvHiddenDangerType, @NonNull TextView tvName, @NonNull TextView tvPerson,
      @NonNull TextView tvPosition, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHiddenDanger = ivHiddenDanger;
    this.ivHiddenDangerType = ivHiddenDangerType;
    this.line = line;
    this.tvHiddenDangerType = tvHiddenDangerType;
    this.tvName = tvName;
    this.tvPerson = tvPerson;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHiddenDangerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHiddenDangerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens separately through addView, so
    // attachToParent true with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_hidden_danger_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHiddenDangerListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // Each step stores the id before calling findViewById, so the break leaves the failing id in
    // place for the error message below. findViewById searches rootView and everything beneath it.
    missingId: {
      id = R.id.iv_hidden_danger;
      ImageView ivHiddenDanger = rootView.findViewById(id);
      if (ivHiddenDanger == null) {
        break missingId;
      }

      id = R.id.iv_hidden_danger_type;
      ImageView ivHiddenDangerType = rootView.findViewById(id);
      if (ivHiddenDangerType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_hidden_danger_type;
      TextView tvHiddenDangerType = rootView.findViewById(id);
      if (tvHiddenDangerType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to ShadowLayout throws ClassCastException if bind is given a root of another type.
      return new ItemHiddenDangerListBinding((ShadowLayout) rootView, ivHiddenDanger,
          ivHiddenDangerType, line, tvHiddenDangerType, tvName, tvPerson, tvPosition, tvTime);
    }
    // Only a break reaches this line. For example, with tv_person missing, the lookups for the
    // first five ids succeed, id is left at R.id.tv_person, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

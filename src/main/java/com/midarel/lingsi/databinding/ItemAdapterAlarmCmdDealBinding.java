/*
 * Binds the four child views of one alarm command item to typed fields: an icon, its background
 * image, a ShadowLayout and a label. Both inflate overloads inflate the item layout and pass the
 * root to bind. bind looks up each child by id and throws a NullPointerException naming the first
 * one absent, so a returned binding never holds a null field.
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

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class ItemAdapterAlarmCmdDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCmd;

  @NonNull
  public final ImageView ivCmdBg;

  @NonNull
  public final ShadowLayout slBg;

  @NonNull
  public final TextView tvCmd;

  private ItemAdapterAlarmCmdDealBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCmd,
      @NonNull ImageView ivCmdBg, @NonNull ShadowLayout slBg, @NonNull TextView tvCmd) {
    this.rootView = rootView;
    this.ivCmd = ivCmd;
    this.ivCmdBg = ivCmdBg;
    this.slBg = slBg;
    this.tvCmd = tvCmd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterAlarmCmdDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterAlarmCmdDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to the parent by hand when asked, so bind always
    // receives the item root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_adapter_alarm_cmd_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterAlarmCmdDealBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_cmd;
      ImageView ivCmd = rootView.findViewById(id);
      if (ivCmd == null) {
        break missingId;
      }

      id = R.id.iv_cmd_bg;
      ImageView ivCmdBg = rootView.findViewById(id);
      if (ivCmdBg == null) {
        break missingId;
      }

      id = R.id.sl_bg;
      // The generic findViewById result is cast to ShadowLayout on assignment, so an sl_bg element
      // of another view class throws ClassCastException here instead of reaching the missing-id
      // branch.
      ShadowLayout slBg = rootView.findViewById(id);
      if (slBg == null) {
        break missingId;
      }

      id = R.id.tv_cmd;
      TextView tvCmd = rootView.findViewById(id);
      if (tvCmd == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new ItemAdapterAlarmCmdDealBinding((LinearLayout) rootView, ivCmd, ivCmdBg, slBg,
          tvCmd);
    }
    // For example, with only tv_cmd absent, id still holds R.id.tv_cmd here and the message ends
    // with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

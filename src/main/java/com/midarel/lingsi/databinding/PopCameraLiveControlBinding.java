/*
 * Holds typed references to the views of the pop_camera_live_control layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree from R.layout.pop_camera_live_control and
 * pass it to bind. bind looks up fourteen child views by ID and only then calls the private
 * constructor, so every public field is non-null in any instance. A missing ID stops bind at that
 * view and throws NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.midarel.common.widgets.ShadowLayout;
import com.midarel.lingsi.R;

public final class PopCameraLiveControlBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alarmCountdownTv;

  @NonNull
  public final ImageView alarmIv;

  /**
   * ShadowLayout is a custom container from the shared widgets package; three are bound here:
   * alarmSl, callSl and lightSl.
   */
  @NonNull
  public final ShadowLayout alarmSl;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final ShadowLayout callSl;

  @NonNull
  public final TextView callTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView lightIv;

  @NonNull
  public final ShadowLayout lightSl;

  @NonNull
  public final TextView lightTv;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final LinearLayout popPlayerContainer;

  @NonNull
  public final TextView streamTv;

  @NonNull
  public final TextView titleTv;

  private PopCameraLiveControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alarmCountdownTv, @NonNull ImageView alarmIv, @NonNull ShadowLayout alarmSl,
      @NonNull TextView alarmTv, @NonNull ShadowLayout callSl, @NonNull TextView callTv,
      @NonNull ImageView closeIv, @NonNull ImageView lightIv, @NonNull ShadowLayout lightSl,
      @NonNull TextView lightTv, @NonNull LinearLayout playerContainer,
      @NonNull LinearLayout popPlayerContainer, @NonNull TextView streamTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.alarmCountdownTv = alarmCountdownTv;
    this.alarmIv = alarmIv;
    this.alarmSl = alarmSl;
    this.alarmTv = alarmTv;
    this.callSl = callSl;
    this.callTv = callTv;
    this.closeIv = closeIv;
    this.lightIv = lightIv;
    this.lightSl = lightSl;
    this.lightTv = lightTv;
    this.playerContainer = playerContainer;
    this.popPlayerContainer = popPlayerContainer;
    this.streamTv = streamTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent overload: the root is created detached, and its XML layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static PopCameraLiveControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called on it
   * directly.
   */
  @NonNull
  public static PopCameraLiveControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the returned view while the parent still
    // supplies its LayoutParams, so bind searches this layout's own tree.
    View root = inflater.inflate(R.layout.pop_camera_live_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in declaration order and fails on the first absent ID; id holds that ID
   * when the labeled block is left.
   */
  @NonNull
  public static PopCameraLiveControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.alarmCountdownTv;
      TextView alarmCountdownTv = rootView.findViewById(id);
      if (alarmCountdownTv == null) {
        break missingId;
      }

      id = R.id.alarmIv;
      ImageView alarmIv = rootView.findViewById(id);
      if (alarmIv == null) {
        break missingId;
      }

      id = R.id.alarmSl;
      ShadowLayout alarmSl = rootView.findViewById(id);
      if (alarmSl == null) {
        break missingId;
      }

      id = R.id.alarmTv;
      TextView alarmTv = rootView.findViewById(id);
      if (alarmTv == null) {
        break missingId;
      }

      id = R.id.callSl;
      ShadowLayout callSl = rootView.findViewById(id);
      if (callSl == null) {
        break missingId;
      }

      id = R.id.callTv;
      TextView callTv = rootView.findViewById(id);
      if (callTv == null) {
        break missingId;
      }

      // This ID is the snake_case close_iv while the other lookups use camelCase IDs; the field is
      // still closeIv, so renaming the ID in the layout means changing this line.
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.lightIv;
      ImageView lightIv = rootView.findViewById(id);
      if (lightIv == null) {
        break missingId;
      }

      id = R.id.lightSl;
      ShadowLayout lightSl = rootView.findViewById(id);
      if (lightSl == null) {
        break missingId;
      }

      id = R.id.lightTv;
      TextView lightTv = rootView.findViewById(id);
      if (lightTv == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      LinearLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.popPlayerContainer;
      LinearLayout popPlayerContainer = rootView.findViewById(id);
      if (popPlayerContainer == null) {
        break missingId;
      }

      id = R.id.streamTv;
      TextView streamTv = rootView.findViewById(id);
      if (streamTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments must match the constructor's positional order; the three ShadowLayout, three
      // ImageView and six TextView arguments could each be swapped within their type without a
      // compile error.
      return new PopCameraLiveControlBinding((ConstraintLayout) rootView, alarmCountdownTv, alarmIv,
          alarmSl, alarmTv, callSl, callTv, closeIv, lightIv, lightSl, lightTv, playerContainer,
          popPlayerContainer, streamTv, titleTv);
    }
    // Reached only after a break; getResourceName converts the last attempted ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

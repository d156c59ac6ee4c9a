/*
 * Binds the key_fragment_home_hw layout, a NestedScrollView root with nine required children, to
 * final fields. It has the same shape as the home binding but also requires iv_speed. The inflate
 * overloads build the tree and delegate to bind, which resolves the children in a fixed order.
 * bind constructs the binding only if every lookup succeeds; otherwise it throws, naming the first
 * missing ID.
 */
package com.dalvebex.traffic137236.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvebex.traffic137236.R;

public final class KeyFragmentHomeHwBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivDefender;

  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final ImageView ivSafe;

  /**
   * Required like the other images; a layout without iv_speed cannot be bound by this class and
   * makes bind throw.
   */
  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivWifiState;

  @NonNull
  public final LinearLayout llWifiState;

  @NonNull
  public final TextView tvSignalStrength;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiState;

  public KeyFragmentHomeHwBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivDefender, @NonNull ImageView ivNet, @NonNull ImageView ivSafe,
      @NonNull ImageView ivSpeed, @NonNull ImageView ivWifiState,
      @NonNull LinearLayout llWifiState, @NonNull TextView tvSignalStrength,
      @NonNull TextView tvTitle, @NonNull TextView tvWifiState) {
    this.rootView = rootView;
    this.ivDefender = ivDefender;
    this.ivNet = ivNet;
    this.ivSafe = ivSafe;
    this.ivSpeed = ivSpeed;
    this.ivWifiState = ivWifiState;
    this.llWifiState = llWifiState;
    this.tvSignalStrength = tvSignalStrength;
    this.tvTitle = tvTitle;
    this.tvWifiState = tvWifiState;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyFragmentHomeHwBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyFragmentHomeHwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; addView below does the
    // attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.key_fragment_home_hw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyFragmentHomeHwBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still holding that view's ID, so only the first missing
    // view in this sequence is reported.
    missingId: {
      id = R.id.iv_defender;
      ImageView ivDefender = rootView.findViewById(id);
      if (ivDefender == null) {
        break missingId;
      }

      id = R.id.iv_net;
      ImageView ivNet = rootView.findViewById(id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.iv_safe;
      ImageView ivSafe = rootView.findViewById(id);
      if (ivSafe == null) {
        break missingId;
      }

      // Checked fourth, after iv_safe; if iv_speed and any later view are both absent, only
      // iv_speed is reported.
      id = R.id.iv_speed;
      ImageView ivSpeed = rootView.findViewById(id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_wifi_state;
      ImageView ivWifiState = rootView.findViewById(id);
      if (ivWifiState == null) {
        break missingId;
      }

      id = R.id.ll_wifi_state;
      LinearLayout llWifiState = rootView.findViewById(id);
      if (llWifiState == null) {
        break missingId;
      }

      id = R.id.tv_signal_strength;
      TextView tvSignalStrength = rootView.findViewById(id);
      if (tvSignalStrength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_state;
      TextView tvWifiState = rootView.findViewById(id);
      if (tvWifiState == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a NestedScrollView; it is reached
      // only after all nine lookups succeed.
      return new KeyFragmentHomeHwBinding((NestedScrollView) rootView, ivDefender, ivNet, ivSafe,
          ivSpeed, ivWifiState, llWifiState, tvSignalStrength, tvTitle, tvWifiState);
    }
    // getResourceName returns the package:type/entry form; for example, a missing iv_speed gives a
    // message ending in id/iv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the key_fragment_home layout, whose root is a NestedScrollView, to eight typed child
 * fields. inflate creates the tree and defers to bind, which resolves each child by ID in a fixed
 * order. bind constructs the binding only when all eight children are present; otherwise it
 * throws, naming the first missing ID. All fields are final, so a binding refers to a single view
 * tree for its whole life.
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

public final class KeyFragmentHomeBinding implements ViewBinding {
  /**
   * Scrolling root returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivDefender;

  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final ImageView ivSafe;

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

  public KeyFragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivDefender,
      @NonNull ImageView ivNet, @NonNull ImageView ivSafe, @NonNull ImageView ivWifiState,
      @NonNull LinearLayout llWifiState, @NonNull TextView tvSignalStrength,
      @NonNull TextView tvTitle, @NonNull TextView tvWifiState) {
    this.rootView = rootView;
    this.ivDefender = ivDefender;
    this.ivNet = ivNet;
    this.ivSafe = ivSafe;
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
  public static KeyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.key_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found, which the code after the block
    // turns into a name. findViewById also matches rootView itself, not only its descendants.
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

      // The cast throws ClassCastException if rootView is not a NestedScrollView, and it runs only
      // after all eight lookups have passed.
      return new KeyFragmentHomeBinding((NestedScrollView) rootView, ivDefender, ivNet, ivSafe,
          ivWifiState, llWifiState, tvSignalStrength, tvTitle, tvWifiState);
    }
    // For example, a layout lacking tv_wifi_state passes the first seven checks and reports a
    // resource name ending in id/tv_wifi_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

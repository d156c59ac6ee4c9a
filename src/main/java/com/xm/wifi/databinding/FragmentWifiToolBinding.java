/*
 * Wraps fragment_wifi_tool, whose root is a LinearLayout, exposing a header view, a Lottie
 * animation, two text views and a tool RecyclerView as final fields. inflate creates the tree and
 * optionally adds it to a parent, then delegates to bind. bind resolves each child in a fixed
 * order and throws on the first absent one, so a returned binding never holds nulls.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xm.wifi.R;

/** Binds fragment_wifi_tool. */
public final class FragmentWifiToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget carrying the top_bg ID satisfies the lookup.
   */
  @NonNull
  public final View topBg;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView wifiSafeButton;

  @NonNull
  public final RecyclerView toolList;

  private FragmentWifiToolBinding(@NonNull LinearLayout rootView, @NonNull View topBg, @NonNull LottieAnimationView animation, @NonNull TextView countText, @NonNull TextView wifiSafeButton, @NonNull RecyclerView toolList) {
    this.rootView = rootView;
    this.topBg = topBg;
    this.animation = animation;
    this.countText = countText;
    this.wifiSafeButton = wifiSafeButton;
    this.toolList = toolList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root itself. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_wifi_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiToolBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the failure message after the labelled block names
    // the view that broke the chain.
    int id;
    missingId: {
      id = R.id.top_bg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.animation;
      // findViewById infers its return type from the variable. If the animation ID belongs to a
      // non-Lottie view, the assignment throws ClassCastException instead of returning null.
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.wifi_safe_button;
      TextView wifiSafeButton = rootView.findViewById(id);
      if (wifiSafeButton == null) {
        break missingId;
      }

      id = R.id.tool_list;
      RecyclerView toolList = rootView.findViewById(id);
      if (toolList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive the root of this layout.
      return new FragmentWifiToolBinding((LinearLayout) rootView, topBg, animation, countText, wifiSafeButton, toolList);
    }
    // Reached only through a break. The resource name, rather than the raw integer, makes the
    // exception readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

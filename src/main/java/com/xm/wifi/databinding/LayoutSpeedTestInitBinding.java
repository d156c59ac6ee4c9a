/*
 * Wraps layout_speed_test_init, whose FrameLayout root holds a SpeedProgressView, three
 * SpeedValueView instances, and several text views and panels, including start, result, ad and
 * offline areas. The inflate overloads build the tree and pass its root to bind. bind checks all
 * eleven children in a fixed sequence and throws at the first ID it cannot resolve. A returned
 * binding therefore has every field set. Callers tell the three SpeedValueView fields apart only
 * by the ID each came from.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;
import com.xm.wifi.speedtest.view.SpeedProgressView;
import com.xm.wifi.speedtest.view.SpeedValueView;

/** Binds layout_speed_test_init. */
public final class LayoutSpeedTestInitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * SpeedProgressView is an app view class. The field simply holds the instance found under
   * progress_view.
   */
  @NonNull
  public final SpeedProgressView progressView;

  /**
   * speedValueView, downloadValueView and uploadValueView share one class and differ only by the
   * IDs bind looks up.
   */
  @NonNull
  public final SpeedValueView speedValueView;

  @NonNull
  public final SpeedValueView downloadValueView;

  @NonNull
  public final SpeedValueView uploadValueView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout progressPanel;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final LinearLayout offlineLayout;

  private LayoutSpeedTestInitBinding(@NonNull FrameLayout rootView, @NonNull SpeedProgressView progressView, @NonNull SpeedValueView speedValueView, @NonNull SpeedValueView downloadValueView, @NonNull SpeedValueView uploadValueView, @NonNull TextView summaryText, @NonNull LinearLayout progressPanel, @NonNull LinearLayout statusLayout, @NonNull TextView startButton, @NonNull FrameLayout adContainer, @NonNull TextView resultText, @NonNull LinearLayout offlineLayout) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.speedValueView = speedValueView;
    this.downloadValueView = downloadValueView;
    this.uploadValueView = uploadValueView;
    this.summaryText = summaryText;
    this.progressPanel = progressPanel;
    this.statusLayout = statusLayout;
    this.startButton = startButton;
    this.adContainer = adContainer;
    this.resultText = resultText;
    this.offlineLayout = offlineLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedTestInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedTestInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root passed to bind is this layout's FrameLayout. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_speed_test_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedTestInitBinding bind(@NonNull View rootView) {
    // Each lookup first records its ID here. The labelled block's exit path uses this value to
    // name the failing view.
    int id;
    missingId: {
      id = R.id.progress_view;
      // The inferred generic cast throws ClassCastException if progress_view is not a
      // SpeedProgressView.
      SpeedProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.speed_value_view;
      SpeedValueView speedValueView = rootView.findViewById(id);
      if (speedValueView == null) {
        break missingId;
      }

      // If upload_value_view is absent, the chain stops at that step and the exception names it.
      id = R.id.download_value_view;
      SpeedValueView downloadValueView = rootView.findViewById(id);
      if (downloadValueView == null) {
        break missingId;
      }

      id = R.id.upload_value_view;
      SpeedValueView uploadValueView = rootView.findViewById(id);
      if (uploadValueView == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = rootView.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.progress_panel;
      LinearLayout progressPanel = rootView.findViewById(id);
      if (progressPanel == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      // ad_container is also an ID in fragment_safe_detect. The lookup only searches the subtree
      // under rootView, so it finds this layout's container.
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.offline_layout;
      LinearLayout offlineLayout = rootView.findViewById(id);
      if (offlineLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The root cast requires a FrameLayout.
      return new LayoutSpeedTestInitBinding((FrameLayout) rootView, progressView, speedValueView, downloadValueView, uploadValueView, summaryText, progressPanel, statusLayout, startButton, adContainer, resultText, offlineLayout);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the views of the activity_wifi_safe layout. One of them,
 * loadingLayout, is itself a binding of a nested layout rather than a plain view. inflate creates
 * the layout and passes its root to bind. bind finds the views in a fixed order and throws naming
 * the first missing id, so every field of a returned binding is set. The root must be a
 * FrameLayout, as bind casts it.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;
import com.xm.wifi.toolmodel.view.FunctionFinishPage;
import com.xm.wifi.toolmodel.view.FunctionGuideFinishPage;

/** Binds activity_wifi_safe. */
public final class ActivityWifiSafeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A binding for the nested loading layout rather than a view; its own views are reached through
   * it.
   */
  @NonNull
  public final LayoutFunctionLoadingBinding loadingLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FunctionFinishPage finishPage;

  @NonNull
  public final FunctionGuideFinishPage guideFinishPage;

  private ActivityWifiSafeBinding(@NonNull FrameLayout rootView, @NonNull LayoutFunctionLoadingBinding loadingLayout, @NonNull ImageView ivBack, @NonNull FunctionFinishPage finishPage, @NonNull FunctionGuideFinishPage guideFinishPage) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.ivBack = ivBack;
    this.finishPage = finishPage;
    this.guideFinishPage = guideFinishPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the root itself is returned; a given parent only supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_wifi_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSafeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.loading_layout;
      // Found as a plain View because it is only handed on to LayoutFunctionLoadingBinding.bind,
      // which binds the nested layout's own views.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested layout is bound first.
      LayoutFunctionLoadingBinding binding_loadingLayout = LayoutFunctionLoadingBinding.bind(loadingLayout);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.finish_page;
      FunctionFinishPage finishPage = rootView.findViewById(id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.guide_finish_page;
      FunctionGuideFinishPage guideFinishPage = rootView.findViewById(id);
      if (guideFinishPage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityWifiSafeBinding((FrameLayout) rootView, binding_loadingLayout, ivBack, finishPage, guideFinishPage);
    }
    // The full resource name of the missing id, in package:id/name form, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on purpose, with nothing dereferenced, to report a layout that lacks a required view
    // as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

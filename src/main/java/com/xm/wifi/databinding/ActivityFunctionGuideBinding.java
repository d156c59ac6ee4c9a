/*
 * Keeps typed references to the views of the activity_function_guide layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required view by id
 * in a fixed order and fails on the first one it cannot find, so a finished binding never has a
 * null field. The layout's root must be a ConstraintLayout, since bind casts it.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xm.wifi.R;

/** Binds activity_function_guide. */
public final class ActivityFunctionGuideBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot and by the inflate and bind calls' bindings.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView guideButton;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityFunctionGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView, @NonNull TextView skipButton, @NonNull TextView countView, @NonNull ImageView iconView, @NonNull TextView guideButton, @NonNull LottieAnimationView lottieView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.skipButton = skipButton;
    this.countView = countView;
    this.iconView = iconView;
    this.guideButton = guideButton;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added to a parent
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the root rather than the parent.
    // The parent still supplies layout parameters, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_function_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionGuideBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error below, and reaching the
    // return means every view was found.
    missingId: {
      id = R.id.bg_view;
      // findViewById searches the whole tree under rootView. If two views share an id, the first
      // one found is taken.
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.count_view;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.guide_button;
      TextView guideButton = rootView.findViewById(id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityFunctionGuideBinding((ConstraintLayout) rootView, bgView, skipButton, countView, iconView, guideButton, lottieView, recyclerView);
    }
    // getResourceName gives the full name of the missing id, in package:id/name form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose, with nothing dereferenced, to report a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

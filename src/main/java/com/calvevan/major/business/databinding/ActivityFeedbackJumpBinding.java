/*
 * Binds a layout whose root is a FrameLayout, and keeps only that root. Both inflate overloads end
 * in bind, which wraps an existing view.
 */
package com.calvevan.major.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvevan.major.business.R;

/** Binds activity_feedback_jump. */
public final class ActivityFeedbackJumpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private ActivityFeedbackJumpBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackJumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand. This way the root comes back as
    // the inflated view itself, while the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_feedback_jump, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackJumpBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null from a Java caller is caught
    // here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new ActivityFeedbackJumpBinding((FrameLayout) rootView);
  }
}

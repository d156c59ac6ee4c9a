/*
 * Wraps layout_function_loading: a LinearLayout with title and subtitle texts, a Lottie animation,
 * a progress text with its ProgressBar, and a RecyclerView. inflate creates the tree and bind
 * resolves the six children in order. A null lookup ends the process with an exception naming the
 * absent ID. Otherwise the private constructor stores all six with the root, so callers may use
 * the fields without null checks.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.xm.wifi.R;

/** Binds layout_function_loading. */
public final class LayoutFunctionLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final TextView progressText;

  /**
   * Paired with progressText; this binding keeps no link between them, so callers update both.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutFunctionLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull LottieAnimationView animView, @NonNull TextView progressText, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.animView = animView;
    this.progressText = progressText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation; parent is required only when it is true.
    View root = inflater.inflate(R.layout.layout_function_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionLoadingBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.anim_view;
      // The inferred cast makes this fail with ClassCastException, not null, if anim_view is a
      // view of another class.
      LottieAnimationView animView = rootView.findViewById(id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // recycler_view is the same constant used by FragmentSafeDetectBinding. The lookup only
      // searches this root's subtree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after six successful lookups. The root must be a LinearLayout.
      return new LayoutFunctionLoadingBinding((LinearLayout) rootView, titleText, subtitleText, animView, progressText, progressBar, recyclerView);
    }
    // The exception message carries the resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

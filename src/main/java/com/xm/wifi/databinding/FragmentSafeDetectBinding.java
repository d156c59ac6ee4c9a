/*
 * Wraps the fragment_safe_detect layout so callers reach its twelve views through typed final
 * fields instead of repeated lookups. Both inflate overloads lead into bind. bind finds every
 * child once under the given root and stops at the first ID it cannot find. Only when all are
 * present does it call the private constructor, so every field of a returned object is non-null.
 * getRoot hands the FrameLayout root to the host, for example as the return value of a fragment's
 * onCreateView.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;

/** Binds fragment_safe_detect. */
public final class FragmentSafeDetectBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts whatever view it receives to FrameLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ImageView ringOuter;

  @NonNull
  public final ImageView ringInner;

  @NonNull
  public final FrameLayout dismissView;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout slideView;

  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentSafeDetectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingView, @NonNull ImageView ringOuter, @NonNull ImageView ringInner, @NonNull FrameLayout dismissView, @NonNull LinearLayout progressLayout, @NonNull TextView statusText, @NonNull RecyclerView recyclerView, @NonNull LinearLayout slideView, @NonNull LinearLayout resultView, @NonNull LinearLayout adLayout, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.ringOuter = ringOuter;
    this.ringInner = ringInner;
    this.dismissView = dismissView;
    this.progressLayout = progressLayout;
    this.statusText = statusText;
    this.recyclerView = recyclerView;
    this.slideView = slideView;
    this.resultView = resultView;
    this.adLayout = adLayout;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes. Use the
    // three-argument form when the eventual container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here. The inflater can then size the
    // root's layout params for that parent while this method decides attachment itself. If
    // attachToParent is true, the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_safe_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeDetectBinding bind(@NonNull View rootView) {
    // Each step stores the ID before its lookup. A break therefore leaves id naming the first view
    // that was not found, for example ring_inner when loading_view and ring_outer both exist.
    int id;
    // Labelled block: a null lookup breaks straight to the throw below and skips the constructor.
    // Reaching the return means all eleven children were found.
    missingId: {
      id = R.id.loading_view;
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ring_outer;
      ImageView ringOuter = rootView.findViewById(id);
      if (ringOuter == null) {
        break missingId;
      }

      id = R.id.ring_inner;
      ImageView ringInner = rootView.findViewById(id);
      if (ringInner == null) {
        break missingId;
      }

      id = R.id.dismiss_view;
      FrameLayout dismissView = rootView.findViewById(id);
      if (dismissView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slide_view;
      LinearLayout slideView = rootView.findViewById(id);
      if (slideView == null) {
        break missingId;
      }

      id = R.id.result_view;
      LinearLayout resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view given to bind is not a FrameLayout.
      return new FragmentSafeDetectBinding((FrameLayout) rootView, loadingView, ringOuter, ringInner, dismissView, progressLayout, statusText, recyclerView, slideView, resultView, adLayout, adContainer);
    }
    // Turns the numeric ID into its full resource name for the exception message. This line runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the views of the activity_launch_spped_up layout, including the custom
 * ProgressLoaderView and FunctionFinishPage. inflate creates the layout and hands its root to
 * bind. bind looks up the nine views in a fixed order and stops at the first id it cannot find,
 * throwing with that id's name, so every field of a returned binding is set. The root must be a
 * FrameLayout, since bind casts it.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;
import com.xm.wifi.toolmodel.view.FunctionFinishPage;
import com.xm.wifi.toolmodel.view.ProgressLoaderView;

/** Binds activity_launch_spped_up. */
public final class ActivityLaunchSppedUpBinding implements ViewBinding {
  /**
   * The outer FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView iconMiddle;

  @NonNull
  public final ImageView iconBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView adButton;

  /**
   * A LinearLayout found inside the tree, distinct from the FrameLayout rootView that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as the custom view class, so the view found under this id must be of that class or one
   * of its subclasses.
   */
  @NonNull
  public final ProgressLoaderView progressLoader;

  @NonNull
  public final FunctionFinishPage finishPage;

  private ActivityLaunchSppedUpBinding(@NonNull FrameLayout rootView, @NonNull ImageView loadingIcon, @NonNull ImageView iconTop, @NonNull ImageView iconMiddle, @NonNull ImageView iconBottom, @NonNull ProgressBar progressBar, @NonNull TextView adButton, @NonNull LinearLayout rootLayout, @NonNull ProgressLoaderView progressLoader, @NonNull FunctionFinishPage finishPage) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.iconTop = iconTop;
    this.iconMiddle = iconMiddle;
    this.iconBottom = iconBottom;
    this.progressBar = progressBar;
    this.adButton = adButton;
    this.rootLayout = rootLayout;
    this.progressLoader = progressLoader;
    this.finishPage = finishPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchSppedUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout_ attributes are dropped until it is placed in a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchSppedUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the root itself comes back; when a parent is given it still
    // sets the layout parameters.
    View root = inflater.inflate(R.layout.activity_launch_spped_up, parent, false);
    // Attaching happens here, after inflation, so bind always receives the root and not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchSppedUpBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it still holds the id that was missing.
    int id;
    // A failed lookup breaks to the error after this labeled block, which skips the rest of the
    // lookups and the constructor.
    missingId: {
      id = R.id.loading_icon;
      // findViewById searches rootView and all of its descendants, and a view of another class
      // under this id fails the assignment with ClassCastException.
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.icon_top;
      ImageView iconTop = rootView.findViewById(id);
      if (iconTop == null) {
        break missingId;
      }

      id = R.id.icon_middle;
      ImageView iconMiddle = rootView.findViewById(id);
      if (iconMiddle == null) {
        break missingId;
      }

      id = R.id.icon_bottom;
      ImageView iconBottom = rootView.findViewById(id);
      if (iconBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ad_button;
      TextView adButton = rootView.findViewById(id);
      if (adButton == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressLoaderView progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.finish_page;
      FunctionFinishPage finishPage = rootView.findViewById(id);
      if (finishPage == null) {
        break missingId;
      }

      // The cast to FrameLayout holds only when the layout's root is a FrameLayout.
      return new ActivityLaunchSppedUpBinding((FrameLayout) rootView, loadingIcon, iconTop, iconMiddle, iconBottom, progressBar, adButton, rootLayout, progressLoader, finishPage);
    }
    // The resource name of the missing id, in package:id/name form, makes the message point at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on purpose, with nothing dereferenced, so a layout lacking a required id fails here
    // rather than later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the shortcut home screen typed access to its layout. inflate builds the tree from
 * activity_home_shortcut, and bind looks up fifteen required child views by id before the private
 * constructor stores them with the FrameLayout root. Once a binding exists every field is final
 * and non-null, so callers can use any of them without null checks. A layout missing any one view
 * fails at bind time rather than on first use.
 */
package com.tool.shortcut.databinding;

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

import com.tool.shortcut.R;

/** Binds activity_home_shortcut. */
public final class ActivityHomeShortcutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final TextView versionText;

  /**
   * Private, so the only way to get an instance is bind, which has already checked all fifteen
   * views.
   */
  private ActivityHomeShortcutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull TextView appName, @NonNull ImageView appIcon, @NonNull ImageView backButton, @NonNull ImageView closeButton, @NonNull LinearLayout contentLayout, @NonNull LinearLayout errorLayout, @NonNull TextView extraText, @NonNull FrameLayout feedContainer, @NonNull LinearLayout loadingLayout, @NonNull ImageView loadingIcon, @NonNull ProgressBar progressBar, @NonNull TextView sourceText, @NonNull FrameLayout splashContainer, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appName = appName;
    this.appIcon = appIcon;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.extraText = extraText;
    this.feedContainer = feedContainer;
    this.loadingLayout = loadingLayout;
    this.loadingIcon = loadingIcon;
    this.progressBar = progressBar;
    this.sourceText = sourceText;
    this.splashContainer = splashContainer;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped and the caller decides
    // how the root is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so the returned view is the layout's root, which bind needs. When
    // a parent is given it still supplies the root's layout params, and attaching is done by hand
    // afterwards. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_home_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeShortcutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the fifteen lookups, and the block is left at the first
    // null, so id ends up naming that view. Lookups run in field order, so with both ad_container
    // and version_text missing, the message names ad_container.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.feed_container;
      FrameLayout feedContainer = rootView.findViewById(id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.source_text;
      TextView sourceText = rootView.findViewById(id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = rootView.findViewById(id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. The children are found anywhere
      // in its subtree, so moving a view deeper in the XML does not break bind.
      return new ActivityHomeShortcutBinding((FrameLayout) rootView, adContainer, appName, appIcon, backButton, closeButton, contentLayout, errorLayout, extraText, feedContainer, loadingLayout, loadingIcon, progressBar, sourceText, splashContainer, versionText);
    }
    // getResourceName gives the package:type/entry form for the message, and itself throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

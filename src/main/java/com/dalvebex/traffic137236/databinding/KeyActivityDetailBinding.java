/*
 * Gives typed access to the nine child views of the key_activity_detail layout, including a
 * FakeStatusBar, a RecyclerView and several text and image views, under a ConstraintLayout root.
 * Inflation always goes through bind, which resolves each ID in turn and either builds the
 * instance or throws a NullPointerException naming the first ID not found. Fields never change
 * after construction.
 */
package com.dalvebex.traffic137236.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvevan.major.base.view.FakeStatusBar;
import com.dalvebex.traffic137236.R;

public final class KeyActivityDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as FakeStatusBar, so the layout element with this ID must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * bind only finds this view and does not set it up, so the caller must attach an adapter and a
   * layout manager.
   */
  @NonNull
  public final RecyclerView rlvDelayInfo;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Stores the references as given, with no null checks.
   */
  public KeyActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull FrameLayout flLoading,
      @NonNull ImageView ivBack, @NonNull ImageView ivHelp, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rlvDelayInfo, @NonNull TextView tvEmptyTip,
      @NonNull TextView tvPageTitle, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.flLoading = flLoading;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.llEmpty = llEmpty;
    this.rlvDelayInfo = rlvDelayInfo;
    this.tvEmptyTip = tvEmptyTip;
    this.tvPageTitle = tvPageTitle;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done below so that the layout's root,
    // not parent, is returned.
    View root = inflater.inflate(R.layout.key_activity_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyActivityDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and jumps to the error path, with id set to
    // the last ID tried.
    missingId: {
      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rlv_delay_info;
      RecyclerView rlvDelayInfo = rootView.findViewById(id);
      if (rlvDelayInfo == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = rootView.findViewById(id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = rootView.findViewById(id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // This cast requires the view passed to bind to be a ConstraintLayout.
      return new KeyActivityDetailBinding((ConstraintLayout) rootView, fakeStatusBar, flLoading,
          ivBack, ivHelp, llEmpty, rlvDelayInfo, tvEmptyTip, tvPageTitle, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that lacks a view fails here at bind time rather
    // than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the key_activity_net layout in typed final fields, so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up eleven ids under that root in a fixed order and passes the results to the
 * constructor, with the root cast to ConstraintLayout. The first id that finds no view ends the
 * lookups with a NullPointerException naming it, so a returned binding never holds a null view.
 */
package com.dalvebex.traffic137236.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvebex.traffic137236.R;

public final class KeyActivityNetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so those
   * views can be shown or hidden as one.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final RecyclerView rlvDevice;

  @NonNull
  public final TextView tvDeviceNum;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given. The annotations are not checked at runtime, so only a
   * binding built through bind is known to have no null fields.
   */
  public KeyActivityNetBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoading,
      @NonNull Group groupResult, @NonNull ImageView ivBack, @NonNull ImageView ivLoading,
      @NonNull ImageView ivMain, @NonNull RecyclerView rlvDevice, @NonNull TextView tvDeviceNum,
      @NonNull TextView tvIpAddress, @NonNull TextView tvRefresh, @NonNull TextView tvScanTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.groupResult = groupResult;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.ivMain = ivMain;
    this.rlvDevice = rlvDevice;
    this.tvDeviceNum = tvDeviceNum;
    this.tvIpAddress = tvIpAddress;
    this.tvRefresh = tvRefresh;
    this.tvScanTip = tvScanTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyActivityNetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the root is added to
    // some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyActivityNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent only supplies LayoutParams for the root, and attaching
    // is done below by hand. When attachToParent is true, parent must not be null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.key_activity_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyActivityNetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed. Because lookups run in this order, if both
    // group_loading and tv_title are missing, only group_loading is reported.
    missingId: {
      id = R.id.group_loading;
      Group groupLoading = rootView.findViewById(id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.group_result;
      Group groupResult = rootView.findViewById(id);
      if (groupResult == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = rootView.findViewById(id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.rlv_device;
      RecyclerView rlvDevice = rootView.findViewById(id);
      if (rlvDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      TextView tvDeviceNum = rootView.findViewById(id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      TextView tvScanTip = rootView.findViewById(id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than a missing-id error.
      return new KeyActivityNetBinding((ConstraintLayout) rootView, groupLoading, groupResult,
          ivBack, ivLoading, ivMain, rlvDevice, tvDeviceNum, tvIpAddress, tvRefresh, tvScanTip,
          tvTitle);
    }
    // Gives the full resource name, for example "com.dalvebex.traffic137236:id/tv_title", of the id
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

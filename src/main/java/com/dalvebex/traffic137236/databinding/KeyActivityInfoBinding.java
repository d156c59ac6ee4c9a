/*
 * Exposes typed fields for the eleven child views of the key_activity_info layout plus its
 * ConstraintLayout root. Either inflate overload hands the new root to bind, and bind also works
 * on a view that is already inflated. bind looks up each ID in field order and builds the instance
 * only when every lookup succeeds; otherwise it throws a NullPointerException with the missing
 * ID's name.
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
import androidx.viewbinding.ViewBinding;

import com.dalvebex.traffic137236.R;

public final class KeyActivityInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The four ll fields are typed ConstraintLayout, so the matching layout elements must be
   * ConstraintLayouts for the assignments in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llBrand;

  @NonNull
  public final ConstraintLayout llFreeStorage;

  @NonNull
  public final ConstraintLayout llMemory;

  @NonNull
  public final ConstraintLayout llTotalStorage;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvFreeStorage;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalStorage;

  /**
   * Plain assignment; the non-null contract is enforced by bind, not here.
   */
  public KeyActivityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout llBrand, @NonNull ConstraintLayout llFreeStorage,
      @NonNull ConstraintLayout llMemory, @NonNull ConstraintLayout llTotalStorage,
      @NonNull TextView tvBrand, @NonNull TextView tvDeviceTitle, @NonNull TextView tvFreeStorage,
      @NonNull TextView tvMemory, @NonNull TextView tvTitle, @NonNull TextView tvTotalStorage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBrand = llBrand;
    this.llFreeStorage = llFreeStorage;
    this.llMemory = llMemory;
    this.llTotalStorage = llTotalStorage;
    this.tvBrand = tvBrand;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvFreeStorage = tvFreeStorage;
    this.tvMemory = tvMemory;
    this.tvTitle = tvTitle;
    this.tvTotalStorage = tvTotalStorage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that was passed to bind.
    return rootView;
  }

  @NonNull
  public static KeyActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the caller's attach choice is applied just
    // below.
    View root = inflater.inflate(R.layout.key_activity_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyActivityInfoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Every lookup must succeed; the first null breaks out with id still naming that view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_brand;
      // findViewById is generic, so its type comes from this declaration, and a view of a
      // different class throws ClassCastException.
      ConstraintLayout llBrand = rootView.findViewById(id);
      if (llBrand == null) {
        break missingId;
      }

      id = R.id.ll_free_storage;
      ConstraintLayout llFreeStorage = rootView.findViewById(id);
      if (llFreeStorage == null) {
        break missingId;
      }

      id = R.id.ll_memory;
      ConstraintLayout llMemory = rootView.findViewById(id);
      if (llMemory == null) {
        break missingId;
      }

      id = R.id.ll_total_storage;
      ConstraintLayout llTotalStorage = rootView.findViewById(id);
      if (llTotalStorage == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = rootView.findViewById(id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_free_storage;
      TextView tvFreeStorage = rootView.findViewById(id);
      if (tvFreeStorage == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = rootView.findViewById(id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_storage;
      TextView tvTotalStorage = rootView.findViewById(id);
      if (tvTotalStorage == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new KeyActivityInfoBinding((ConstraintLayout) rootView, ivBack, llBrand, llFreeStorage,
          llMemory, llTotalStorage, tvBrand, tvDeviceTitle, tvFreeStorage, tvMemory, tvTitle,
          tvTotalStorage);
    }
    // getResourceName turns the numeric ID into a readable name for the message; it can itself
    // throw Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

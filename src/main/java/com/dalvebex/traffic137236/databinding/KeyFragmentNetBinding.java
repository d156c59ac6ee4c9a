/*
 * Binds the key_fragment_net layout, a NestedScrollView root with eight required children, to
 * final fields: five images, a LinearLayout and two text views. The inflate overloads create the
 * view tree and pass it to bind, which looks up each child by ID in declaration order. bind builds
 * the binding only if every child exists; otherwise it throws, naming the first missing ID.
 */
package com.dalvebex.traffic137236.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvebex.traffic137236.R;

public final class KeyFragmentNetBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Looked up as an ImageView; if the view with ID cl_info has a different type, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView clInfo;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivShopping;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llTools1;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvTitle;

  public KeyFragmentNetBinding(@NonNull NestedScrollView rootView, @NonNull ImageView clInfo,
      @NonNull ImageView ivGame, @NonNull ImageView ivInfo, @NonNull ImageView ivShopping,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llTools1, @NonNull TextView tvInfoTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivGame = ivGame;
    this.ivInfo = ivInfo;
    this.ivShopping = ivShopping;
    this.ivVideo = ivVideo;
    this.llTools1 = llTools1;
    this.tvInfoTitle = tvInfoTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyFragmentNetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyFragmentNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; addView below attaches on
    // request and requires a non-null parent then.
    View root = inflater.inflate(R.layout.key_fragment_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyFragmentNetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view's ID; cl_info is checked
    // first, so it is reported ahead of any later missing view.
    missingId: {
      id = R.id.cl_info;
      ImageView clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = rootView.findViewById(id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_shopping;
      ImageView ivShopping = rootView.findViewById(id);
      if (ivShopping == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_tools1;
      LinearLayout llTools1 = rootView.findViewById(id);
      if (llTools1 == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = rootView.findViewById(id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a NestedScrollView, even though
      // all eight children were found.
      return new KeyFragmentNetBinding((NestedScrollView) rootView, clInfo, ivGame, ivInfo,
          ivShopping, ivVideo, llTools1, tvInfoTitle, tvTitle);
    }
    // For example, a layout lacking ll_tools1 passes five checks and then reports a name ending in
    // id/ll_tools1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

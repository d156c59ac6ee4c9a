/*
 * Holds typed references to the views of the key_activity_speed layout. It has the same twenty
 * views as KeyActivitySafeBinding, plus one more TextView, tv_flow_tip. inflate creates the tree
 * and passes its root to bind, which searches for twenty ids in a fixed sequence and hands the
 * found views, with the root cast to ConstraintLayout, to the constructor. The first id that
 * returns no view aborts the sequence with a NullPointerException carrying its resource name, so
 * each field of a returned binding is non-null. getRoot hands back that same root for placing the
 * tree on screen.
 */
package com.dalvebex.traffic137236.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvebex.traffic137236.R;

public final class KeyActivitySpeedBinding implements ViewBinding {
  /**
   * The View passed to bind, cast to ConstraintLayout. getRoot returns it, and all lookups search
   * from it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelay;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivMemory;

  @NonNull
  public final ImageView ivWifi1;

  @NonNull
  public final ImageView ivWifi2;

  @NonNull
  public final LinearLayout llDelay;

  @NonNull
  public final LinearLayout llMemory;

  @NonNull
  public final LinearLayout llOpt;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llWifi1;

  @NonNull
  public final LinearLayout llWifi2;

  /**
   * A ProgressBar, so progress values can be set directly on this field without casting.
   */
  @NonNull
  public final ProgressBar pvSignal;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFlow;

  /**
   * The one view this binding has beyond KeyActivitySafeBinding's. It is looked up between tv_flow
   * and tv_signal.
   */
  @NonNull
  public final TextView tvFlowTip;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies each argument into its field unchecked. The parameter order mirrors the lookup order in
   * bind, so adding a view means changing both places together.
   */
  public KeyActivitySpeedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelay, @NonNull ImageView ivLoading, @NonNull ImageView ivMain,
      @NonNull ImageView ivMemory, @NonNull ImageView ivWifi1, @NonNull ImageView ivWifi2,
      @NonNull LinearLayout llDelay, @NonNull LinearLayout llMemory, @NonNull LinearLayout llOpt,
      @NonNull LinearLayout llResult, @NonNull LinearLayout llWifi1, @NonNull LinearLayout llWifi2,
      @NonNull ProgressBar pvSignal, @NonNull TextView tvBack, @NonNull TextView tvFlow,
      @NonNull TextView tvFlowTip, @NonNull TextView tvSignal, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDelay = ivDelay;
    this.ivLoading = ivLoading;
    this.ivMain = ivMain;
    this.ivMemory = ivMemory;
    this.ivWifi1 = ivWifi1;
    this.ivWifi2 = ivWifi2;
    this.llDelay = llDelay;
    this.llMemory = llMemory;
    this.llOpt = llOpt;
    this.llResult = llResult;
    this.llWifi1 = llWifi1;
    this.llWifi2 = llWifi2;
    this.pvSignal = pvSignal;
    this.tvBack = tvBack;
    this.tvFlow = tvFlow;
    this.tvFlowTip = tvFlowTip;
    this.tvSignal = tvSignal;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyActivitySpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The root's layout_ attributes stay without
    // parent LayoutParams until the caller places the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyActivitySpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned View is the layout's own root. parent serves
    // only to produce LayoutParams, and attaching is done by the addView call, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.key_activity_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyActivitySpeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this labelled block early, skipping the return below and reaching the
    // throw with id set to the failed lookup. For example, if only tv_flow_tip is missing, the
    // sixteen earlier lookups succeed, the search stops there, and tv_signal, tv_tip and tv_title
    // are never looked up.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delay;
      ImageView ivDelay = rootView.findViewById(id);
      if (ivDelay == null) {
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

      id = R.id.iv_memory;
      ImageView ivMemory = rootView.findViewById(id);
      if (ivMemory == null) {
        break missingId;
      }

      id = R.id.iv_wifi1;
      ImageView ivWifi1 = rootView.findViewById(id);
      if (ivWifi1 == null) {
        break missingId;
      }

      id = R.id.iv_wifi2;
      ImageView ivWifi2 = rootView.findViewById(id);
      if (ivWifi2 == null) {
        break missingId;
      }

      id = R.id.ll_delay;
      LinearLayout llDelay = rootView.findViewById(id);
      if (llDelay == null) {
        break missingId;
      }

      id = R.id.ll_memory;
      LinearLayout llMemory = rootView.findViewById(id);
      if (llMemory == null) {
        break missingId;
      }

      id = R.id.ll_opt;
      LinearLayout llOpt = rootView.findViewById(id);
      if (llOpt == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_wifi1;
      LinearLayout llWifi1 = rootView.findViewById(id);
      if (llWifi1 == null) {
        break missingId;
      }

      id = R.id.ll_wifi2;
      LinearLayout llWifi2 = rootView.findViewById(id);
      if (llWifi2 == null) {
        break missingId;
      }

      id = R.id.pv_signal;
      ProgressBar pvSignal = rootView.findViewById(id);
      if (pvSignal == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_flow;
      TextView tvFlow = rootView.findViewById(id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tv_flow_tip;
      TextView tvFlowTip = rootView.findViewById(id);
      if (tvFlowTip == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      TextView tvSignal = rootView.findViewById(id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after all twenty views are found. A different root
      // type gives ClassCastException instead of the missing-view message.
      return new KeyActivitySpeedBinding((ConstraintLayout) rootView, ivBack, ivDelay, ivLoading,
          ivMain, ivMemory, ivWifi1, ivWifi2, llDelay, llMemory, llOpt, llResult, llWifi1, llWifi2,
          pvSignal, tvBack, tvFlow, tvFlowTip, tvSignal, tvTip, tvTitle);
    }
    // Gives the full resource name, for example "com.dalvebex.traffic137236:id/tv_flow_tip", of the
    // id whose lookup failed. The exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

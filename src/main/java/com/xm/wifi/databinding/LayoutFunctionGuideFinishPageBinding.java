/*
 * Wraps layout_function_guide_finish_page, a LinearLayout holding the finish-page texts and
 * container plus a second block with its own layout, icon, guide texts and button. inflate builds
 * the tree and passes its root to bind. bind walks nine IDs in the order the constructor takes
 * them and throws on the first one it cannot find. A returned binding therefore holds nine
 * non-null child references plus the root.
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
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;

/** Binds layout_function_guide_finish_page. */
public final class LayoutFunctionGuideFinishPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tip;

  @NonNull
  public final FrameLayout container;

  /**
   * Inner LinearLayout found by the ID layout. Its children icon, guideTitle, guideTip and button
   * are also exposed directly.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView guideTitle;

  @NonNull
  public final TextView guideTip;

  @NonNull
  public final TextView button;

  private LayoutFunctionGuideFinishPageBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subTitle, @NonNull TextView tip, @NonNull FrameLayout container, @NonNull LinearLayout layout, @NonNull ImageView icon, @NonNull TextView guideTitle, @NonNull TextView guideTip, @NonNull TextView button) {
    this.rootView = rootView;
    this.title = title;
    this.subTitle = subTitle;
    this.tip = tip;
    this.container = container;
    this.layout = layout;
    this.icon = icon;
    this.guideTitle = guideTitle;
    this.guideTip = guideTip;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionGuideFinishPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionGuideFinishPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or the addView below fails.
    View root = inflater.inflate(R.layout.layout_function_guide_finish_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionGuideFinishPageBinding bind(@NonNull View rootView) {
    // Holds the ID just requested. After a break it identifies the first view that was not found.
    // If both guide_title and guide_tip are absent, for example, it names guide_title.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters, so a failure reflects the
      // earliest absent view in that sequence.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = rootView.findViewById(id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.guide_tip;
      TextView guideTip = rootView.findViewById(id);
      if (guideTip == null) {
        break missingId;
      }

      // button is resolved last. If its ID matches a widget of another type, the implicit cast
      // fails here rather than returning null.
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new LayoutFunctionGuideFinishPageBinding((LinearLayout) rootView, title, subTitle, tip, container, layout, icon, guideTitle, guideTip, button);
    }
    // Builds a readable name for the exception from the ID left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps recycle_item_guide_function, a LinearLayout item with badge, title, description and
 * action-button text views. inflate builds the tree, optionally adds it to a parent, then passes
 * the root to bind. bind checks the four IDs in order and returns a binding only when all exist.
 * Otherwise it throws with the name of the first one missing.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;

/** Binds recycle_item_guide_function. */
public final class RecycleItemGuideFunctionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * A TextView, not a Button; bind's lookup requires the view with action_button to be a TextView
   * or subclass.
   */
  @NonNull
  public final TextView actionButton;

  private RecycleItemGuideFunctionBinding(@NonNull LinearLayout rootView, @NonNull TextView badge, @NonNull TextView title, @NonNull TextView description, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.badge = badge;
    this.title = title;
    this.description = description;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemGuideFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemGuideFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, but attachment happens separately. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_item_guide_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemGuideFunctionBinding bind(@NonNull View rootView) {
    // Records the ID in progress so the failure path can report it.
    int id;
    missingId: {
      // Order matters only for reporting: when several views are absent, the earliest in this
      // sequence is named.
      id = R.id.badge;
      TextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws.
      return new RecycleItemGuideFunctionBinding((LinearLayout) rootView, badge, title, description, actionButton);
    }
    // The numeric ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

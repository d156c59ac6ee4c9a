/*
 * Wraps layout_function_finish_page, exposing its title, subtitle, tip, button and a FrameLayout
 * container beneath a LinearLayout root. Callers either inflate it or pass an already-inflated
 * root to bind. bind confirms all five children exist before building the object, so every field
 * of a returned binding is set.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;

/** Binds layout_function_finish_page. */
public final class LayoutFunctionFinishPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView button;

  /**
   * A FrameLayout the layout reserves for views that callers add at run time.
   */
  @NonNull
  public final FrameLayout container;

  private LayoutFunctionFinishPageBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView subTitle, @NonNull TextView tip, @NonNull TextView button, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.title = title;
    this.subTitle = subTitle;
    this.tip = tip;
    this.button = button;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionFinishPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionFinishPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines so bind always receives the layout's own root, never
    // the parent.
    View root = inflater.inflate(R.layout.layout_function_finish_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionFinishPageBinding bind(@NonNull View rootView) {
    // Set before each lookup. When a lookup returns null, the throw below reports this ID.
    int id;
    missingId: {
      // The ID constants are application-wide; for example title also appears in other layouts.
      // The search covers only the subtree under rootView, so the result depends on the view
      // passed in.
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

      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutFunctionFinishPageBinding((LinearLayout) rootView, title, subTitle, tip, button, container);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

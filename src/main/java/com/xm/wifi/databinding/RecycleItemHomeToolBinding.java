/*
 * Wraps recycle_item_home_tool, a LinearLayout item with an icon and five text views: name, badge,
 * extra, subtitle and title. The inflate overloads create the tree and hand the root to bind. bind
 * resolves the six children in a fixed order and throws at the first unresolved one. A returned
 * binding therefore exposes the root and every child as non-null fields.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;

/** Binds recycle_item_home_tool. */
public final class RecycleItemHomeToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private RecycleItemHomeToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView badge, @NonNull TextView extra, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.badge = badge;
    this.extra = extra;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemHomeToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The root's layout_ attributes are then ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemHomeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided after inflation. When attachToParent is true, the caller must pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_home_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemHomeToolBinding bind(@NonNull View rootView) {
    // Set before each lookup. After a break, it names the first view in the sequence that could
    // not be found.
    int id;
    missingId: {
      // The lookup order differs from the field order in places, for example title last; only the
      // constructor call fixes where each value goes.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.badge;
      TextView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = rootView.findViewById(id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root must be a LinearLayout for
      // the cast to succeed.
      return new RecycleItemHomeToolBinding((LinearLayout) rootView, icon, name, badge, extra, subtitle, title);
    }
    // The exception message uses the resource name of the ID left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

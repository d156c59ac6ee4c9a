/*
 * Binds the views of the key_dialog_edit_wifi layout to typed final fields. Both inflate overloads
 * build the view tree and hand its root to bind, which looks up each required child by ID and
 * passes them all to the constructor. The instance holds only these references, fixed at
 * construction, and getRoot returns the LinearLayout root.
 */
package com.dalvebex.traffic137236.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvebex.traffic137236.R;

public final class KeyDialogEditWifiBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to LinearLayout
   * before storing it here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editWifiName;

  @NonNull
  public final EditText editWifiPwd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public KeyDialogEditWifiBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editWifiName, @NonNull EditText editWifiPwd, @NonNull ImageView ivClose,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editWifiName = editWifiName;
    this.editWifiPwd = editWifiPwd;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyDialogEditWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyDialogEditWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the parent only supplies layout params;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.key_dialog_edit_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyDialogEditWifiBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's ID, so
    // the error below names the first view missing in this order.
    missingId: {
      id = R.id.edit_wifi_name;
      EditText editWifiName = rootView.findViewById(id);
      if (editWifiName == null) {
        break missingId;
      }

      id = R.id.edit_wifi_pwd;
      EditText editWifiPwd = rootView.findViewById(id);
      if (editWifiPwd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new KeyDialogEditWifiBinding((LinearLayout) rootView, editWifiName, editWifiPwd,
          ivClose, tvConfirm, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_confirm gives a message
    // ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

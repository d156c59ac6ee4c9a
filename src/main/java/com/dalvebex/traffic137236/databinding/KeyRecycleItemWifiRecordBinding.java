/*
 * Wraps one row made from key_recycle_item_wifi_record, exposing the two text lines and the edit
 * and delete buttons as final non-null fields. Each call to inflate creates a new view tree and a
 * new binding around it. bind can also wrap an existing row, as long as the four ids are found
 * under it.
 */
package com.dalvebex.traffic137236.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvebex.traffic137236.R;

/** Binds key_recycle_item_wifi_record. */
public final class KeyRecycleItemWifiRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiPwd;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnDelete;

  private KeyRecycleItemWifiRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWifiName, @NonNull TextView tvWifiPwd, @NonNull TextView btnEdit, @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.tvWifiName = tvWifiName;
    this.tvWifiPwd = tvWifiPwd;
    this.btnEdit = btnEdit;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyRecycleItemWifiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyRecycleItemWifiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a given parent supply layout params for the root, while attaching
    // stays with attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.key_recycle_item_wifi_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyRecycleItemWifiRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, leaving that view's id in id for the
    // message below, e.g. R.id.btn_edit when the edit button is absent.
    missingId: {
      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      TextView tvWifiPwd = rootView.findViewById(id);
      if (tvWifiPwd == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // The cast needs the row's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new KeyRecycleItemWifiRecordBinding((LinearLayout) rootView, tvWifiName, tvWifiPwd, btnEdit, btnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the password page typed access to its layout. inflate builds the tree from
 * key_fragment_pwd, and bind finds the eight required child views by id, failing at once with the
 * missing view's resource name. getRoot returns the NestedScrollView root, and every field is
 * final and non-null once a binding exists, so callers need no null checks.
 */
package com.dalvebex.traffic137236.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvebex.traffic137236.R;

/** Binds key_fragment_pwd. */
public final class KeyFragmentPwdBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final TextView btnRandom;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView rlvPwdNum;

  @NonNull
  public final RecyclerView rlvRecord;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private KeyFragmentPwdBinding(@NonNull NestedScrollView rootView, @NonNull EditText etWifiName, @NonNull EditText etWifiPwd, @NonNull TextView btnRandom, @NonNull TextView btnSave, @NonNull RecyclerView rlvPwdNum, @NonNull RecyclerView rlvRecord, @NonNull TextView tvEmpty, @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.btnRandom = btnRandom;
    this.btnSave = btnSave;
    this.rlvPwdNum = rlvPwdNum;
    this.rlvRecord = rlvRecord;
    this.tvEmpty = tvEmpty;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyFragmentPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyFragmentPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own view, not the parent, which
    // bind needs; attaching is done afterwards by hand. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.key_fragment_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyFragmentPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break out of this labelled block leaves id
    // naming the first missing view, e.g. a layout without btn_save exits here with id =
    // R.id.btn_save.
    missingId: {
      id = R.id.et_wifi_name;
      EditText etWifiName = rootView.findViewById(id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_pwd;
      EditText etWifiPwd = rootView.findViewById(id);
      if (etWifiPwd == null) {
        break missingId;
      }

      id = R.id.btn_random;
      TextView btnRandom = rootView.findViewById(id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rlv_pwd_num;
      RecyclerView rlvPwdNum = rootView.findViewById(id);
      if (rlvPwdNum == null) {
        break missingId;
      }

      id = R.id.rlv_record;
      RecyclerView rlvRecord = rootView.findViewById(id);
      if (rlvRecord == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView. findViewById searches the
      // root's whole subtree, so the views may sit at any depth.
      return new KeyFragmentPwdBinding((NestedScrollView) rootView, etWifiName, etWifiPwd, btnRandom, btnSave, rlvPwdNum, rlvRecord, tvEmpty, ivEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

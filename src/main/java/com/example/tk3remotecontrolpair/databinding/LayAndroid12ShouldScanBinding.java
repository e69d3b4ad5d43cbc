/*
 * inflate only creates the view tree and leaves all checking to bind, so a panel built either way
 * exposes the same root and scan-permission button.
 */
package com.example.tk3remotecontrolpair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tk3remotecontrolpair.R;

/**
 * Binds lay_android12_should_scan, whose root is a LinearLayout. btnRequestScanPermission is required.
 */
public final class LayAndroid12ShouldScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequestScanPermission;

  private LayAndroid12ShouldScanBinding(@NonNull LinearLayout rootView, @NonNull Button btnRequestScanPermission) {
    this.rootView = rootView;
    this.btnRequestScanPermission = btnRequestScanPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAndroid12ShouldScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAndroid12ShouldScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is always the layout's own view, whatever attachToParent says.
    View root = inflater.inflate(R.layout.lay_android12_should_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAndroid12ShouldScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_request_scan_permission;
      // Only descendants of rootView are searched, never rootView itself.
      Button btnRequestScanPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestScanPermission == null) {
        break missingId;
      }

      return new LayAndroid12ShouldScanBinding((LinearLayout) rootView, btnRequestScanPermission);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

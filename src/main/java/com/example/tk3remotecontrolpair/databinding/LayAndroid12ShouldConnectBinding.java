/*
 * Callers get the panel through inflate or bind. Both end in bind, which finds the button by id
 * once and keeps it in a final field, or throws if the layout lacks it.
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
 * Binds lay_android12_should_connect, whose root is a LinearLayout. btnRequestConnectPermission is required.
 */
public final class LayAndroid12ShouldConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequestConnectPermission;

  private LayAndroid12ShouldConnectBinding(@NonNull LinearLayout rootView, @NonNull Button btnRequestConnectPermission) {
    this.rootView = rootView;
    this.btnRequestConnectPermission = btnRequestConnectPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAndroid12ShouldConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAndroid12ShouldConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent; adding by hand
    // afterwards keeps root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.lay_android12_should_connect, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAndroid12ShouldConnectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path below with id still
    // set.
    missingId: {
      id = R.id.btn_request_connect_permission;
      Button btnRequestConnectPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestConnectPermission == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new LayAndroid12ShouldConnectBinding((LinearLayout) rootView, btnRequestConnectPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

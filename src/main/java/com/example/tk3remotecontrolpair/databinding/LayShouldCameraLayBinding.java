/*
 * Looks up the camera-permission button once in bind and keeps it, so later code reads a field
 * instead of searching the tree on each use.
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
 * Binds lay_should_camera_lay, whose root is a LinearLayout. btnRequestCameraPermission is required.
 */
public final class LayShouldCameraLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequestCameraPermission;

  private LayShouldCameraLayBinding(@NonNull LinearLayout rootView, @NonNull Button btnRequestCameraPermission) {
    this.rootView = rootView;
    this.btnRequestCameraPermission = btnRequestCameraPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShouldCameraLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, leaving the caller to attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayShouldCameraLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below so the returned
    // view stays the panel root.
    View root = inflater.inflate(R.layout.lay_should_camera_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayShouldCameraLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_request_camera_permission;
      Button btnRequestCameraPermission = ViewBindings.findChildViewById(rootView, id);
      // A null result sends control past the return to the exception, with id still holding the
      // button id.
      if (btnRequestCameraPermission == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws otherwise.
      return new LayShouldCameraLayBinding((LinearLayout) rootView, btnRequestCameraPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * bind resolves the location-permission button inside the given view and throws with the missing
 * id's resource name if it is absent, so a layout that drops the id fails on first inflation.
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
 * Binds lay_should_location_lay, whose root is a LinearLayout. btnRequestLocationPermission is required.
 */
public final class LayShouldLocationLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequestLocationPermission;

  private LayShouldLocationLayBinding(@NonNull LinearLayout rootView, @NonNull Button btnRequestLocationPermission) {
    this.rootView = rootView;
    this.btnRequestLocationPermission = btnRequestLocationPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShouldLocationLayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the result is the panel on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayShouldLocationLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_should_location_lay, parent, false);
    // True with a null parent is not allowed: addView would be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayShouldLocationLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_request_location_permission;
      // findChildViewById skips rootView and checks its descendants, so the id must sit inside the
      // panel.
      Button btnRequestLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestLocationPermission == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any view type other than LinearLayout.
      return new LayShouldLocationLayBinding((LinearLayout) rootView, btnRequestLocationPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

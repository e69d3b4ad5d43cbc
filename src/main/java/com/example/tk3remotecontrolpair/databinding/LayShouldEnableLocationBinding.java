/*
 * Turns the inflated enable-location panel into an object with typed fields; the one-argument
 * inflate is a shortcut for an unattached view, and bind does the lookup.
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
 * Binds lay_should_enable_location, whose root is a LinearLayout. btnEnableLocation is required.
 */
public final class LayShouldEnableLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnableLocation;

  private LayShouldEnableLocationBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnableLocation) {
    this.rootView = rootView;
    this.btnEnableLocation = btnEnableLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShouldEnableLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached panel; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayShouldEnableLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-based layout parameters while
    // keeping it detached until the step below.
    View root = inflater.inflate(R.layout.lay_should_enable_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayShouldEnableLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_enable_location;
      Button btnEnableLocation = ViewBindings.findChildViewById(rootView, id);
      // Missing button: leave the block and report the id instead of returning a half-filled
      // binding.
      if (btnEnableLocation == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is some other view type.
      return new LayShouldEnableLocationBinding((LinearLayout) rootView, btnEnableLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

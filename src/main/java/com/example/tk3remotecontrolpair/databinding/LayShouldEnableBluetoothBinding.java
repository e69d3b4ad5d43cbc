/*
 * Every construction path goes through bind, which returns a binding only when the
 * enable-Bluetooth button is present, so btnEnableBluetooth is never null in an instance.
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
 * Binds lay_should_enable_bluetooth, whose root is a LinearLayout. btnEnableBluetooth is required.
 */
public final class LayShouldEnableBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnableBluetooth;

  private LayShouldEnableBluetoothBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnableBluetooth) {
    this.rootView = rootView;
    this.btnEnableBluetooth = btnEnableBluetooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayShouldEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout parameters from a parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayShouldEnableBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind below receives the panel itself and not the parent.
    View root = inflater.inflate(R.layout.lay_should_enable_bluetooth, parent, false);
    // With true and a null parent, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayShouldEnableBluetoothBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_enable_bluetooth;
      // Searches below rootView only, so a root carrying the id would not count.
      Button btnEnableBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableBluetooth == null) {
        break missingId;
      }

      return new LayShouldEnableBluetoothBinding((LinearLayout) rootView, btnEnableBluetooth);
    }
    // Reached only when the lookup failed; the resource name makes the error point at the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

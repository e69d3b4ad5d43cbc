/*
 * Binds the views of the activity_main layout to typed fields so callers reach them without
 * separate lookups. The inflate overloads build the view tree from that layout and pass its root
 * to bind. bind finds each required child by resource ID and wraps the included sub-layouts in
 * their own binding objects. Only when all of these succeed does it build the holder. A missing
 * view stops the whole bind with an exception naming that ID, so once an instance exists every
 * field is set.
 */
package com.example.tk3remotecontrolpair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tk3remotecontrolpair.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind also passes this same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 配对遥控
   */
  @NonNull
  public final Button btPairRemoteControl;

  @NonNull
  public final Button btScanRq;

  @NonNull
  public final Button btSearchDevice;

  /**
   * Included sub-layout, held as its own binding object made by that class's bind from the
   * included view, rather than as a plain View.
   */
  @NonNull
  public final LayShouldEnableBluetoothBinding enableBluetoothLay;

  @NonNull
  public final LayShouldEnableLocationBinding enableLocationLay;

  @NonNull
  public final ImageView imageView3;

  /**
   * 密码输入框
   */
  @NonNull
  public final EditText mETPassword;

  /**
   * Not a looked-up child: bind fills it by casting rootView, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * password
   */
  @NonNull
  public final ConstraintLayout mlPassword;

  /**
   * Like the two enable*Lay fields, the four request*Lay fields are bindings of included layouts,
   * each required to be present when bind ran.
   */
  @NonNull
  public final LayAndroid12ShouldConnectBinding requestBluetoothConnectLay;

  @NonNull
  public final LayAndroid12ShouldScanBinding requestBluetoothScanLay;

  @NonNull
  public final LayShouldCameraLayBinding requestCameraLay;

  @NonNull
  public final LayShouldLocationLayBinding requestLocationLay;

  /**
   * 配对密码
   */
  @NonNull
  public final TextView twPassword;

  /**
   * Private, so instances come only from bind, which has already checked every argument for
   * presence.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPairRemoteControl, @NonNull Button btScanRq, @NonNull Button btSearchDevice,
      @NonNull LayShouldEnableBluetoothBinding enableBluetoothLay,
      @NonNull LayShouldEnableLocationBinding enableLocationLay, @NonNull ImageView imageView3,
      @NonNull EditText mETPassword, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout mlPassword,
      @NonNull LayAndroid12ShouldConnectBinding requestBluetoothConnectLay,
      @NonNull LayAndroid12ShouldScanBinding requestBluetoothScanLay,
      @NonNull LayShouldCameraLayBinding requestCameraLay,
      @NonNull LayShouldLocationLayBinding requestLocationLay, @NonNull TextView twPassword) {
    this.rootView = rootView;
    this.btPairRemoteControl = btPairRemoteControl;
    this.btScanRq = btScanRq;
    this.btSearchDevice = btSearchDevice;
    this.enableBluetoothLay = enableBluetoothLay;
    this.enableLocationLay = enableLocationLay;
    this.imageView3 = imageView3;
    this.mETPassword = mETPassword;
    this.main = main;
    this.mlPassword = mlPassword;
    this.requestBluetoothConnectLay = requestBluetoothConnectLay;
    this.requestBluetoothScanLay = requestBluetoothScanLay;
    this.requestCameraLay = requestCameraLay;
    this.requestLocationLay = requestLocationLay;
    this.twPassword = twPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container, and the caller must attach it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the layout root, and bind needs the root; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true needs a non-null parent; the root is added to it only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the code after the block knows which view was absent.
    int id;
    // Any break skips the return and jumps to the error path; the return is reached only when
    // every lookup succeeded.
    missingId: {
      id = R.id.bt_pair_remote_control;
      Button btPairRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (btPairRemoteControl == null) {
        break missingId;
      }

      id = R.id.bt_scan_rq;
      Button btScanRq = ViewBindings.findChildViewById(rootView, id);
      if (btScanRq == null) {
        break missingId;
      }

      id = R.id.bt_search_device;
      Button btSearchDevice = ViewBindings.findChildViewById(rootView, id);
      if (btSearchDevice == null) {
        break missingId;
      }

      id = R.id.enable_bluetooth_lay;
      View enableBluetoothLay = ViewBindings.findChildViewById(rootView, id);
      if (enableBluetoothLay == null) {
        break missingId;
      }
      // The included view is checked for null before its binding is made; the nested bind checks
      // its own children and may throw in turn.
      LayShouldEnableBluetoothBinding binding_enableBluetoothLay = LayShouldEnableBluetoothBinding.bind(enableBluetoothLay);

      id = R.id.enable_location_lay;
      View enableLocationLay = ViewBindings.findChildViewById(rootView, id);
      if (enableLocationLay == null) {
        break missingId;
      }
      LayShouldEnableLocationBinding binding_enableLocationLay = LayShouldEnableLocationBinding.bind(enableLocationLay);

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mETPassword;
      EditText mETPassword = ViewBindings.findChildViewById(rootView, id);
      if (mETPassword == null) {
        break missingId;
      }

      // main needs no lookup: it is rootView cast to ConstraintLayout, which throws
      // ClassCastException if a different kind of root is passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.ml_password;
      ConstraintLayout mlPassword = ViewBindings.findChildViewById(rootView, id);
      if (mlPassword == null) {
        break missingId;
      }

      id = R.id.request_bluetooth_connect_lay;
      View requestBluetoothConnectLay = ViewBindings.findChildViewById(rootView, id);
      if (requestBluetoothConnectLay == null) {
        break missingId;
      }
      LayAndroid12ShouldConnectBinding binding_requestBluetoothConnectLay = LayAndroid12ShouldConnectBinding.bind(requestBluetoothConnectLay);

      id = R.id.request_bluetooth_scan_lay;
      View requestBluetoothScanLay = ViewBindings.findChildViewById(rootView, id);
      if (requestBluetoothScanLay == null) {
        break missingId;
      }
      LayAndroid12ShouldScanBinding binding_requestBluetoothScanLay = LayAndroid12ShouldScanBinding.bind(requestBluetoothScanLay);

      id = R.id.request_camera_lay;
      View requestCameraLay = ViewBindings.findChildViewById(rootView, id);
      if (requestCameraLay == null) {
        break missingId;
      }
      LayShouldCameraLayBinding binding_requestCameraLay = LayShouldCameraLayBinding.bind(requestCameraLay);

      id = R.id.request_location_lay;
      View requestLocationLay = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationLay == null) {
        break missingId;
      }
      LayShouldLocationLayBinding binding_requestLocationLay = LayShouldLocationLayBinding.bind(requestLocationLay);

      id = R.id.tw_password;
      TextView twPassword = ViewBindings.findChildViewById(rootView, id);
      if (twPassword == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, btPairRemoteControl, btScanRq,
          btSearchDevice, binding_enableBluetoothLay, binding_enableLocationLay, imageView3,
          mETPassword, main, mlPassword, binding_requestBluetoothConnectLay,
          binding_requestBluetoothScanLay, binding_requestCameraLay, binding_requestLocationLay,
          twPassword);
    }
    // getResourceName turns the failed id into its full package:type/entry name. Example: if every
    // view but tw_password is found, id still holds R.id.tw_password and the message ends with
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_scan layout, with a RelativeLayout root, to its toolbar, scan status text,
 * progress bar, device list and an included empty-state layout. inflate builds the tree and passes
 * the root to bind. bind checks the views in a fixed order: empty_lay, pb_scan_loading, rv_device,
 * toolbar, tv_scan_status. The first absent one ends the bind with a NullPointerException naming
 * it, so a returned instance has every field set.
 */
package com.example.tk3remotecontrolpair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tk3remotecontrolpair.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a LayEmptyBinding built from the included view, so its inner views come through that
   * binding rather than through this class.
   */
  @NonNull
  public final LayEmptyBinding emptyLay;

  @NonNull
  public final ProgressBar pbScanLoading;

  /**
   * 列表
   */
  @NonNull
  public final RecyclerView rvDevice;

  /**
   * 标题
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * 扫描状态
   */
  @NonNull
  public final TextView tvScanStatus;

  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull LayEmptyBinding emptyLay,
      @NonNull ProgressBar pbScanLoading, @NonNull RecyclerView rvDevice,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvScanStatus) {
    this.rootView = rootView;
    this.emptyLay = emptyLay;
    this.pbScanLoading = pbScanLoading;
    this.rvDevice = rvDevice;
    this.toolbar = toolbar;
    this.tvScanStatus = tvScanStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is what bind receives; attachToParent
    // true requires a non-null parent, to which the root is then added.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_lay;
      View emptyLay = ViewBindings.findChildViewById(rootView, id);
      if (emptyLay == null) {
        break missingId;
      }
      // The nested bind runs only after the included view was found; it checks its own children
      // and can throw before any later view here is looked up.
      LayEmptyBinding binding_emptyLay = LayEmptyBinding.bind(emptyLay);

      id = R.id.pb_scan_loading;
      ProgressBar pbScanLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbScanLoading == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_scan_status;
      TextView tvScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScanStatus == null) {
        break missingId;
      }

      return new ActivityScanBinding((RelativeLayout) rootView, binding_emptyLay, pbScanLoading,
          rvDevice, toolbar, tvScanStatus);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

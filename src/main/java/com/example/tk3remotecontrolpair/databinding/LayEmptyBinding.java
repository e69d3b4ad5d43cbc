/*
 * Holds only the inflated root, since the layout exposes no child views; inflate still ends in
 * bind like the bindings that have buttons.
 */
package com.example.tk3remotecontrolpair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.tk3remotecontrolpair.R;

/**
 * Binds lay_empty, whose root is a LinearLayout. It has no views with ids.
 */
public final class LayEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the plain way to build the panel for setContentView or a later
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayEmptyBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time and casting null would succeed, so this test is what
    // keeps a null root out.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayEmptyBinding((LinearLayout) rootView);
  }
}

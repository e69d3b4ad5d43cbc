/*
 * Binds the activity_result layout, a LinearLayout root holding the bt_return_rq button and the
 * text TextView. bind checks both views in that order and builds the holder only when both exist;
 * otherwise it throws naming the first missing ID.
 */
package com.example.tk3remotecontrolpair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tk3remotecontrolpair.R;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReturnRq;

  @NonNull
  public final TextView text;

  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull Button btReturnRq,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btReturnRq = btReturnRq;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_return_rq;
      Button btReturnRq = ViewBindings.findChildViewById(rootView, id);
      if (btReturnRq == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type fails here with
      // ClassCastException, after both children were found.
      return new ActivityResultBinding((LinearLayout) rootView, btReturnRq, text);
    }
    // Example: if text is absent, id holds R.id.text and the message carries that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

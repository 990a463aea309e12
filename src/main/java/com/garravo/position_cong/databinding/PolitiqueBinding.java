/*
 * Binds the politique layout to a LinearLayout root holding a Button btnNet, a WebView net and a
 * TextView tvNet. bind resolves them in that order and throws on the first one not found; both
 * inflate overloads go through it.
 */
package com.garravo.position_cong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garravo.position_cong.R;

public final class PolitiqueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNet;

  @NonNull
  public final WebView net;

  @NonNull
  public final TextView tvNet;

  private PolitiqueBinding(@NonNull LinearLayout rootView, @NonNull Button btnNet,
      @NonNull WebView net, @NonNull TextView tvNet) {
    this.rootView = rootView;
    this.btnNet = btnNet;
    this.net = net;
    this.tvNet = tvNet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolitiqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolitiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only shapes layout parameters. The root is added to it by the next
    // step when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.politique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolitiqueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNet;
      Button btnNet = ViewBindings.findChildViewById(rootView, id);
      if (btnNet == null) {
        break missingId;
      }

      id = R.id.net;
      // The WebView is only looked up here; this class loads no content into it and sets none of
      // its options.
      WebView net = ViewBindings.findChildViewById(rootView, id);
      if (net == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which the private constructor
      // relies on.
      return new PolitiqueBinding((LinearLayout) rootView, btnNet, net, tvNet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

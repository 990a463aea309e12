/*
 * Binds the web layout to a LinearLayout root and a single WebView, myPage. inflate builds the
 * tree and hands it to bind, which throws if myPage is not found beneath the root.
 */
package com.garravo.position_cong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garravo.position_cong.R;

public final class WebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView myPage;

  private WebBinding(@NonNull LinearLayout rootView, @NonNull WebView myPage) {
    this.rootView = rootView;
    this.myPage = myPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myPage;
      // The WebView must sit below the root, because findChildViewById does not match the root
      // view itself. A layout whose root carried this id would still fail.
      WebView myPage = ViewBindings.findChildViewById(rootView, id);
      if (myPage == null) {
        break missingId;
      }

      return new WebBinding((LinearLayout) rootView, myPage);
    }
    // With only one lookup, the reported name always ends in id/myPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

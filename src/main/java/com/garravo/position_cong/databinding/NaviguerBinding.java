/*
 * Binds the naviguer layout to a LinearLayout root and four TextView fields: couleurItem,
 * dateItem, kmItem and nomItem. Both inflate overloads end in bind, which resolves the four ids in
 * that order. It either returns a binding with all of them set or throws, naming the first id it
 * could not find.
 */
package com.garravo.position_cong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garravo.position_cong.R;

public final class NaviguerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couleurItem;

  @NonNull
  public final TextView dateItem;

  @NonNull
  public final TextView kmItem;

  @NonNull
  public final TextView nomItem;

  private NaviguerBinding(@NonNull LinearLayout rootView, @NonNull TextView couleurItem,
      @NonNull TextView dateItem, @NonNull TextView kmItem, @NonNull TextView nomItem) {
    this.rootView = rootView;
    this.couleurItem = couleurItem;
    this.dateItem = dateItem;
    this.kmItem = kmItem;
    this.nomItem = nomItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviguerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller gets the root
    // from getRoot and places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviguerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.naviguer, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a child is missing the root is already in parent when
      // the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviguerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ViewGroup has nothing under it to search, so this first lookup
      // returns null and couleurItem is the id reported.
      id = R.id.couleurItem;
      TextView couleurItem = ViewBindings.findChildViewById(rootView, id);
      if (couleurItem == null) {
        break missingId;
      }

      id = R.id.dateItem;
      TextView dateItem = ViewBindings.findChildViewById(rootView, id);
      if (dateItem == null) {
        break missingId;
      }

      id = R.id.kmItem;
      TextView kmItem = ViewBindings.findChildViewById(rootView, id);
      if (kmItem == null) {
        break missingId;
      }

      id = R.id.nomItem;
      TextView nomItem = ViewBindings.findChildViewById(rootView, id);
      if (nomItem == null) {
        break missingId;
      }

      // Only this return produces an instance; the private constructor does not re-check its
      // arguments.
      return new NaviguerBinding((LinearLayout) rootView, couleurItem, dateItem, kmItem, nomItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

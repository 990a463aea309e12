/*
 * Binds the perso layout to a LinearLayout root, one ElementSelecteur named autreOp1 and nine
 * RadioButton fields. bind looks up all ten children in the order the fields are declared and
 * returns a binding only if each one is found. The first missing one ends the search and is named
 * in the exception. Nothing here groups the radio buttons or reads their checked state.
 */
package com.garravo.position_cong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garravo.java.element.ElementSelecteur;
import com.garravo.position_cong.R;

public final class PersoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElementSelecteur autreOp1;

  /**
   * The RadioButton fields are public and final like autreOp1, so callers can set listeners or
   * checked state on them directly but cannot swap the views.
   */
  @NonNull
  public final RadioButton dec;

  @NonNull
  public final RadioButton gra;

  @NonNull
  public final RadioButton km;

  @NonNull
  public final RadioButton m;

  @NonNull
  public final RadioButton mi;

  @NonNull
  public final RadioButton mm;

  @NonNull
  public final RadioButton p;

  @NonNull
  public final RadioButton rad;

  @NonNull
  public final RadioButton y;

  private PersoBinding(@NonNull LinearLayout rootView, @NonNull ElementSelecteur autreOp1,
      @NonNull RadioButton dec, @NonNull RadioButton gra, @NonNull RadioButton km,
      @NonNull RadioButton m, @NonNull RadioButton mi, @NonNull RadioButton mm,
      @NonNull RadioButton p, @NonNull RadioButton rad, @NonNull RadioButton y) {
    this.rootView = rootView;
    this.autreOp1 = autreOp1;
    this.dec = dec;
    this.gra = gra;
    this.km = km;
    this.m = m;
    this.mi = mi;
    this.mm = mm;
    this.p = p;
    this.rad = rad;
    this.y = y;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating into parent with attachToRoot false, then adding the root by hand, applies
    // parent's layout parameters while keeping the attach optional. A null parent is fine only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.perso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // autreOp1 is looked up before the radio buttons, so a layout missing it and any button
      // reports autreOp1. After that the order is dec, gra, km, m, mi, mm, p, rad, y, matching the
      // field declarations.
      id = R.id.autreOp1;
      ElementSelecteur autreOp1 = ViewBindings.findChildViewById(rootView, id);
      if (autreOp1 == null) {
        break missingId;
      }

      id = R.id.dec;
      RadioButton dec = ViewBindings.findChildViewById(rootView, id);
      if (dec == null) {
        break missingId;
      }

      id = R.id.gra;
      RadioButton gra = ViewBindings.findChildViewById(rootView, id);
      if (gra == null) {
        break missingId;
      }

      id = R.id.km;
      RadioButton km = ViewBindings.findChildViewById(rootView, id);
      if (km == null) {
        break missingId;
      }

      id = R.id.m;
      RadioButton m = ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = R.id.mi;
      RadioButton mi = ViewBindings.findChildViewById(rootView, id);
      if (mi == null) {
        break missingId;
      }

      id = R.id.mm;
      RadioButton mm = ViewBindings.findChildViewById(rootView, id);
      if (mm == null) {
        break missingId;
      }

      id = R.id.p;
      RadioButton p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.rad;
      RadioButton rad = ViewBindings.findChildViewById(rootView, id);
      if (rad == null) {
        break missingId;
      }

      id = R.id.y;
      RadioButton y = ViewBindings.findChildViewById(rootView, id);
      if (y == null) {
        break missingId;
      }

      // The cast assumes the root of the tree is a LinearLayout, as getRoot promises.
      return new PersoBinding((LinearLayout) rootView, autreOp1, dec, gra, km, m, mi, mm, p, rad, y);
    }
    // id still holds the failed lookup's id here, and the message uses its resource name. For
    // example, a tree without y is reported by a name ending in id/y.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the menu_texte layout to a LinearLayout root and fourteen ElementSelecteur children held
 * in public final fields. Both inflate overloads build the tree from the layout resource and hand
 * it to bind, which can also be called on a tree built elsewhere. bind looks up each child by id
 * and constructs the instance only when every lookup succeeds; otherwise it throws. Since all
 * references are final, a binding stays tied to the one tree it was built from.
 */
package com.garravo.position_cong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garravo.java.element.ElementSelecteur;
import com.garravo.position_cong.R;

public final class MenuTexteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other listeN fields, this is set once by the constructor and is never null, since
   * bind throws rather than construct with a missing child. Declarations follow name order, so
   * liste10 to liste14 sit before liste2.
   */
  @NonNull
  public final ElementSelecteur liste1;

  @NonNull
  public final ElementSelecteur liste10;

  @NonNull
  public final ElementSelecteur liste11;

  @NonNull
  public final ElementSelecteur liste12;

  @NonNull
  public final ElementSelecteur liste13;

  @NonNull
  public final ElementSelecteur liste14;

  @NonNull
  public final ElementSelecteur liste2;

  @NonNull
  public final ElementSelecteur liste3;

  @NonNull
  public final ElementSelecteur liste4;

  @NonNull
  public final ElementSelecteur liste5;

  @NonNull
  public final ElementSelecteur liste6;

  @NonNull
  public final ElementSelecteur liste7;

  @NonNull
  public final ElementSelecteur liste8;

  @NonNull
  public final ElementSelecteur liste9;

  private MenuTexteBinding(@NonNull LinearLayout rootView, @NonNull ElementSelecteur liste1,
      @NonNull ElementSelecteur liste10, @NonNull ElementSelecteur liste11,
      @NonNull ElementSelecteur liste12, @NonNull ElementSelecteur liste13,
      @NonNull ElementSelecteur liste14, @NonNull ElementSelecteur liste2,
      @NonNull ElementSelecteur liste3, @NonNull ElementSelecteur liste4,
      @NonNull ElementSelecteur liste5, @NonNull ElementSelecteur liste6,
      @NonNull ElementSelecteur liste7, @NonNull ElementSelecteur liste8,
      @NonNull ElementSelecteur liste9) {
    this.rootView = rootView;
    this.liste1 = liste1;
    this.liste10 = liste10;
    this.liste11 = liste11;
    this.liste12 = liste12;
    this.liste13 = liste13;
    this.liste14 = liste14;
    this.liste2 = liste2;
    this.liste3 = liste3;
    this.liste4 = liste4;
    this.liste5 = liste5;
    this.liste6 = liste6;
    this.liste7 = liste7;
    this.liste8 = liste8;
    this.liste9 = liste9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuTexteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuTexteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build the root's layout
    // parameters for that container, while attaching is left to the check below. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_texte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTexteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it holding the first
    // id that was not found. With liste10 and liste3 both absent, liste10 is checked second and is
    // the one reported.
    missingId: {
      id = R.id.liste1;
      // findChildViewById searches the views under rootView, not rootView itself.
      ElementSelecteur liste1 = ViewBindings.findChildViewById(rootView, id);
      if (liste1 == null) {
        break missingId;
      }

      id = R.id.liste10;
      ElementSelecteur liste10 = ViewBindings.findChildViewById(rootView, id);
      if (liste10 == null) {
        break missingId;
      }

      id = R.id.liste11;
      ElementSelecteur liste11 = ViewBindings.findChildViewById(rootView, id);
      if (liste11 == null) {
        break missingId;
      }

      id = R.id.liste12;
      ElementSelecteur liste12 = ViewBindings.findChildViewById(rootView, id);
      if (liste12 == null) {
        break missingId;
      }

      id = R.id.liste13;
      ElementSelecteur liste13 = ViewBindings.findChildViewById(rootView, id);
      if (liste13 == null) {
        break missingId;
      }

      id = R.id.liste14;
      ElementSelecteur liste14 = ViewBindings.findChildViewById(rootView, id);
      if (liste14 == null) {
        break missingId;
      }

      id = R.id.liste2;
      ElementSelecteur liste2 = ViewBindings.findChildViewById(rootView, id);
      if (liste2 == null) {
        break missingId;
      }

      id = R.id.liste3;
      ElementSelecteur liste3 = ViewBindings.findChildViewById(rootView, id);
      if (liste3 == null) {
        break missingId;
      }

      id = R.id.liste4;
      ElementSelecteur liste4 = ViewBindings.findChildViewById(rootView, id);
      if (liste4 == null) {
        break missingId;
      }

      id = R.id.liste5;
      ElementSelecteur liste5 = ViewBindings.findChildViewById(rootView, id);
      if (liste5 == null) {
        break missingId;
      }

      id = R.id.liste6;
      ElementSelecteur liste6 = ViewBindings.findChildViewById(rootView, id);
      if (liste6 == null) {
        break missingId;
      }

      id = R.id.liste7;
      ElementSelecteur liste7 = ViewBindings.findChildViewById(rootView, id);
      if (liste7 == null) {
        break missingId;
      }

      id = R.id.liste8;
      ElementSelecteur liste8 = ViewBindings.findChildViewById(rootView, id);
      if (liste8 == null) {
        break missingId;
      }

      id = R.id.liste9;
      ElementSelecteur liste9 = ViewBindings.findChildViewById(rootView, id);
      if (liste9 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The arguments follow the
      // constructor's name-sorted parameter order.
      return new MenuTexteBinding((LinearLayout) rootView, liste1, liste10, liste11, liste12, liste13,
          liste14, liste2, liste3, liste4, liste5, liste6, liste7, liste8, liste9);
    }
    // getResourceName gives the id's package:type/entry name, ending in id/liste10 in the example
    // above, so the message names the view instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, is what keeps every public
    // field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the navigation_liste layout to its LinearLayout root and two TextView children, intitule
 * and salaire. inflate builds the tree and passes it to bind, which finds both children by id and
 * throws when either is absent, so a returned binding always has both set.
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

public final class NavigationListeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView intitule;

  @NonNull
  public final TextView salaire;

  private NavigationListeBinding(@NonNull LinearLayout rootView, @NonNull TextView intitule,
      @NonNull TextView salaire) {
    this.rootView = rootView;
    this.intitule = intitule;
    this.salaire = salaire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationListeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // parameters, and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationListeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.navigation_liste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationListeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // intitule is checked first, so if both views are missing the exception names intitule.
      id = R.id.intitule;
      TextView intitule = ViewBindings.findChildViewById(rootView, id);
      if (intitule == null) {
        break missingId;
      }

      id = R.id.salaire;
      TextView salaire = ViewBindings.findChildViewById(rootView, id);
      if (salaire == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new NavigationListeBinding((LinearLayout) rootView, intitule, salaire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

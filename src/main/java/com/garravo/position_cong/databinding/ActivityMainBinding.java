/*
 * Connects the activity_main layout to typed fields, so callers reach its views without looking
 * them up by id. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each required child in a fixed order and stops at the first one that is absent. When every child
 * is found, the private constructor stores them in final fields, so an instance exists only with
 * all fields non-null. Otherwise a NullPointerException names the missing view's resource.
 */
package com.garravo.position_cong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.garravo.position_cong.R;
import com.garravo.position_cong.Traceur;

/**
 * Every public field is fixed at construction and points into the one view tree returned by
 * getRoot; binding the same root again yields a new object over the same views.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The capitalised Distance, Magnetic and Temps are the TextViews with ids _distance, _magnetic
     * and _temps, and differ only in case from the Button fields distance, magnetic and temps
     * below, so take care not to confuse them.
     */
    public final TextView Distance;
    public final TextView Magnetic;
    public final TextView Temps;
    public final AdView adView;
    public final View charge;
    public final LinearLayout chargement;
    public final Button distance;
    public final TextView fournisseur;
    public final Button hide;
    /**
     * Bound to the view with id i_viseur and typed as Traceur, so the view found there must be a
     * Traceur or the assignment in bind fails with a ClassCastException.
     */
    public final Traceur iViseur;
    public final LinearLayout mag;
    public final Button magnetic;
    public final LinearLayout magneticInd;
    public final Button option;
    public final TextView pointC;
    public final TextView pointC0;
    public final TextView pointC1;
    public final EditText pointCk;
    public final TextView pointRot;
    public final Button pointjj;
    public final Button ppp;
    public final Button temps;
    public final TextView textChargement;
    /**
     * Filled from the constructor parameter textValTxt, which bind supplies from the view with id
     * textVal.
     */
    public final TextView textVal;
    public final TextView tvGps;
    public final TextView txt;
    public final LinearLayout viseur;
    /**
     * The inflated root, cast to LinearLayout in bind and handed out by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * The parent only guides inflation; the root is attached to it afterwards, and only when
     * attach is true.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Passing false keeps the inflater from attaching, so attachment happens at most once, in
        // the step below, while a non-null parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // With attach true the parent must not be null, since addView is called on it;
        // inflate(inflater) passes null with false, which skips this call.
        if (attach) {
            parent.addView(root);
        }
        // Binding runs whether or not the root was attached, so a layout missing a required view
        // throws even after the root has joined the parent.
        return bind(root);
    }
    /**
     * Private and called only from bind. The argument order in that call must match this parameter
     * list exactly, since many neighbouring parameters share a type and a swap would still
     * compile.
     */
    private ActivityMainBinding(LinearLayout rootView,
                                     TextView _distance,
                                     TextView _magnetic,
                                     TextView _temps,
                                     AdView adView,
                                     View charge,
                                     LinearLayout chargement,
                                     Button distance,
                                     TextView fournisseur,
                                     Button hide,
                                     Traceur iViseur,
                                     LinearLayout mag,
                                     Button magnetic,
                                     LinearLayout magneticInd,
                                     Button option,
                                     TextView pointC,
                                     TextView pointC0,
                                     TextView pointC1,
                                     EditText pointCk,
                                     TextView pointRot,
                                     Button pointjj,
                                     Button ppp,
                                     Button temps,
                                     TextView textChargement,
                                     TextView textValTxt,
                                     TextView tvGps,
                                     TextView txt,
                                     LinearLayout viseur) {
        this.rootView = rootView;
        this.Distance = _distance;
        this.Magnetic = _magnetic;
        this.Temps = _temps;
        this.adView = adView;
        this.charge = charge;
        this.chargement = chargement;
        this.distance = distance;
        this.fournisseur = fournisseur;
        this.hide = hide;
        this.iViseur = iViseur;
        this.mag = mag;
        this.magnetic = magnetic;
        this.magneticInd = magneticInd;
        this.option = option;
        this.pointC = pointC;
        this.pointC0 = pointC0;
        this.pointC1 = pointC1;
        this.pointCk = pointCk;
        this.pointRot = pointRot;
        this.pointjj = pointjj;
        this.ppp = ppp;
        this.temps = temps;
        this.textChargement = textChargement;
        this.textVal = textValTxt;
        this.tvGps = tvGps;
        this.txt = txt;
        this.viseur = viseur;
    }
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Shorthand for inflating with no parent and no attachment, so no parent layout parameters are
     * applied to the root.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * At the first null lookup, execution leaves the labelled block. For example, if the layout
     * lacks hide, the eight lookups before it succeed and id is set to R.id.hide. The break then
     * skips to the throw, whose message ends with the resource name of hide.
     */
    public static ActivityMainBinding bind(View rootView) {
        // each lookup leaves its id in "id" so the error below can name the missing view
        int id;
        // Every break inside this block jumps past the return to the throw below, so the return is
        // reached only when all lookups have succeeded.
        missingId: {
        // The lookup order decides which id is reported when several views are missing: only the
        // first one in this order appears in the message.
        id = R.id._distance;
        TextView _distance = ViewBindings.findChildViewById(rootView, id);
        if (_distance == null) {
            break missingId;
        }
            id = R.id._magnetic;
            TextView _magnetic = ViewBindings.findChildViewById(rootView, id);
        if (_magnetic == null) {
            break missingId;
        }
            id = R.id._temps;
            TextView _temps = ViewBindings.findChildViewById(rootView, id);
        if (_temps == null) {
            break missingId;
        }
            id = R.id.adView;
        // The ad view is required like the rest, so a layout without it cannot be bound at all.
        AdView adView = ViewBindings.findChildViewById(rootView, id);
        if (adView == null) {
            break missingId;
        }
            id = R.id.charge;
            View charge = ViewBindings.findChildViewById(rootView, id);
            if (charge == null) {
            break missingId;
        }
            id = R.id.chargement;
            LinearLayout chargement = ViewBindings.findChildViewById(rootView, id);
        if (chargement == null) {
            break missingId;
        }
            id = R.id.distance;
            Button distance = ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }
                id = R.id.fournisseur;
                TextView fournisseur = ViewBindings.findChildViewById(rootView, id);
                if (fournisseur == null) {
                    break missingId;
                }
                    id = R.id.hide;
                    Button hide = ViewBindings.findChildViewById(rootView, id);
                    if (hide == null) {
                        break missingId;
                    }
                        id = R.id.i_viseur;
                        Traceur iViseur = ViewBindings.findChildViewById(rootView, id);
        if (iViseur == null) {
            break missingId;
        }
            id = R.id.mag;
            LinearLayout mag = ViewBindings.findChildViewById(rootView, id);
        if (mag == null) {
            break missingId;
        }
            id = R.id.magnetic;
            Button magnetic = ViewBindings.findChildViewById(rootView, id);
        if (magnetic == null) {
            break missingId;
        }
            id = R.id.magneticInd;
            LinearLayout magneticInd = ViewBindings.findChildViewById(rootView, id);
        if (magneticInd == null) {
            break missingId;
        }
            id = R.id.option;
                Button option = ViewBindings.findChildViewById(rootView, id);
                if (option == null) {
                    break missingId;
                }
                    id = R.id.pointC;
                    TextView pointC = ViewBindings.findChildViewById(rootView, id);
        if (pointC == null) {
            break missingId;
        }
            id = R.id.pointC0;
            TextView pointC0 = ViewBindings.findChildViewById(rootView, id);
        if (pointC0 == null) {
            break missingId;
        }
            id = R.id.pointC1;
            TextView pointC1 = ViewBindings.findChildViewById(rootView, id);
        if (pointC1 == null) {
            break missingId;
        }
            id = R.id.pointCk;
            EditText pointCk = ViewBindings.findChildViewById(rootView, id);
        if (pointCk == null) {
            break missingId;
        }
            id = R.id.pointRot;
            TextView pointRot = ViewBindings.findChildViewById(rootView, id);
        if (pointRot == null) {
            break missingId;
        }
            id = R.id.pointjj;
            Button pointjj = ViewBindings.findChildViewById(rootView, id);
        if (pointjj == null) {
            break missingId;
        }
            id = R.id.ppp;
            Button ppp = ViewBindings.findChildViewById(rootView, id);
        if (ppp == null) {
            break missingId;
        }
            id = R.id.temps;
            Button temps = ViewBindings.findChildViewById(rootView, id);
            if (temps == null) {
                break missingId;
            }
                id = R.id.textChargement;
                TextView textChargement = ViewBindings.findChildViewById(rootView, id);
                if (textChargement == null) {
                    break missingId;
                }
                    id = R.id.textVal;
                    TextView textVal = ViewBindings.findChildViewById(rootView, id);
        if (textVal == null) {
            break missingId;
        }
            id = R.id.tvGps;
            TextView tvGps = ViewBindings.findChildViewById(rootView, id);
        if (tvGps == null) {
            break missingId;
        }
            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
        if (txt == null) {
            break missingId;
        }
            id = R.id.viseur;
        LinearLayout viseur = ViewBindings.findChildViewById(rootView, id);
        if (viseur == null) {
            break missingId;
        }
        // The cast assumes the root is a LinearLayout; any other root type raises a
        // ClassCastException here instead of the missing-view error.
        return new ActivityMainBinding((LinearLayout) rootView, _distance, _magnetic, _temps, adView, charge,
                chargement, distance, fournisseur, hide, iViseur, mag,
                magnetic, magneticInd, option, pointC, pointC0, pointC1, pointCk,
                pointRot, pointjj, ppp, temps, textChargement, textVal, tvGps, txt, viseur);
        }
        // getResourceName turns id into its full package, type and entry name, so the message
        // names the view rather than giving a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }
}

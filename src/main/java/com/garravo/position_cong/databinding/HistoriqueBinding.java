/*
 * Binds the historique layout, a LinearLayout root holding the Button btnHist and the ListView
 * liste, to typed fields. inflate passes the inflated root to bind, which builds the object only
 * when both children are found and throws otherwise.
 */
package com.garravo.position_cong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garravo.position_cong.R;

public final class HistoriqueBinding implements ViewBinding {
    public final Button btnHist;
    public final ListView liste;
    private final LinearLayout rootView;

    public static HistoriqueBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to viewGroup only when attachToParent is
     * true; passing true with a null viewGroup fails at addView.
     */
    public static HistoriqueBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.historique, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * id is set before each lookup, so on failure it names the missing view: btnHist if the button
     * is absent, otherwise liste.
     */
    public static HistoriqueBinding bind(View view) {
        int id = R.id.btnHist;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.liste;
            ListView listView = (ListView) ViewBindings.findChildViewById(view, id);
            if (listView != null) {
                // The root must be a LinearLayout, or this cast throws a ClassCastException.
                return new HistoriqueBinding((LinearLayout) view, button, listView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private HistoriqueBinding(LinearLayout linearLayout, Button button, ListView listView) {
        this.rootView = linearLayout;
        this.btnHist = button;
        this.liste = listView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

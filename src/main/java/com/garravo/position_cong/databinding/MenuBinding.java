/*
 * Binds the menu layout, a LinearLayout root with one Button btnMenu, to typed fields. The inflate
 * overloads pass the inflated root to bind, which either builds the binding or throws.
 */
package com.garravo.position_cong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garravo.position_cong.R;

public final class MenuBinding implements ViewBinding {
    public final Button btnMenu;
    private final LinearLayout rootView;

    public static MenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only shapes inflation; the root joins viewGroup afterwards only when
     * attachToParent is true, and passing true with a null viewGroup fails at addView.
     */
    public static MenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * With only one required view, id is never reassigned, so a missing button always gives an
     * error naming btnMenu.
     */
    public static MenuBinding bind(View view) {
        int id = R.id.btnMenu;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            return new MenuBinding((LinearLayout) view, button);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private MenuBinding(LinearLayout linearLayout, Button button) {
        this.rootView = linearLayout;
        this.btnMenu = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Inflates each generated view binding from the app's layouts under Robolectric and checks one
 * bound view per binding, so a layout that no longer holds a view its binding expects fails here.
 * The first screen's binding also has its root checked; the other bindings share one test method.
 */
package com.garravo.position_cong;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import com.garravo.position_cong.databinding.ActivityMainBinding;
import com.garravo.position_cong.databinding.HistoriqueBinding;
import com.garravo.position_cong.databinding.MenuBinding;
import com.garravo.position_cong.databinding.MenuTexteBinding;
import com.garravo.position_cong.databinding.NavigationListeBinding;
import com.garravo.position_cong.databinding.NaviguerBinding;
import com.garravo.position_cong.databinding.PersoBinding;
import com.garravo.position_cong.databinding.PolitiqueBinding;
import com.garravo.position_cong.databinding.WebBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each binding's inflate must find every view it binds in its shipped layout.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /**
     * One inflater from the Robolectric application serves every test; each inflate call below
     * builds a fresh layout with no parent.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void ecranPrincipal() {
        ActivityMainBinding binding = ActivityMainBinding.inflate(inflater);
        assertNotNull(binding.iViseur);
        assertNotNull(binding.getRoot());
    }

    @Test
    public void autresEcrans() {
        // Each binding is inflated on its own line, so the first failure ends the method and the
        // bindings after it go unchecked in that run.
        assertNotNull(MenuBinding.inflate(inflater).btnMenu);
        assertNotNull(MenuTexteBinding.inflate(inflater).liste14);
        assertNotNull(PersoBinding.inflate(inflater).gra);
        assertNotNull(HistoriqueBinding.inflate(inflater).liste);
        assertNotNull(NaviguerBinding.inflate(inflater).kmItem);
        assertNotNull(PolitiqueBinding.inflate(inflater).net);
        assertNotNull(WebBinding.inflate(inflater).myPage);
        assertNotNull(NavigationListeBinding.inflate(inflater).salaire);
    }
}

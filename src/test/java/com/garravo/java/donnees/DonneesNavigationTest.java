/*
 * Robolectric test checking that DonneesNavigation stores the last navigation recorded: after the
 * statics are cleared, a new instance reads back the second record's id, coordinate text and its
 * first and last fields.
 */
package com.garravo.java.donnees;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.garravo.java.traceur.EtatPropre;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DonneesNavigationTest {

    @Before
    public void propre() throws Exception {
        EtatPropre.remettre();
    }

    @Test
    public void uneNavigationEnregistreeSeRelitDansUneNouvelleInstance() throws Exception {
        Context contexte = RuntimeEnvironment.getApplication();
        DonneesNavigation.getInstance(contexte).creerDataNavigation(1, "[1.0, 2.0]", "a", "b", "c", "d", contexte);
        DonneesNavigation.getInstance(contexte).creerDataNavigation(2, "[3.0, 4.0]", "e", "f", "g", "h", contexte);

        // Clearing the singleton makes getInstance build a new object, so the assertions read what
        // was stored and not the instance that wrote it.
        EtatPropre.remettre();
        DonneesNavigation relue = DonneesNavigation.getInstance(contexte);
        assertEquals(2, relue.id());
        assertEquals("[3.0, 4.0]", relue.coordonnees());
        assertEquals("e", relue.vide());
        assertEquals("h", relue.vide2());
    }
}

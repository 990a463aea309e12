package com.garravo.java.traceur;

import com.garravo.java.donnees.DonneesNavigation;
import com.garravo.java.donnees.DonneesParams;

import java.lang.reflect.Field;

/**
 * Robolectric keeps one class loader for every test of an SDK, so the app's statics outlive the
 * test that set them; each test starts from this reset.
 */
public final class EtatPropre {
    private EtatPropre() {
    }

    public static void remettre() throws Exception {
        vider(DonneesParams.class, "instance");
        vider(DonneesParams.class, "params");
        vider(DonneesNavigation.class, "instance");
        vider(DonneesNavigation.class, "navigation");
        vider(Lumiere.class, "_instance");
        Field actif = Lumiere.class.getDeclaredField("_isBrightnessThreadEnable");
        actif.setAccessible(true);
        actif.set(null, false);
        MainActivity.params = null;
        MainActivity.X = MainActivity.Y = MainActivity.V = 0;
    }

    private static void vider(Class<?> classe, String nom) throws Exception {
        Field champ = classe.getDeclaredField(nom);
        champ.setAccessible(true);
        champ.set(null, null);
    }
}

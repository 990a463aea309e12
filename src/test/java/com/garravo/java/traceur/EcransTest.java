/*
 * Robolectric tests that drive the options screen (Option) and the screens it opens, history,
 * policy, units and web page, by clicking views and following each started activity with the
 * Parcours helpers. They check the row labels, the values each row writes into
 * MainActivity.params, and what the main screen shows afterwards. Saved tracks are planted by
 * writing save.txt directly as one serialized ArrayList<String> of nine strings per track.
 */
package com.garravo.java.traceur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garravo.java.element.ElementSelecteur;
import com.garravo.position_cong.R;
import com.garravo.position_cong.internet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EcransTest {

    @Before
    public void propre() throws Exception {
        // Without this reset, parameters saved by an earlier test would change the labels and
        // modes asserted here.
        EtatPropre.remettre();
    }

    /**
     * Rows are ElementSelecteur views, so the label comes from their own getText rather than a
     * TextView.
     */
    private static String ligne(Option option, int id) {
        return ((ElementSelecteur) option.findViewById(id)).getText();
    }

    @Test
    public void lesOptionsChoisissentLeModeDEchantillonnage() {
        Option option = Parcours.options();
        // Labels on a fresh start in row order liste1 to liste14; the Masquer/Afficher rows name
        // the action a click would take, while the last three state the current value.
        String[] attendus = {"Temps", "Distance", "Magnétique", "Masquer les mesures", "Afficher le panneau GPS",
                "Masquer les coordonnées", "Historique", "Confidentialité", "Unités", "Pôle Nord",
                "Coordonnées relatives", "Afficher les points : non", "Afficher les angles : oui",
                "Suivre le mouvement : oui"};
        int[] lignes = {R.id.liste1, R.id.liste2, R.id.liste3, R.id.liste4, R.id.liste5, R.id.liste6, R.id.liste7,
                R.id.liste8, R.id.liste9, R.id.liste10, R.id.liste11, R.id.liste12, R.id.liste13, R.id.liste14};
        for (int i = 0; i < lignes.length; i++) {
            assertEquals(attendus[i], ligne(option, lignes[i]));
        }

        // Choosing Distance saves it as the sampling mode; back on the main screen, _distance must
        // be green and _temps black.
        option.findViewById(R.id.liste2).performClick();
        assertEquals("distance", MainActivity.params.echantillonnage());
        option.findViewById(R.id.btnMenu).performClick();
        MainActivity principal = Parcours.suivant(MainActivity.class);
        assertEquals(Color.GREEN, ((ColorDrawable) principal.findViewById(R.id._distance).getBackground()).getColor());
        assertEquals(Color.BLACK, ((ColorDrawable) principal.findViewById(R.id._temps).getBackground()).getColor());
    }

    @Test
    public void lesLignesDeReglageBasculentEtEnregistrent() {
        Option option = Parcours.options();
        // Each toggle flips its label and saves the matching value; clicking liste5 twice shows it
        // returns to gps.
        option.findViewById(R.id.liste4).performClick();
        assertEquals("Afficher les mesures", ligne(option, R.id.liste4));
        assertEquals("8", MainActivity.params.hide());
        option.findViewById(R.id.liste5).performClick();
        assertEquals("Masquer le panneau GPS", ligne(option, R.id.liste5));
        assertEquals("_gps", MainActivity.params.gps());
        option.findViewById(R.id.liste5).performClick();
        assertEquals("gps", MainActivity.params.gps());
        option.findViewById(R.id.liste10).performClick();
        assertEquals("Pôle Sud", ligne(option, R.id.liste10));
        assertEquals("pSud", MainActivity.params.pole());
        // Switching to absolute coordinates also sets coordon to _coordon while hide and gps keep
        // the values the earlier clicks gave them; liste6 then shows coordinates again.
        option.findViewById(R.id.liste11).performClick();
        assertEquals("Coordonnées absolues", ligne(option, R.id.liste11));
        assertEquals("coorAbs", MainActivity.params.coorRela());
        assertEquals("_coordon", MainActivity.params.coordon());
        assertEquals("8", MainActivity.params.hide());
        assertEquals("gps", MainActivity.params.gps());
        option.findViewById(R.id.liste6).performClick();
        assertEquals("Afficher les coordonnées", ligne(option, R.id.liste6));
        assertEquals("coordon", MainActivity.params.coordon());

        // After these clicks the main screen must hold the strings true, true and false in repere,
        // angle and mouvement.
        option.findViewById(R.id.liste12).performClick();
        option.findViewById(R.id.liste13).performClick();
        option.findViewById(R.id.liste14).performClick();
        option.findViewById(R.id.liste14).performClick();
        assertEquals("Suivre le mouvement : non", ligne(option, R.id.liste14));
        assertEquals("Afficher les points : oui", ligne(option, R.id.liste12));
        MainActivity principal = Parcours.principal();
        assertEquals("true", principal.repere);
        assertEquals("true", principal.angle);
        assertEquals("false", principal.mouvement);
    }

    @Test
    public void chaqueLigneEnregistreCeQueMontrentLesAutres() {
        Option option = Parcours.options();
        // Each row must save the other rows' current values along with its own, so gps, coordon
        // and pole all survive the return to the main screen, where _gps makes tvGps visible.
        option.findViewById(R.id.liste5).performClick();
        option.findViewById(R.id.liste6).performClick();
        option.findViewById(R.id.liste10).performClick();
        option.findViewById(R.id.btnMenu).performClick();
        MainActivity principal = Parcours.suivant(MainActivity.class);
        assertEquals(View.VISIBLE, principal.findViewById(R.id.tvGps).getVisibility());
        assertEquals("_gps", MainActivity.params.gps());
        assertEquals("coordon", MainActivity.params.coordon());
        assertEquals("pSud", MainActivity.params.pole());
    }

    @Test
    public void auPremierLancementLePanneauGpsSeulGardeLeNordEnHaut() {
        Option option = Parcours.options();
        // With only the GPS panel switched on, the main screen keeps inversion at 0 and the pole
        // stays pNord.
        option.findViewById(R.id.liste5).performClick();
        option.findViewById(R.id.btnMenu).performClick();
        assertEquals(0, Parcours.suivant(MainActivity.class).inversion);
        assertEquals("pNord", MainActivity.params.pole());
    }

    @Test
    public void lesLignesOuvrentLesAutresEcrans() {
        // Pausing the options screen must itself lead to MainActivity, pausing history leads back
        // to Option, and btnHist leaves history for the main screen.
        Parcours.options().onPause();
        Parcours.suivant(MainActivity.class);
        Parcours.options().findViewById(R.id.liste7).performClick();
        Parcours.suivant(Historique.class).onPause();
        Parcours.suivant(Option.class);
        Parcours.options().findViewById(R.id.liste7).performClick();
        Parcours.suivant(Historique.class).findViewById(R.id.btnHist).performClick();
        Parcours.suivant(MainActivity.class);
        Parcours.options().findViewById(R.id.liste8).performClick();
        Parcours.suivant(Politique.class);
        Parcours.options().findViewById(R.id.liste9).performClick();
        Parcours.suivant(AutresOption.class);
    }

    @Test
    public void lUniteChoisieSertALEcranPrincipal() throws Exception {
        // The km and gra choices persist: reopening the units screen finds them checked, and the
        // main screen then writes distances in km.
        Parcours.options().findViewById(R.id.liste9).performClick();
        AutresOption unites = Parcours.suivant(AutresOption.class);
        assertTrue(((RadioButton) unites.findViewById(R.id.m)).isChecked());
        unites.findViewById(R.id.km).performClick();
        unites.findViewById(R.id.gra).performClick();

        Parcours.options().findViewById(R.id.liste9).performClick();
        unites = Parcours.suivant(AutresOption.class);
        assertTrue(((RadioButton) unites.findViewById(R.id.km)).isChecked());
        assertTrue(((RadioButton) unites.findViewById(R.id.gra)).isChecked());

        MainActivity principal = Parcours.principal();
        // Real time passes before txt is read, so the text is checked after the main screen has
        // filled it.
        Thread.sleep(1500);
        assertEquals("Distance : 0.0 km  -  0.0 km",
                ((TextView) principal.findViewById(R.id.txt)).getText().toString());
    }

    /**
     * Writes save.txt in the same serialized ArrayList<String> shape the tests read back, so
     * tracks can be planted without recording them.
     */
    static void enregistrer(String... valeurs) throws Exception {
        try (ObjectOutputStream sortie = new ObjectOutputStream(RuntimeEnvironment.getApplication()
                .openFileOutput("save.txt", Context.MODE_PRIVATE))) {
            sortie.writeObject(new ArrayList<>(Arrays.asList(valeurs)));
        }
    }

    /**
     * Two tracks of nine strings each; the assertions use index 0 as the date, 1 as the coordinate
     * text, 2 as the name, 3 as the list distance, 7 as the first-point north value and 8 as the
     * second distance.
     */
    static final String[] DEUX_TRACES = {
            "Mon Dec 14 10:00:00 UTC 2026", "[1.0, 1.0, 2.0, 2.0]", "Map 0", "1.4142", "0", "10.0", "20.0", "0.0", "1.0",
            "Tue Dec 15 11:00:00 UTC 2026", "[0.0, 0.0, 3.0, 4.0, 6.0, 8.0]", "Map 1", "10.0", "0", "5437.5", "1680.2",
            "45.0", "12.5"};

    @Test
    public void lHistoriqueListeEtRouvreUneTrace() throws Exception {
        enregistrer(DEUX_TRACES);
        Parcours.options().findViewById(R.id.liste7).performClick();
        Historique historique = Parcours.suivant(Historique.class);
        ListView liste = historique.findViewById(R.id.liste);
        // One list row per nine strings; row 1 is the second track, showing its name, date and
        // index-3 distance.
        assertEquals(2, liste.getAdapter().getCount());
        View rang = liste.getAdapter().getView(1, null, liste);
        assertEquals("Map 1", ((TextView) rang.findViewById(R.id.nomItem)).getText().toString());
        assertEquals("Tue Dec 15 11:00:00 UTC 2026", ((TextView) rang.findViewById(R.id.dateItem)).getText().toString());
        assertEquals("10.0", ((TextView) rang.findViewById(R.id.kmItem)).getText().toString());

        // Tapping the row reopens that track on the main screen, which shows both stored distances
        // in metres and toasts its north value.
        shadowOf(liste).performItemClick(1);
        MainActivity principal = Parcours.suivant(MainActivity.class);
        assertEquals("Distance : 10.0 m  -  12.5 m",
                ((TextView) principal.findViewById(R.id.txt)).getText().toString());
        assertEquals("Premier point Nord = 45.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unAppuiLongSupprimeLaTraceDeSaLigne() throws Exception {
        // Adds a third track made of the strings c0 to c8, so deleting the middle one shows that
        // the blocks on both sides are kept in order.
        String[] trois = Arrays.copyOf(DEUX_TRACES, 27);
        for (int i = 0; i < 9; i++) {
            trois[18 + i] = "c" + i;
        }
        enregistrer(trois);
        Parcours.options().findViewById(R.id.liste7).performClick();
        ListView liste = Parcours.suivant(Historique.class).findViewById(R.id.liste);
        // The long-click listener is called directly for position 1, the middle track; the file
        // must then hold only the first and third blocks, and a reopened list shows two rows.
        liste.getOnItemLongClickListener().onItemLongClick(liste, null, 1, 1);

        ArrayList<String> attendu = new ArrayList<>(Arrays.asList(trois).subList(0, 9));
        attendu.addAll(Arrays.asList(trois).subList(18, 27));
        try (ObjectInputStream entree = new ObjectInputStream(RuntimeEnvironment.getApplication().openFileInput("save.txt"))) {
            assertEquals(attendu, entree.readObject());
        }
        Parcours.options().findViewById(R.id.liste7).performClick();
        liste = Parcours.suivant(Historique.class).findViewById(R.id.liste);
        assertEquals(2, liste.getAdapter().getCount());
    }

    @Test
    public void laPolitiqueMontreSonTexteEtLeSite() {
        // The policy screen loads its HTML as data containing the on-device text, and btnNet opens
        // the internet activity on a fixed page.
        Parcours.options().findViewById(R.id.liste8).performClick();
        Politique politique = Parcours.suivant(Politique.class);
        assertTrue(shadowOf(politique.webView).getLastLoadData().data.contains("sur cet appareil"));
        assertEquals("25.0 TESTE JAVA KOTLIN", ((TextView) politique.findViewById(R.id.tvNet)).getText().toString());

        politique.findViewById(R.id.btnNet).performClick();
        internet site = Parcours.suivant(internet.class);
        assertEquals("https://www.tracker-site.example/page.html",
                shadowOf((WebView) site.findViewById(R.id.myPage)).getLastLoadedUrl());
    }
}

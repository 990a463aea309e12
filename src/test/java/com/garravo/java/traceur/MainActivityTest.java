/*
 * Robolectric tests of the main screen: launch, the permission and GPS-off paths, the
 * write-settings prompt and brightness, the three sampling modes fed by simulated fixes and sensor
 * events, the buttons that hide fields and save tracks, and the turn threshold. Parcours supplies
 * the launcher, the permission grant, the LocationManager and simulated walking, and actions()
 * lists the activities started. Saved tracks are read back from save.txt as one ArrayList<String>
 * of nine strings per track.
 */
package com.garravo.java.traceur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.garravo.java.donnees.DonneesParams;
import com.garravo.position_cong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void propre() throws Exception {
        EtatPropre.remettre();
    }

    private static String texte(MainActivity activite, int id) {
        return ((TextView) activite.findViewById(id)).getText().toString();
    }

    /**
     * Mode indicators are expected to have ColorDrawable backgrounds; any other drawable makes the
     * cast throw.
     */
    private static int fond(MainActivity activite, int id) {
        return ((ColorDrawable) activite.findViewById(id).getBackground()).getColor();
    }

    /**
     * Collects the actions of the intents Parcours reports as started, so a test can check whether
     * a system screen was requested.
     */
    private static List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (Intent i : Parcours.lancees()) {
            actions.add(i.getAction());
        }
        return actions;
    }

    /**
     * Stores parameters before launch so MainActivity starts in the given sampling mode and GPS
     * panel state; the other fields are fixed values.
     */
    private void modeEnregistre(String mode, String gps) {
        DonneesParams.getInstance(application).creerParametres(mode, "null", "0", gps, "_coordon", "pNord",
                "coorRela", "liste1", "liste2", application);
    }

    /**
     * The cast relies on save.txt holding a serialized ArrayList<String>.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<String> sauvegarde() throws Exception {
        try (ObjectInputStream entree = new ObjectInputStream(application.openFileInput("save.txt"))) {
            return (ArrayList<String>) entree.readObject();
        }
    }

    @Test
    public void leLanceurOuvreLEcranPrincipal() {
        // Without granted permissions the screen still shows its labels, keeps the loading view
        // visible and starts in time mode highlighted green.
        MainActivity activite = Parcours.principal();

        assertEquals("Temps", texte(activite, R.id.temps));
        assertEquals("Distance", texte(activite, R.id.distance));
        assertEquals(View.VISIBLE, activite.findViewById(R.id.chargement).getVisibility());
        assertEquals(Color.GREEN, fond(activite, R.id._temps));
    }

    @Test
    public void laLocalisationRefuseeOuvreLesReglagesDeLApplication() {
        MainActivity activite = Parcours.principal();
        assertTrue(actions().contains(PackageManager.ACTION_REQUEST_PERMISSIONS));

        // A denied fine-location result must open this package's details settings and show a
        // toast.
        activite.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent reglages = Parcours.lancees().get(0);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, reglages.getAction());
        assertEquals("package:com.garravo.position_cong", reglages.getDataString());
        assertEquals("PERMISSION DEMIE", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leGpsEteintOuvreSesReglagesUneFoisPuisDevientUnLien() {
        Parcours.autoriser();
        // With the GPS provider off, the first setup opens location settings exactly once and
        // turns textChargement into a red link.
        shadowOf(Parcours.gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<MainActivity> controleur = Parcours.lanceur().setup();
        assertEquals(1, actions().stream().filter(Settings.ACTION_LOCATION_SOURCE_SETTINGS::equals).count());
        TextView lien = controleur.get().findViewById(R.id.textChargement);
        assertTrue(lien.getText().toString().endsWith("Activez le GPS"));
        assertEquals(Color.RED, lien.getCurrentTextColor());

        // Resuming must not reopen location settings; clicking the link is then the only way to
        // reach them.
        controleur.pause().resume();
        assertFalse(actions().contains(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        lien.performClick();
        assertTrue(actions().contains(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Sets this app's AppOps mode for writing system settings, which decides in the following
     * tests whether the write-settings screen is requested.
     */
    private void ecritureDesReglages(int mode) {
        shadowOf(application.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), application.getPackageName(), mode);
    }

    @Test
    public void lesReglagesSystemeSOuvrentAuPremierLancementSeulement() {
        // Refused write access sends the user to the write-settings screen with a toast on the
        // first launch; a second launch in the same test must not ask again.
        ecritureDesReglages(AppOpsManager.MODE_ERRORED);
        Parcours.principal();
        assertTrue(actions().contains(Settings.ACTION_MANAGE_WRITE_SETTINGS));
        assertEquals("Autorisez la modification des paramètres système", ShadowToast.getTextOfLatestToast());
        Parcours.principal();
        assertFalse(actions().contains(Settings.ACTION_MANAGE_WRITE_SETTINGS));
    }

    /** The window's brightness once Lumiere has set it, or -1 after two seconds. */
    private static float luminosite(MainActivity activite) throws InterruptedException {
        // Idling the main looper on each turn lets brightness changes posted to it reach the
        // window; a negative screenBrightness means none has been set yet.
        for (int i = 0; i < 40 && activite.getWindow().getAttributes().screenBrightness < 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activite.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void avecLaPermissionLumiereReglementLaLuminosite() throws Exception {
        ecritureDesReglages(AppOpsManager.MODE_ALLOWED);
        // Clock fixed at hour 2; with write access, Lumiere must set the window to 0.5 and the
        // system brightness to the same fraction of 255, which is 127.
        SystemClock.setCurrentTimeMillis(new GregorianCalendar(2026, Calendar.DECEMBER, 17, 2, 0).getTimeInMillis());
        ActivityController<MainActivity> controleur = Parcours.lanceur().setup();
        assertEquals(0.5f, luminosite(controleur.get()), 0f);
        assertEquals((int) (0.5f * 255), Settings.System.getInt(application.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertFalse(actions().contains(Settings.ACTION_MANAGE_WRITE_SETTINGS));

        // A second launch after destroy must also reach 0.5.
        controleur.destroy();
        assertEquals(0.5f, luminosite(Parcours.principal()), 0f);
    }

    @Test
    public void leModeTempsTraceApresLActivationDuGps() throws Exception {
        // Time mode with the GPS panel shown and the provider off: only passive is listed until
        // GPS is enabled and the activity resumed, after which exactly one GPS listener is
        // registered.
        modeEnregistre("temps", "_gps");
        Parcours.autoriser();
        shadowOf(Parcours.gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<MainActivity> controleur = Parcours.lanceur().setup();
        assertTrue(texte(controleur.get(), R.id.fournisseur).startsWith("1. passive    \n"));
        shadowOf(Parcours.gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        controleur.pause().resume();
        MainActivity activite = controleur.get();
        assertTrue(texte(activite, R.id.fournisseur).startsWith("1. gps    2. passive"));
        assertEquals(1, shadowOf(Parcours.gps()).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        // Five simulated steps must give both distances above 5 m, at least six list values, a
        // hidden loading view and a GPS panel that starts with a LATITUDE line.
        Parcours.marcher(5);
        Matcher distances = Pattern.compile("Distance : ([0-9.]+) m  -  ([0-9.]+) m").matcher(texte(activite, R.id.txt));
        assertTrue(texte(activite, R.id.txt), distances.matches());
        assertTrue(Double.parseDouble(distances.group(1)) > 5);
        assertTrue(Double.parseDouble(distances.group(2)) > 5);
        assertTrue(activite.listePoints.size() >= 6);
        assertEquals(View.GONE, activite.findViewById(R.id.chargement).getVisibility());
        assertEquals(View.VISIBLE, activite.findViewById(R.id.tvGps).getVisibility());
        assertTrue(texte(activite, R.id.tvGps).startsWith("LATITUDE = 5438"));

        // Tearing down through pause, stop and destroy must remove every location listener and
        // pending intent.
        controleur.pause().stop().destroy();
        assertTrue(shadowOf(Parcours.gps()).getLocationUpdateListeners().isEmpty());
        assertTrue(shadowOf(Parcours.gps()).getLocationUpdatePendingIntents().isEmpty());
    }

    /**
     * Sensors are registered before launch because the screen decides from them whether magnetic
     * mode is offered.
     */
    private SensorManager capteurs(boolean magnetometre) {
        SensorManager capteurs = application.getSystemService(SensorManager.class);
        shadowOf(capteurs).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        if (magnetometre) {
            shadowOf(capteurs).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        }
        return capteurs;
    }

    /**
     * Delivers one event of the given sensor type to every registered listener.
     */
    private static void evenement(SensorManager capteurs, int type, float... valeurs) {
        shadowOf(capteurs).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(capteurs.getDefaultSensor(type)).setValues(valeurs).setTimestamp(1).build());
    }

    @Test
    public void leModeMagnetiqueAjouteUnPointAChaqueVirage() throws Exception {
        SensorManager capteurs = capteurs(true);
        Parcours.autoriser();
        modeEnregistre("magnetic", "gps");
        MainActivity activite = Parcours.principal();
        Parcours.marcher(2);

        // Gravity along z with field (0,30) reads N and adds no point; moving the field to (30,0)
        // turns 90 degrees, reads O and adds one x,y pair.
        evenement(capteurs, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        evenement(capteurs, Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -20f);
        assertEquals("N", texte(activite, R.id.pointC));
        assertTrue(activite.equation.listePoint.isEmpty());
        evenement(capteurs, Sensor.TYPE_MAGNETIC_FIELD, 30f, 0f, -20f);
        assertEquals("O", texte(activite, R.id.pointC));
        assertEquals("90.0", texte(activite, R.id.pointRot));
        assertEquals(2, activite.equation.listePoint.size());
        assertTrue(texte(activite, R.id.txt).startsWith("Distance : "));
    }

    @Test
    public void leBoutonDistanceLanceLaBoucleQuandLaPositionABouge() throws Exception {
        Parcours.autoriser();
        modeEnregistre("distance", "gps");
        MainActivity activite = Parcours.principal();
        Parcours.marcher(2);
        // Distance mode records nothing from walking alone, and ppp saves a track whose distance
        // at index 3 is 0.0.
        assertTrue(activite.equation.listePoint.isEmpty());
        activite.findViewById(R.id.ppp).performClick();
        assertEquals("0.0", sauvegarde().get(3));

        // Clicking the distance mode button starts the loop; the sleep and idle give it time to
        // add points now that the position has moved.
        activite.findViewById(R.id.distance).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activite.equation.listePoint.isEmpty());
        assertTrue(texte(activite, R.id.txt).startsWith("Distance : "));
    }

    @Test
    public void lesBoutonsDeModeEnregistrentEtSurlignent() throws Exception {
        capteurs(true);
        MainActivity activite = Parcours.principal();
        Thread.sleep(1100);
        activite.findViewById(R.id.magnetic).performClick();
        assertEquals(Color.GREEN, fond(activite, R.id._magnetic));
        assertEquals(Color.BLACK, fond(activite, R.id._temps));
        assertEquals(View.VISIBLE, activite.findViewById(R.id.magneticInd).getVisibility());
        // Clearing the statics and reloading params shows the mode was written to storage, not
        // only held in memory.
        EtatPropre.remettre();
        MainActivity.params = DonneesParams.getInstance(application);
        assertEquals("magnetic", MainActivity.params.echantillonnage());

        activite.findViewById(R.id.temps).performClick();
        assertEquals(Color.GREEN, fond(activite, R.id._temps));
        assertEquals("temps", DonneesParams.getInstance(application).echantillonnage());
        activite.findViewById(R.id.distance).performClick();
        assertEquals(Color.GREEN, fond(activite, R.id._distance));
        assertEquals("distance", DonneesParams.getInstance(application).echantillonnage());
    }

    @Test
    public void sansMagnetometreLeModeMagnetiqueResteFerme() {
        // Without a magnetometer the button is labelled NULL in red, and clicking it leaves time
        // mode selected.
        capteurs(false);
        MainActivity activite = Parcours.principal();
        Button magnetique = activite.findViewById(R.id.magnetic);
        assertEquals("NULL Magnétique", magnetique.getText().toString());
        assertEquals(Color.RED, magnetique.getCurrentTextColor());
        magnetique.performClick();
        assertEquals(Color.BLACK, fond(activite, R.id._magnetic));
        assertEquals("temps", MainActivity.params.echantillonnage());
    }

    @Test
    public void masquerEtLAppuiLongSurNouveauBasculentLesChamps() {
        MainActivity activite = Parcours.principal();
        Button masquer = activite.findViewById(R.id.hide);
        // hide toggles txt and pointRot together and saves 8 or 0.
        masquer.performClick();
        assertEquals(View.GONE, activite.findViewById(R.id.txt).getVisibility());
        assertEquals(View.GONE, activite.findViewById(R.id.pointRot).getVisibility());
        assertEquals("Afficher", masquer.getText().toString());
        assertEquals("8", MainActivity.params.hide());
        masquer.performClick();
        assertEquals(View.VISIBLE, activite.findViewById(R.id.txt).getVisibility());
        assertEquals("Masquer", masquer.getText().toString());
        assertEquals("0", MainActivity.params.hide());

        // A long press on ppp toggles the pointCk editor, apart from its click, which saves a
        // track.
        View editeur = activite.findViewById(R.id.pointCk);
        assertEquals(View.GONE, editeur.getVisibility());
        activite.findViewById(R.id.ppp).performLongClick();
        assertEquals(View.VISIBLE, editeur.getVisibility());
        activite.findViewById(R.id.ppp).performLongClick();
        assertEquals(View.GONE, editeur.getVisibility());
    }

    @Test
    public void nouveauQuitterEtRetourEnregistrentLaTrace() throws Exception {
        // Starts from 36 empty strings, four tracks, so the next save is Map 4 at indexes 36 to
        // 44.
        EcransTest.enregistrer(new String[36]);
        Parcours.autoriser();
        MainActivity activite = Parcours.principal();
        Parcours.marcher(3);

        activite.findViewById(R.id.ppp).performClick();
        ArrayList<String> traces = sauvegarde();
        assertEquals(45, traces.size());
        assertEquals("Map 4", traces.get(38));
        assertTrue(traces.get(37).startsWith("["));
        assertTrue(Double.parseDouble(traces.get(39)) > 0);

        // Back and pointjj each append another track, 54 then 63 strings, the last named Map 6 at
        // index 56, and pointjj finishes the activity.
        activite.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(54, sauvegarde().size());
        activite.findViewById(R.id.pointjj).performClick();
        assertEquals(63, sauvegarde().size());
        assertEquals("Map 6", sauvegarde().get(56));
        assertTrue(activite.isFinishing());

        // History shows one row per track, seven in all, with Map 6 last.
        Parcours.options().findViewById(R.id.liste7).performClick();
        ListView liste = Parcours.suivant(Historique.class).findViewById(R.id.liste);
        assertEquals(7, liste.getAdapter().getCount());
        View rang = liste.getAdapter().getView(6, null, liste);
        assertEquals("Map 6", ((TextView) rang.findViewById(R.id.nomItem)).getText().toString());
    }

    @Test
    public void seulsLesViragesDePlusDe15DegresComptent() {
        // Built with new and never started, so only logic that needs no lifecycle runs:
        // modificationPosition gives 0 for 10 and -30 for 40.
        MainActivity activite = new MainActivity();
        assertEquals(0, activite.modificationPosition(10), 0);
        assertEquals(-30, activite.modificationPosition(40), 0);
        // rotation depends on the calls already made on the same instance: repeating a value never
        // reports a second time, and a fresh instance asked for 90 twice reports nothing.
        assertTrue(activite.rotation(45));
        assertFalse(activite.rotation(45));
        assertTrue(activite.rotation(-170));
        assertFalse(activite.rotation(170));
        assertTrue(activite.rotation(100));
        assertFalse(activite.rotation(100));

        MainActivity immobile = new MainActivity();
        assertFalse(immobile.rotation(90));
        assertFalse(immobile.rotation(90));
    }
}

/*
 * Drives the main screen's track view with synthetic touch events and compares its window edges
 * (gauche, droite, bas, haut) before and after. A third test grants location, walks eight
 * simulated fixes and checks that the last recorded point lies inside the window.
 */
package com.garravo.position_cong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.garravo.java.traceur.EtatPropre;
import com.garravo.java.traceur.MainActivity;
import com.garravo.java.traceur.Parcours;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's track view: one finger pans the window, two fingers zoom it, and in follow
 * mode the window moves with the track.
 */
@RunWith(RobolectricTestRunner.class)
public class TraceurTest {

    private Traceur traceur;

    @Before
    public void ecran() throws Exception {
        // Runs before the activity is built, so whatever it resets is in place when the view is
        // created.
        EtatPropre.remettre();
        // setup() runs the activity through create, start and resume, so the view is laid out and
        // found by id.
        traceur = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.i_viseur);
    }

    /**
     * Values come in x,y pairs, one per finger, with pointer ids 0, 1, and so on; an odd trailing
     * value is dropped by the integer division. For example (100,100,200,100) makes two fingers at
     * (100,100) and (200,100).
     */
    private void toucher(int action, float... xy) {
        int doigts = xy.length / 2;
        MotionEvent.PointerProperties[] proprietes = new MotionEvent.PointerProperties[doigts];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[doigts];
        for (int i = 0; i < doigts; i++) {
            proprietes[i] = new MotionEvent.PointerProperties();
            proprietes[i].id = i;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xy[2 * i];
            points[i].y = xy[2 * i + 1];
        }
        // Every event uses time 0, no meta state and precision 1; dispatching goes through the
        // view's own touch handling.
        traceur.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, doigts, proprietes, points, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void unDoigtDeplaceLaFenetre() {
        double gauche = traceur.gauche, largeur = traceur.droite - traceur.gauche, haut = traceur.haut;
        toucher(MotionEvent.ACTION_DOWN, 100, 100);
        // The finger moves 60 right and 30 down; the window's left edge must decrease and its top
        // must increase, while its width stays the same.
        toucher(MotionEvent.ACTION_MOVE, 160, 130);
        assertTrue(traceur.gauche < gauche);
        assertTrue(traceur.haut > haut);
        assertEquals(largeur, traceur.droite - traceur.gauche, 1e-3);
    }

    @Test
    public void deuxDoigtsZooment() {
        double largeur = traceur.droite - traceur.gauche, hauteur = traceur.haut - traceur.bas;
        toucher(MotionEvent.ACTION_DOWN, 100, 100);
        // Pointer index 1 is shifted into the action's index bits, so this says the second finger
        // went down, 100 apart from the first.
        toucher(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100);
        // The gap grows from 100 to 200, and both spans are expected to halve.
        toucher(MotionEvent.ACTION_MOVE, 50, 100, 250, 100);
        assertEquals(largeur / 2, traceur.droite - traceur.gauche, 1e-3);
        assertEquals(hauteur / 2, traceur.haut - traceur.bas, 1e-3);
        // Returning to a 100 gap brings the width back to its starting value.
        toucher(MotionEvent.ACTION_MOVE, 100, 100, 200, 100);
        assertEquals(largeur, traceur.droite - traceur.gauche, 1e-3);
    }

    @Test
    public void enModeSuiviLaFenetreSuitLaMarche() throws Exception {
        // Done before the launch so permissions and the enabled provider exist when the activity
        // starts.
        Parcours.autoriser();
        Traceur suivi = Parcours.lanceur().setup().get().findViewById(R.id.i_viseur);
        Parcours.marcher(8);
        // The last two entries are read as x then y of the latest point; eight fixes leave at
        // least two.
        int n = suivi.listePoint.size();
        double x = suivi.listePoint.get(n - 2), y = suivi.listePoint.get(n - 1);
        // The message carries the point and bounds; both ends count as inside.
        assertTrue(x + " hors de " + suivi.gauche + ".." + suivi.droite, x >= suivi.gauche && x <= suivi.droite);
        assertTrue(y + " hors de " + suivi.bas + ".." + suivi.haut, y >= suivi.bas && y <= suivi.haut);
    }
}

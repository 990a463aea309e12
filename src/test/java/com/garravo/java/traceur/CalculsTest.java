/*
 * Plain JUnit checks of the geometry helpers Distance, Mesure, Equation and Fonction, each fed
 * small point lists. The flat lists alternate x and y, so points(0, 0, 3, 4) holds the two points
 * (0,0) and (3,4). Several helpers keep state between calls, so the order of assertions within a
 * test matters.
 */
package com.garravo.java.traceur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garravo.java.calculateur.calculateur.Distance;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the tracks rest on: distances, filters, angles, cardinal points, turns, equations
 * and roundings.
 */
public class CalculsTest {

    /**
     * Boxes the varargs into the ArrayList<Double> the helpers take and return, so results compare
     * with equals element by element.
     */
    private static ArrayList<Double> points(double... valeurs) {
        ArrayList<Double> liste = new ArrayList<>();
        for (double v : valeurs) {
            liste.add(v);
        }
        return liste;
    }

    @Test
    public void distances() {
        Distance distance = new Distance();
        // Two 3-4-5 segments of 5 each give 10.
        assertEquals(10.0, distance.distanceParcourue(points(0, 0, 3, 4, 6, 8)), 1e-6);
        // The odd trailing 9 has no partner, so only the first 5 segment counts.
        assertEquals(5.0, distance.distanceParcourue(points(0, 0, 3, 4, 9)), 1e-6);
        assertEquals(0.0, distance.distanceParcourue(points()), 0);

        // Distance between two latitude/longitude pairs, checked within 1 km; the other units must
        // be exact conversions of that same figure, divided by 1.609344 for miles and multiplied
        // by 1000 for metres.
        double km = Distance.distances(48.8566, 2.3522, 51.5074, -0.1278, "kilometers");
        assertEquals(343.5, km, 1.0);
        assertEquals(km / 1.609344, Distance.distances(48.8566, 2.3522, 51.5074, -0.1278, "miles"), 1e-6);
        assertEquals(km * 1000, Distance.distances(48.8566, 2.3522, 51.5074, -0.1278, "metres"), 1e-3);
    }

    @Test
    public void filtres() {
        Distance distance = new Distance();
        // The evenly spaced (0,0),(1,0),(2,0) loses its middle point, but (0,0),(1,0),(4,0) keeps
        // all three, and in the longer run only 11, between 10 and 12, is dropped.
        assertEquals(points(0, 0, 2, 0), distance.filtre(points(0, 0, 1, 0, 2, 0)));
        assertEquals(points(0, 0, 1, 0, 4, 0), distance.filtre(points(0, 0, 1, 0, 4, 0)));
        assertEquals(points(0, 0, 1, 0, 3, 0, 6, 0, 10, 0, 12, 0),
                distance.filtre(points(0, 0, 1, 0, 3, 0, 6, 0, 10, 0, 11, 0, 12, 0)));

        // With threshold 1, (0.5,5) lies on the segment from (0,0) to (1,10) and is removed, while
        // (5,5), off the line from (0,0) to (10,0), stays.
        assertEquals(points(0, 0, 1, 10), distance.filtreGPS(points(0, 0, 0.5, 5, 1, 10), 1));
        assertEquals(points(0, 0, 5, 5, 10, 0), distance.filtreGPS(points(0, 0, 5, 5, 10, 0), 1));
        // After a removal in the middle, the points near the end are still examined.
        assertEquals(points(0, 0, 10, 0, 11, 20, 30, 30, 70, 31),
                distance.filtreGPS(points(0, 0, 10, 0, 10.5, 10, 11, 20, 30, 30, 50, 30.5, 70, 31), 1));

        // Threshold 10: the straight diagonal loses its middle point, the right-angle corner at
        // (1,0) is kept, and on the staircase (10,10) and (20,30), each in the middle of a
        // straight leg, are dropped.
        assertEquals(points(0, 0, 2, 2), distance.filtreAngleX(points(0, 0, 1, 1, 2, 2), 10));
        assertEquals(points(0, 0, 1, 0, 1, 1), distance.filtreAngleX(points(0, 0, 1, 0, 1, 1), 10));
        assertEquals(points(0, 0, 10, 0, 10, 20, 20, 20, 20, 40),
                distance.filtreAngleX(points(0, 0, 10, 0, 10, 10, 10, 20, 20, 20, 20, 30, 20, 40), 10));

        // One string per interior point, the angle between its two segments: a right-angle corner
        // at (1,0) gives 90.0 and a straight line gives 180.0.
        assertEquals(Arrays.asList("90.0"), distance.angle(points(0, 0, 1, 0, 1, 1)));
        assertEquals(Arrays.asList("180.0"), distance.angle(points(0, 0, 1, 0, 2, 0)));
        // Only the third argument differs between the two cases, with 4 accepted and 5 rejected.
        assertTrue(distance.tripleEqv(0, 2, 4, 2));
        assertFalse(distance.tripleEqv(0, 2, 5, 2));
    }

    @Test
    public void pointsCardinauxEtRotation() {
        Mesure mesure = new Mesure();
        // Each point call both returns a cardinal label and records an angle, so every angle()
        // assertion reads the point call just before it.
        assertEquals("N", mesure.point(0, 30, 30, 0));
        assertEquals("O", mesure.point(30, 0, 30, 90));
        assertEquals("S", mesure.point(0, -30, 30, 0));
        assertEquals("180.0", mesure.angle());
        assertEquals("E", mesure.point(-30, 0, 30, -90));
        assertEquals("-90.0", mesure.angle());
        assertEquals("NO", mesure.point(10, 20, 30, 19));
        assertEquals("SO", mesure.point(10, -20, 30, 30));
        assertEquals("150.0", mesure.angle());
        assertEquals("SE", mesure.point(-10, -20, 30, -45));
        assertEquals("225.0", mesure.angle());
        assertEquals("NE", mesure.point(-10, 20, 30, -20));
        assertEquals("340.0", mesure.angle());

        // The text joins the angle, the label and R, which is the angle brought into 0 to 360: -90
        // gives R = 270.0 and -27 gives R = 333.0.
        assertEquals("90.0\nO\nR = 90.0", mesure.rotation(30, 0, 30, 0));
        assertEquals("-90.0\nE\nR = 270.0", mesure.rotation(-30, 0, 30, 0));
        assertEquals("-27.0\nNE\nR = 333.0", mesure.rotation(-10, 20, (float) Math.sqrt(500), 0));
    }

    @Test
    public void parcourueSignaleUnSautUneFois() {
        Mesure mesure = new Mesure();
        // True only for a jump of more than 1: 0 to 3 and 3.5 to 6 trip, 3 to 3.5 does not, and
        // the first call on an instance returns false.
        assertFalse(mesure.parcourue(0, 1));
        assertTrue(mesure.parcourue(3, 1));
        assertFalse(mesure.parcourue(3.5, 1));
        assertTrue(mesure.parcourue(6, 1));

        // A value that never moves never trips, even on a new instance.
        Mesure immobile = new Mesure();
        assertFalse(immobile.parcourue(5, 1));
        assertFalse(immobile.parcourue(5, 1));
    }

    @Test
    public void equations() {
        Equation equation = new Equation();
        // point adds the pair only when the flag is true and the first value is non-zero; the
        // instance keeps its list, so pointGPS called with null returns (1,5) from the earlier
        // call followed by (2,6).
        assertEquals(points(), equation.point(true, 0.0, 5.0, null));
        assertEquals(points(), equation.point(false, 1.0, 5.0, null));
        assertEquals(points(1, 5), equation.point(true, 1.0, 5.0, null));
        assertEquals(points(1, 5, 2, 6), equation.pointGPS(2.0, 6.0, null));

        // The counter rises only on a true flag, and a later false call returns the equation built
        // by the last true call unchanged.
        assertEquals("0 Equations générées\n0.0-0.0x", equation.générateurEqn(false, 1, 2));
        assertEquals("1 Equations générées\n2.0-2.0x", equation.générateurEqn(true, 3, 4));
        assertEquals("1 Equations générées\n2.0-2.0x", equation.générateurEqn(false, 7, 9));
    }

    @Test
    public void arrondisUnitesEtListes() {
        Fonction fonction = new Fonction();
        // Rounding to three places gives the same magnitude for either sign.
        assertEquals(2.346, fonction.arr(2.34567, 3), 0);
        assertEquals(-2.346, fonction.arr(-2.34567, 3), 0);
        assertEquals(0.00001, fonction.arr(0.00001, 3), 0);
        // 1500 with unit km becomes 1.5 with the given suffix, metres are rounded to three places,
        // unparseable text falls back to 0.0, and the mille unit passes 12 through unchanged.
        assertEquals("1.5 aff", fonction.unite("1500", "km", "aff"));
        assertEquals("12.346 m", fonction.unite("12.3456", "m", "m"));
        assertEquals("0.0 m", fonction.unite("abc", "m", "m"));
        assertEquals("12 mi", fonction.unite("12", "mille", "mi"));
        // stringArray parses the bracketed, comma-separated form that List.toString writes, the
        // form the saved tracks use for coordinates.
        List<Double> liste = fonction.stringArray("[1.0, 2.5, -3.0]");
        assertEquals(points(1.0, 2.5, -3.0), liste);
        assertEquals(90.0, fonction.angle(1, false), 1e-9);
        assertEquals(90.0, fonction.angle(2, false), 0);
    }
}

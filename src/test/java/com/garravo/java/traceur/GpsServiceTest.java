/*
 * Robolectric test that starting GpsService hands MainActivity's published origin and the service
 * context to Gps, that a later fix updates Gps.latitude, and that the main screen's pointjj button
 * stops the service.
 */
package com.garravo.java.traceur;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.garravo.position_cong.GpsService;
import com.garravo.position_cong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GpsServiceTest {

    @Before
    public void propre() throws Exception {
        EtatPropre.remettre();
    }

    @Test
    public void leServiceSuitLOriginePublieeEtQuitterLArrete() throws Exception {
        Parcours.autoriser();
        // The origin is set before the start command because onStartCommand reads these statics at
        // that moment.
        MainActivity.expLat = 5438932.673;
        MainActivity.expLon = 168063.127;
        MainActivity.expAlt = 35.0;
        MainActivity.expCoorRela = true;
        Robolectric.buildService(GpsService.class).create().startCommand(0, 1);
        assertEquals(5438932.673, Gps.latitudeInit, 0);
        assertEquals(168063.127, Gps.longitudeInit, 0);
        assertEquals(35.0, Gps.altitudeInit, 0);
        // Gps keeps the context it was given, here the service itself.
        assertEquals(GpsService.class, Gps.context.getClass());
        Parcours.fix(48.858370, 2.294481, 35.0);
        assertEquals(48.858370, Gps.latitude, 0);

        Parcours.principal().findViewById(R.id.pointjj).performClick();
        assertEquals(GpsService.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStoppedService().getComponent().getClassName());
    }
}

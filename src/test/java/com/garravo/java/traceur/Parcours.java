package com.garravo.java.traceur;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.garravo.position_cong.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Goes from screen to screen as a user does: each screen is the one the previous one started.
 * Also plays the device's GPS: the host's clock and real time move one second a fix.
 */
public final class Parcours {
    private Parcours() {
    }

    public static ActivityController<MainActivity> lanceur() {
        Intent lanceur = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, lanceur);
    }

    static MainActivity principal() {
        return lanceur().setup().get();
    }

    /** Every screen the app asked to start since the last call, in order. */
    static List<Intent> lancees() {
        List<Intent> intents = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intents.add(i);
        }
        return intents;
    }

    /** The last screen of that class that the app asked to start, opened. */
    static <T extends Activity> T suivant(Class<T> classe) {
        Intent trouvee = null;
        for (Intent i : lancees()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(classe.getName())) {
                trouvee = i;
            }
        }
        if (trouvee == null) {
            fail(classe.getSimpleName() + " n'a pas été lancée");
        }
        return Robolectric.buildActivity(classe, trouvee).setup().get();
    }

    static Option options() {
        principal().findViewById(R.id.option).performClick();
        return suivant(Option.class);
    }

    static LocationManager gps() {
        return RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    public static void autoriser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(gps()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static void fix(double latitude, double longitude, double altitude) throws InterruptedException {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAltitude(altitude);
        fix.setAccuracy(3);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(gps()).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A short walk north-east, a few metres a fix. */
    public static void marcher(int fixes) throws InterruptedException {
        for (int i = 0; i < fixes; i++) {
            fix(48.858370 + i * 0.00004, 2.294481 + i * 0.00005, 35.0);
        }
    }
}

/*
 * Android service whose every start command runs Gps.gps from the origin MainActivity publishes in
 * its exp fields; it refuses binding by returning null.
 */
package com.garravo.position_cong;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garravo.java.traceur.Gps;
import com.garravo.java.traceur.MainActivity;

/**
 * Background GPS: each start runs Gps.gps from the origin that MainActivity.sendData publishes.
 */
public class GpsService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Gps.gps(this, MainActivity.expLat, MainActivity.expLon, MainActivity.expAlt, MainActivity.expCoorRela);
        // START_STICKY asks the system to restart the service if it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

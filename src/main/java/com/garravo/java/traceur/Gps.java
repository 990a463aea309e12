/*
 * Requests GPS updates and turns each fix into values held in static fields that every caller
 * shares. gps stores the start point and context, then registers a listener. The listener converts
 * latitude and longitude through MainActivity helpers and rounds them to three decimals. In
 * relative mode it also records offsets and appends nonzero X, Y pairs to the static liste.
 * Without location permission, gps filters liste and builds a broadcast PendingIntent for
 * GPSUpdateReceiver, and it registers that intent only if a second permission check passes.
 * Building a Gps with the (float, float) constructor clears liste.
 */
package com.garravo.java.traceur;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.garravo.java.calculateur.calculateur.Distance;

import java.util.ArrayList;

public class Gps {
    static double altitude;
    static double longitude;
    static double latitude;
    static double X, Y, Z;
    static double alt,lon,lat;
    static double latitudeInit, longitudeInit, altitudeInit;
    static Context context;
    /**
     * An instance built directly with new, used only for its conversion and rounding methods.
     */
    static MainActivity mainActivity = new MainActivity();
    /**
     * Flat list of X, Y pairs collected in relative mode; all callers reach it through liste().
     */
    static ArrayList<Double> liste = new ArrayList<>();
    static Equation equation = new Equation();
    static Distance dist = new Distance();


    public static void gps(final Context context, double latitudeInit, double longitudeInit, double altitudeInit, boolean coorRela)
    {
        final boolean delta = coorRela;
        Gps.latitudeInit = latitudeInit;
        Gps.longitudeInit = longitudeInit;
        Gps.altitudeInit = altitudeInit;
        Gps.context = context;

        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(Gps.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(Gps.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            // Updates arrive at most every 2000 ms and only after a move of at least 2000 m.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 2000, new LocationListener() {
                @Override
                public void onLocationChanged(Location location)
                {
                    Gps.latitude = location.getLatitude();
                    Gps.longitude = location.getLongitude();
                    Gps.altitude = location.getAltitude();

                    // Converted by MainActivity.longueurNS, and longitude below by longueurEO with
                    // the current latitude; both are rounded to 3 decimals.
                    double lati = mainActivity.longueurNS(latitude);
                    lati = mainActivity.arrondi(lati, 3);

                    double longi = mainActivity.longueurEO(longitude, latitude);
                    longi = mainActivity.arrondi(longi, 3);

                    double alti = altitude;

                    // Inside the listener, latitudeInit, longitudeInit and altitudeInit name the
                    // captured parameters of gps, not these fields. The offsets below therefore
                    // use the start point passed in, even though the static fields are overwritten
                    // here.
                    if(delta){Gps.latitudeInit = lati; Gps.longitudeInit = longi; Gps.altitudeInit = alti;}

                    if (delta)
                    {
                        Gps.lat = mainActivity.deltaData(latitudeInit, lati);
                        Gps.lon = mainActivity.deltaData(longitudeInit, longi);
                        Gps.alt = mainActivity.deltaData(altitudeInit, alti);
                        // X and Y take the offsets, but Z takes the raw altitude, not the altitude
                        // offset held in alt.
                        Gps.X = Gps.lat;
                        Gps.Y = Gps.lon;
                        Gps.Z = alti;
                        // A pair is added only when both offsets are nonzero, which keeps liste in
                        // X, Y pairs.
                        if((X!=0)&&(Y!=0))
                        {
                            liste.add(X);
                            liste.add(Y);
                        }
                    }
                    else
                    {
                        // In absolute mode X and Y hold the converted values, and nothing is added
                        // to liste.
                        Gps.X = lati;
                        Gps.Y = longi;
                        Gps.Z = alti;
                        if(X!=0)
                        {
                            if(Y!=0) {
                            }
                        }
                    }
                }
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {}

                @Override
                public void onProviderEnabled(String provider) {}

                @Override
                public void onProviderDisabled(String provider) {}
            });
        }
        else
        {
            // liste is replaced by the result of Distance.filtreGPS with argument 1.
            liste = dist.filtreGPS(liste, 1);
            Intent intent = new Intent(context, GPSUpdateReceiver.class);
            // With request code 0 and FLAG_UPDATE_CURRENT, a later call with an equal intent
            // reuses the same PendingIntent and updates its extras.
            PendingIntent gpsIntent = PendingIntent.getBroadcast(
                    context,
                    0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // Without either permission this check fails again, so no updates are requested.
            if (ActivityCompat.checkSelfPermission(Gps.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(Gps.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 2000, gpsIntent);
        }
    }

    public static ArrayList<Double> liste()
    {
        return liste;
    }

    /**
     * Clears the shared static liste, so each Gps built this way drops points gathered earlier by
     * any caller.
     */
    public Gps(float distance,float temps)
    {
        liste.clear();
        this.distance = distance;
        this.temps = temps;
    }

    public Gps(){}
    /**
     * The second setAccuracy call replaces the first, so the criteria end with coarse accuracy.
     */
    public void criterium()
    {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
    }
    /**
     * Set only by the (float, float) constructor.
     */
    float distance,temps;

    public Gps(int i) {}
}

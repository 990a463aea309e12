/*
 * Draws a track from GPS fixes, optionally sampled on magnetometer events, and keeps past tracks
 * in private files. onCreate loads saved settings through insert and extractionParams, binds views
 * and buttons in basic, and starts the loop for the saved sampling mode ("temps" or "distance").
 * onResume registers the accelerometer and magnetometer listener and GPS updates. Each fix
 * rewrites the static X, Y, Z and V fields, which the timed loops or the sensor callback turn into
 * points through Equation and Distance and hand to Traceur for drawing. saveur appends nine
 * strings per track to grandeListe and serializes it to save.txt. A stored track comes back
 * through intent extras read by backFromDataNavigation.
 */
package com.garravo.java.traceur;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.garravo.java.calculateur.calculateur.Distance;
import com.garravo.java.donnees.DonneesParams;
import com.garravo.position_cong.GpsService;
import com.garravo.position_cong.ParametreLocalisation;
import com.garravo.position_cong.R;
import com.garravo.position_cong.Traceur;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Much of the state is public static, so other classes can read the latest position and the
 * exported origin without a reference to the activity.
 */
public class MainActivity extends Activity {

    /**
     * Written by each GPS fix: X east-west and Y north-south in metres (offsets from the first fix
     * in relative mode), Z the absolute altitude. V takes distance before distance is recomputed
     * for the current fix, so it holds the previous fix's value.
     */
    public static double V, X, Y, Z;
    public static int count;
    /**
     * Copied from the origin by sendData so they can be read statically.
     */
    public static double expLat, expLon, expAlt;
    public static boolean expCoorRela;
    private static double pV, pX, pY, pZ;
    /**
     * DonneesParams instance fetched in initial; insert copies the saved settings out of it and
     * the mode buttons write them back.
     */
    static DonneesParams params;
    public static ArrayList<Double> listeArriere= new ArrayList<>();

    private Traceur traceur;
    private final Distance dist= new Distance();
    final Fonction fonction = new Fonction();
    final Mesure mesure = new Mesure();
    final Equation equation = new Equation();
    double premierAngle = 0, deuxiemeAngle = 0, deltaAngle = 0;
    /**
     * Threshold used by modificationPosition and rotation; a change of angle must exceed it to
     * count as a turn.
     */
    int derive = 15;
    boolean _axer= true, premierLancement = true;
    int timetofix = 0;
    private TextView tvNav;
    /**
     * diviseur is the number of metres in one display unit, set by systemUnite; every distance
     * shown is the metre value divided by it.
     */
    float x, y, z, tMax, aMax, Ax, Ay, Az, Mx, My, Mz, diviseur;
    public float vitesse;
    boolean demande = true;
    /**
     * These flags are strings compared with equals("true"), since they are stored and read back as
     * text.
     */
    String angle = "true", mouvement = "true", repere = "true", remplissage = "false", champ,
            sx, sy, sz, sAngle, info;
    int inversion = 0;
    private TextView tv;
    private TextView conditionNavigation;
    private boolean pLancement = true, pauseResume = false, coorRela = true;
    private String _coorRela = "coorRela";
    /**
     * _echantionnage is set by the mode buttons and only reaches echantionnage after a save to
     * params and a reload through insert.
     */
    private String _echantionnage, autreLocal = "liste1", autreExporte = "liste2";
    /**
     * Last points handed to Traceur; saveur stores their toString form as the track's coordinates.
     */
    private ArrayList<Double> _listePoints = new ArrayList<>();
    ArrayList<Double> listePoints = new ArrayList<>();
    String echantionnage = "temps", unite = "m";
    Button magnetique;
    View chargementView;
    LinearLayout chargement, magneticInd;
    private TextView textChargement;
    public double latitude, longitude, altitude;
    public float direction;
    boolean chargementGone = false, tracer = false;
    /**
     * Origin of the track, stored in metres from longueurNS and longueurEO rather than in degrees;
     * 0 means no origin yet.
     */
    private double latitudeInit = 0, longitudeInit = 0, altitudeInit = 0;
    private TextView pointC0, pointC1, anglePrincipal, pointCardinal;
    private TextView fournisseurTv;
    public String nomFournisseur= "";
    public int lister = 0;
    private LocationListener ecouteur;
    LinearLayout Ll = null;
    private ArrayList arLat = null, arLon = null;
    private boolean lancer = true;
    /**
     * Runs the loading animation; requise starts it only while GPS is enabled and the loading
     * panel is still shown.
     */
    final Thread thread = new Thread(new MyThreadClass());
    String nEqn;
    private double dE;
    private double alt, distance, pos, lat, lon;
    private String  ll;
    private long temps;
    double aP, bP;

    /**
     * yA cycles 1, 2, 3, 0, giving four states: red with one dot, blue with two, green with three,
     * and black with none. wait(1000) on its own monitor acts as a one-second pause. The loop ends
     * only when an exception leaves it, such as an interruption during the wait.
     */
    final class MyThreadClass implements Runnable {
        public void run() {
            synchronized (this) {
                try {
                    for (;;) {
                        yA++;
                        if (yA==4)yA=0;
                        if (yA==1){chargementView.setBackgroundColor(Color.RED);points=" •      ";}
                        else if (yA==2) {chargementView.setBackgroundColor(Color.BLUE); points=" • •    ";}
                        else if (yA==3){chargementView.setBackgroundColor(Color.GREEN); points=" • • •  ";}
                        else {chargementView.setBackgroundColor(Color.BLACK);points="        ";}
                        textChargement.setText(points + getString(R.string.recherche));
                        wait(1000);
                    }
                }
                catch (Exception e) {
                }
            }
        }
    }

    /**
     * navigation is the copy of grandeListe that saveNavigations serializes. The FILE* names are
     * private files that each hold one serialized object.
     */
    private final ArrayList<String> navigation = new ArrayList<>();
    private final String FILE = "save.txt";
    ArrayList<String> eng = new ArrayList<>();
    ArrayList <String> grandeListe= new ArrayList<>();
    boolean backFromDataNavigation= false;
    private ArrayList<Double> review= new ArrayList<>();
    private final String FILEOp = "saveParams.txt";
    String engRep = null;
    private final String FILE_Angles = "saveAngles.txt";
    String engAngles = null;
    private final String FILE_Mouvement = "saveMouvement.txt";
    String engMouvement = null;
    private final String FILE_Unite = "saveUnite.txt";
    String engUnite = "m";
    String deg = "deg";
    private final String FILE_Deg = "saveDeg.txt";
    String engDeg = "deg";
    private AdView mAdView;
    String okGps = "", coordon = "_coordon", pole = " ";
    String date, coordonnees, nom, couleur;
    TextView etatTemps, etatDistance, etatMagnetic;
    Button btn;
    EditText editor;
    /**
     * Path length in metres from dist.distanceParcourue, saved by saveur in each track record.
     */
    private Double distanceParc = 0.0;
    double dX, dY;
    /**
     * NordInit holds the compass angle text captured at the first fix, saved with the track.
     */
    String coordonneesInit, sat2, sat1, NordInit="0.0";
    private Double distanceF;
    /**
     * Straight-line distance text in the display unit, shown after the path length.
     */
    String volOiseaux = "0,0";
    boolean stopButon = false;
    private boolean pLancer = false;
    private String sLaunche = "pas", FILE_Lancement = "launcher.txt";
    String paramsUnite, paramsDeg;
    private float lumiere = 0;
    private float proximat;
    private boolean capteurMagnetique = false, capteurLumiere = false, capteurProximite = false, autresCapteur = false;
    String mag_c = null, acc_c = null, texteCapteurs = null;
    boolean lancementGravity = true, lancementTesla = true;
    String maxT = "0", maxG = "0", anglePlan = "";
    double angleTelephone = 0;

    private SensorManager mSensorManager = null;
    // Capteur Magnetique
    private Sensor mMagneto = null;
    // Capteur Accéléromètre
    private Sensor mAccelerometer = null;

    final SensorEventListener mSensorEventListener = new SensorEventListener() {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
        // Handles the accelerometer and the magnetometer, plus light and proximity when
        // autresCapteur is set. Each event updates only its own part of the status text, so the
        // other part keeps its last value.
        public void onSensorChanged(SensorEvent event) {
            if (autresCapteur){
                if (event.sensor.getType() == Sensor.TYPE_LIGHT) {lumiere = event.values[0];}
                if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {

                    proximat = event.values[0];
                }
            }
            if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                Ax = event.values[0];
                Ay = event.values[1];
                Az = event.values[2];
                // aMax is the gravity magnitude from fonction.maxGravity. tanAlpha-style division
                // of the horizontal component by it gives the ratio passed to fonction.angle for
                // the phone's tilt.
                aMax = fonction.maxGravity(Ax, Ay, Az);
                angleTelephone  = fonction.angle(fonction.tanAlpha(Ax, Ay, aMax), false);
                acc_c = "Angle " + String.valueOf(angleTelephone)+ "\n\n";
            }
            if(event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                Mx = event.values[0];
                My = event.values[1];
                Mz = event.values[2];
                // Horizontal field strength, sqrt(Mx² + My²); for example Mx = 30 and My = 40 give
                // 50.
                tMax = tMaxXY(Mx, My);
                sAngle = mesure.rotation(Mx, My, tMax, 0.0);
                sx = "mag X = " + String.valueOf(Mx)+ "\n";
                sy = "mag Y = " + String.valueOf(My)+ "\n";
                sz = "mag Z = " + String.valueOf(Mz)+ "\n";
                champ = sx + sy + sz;
            }
            texteCapteurs = acc_c + champ + "\n" + sAngle;
            texteCapteurs += "\n\n" + " TMaxXY = " + tMax ;
            // info is "true" or "false" as text. The turn flag from rotation is later read back
            // with Boolean.parseBoolean.
            info = String.valueOf(rotation(mesure._angle()));
               // In magnetic mode this callback builds and draws the points itself, so the track
               // is resampled at the sensor rate instead of by a timed loop.
               if (echantionnage.equals("magnetic") && !backFromDataNavigation){
                   if (!backFromDataNavigation){
                       ArrayList<Double> nouveauxPoints = dist.filtre(equation.point(Boolean.parseBoolean(info), X, Y, MainActivity.this));
                       traceur.mListePoint(nouveauxPoints, dist.angle(nouveauxPoints));
                       traceur.invalidate();
                       distanceParc = dist.distanceParcourue(nouveauxPoints);
                       // Converts metres to the display unit before arr with 4 places; for example
                       // 2500 m with the km divisor 1000 gives 2.5.
                       distanceF = fonction.arr(distanceParc / diviseur, 4);
                       volOiseaux = String.valueOf(fonction.arr(V / diviseur, 4));
                       String texte = distanceF.toString() + " " + Unite + "  -  " + volOiseaux + " " + Unite;
                       tvNav.setText(String.format("%s : %s",getString(R.string.distance), texte));
                       _listePoints = nouveauxPoints;
                   }
                  indicator();
               }
        }
    };
    boolean lancement = true, lc = true;
    double diff = 0;
    ArrayList<Double > history = new ArrayList<>();
    private boolean v12 = true;
    String points = "", vide = "";
    private boolean hEditor = true;
    int yA = 0, yHide = 0, hide = 0;
    boolean affiche = true, lancerBTN = false;
    int vert = Color.GREEN;
    boolean gpsExce = false;
    private boolean launche= true;
    private final ArrayList at = new ArrayList<>();
    private int compteur = 0, tmps = 1000;
    boolean creationCM = false , infoDist= false;
    int testeFonction = 0;
    boolean lanxer = true;
    Bundle save;
    String Unite;

    /**
     * Radians to degrees; for example π/2 gives 90.
     */
    private double radDeg(double r) {
        return r * (180 / Math.PI);
    }
    /**
     * Returns its argument unchanged.
     */
    private double decimalDegre(double r) {
        return r;
    }
    private void rien() {}

    /**
     * If the app cannot write system settings, the settings screen opens only on the first launch,
     * and that launch is recorded, while the toast appears every time. Otherwise the Lumiere
     * singleton is started, and any exception from it is dropped.
     */
    private void ajuster (){
        if ( !permissionParams(MainActivity.this)){
            if (premierLancement()){ changeParams(this);
                saveLancement();}
            Toast.makeText(MainActivity.this, getString(R.string.active_setting), Toast.LENGTH_SHORT).show();
        }else {
            try{
                Lumiere.getInstance(this).start();
            }catch (Exception e){}

        }
    }

    /**
     * Settings.System.canWrite exists only from API 23; below that this returns false, so older
     * devices always take the no-permission branch of ajuster.
     */
    private boolean permissionParams(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context);
        } return false;
    }
    private void changeParams(Context context){
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Settings must be loaded (insert, extractionParams) before initial binds the views and before
     * systemUnite sets diviseur, which traceur.input receives. The whole body sits in one try, so
     * an exception skips every later step without notice.
     */
    private void basic(){
        ajuster();
        magnetique = findViewById(R.id.magnetic);
        tv = findViewById(R.id.textVal);
        try{
            if(!ouvrirNavigations().isEmpty()){grandeListe = ouvrirNavigations();}
        }catch (Exception e){
        }

        try{
            insert();
            extractionParams();

        // pNord gives inversion 0 and pSud gives 2. The coorRela test below still sees the field's
        // earlier value, true on a new instance, because coorRela() runs later in this method.
        if (pole.equals("pNord")){
            inversion = 0;
        } else if (pole.equals("pSud")){
            inversion = 2;
        }
        if (!coorRela){ inversion = 0; }
        initial();
        if (!backFromDataNavigation){
            gpsMenory();
            mesure();
            toutLesCommande();
            new Gps().criterium();
            chargement();
        }
        systemUnite(unite);
        traceur.grillePleinne(false);
        traceur.input(coordon, Unite, inversion, angle, repere, remplissage, diviseur);
        // Outside magnetic mode this starts the timed or distance loop for the saved mode, with a
        // 1000 ms period.
        if(!echantionnage.equals("magnetic")){navigationGPS(distance, 1, "1000");}
        coorRela();
        // In relative mode the axes are first placed at the origin.
        if (coorRela){traceRepere(true,0, 0,X, Y, 0,0);}
        editor.setVisibility(View.GONE);
        backFromDataNavigation();
            }catch (Exception e){}
    }

    /**
     * a starts GpsService. b exports the origin through sendData, then stops the service when
     * stopButon is set, or otherwise starts it in the foreground on API 26 and later.
     */
    private void arrierePlan(boolean a, boolean b){
        if (a)startService(new Intent(getApplicationContext(), GpsService.class));
        if (b){try {
                sendData();
                if (stopButon){
                    stopService(new Intent(this, GpsService.class));
                }else {
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(getApplicationContext(), GpsService.class));
                    }
                }
            } catch (Exception e) {}
        }
    }

    /**
     * Redraws listePoints with their angles and writes "path unit  -  straight-line unit". For
     * example, a 1500 m path and V = 1200 with the km unit show about 1.5 and 1.2.
     */
    private void traceur() {
        if (!backFromDataNavigation){
            traceur.mListePoint(listePoints, dist.angle(listePoints));
            distanceParc = dist.distanceParcourue(listePoints);
            distanceF = fonction.arr(distanceParc/diviseur,4);
            volOiseaux =String.valueOf( fonction.arr(V/diviseur,4));
            String texte = distanceF.toString()+" "+ Unite +"  -  "+volOiseaux+" "+ Unite;
            tvNav.setText(String.format("%s : %s",getString(R.string.distance), texte));
            _listePoints = listePoints;

        }
    }
    /**
     * Initializes Mobile Ads, then loads a banner into adView. onCreate wraps this call in a try
     * so a failure does not stop start-up.
     */
    private void addView () {
            // Initialisation de la librairie Admob.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            //Publicité Admob et initialisation
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

    /**
     * Lists the enabled providers numbered from 1, for example "1. gps    2. network    ", then
     * registers the GPS listener and a broadcast request. Any exception, including the
     * SecurityException thrown without location permission, falls through to geo, which asks for
     * that permission.
     */
    public final void gps(final Context context) {
        try {
            miseAjour();
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
           ArrayList<LocationProvider> fournisseurs = new ArrayList<>();
            List<String> listeFournisseur = locationManager.getProviders(true);
            nomFournisseur = "";
            lister = 0;
            for (String s : listeFournisseur) {
                LocationProvider fournisseur = locationManager.getProvider(s);
                fournisseurs.add(fournisseur);
                String provider = listeFournisseur.get(lister);
                nomFournisseur += String.valueOf(lister+1) + ". " + provider + "    ";
                lister++;
            }
            fournisseurTv.setText(nomFournisseur + "\n" + at.toString());
            // Asks for fixes at most every 1000 ms and only after at least 0.5 m of movement. The
            // listener of the previous resume is removed first.
            if (ecouteur != null) {locationManager.removeUpdates(ecouteur);}
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0.5f, ecouteur = new LocationListener() {
                @Override
                public void onLocationChanged(Location _location) {
                    // The first fix hides the loading panel, once.
                    if (!chargementGone) {chargement.setVisibility(View.GONE); chargementGone = true;}
                    gpsExce = true;
                    latitude = _location.getLatitude();
                    longitude = _location.getLongitude();
                    altitude = _location.getAltitude();
                    vitesse = _location.getSpeed();
                    direction =_location.getBearing();
                    timer(temps);
                    // Degrees become metres along a 40,075,200 m circumference: 45° N gives 45 ×
                    // 111,320 = 5,009,400 m, and 10° E at 60° N gives 0.5 × 1,113,200 = 556,600 m,
                    // each rounded to 3 places.
                    double nordSud = arrondi(longueurNS(latitude), 3);
                    double estOuest = arrondi(longueurEO(longitude, latitude),3);
                    double hauteur = altitude;
                    coordonnees(nordSud, estOuest, hauteur);
                    // Each origin axis is fixed by the first fix that leaves it non-zero, since 0
                    // marks it as unset. NordInit records the compass angle at that same moment.
                    if (latitudeInit == 0){
                        latitudeInit = nordSud;
                        NordInit = mesure.angle();
                    }
                    if (longitudeInit == 0){
                        longitudeInit = estOuest;
                    }
                    if (altitudeInit == 0){
                        altitudeInit = hauteur;
                    }
                    // Relative mode draws offsets from the origin; absolute mode draws the metre
                    // positions themselves. Z is the absolute altitude in both.
                    if (coorRela){
                        lat = deltaData(latitudeInit, nordSud);
                        lon = deltaData(longitudeInit, estOuest);
                        alt = deltaData(altitudeInit, hauteur);
                        X = lon;
                        Y = lat;
                        Z = hauteur;
                        V = distance;
                        traceRepere(true, 0,0, X, Y, estOuest, nordSud); tracer = true;
                    }else{ X = estOuest;
                        Y = nordSud;
                        Z = hauteur;
                        V = distance;
                    }
                    if (!coorRela){
                        traceRepere(false, estOuest, nordSud, 0,0,0,0);
                    }
                    ll = "LATITUDE = " + String.valueOf(nordSud) +
                            "\nLONGITIDE = " +  String.valueOf(estOuest) +
                            " \nALTITUDE = " + String.valueOf(hauteur)+
                            "\nDIRECTION = " + String.valueOf(direction);
                    // 3-D distance from the origin, using offsets that only the relative branch
                    // updates; for example lat 30, lon 40 and alt 0 give 50 m.
                    distance = coordonnees(lat, lon, alt);
                    tracer = true;
                    conditionNavigation.setText( ll+ "\n"+
                                "Latitude " + String.valueOf(lat)+ "\n"+
                                "Longitude " +  String.valueOf(lon) +"\n"+
                                "Distance Ligne " +  String.valueOf(distance) + " m");
                    }
                @Override
                public void onProviderDisabled(String provider){}
                @Override
                public void onProviderEnabled(String provider){}
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras){}
            });

            // A second request sends fixes every 800 ms to GPSUpdateReceiver through a broadcast
            // PendingIntent, separately from the listener above; the same PendingIntent replaces
            // the request of the previous resume.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 800, 0.5f,
                    PendingIntent.getBroadcast(this, 0 , new Intent(this, GPSUpdateReceiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT));
            locationManager.getGpsStatus(null);
        } catch (Exception e) {
            geo();
        }
    }

    /**
     * Fraction of the circumference for the latitude; 90° gives 10,018,800 m.
     */
    public final double longueurNS(double latitude) { return (latitude / 360) * 40075200.0;}
    /**
     * Scales the longitude's length by cos(latitude). degRad drops the latitude's sign, and the
     * result's sign comes from the longitude.
     */
    public final double longueurEO(double longitude,double latitude) {
        return Math.cos(degRad(latitude)) * ((longitude / 360) * 40075200.0);
    }

    /**
     * Adds 0.5 then truncates through the long cast. 12.3456 at 3 places gives 12346 / 1000 =
     * 12.346. For negatives truncation moves toward zero: -12.3456 gives -12345.1, then -12345,
     * then -12.345.
     */
    public final double arrondi(double val, int places) {
        return (long) (val * Math.pow(10, places) + 0.5) / Math.pow(10, places);
    }

    /**
     * Euclidean norm of the three components; (3, 4, 0) gives 5.
     */
    public double coordonnees(double lat, double lon, double alt) {
        return Math.sqrt((lat * lat) + (lon * lon) + (alt * alt));
    }
    /**
     * Signed change from depart to arrivee; an origin at 1000 and a position at 1010 give 10.
     */
    public final double deltaData (double depart, double arrivee){
        return arrivee - depart;
    }

    /**
     * Returns the absolute angle in radians; -60° and 60° both give about 1.047.
     */
    private double degRad(double deg) {
        return Math.abs(deg) * (Math.PI / 180);
    }
    public void signal(Location location) {
        direction = location.getBearing();
    }

    /**
     * Returns the value followed by " : 00 : 00"; for example 5 gives "5 : 00 : 00".
     */
    private String timer(long _timer){
        // nombre d'annees (secondes par annee de 365,25 jours)
        long annee = _timer / 31557600L;
        return String.valueOf(_timer) + " : " + "00 : 00";
    }
    private String time(){
        return "";
    }
    /**
     * setAccuracy is called twice, so the object ends with COARSE accuracy, altitude required, no
     * bearing and high power.
     */
    public final void criterium(){
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
    }
    /**
     * Counts the satellites, then builds at most three strings. Each starts with the count and
     * holds up to four groups of prn, elevation, azimuth and SNR, so at most twelve satellites
     * appear. Five satellites give two strings, one with four groups and one with one.
     */
    public static List<String> formatGpsGsv(GpsStatus gpsStatus) {
        List<String> result = new ArrayList<String>();
        int numSatellitesVisible = 0;

        // Count the number satellites using an Iterable
        for (GpsSatellite satellite: gpsStatus.getSatellites()) {
            numSatellitesVisible++;
        }

        Iterator<GpsSatellite> it = gpsStatus.getSatellites().iterator();
        for (int msgNum = 0; msgNum < 3; msgNum++ ) {
            if (it.hasNext()) {
                String gsv = Integer.toString(numSatellitesVisible);
                // Produce up to four satellite entries per GPS GSV sentence
                for (int i = 0; i < 4; i++ ) {
                    if (it.hasNext()) {
                        GpsSatellite s = it.next();
                        gsv = gsv + "," + s.getPrn() + "," + s.getElevation() + "," + s.getAzimuth() + "," + s.getSnr() ;
                    }
                }

                result.add(gsv);
            }
        }

        return result;
    }

    /**
     * Absolute length of an angle along a 40,000,000 m circumference, as text; 90 gives
     * 10,000,000.
     */
    private String conv (double sourceXOuRep) {
        return String.valueOf(Math.abs(sourceXOuRep / 360 * 40000000.0));
    }

    /**
     * With fine-location permission, stores the time to first fix in sat1 and returns once a first
     * satellite exists. sat2 is written only when the permission is missing or no satellite is
     * listed.
     */
    public final void onGpsStatusChanged(int event, final LocationManager gpsStatusTxt) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            timetofix = gpsStatusTxt.getGpsStatus(null).getTimeToFirstFix();
            sat1 = "Time to first fix = " + timetofix;
            Iterator<GpsSatellite> satellites = gpsStatusTxt.getGpsStatus(null).getSatellites().iterator();
            if(satellites.hasNext()){
                satellites.next().usedInFix();
                return;
            }
        }
        sat2 ="0 Used In Last Fix ("+ 0 + ")";
  }


    /**
     * Request code 200 is the one onRequestPermissionsResult matches.
     */
    private void geo(){
        requestPermissions(new
                String[]{Manifest.permission.ACCESS_FINE_LOCATION   }, 200);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The toasts and ParametreLocalisation.params run only when the first result is anything
        // other than granted; an empty result array does nothing.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] !=
                    PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(MainActivity.this, "Autorisée Géolocalisation", Toast.LENGTH_SHORT).show();
                Toast.makeText(MainActivity.this, "PERMISSION DEMIE", Toast.LENGTH_SHORT).show();
                ParametreLocalisation.params(this);
            }
        }

    }

    /**
     * With GPS off, the location settings open on the first call only (demande), and not while a
     * stored track is shown. The loading text then turns red and reopens the settings on tap while
     * GPS stays off. With GPS on and the panel still visible, the animation thread starts. Any
     * exception is dropped.
     */
    private void requise(){
        try {
            final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                if (demande){
                    if (!backFromDataNavigation){
                        startActivityForResult(intent, 1);
                    }
                }
                demande = false;
                textChargement.setText(".            " + getString(R.string.gpsActivace));
                textChargement.setTextColor(Color.RED);
                textChargement.setTextSize(15);
                textChargement.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent= new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                      if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                            startActivityForResult(intent,1);
                        }
                    }
                });
        }else{
                if(!chargementGone){
                    thread.start();
                }
            } thread.stop();
    }catch (Exception e){}
    }

    /**
     * angulaire fetches the sensors that creation later registers.
     */
    private void mesure() {
        compas();
        angulaire();
    }

    /**
     * Horizontal magnitude; 3 and 4 give 5.
     */
    private float tMaxXY(float X, float Y){
        return  (float)Math.sqrt((X * X) + (Y * Y));
    }

    /**
     * Horizontal acceleration over the total; Ax = 3, Ay = 4 and aMax = 10 give 0.5.
     */
    private Double tanAlpha(float Ax, float Ay, float aMax){
        return (Math.sqrt((Ax * Ax) + (Ay * Ay )) /aMax);
    }

    /**
     * Shows the compass point and angle from mesure, the turn flag and the equation counter. An
     * exception's text goes into editor, the field a long press on ppp reveals.
     */
    private void indicator(){
        try{
            pointCardinal.setText(mesure.point());
            anglePrincipal.setText(mesure.angle());
            pointC0.setText(info);
            pointC1.setText(nEqn);
        }catch (Exception e){
            editor.setText( e.toString());
        }

    }

    /**
     * The info views must be bound before hide(), because the hide button's handler changes their
     * visibility.
     */
    private void initial()  {
        editor = findViewById(R.id.pointCk);
        traceur = findViewById(R.id.i_viseur);
        conditionNavigation = findViewById(R.id.tvGps);
        fournisseurTv= findViewById(R.id.fournisseur);
        Ll = findViewById(R.id.viseur);
        tvNav=findViewById(R.id.txt);
        textChargement= findViewById(R.id.textChargement);
        pointCardinal = findViewById(R.id.pointC);
        anglePrincipal = findViewById(R.id.pointRot);
        pointC0 = findViewById(R.id.pointC0);

        pointC1 = findViewById(R.id.pointC1);
        magneticInd = findViewById(R.id.magneticInd);
        hide();
        params= DonneesParams.getInstance(this);

    }

    /**
     * Registered in onResume and removed in onPause and onStop, so sensor events arrive only while
     * the screen is in front.
     */
    private void creation(){
        mSensorManager.registerListener(mSensorEventListener, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(mSensorEventListener, mMagneto, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void destruction(){
        mSensorManager.unregisterListener(mSensorEventListener, mAccelerometer);
        mSensorManager.unregisterListener(mSensorEventListener, mMagneto);
    }
    /**
     * Without a magnetometer the button reads "NULL …" in red, and capteurMagnetique stays false,
     * which makes the magnetic mode button do nothing.
     */
    private void angulaire(){
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor( Sensor.TYPE_ACCELEROMETER);
        mMagneto = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // si Capteur magnetique est null il n'y a pas de Capteur magnetique
        if (mMagneto==null){
            magnetique.setText( "NULL " + getString(R.string.magnetic));
            magnetique.setTextColor(Color.RED);
            capteurMagnetique = false;
        }else{
            capteurMagnetique = true;
        }
    }

    private void compas() {
        SensorManager mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor bClock = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    /**
     * Replaced by each gps call; onPause interrupts the thread it refers to.
     */
    private Thread miseAjourThread;

    /**
     * Started by each gps() call on resume and interrupted on pause.
     */
    public void miseAjour() {
        // Every 3 s builds a Traceur bound to this activity. The InterruptedException from wait
        // during onPause leaves the loop.
        Runnable runnable = new Runnable() {
            public void run() {
                synchronized (this) {
                    try {
                        for (; ; ) {
                           Traceur traceTimer = new Traceur(MainActivity.this);
                            wait(3000);
                        }
                    } catch (Exception e) {}
                }
            }
        };
        miseAjourThread = new Thread(runnable);
        miseAjourThread.start();
    }
    /**
     * Only the loop matching echantionnage starts, because each callee checks the mode itself.
     */
    private void navigationGPS(double Value, double pas, String temps) {
        distanceMesure(V, pas);
        tempsMesure(temps);
    }
    private void chargement() {
        chargement = findViewById(R.id.chargement);
        chargementView= findViewById(R.id.charge);
    }
    /**
     * Turns the current X and Y into points with equation.pointGPS, filters them with step 1, then
     * redraws. Nothing happens while a stored track is shown.
     */
    private void commonMeasure() {
        if(!backFromDataNavigation){
            listePoints = equation.pointGPS(X, Y, this);
            listePoints =dist.filtreGPS(listePoints,1);
            traceur();traceur.invalidate();}
    }

    /**
     * The loops below touch the views through commonMeasure, so they hand it to the UI thread.
     */
    private final Runnable mesureCommune = new Runnable() {
        public void run() {
            commonMeasure();
        }
    };

    /**
     * mesure.parcourue receives the field this.distance, not the argument. When it answers true, a
     * loop hands commonMeasure to the UI thread every 100 ms.
     */
    private void distanceMesure(double distance, double pas) {
     // si selectiouné au dépargt
        if (echantionnage.equals("distance") ) {
            // infoDist decides whether the posting loop below starts.
            infoDist = mesure.parcourue(this.distance, pas);
            magneticInd.setVisibility(View.GONE);
            if (infoDist) {
                Runnable runnable = new Runnable() {
                    public void run() {
                        synchronized (this) {
                            try {
                                for (; ; ) {runOnUiThread(mesureCommune);
                                    wait(100);
                                }
                            } catch (Exception e) {}
                        }
                    }
                };
                new Thread(runnable).start();
            }
        }
    }
    /**
     * temps must be a whole number of milliseconds, since Integer.valueOf throws otherwise. The
     * loop hands commonMeasure to the UI thread, then waits tmps ms.
     */
    private void tempsMesure(String temps) {
        // si la fonction de mesure (Mesure) par temps à etait selectioné au départ
        if (echantionnage.equals("temps")) {
            magneticInd.setVisibility(View.GONE);
            tvNav.setText("Temps");
            // For example "1000" gives 1000 ms. tmps is a field, so a later call also changes the
            // period of loops already running, since each reads tmps before every wait.
            int _temps= Integer.valueOf(temps);
            tmps = _temps;
            Runnable txt = new Runnable() {
                public void run() {
                    synchronized (this) {
                        try {
                            for (; ; ) {
                                runOnUiThread(mesureCommune);
                                wait(tmps);
                            }
                        } catch (Exception e) {}
                    }
                }
            };
            new Thread(txt).start();
        }
    }
    private ArrayList listeEquation(double xa, double ya, double xb, double yb){
            return at;
    }

    /**
     * Keeps at most two angles in history, as [previous, current], and updates diff = previous -
     * current only when their absolute values differ by more than derive (15). With only one
     * stored entry, history.get(1) throws and that entry is the previous angle. Example: history
     * [10] and angle 40 give |10 - 40| = 30 > 15, so history becomes [10, 40] and diff is -30.
     * Otherwise diff keeps its last value.
     */
    public final double modificationPosition(double angleActuel) {
        try {
            if (!history.isEmpty()) {
                double precedent;
                try {
                    // With a single stored angle, index 1 throws and index 0 is used instead.
                    precedent = history.get(1);
                } catch (Exception e) {
                    precedent = history.get(0);
                }
                if (abs(abs(precedent) - abs(angleActuel)) > derive) {
                    aP = precedent;
                    history.clear();
                    history.add(0, aP);
                    history.add(1, angleActuel);
                    diff = history.get(0) - history.get(1);
                }
            } else {
                history.add(0, angleActuel);
            }
        } catch (Exception e) {}
        return diff;
    }

    /**
     * Reports a turn when the stored difference exceeds derive, then zeroes diff so that turn is
     * reported once. Example: after the -30 above this returns true; a following 45 against the
     * stored 40 differs by 5, leaves diff at 0 and returns false.
     */
    public final boolean rotation(double angleActuel) {
        boolean tourne;
        if (Math.abs(modificationPosition(angleActuel)) > derive) {
            diff = 0;
            tourne = true;
        } else {
            tourne = false;
        }
        return tourne;
    }

    /**
     * A long press on ppp toggles editor between visible and gone, with hEditor tracking which
     * state comes next.
     */
    private void hide() {
            hideP();
            findViewById(R.id.ppp).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View arg0) {
                if (hEditor){
                    hEditor = false;
                    editor.setVisibility(View.VISIBLE);
                }else {
                   editor.setVisibility(View.GONE);
                   hEditor = true;
                }
                    return true;
            }
        });
    }

    /**
     * Fonction setVisibility(View.GONE); pour hide
     */
    private void hideP() {
        btn = findViewById(R.id.hide);//btn = Button that hide
        insert();
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                insert();
                // hide holds the saved visibility constant (View.VISIBLE or View.GONE). The click
                // flips it, and hide(int) saves it, so the insert on the next click reads the new
                // value.
                yHide = hide;
                if (yHide==View.VISIBLE){
                    hide(View.GONE);
                    yHide=View.GONE;
                    btn.setText(getString(R.string.affiche));
                }else{
                    hide(View.VISIBLE);
                    yHide=View.VISIBLE;
                    btn.setText(getString(R.string._affiche));
                }
            }
        });
        // At set-up the label follows the saved visibility: _affiche when the views show, affiche
        // when they are hidden.
        if(!lancerBTN){
            if (hide==View.VISIBLE){
                btn.setText(getString(R.string._affiche));
            }else {btn.setText(getString(R.string.affiche)); lancerBTN= false;}

        }
    }

    private void clic () {
        Ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return onTouch(view, motionEvent);
            }
        });
    }
    /**
     * Applies the visibility to the five info views, then saves every setting with the new
     * visibility as the third value. The other values are those just reloaded by insert.
     */
    private void hide(int a) {
        tvNav.setVisibility(a);
        pointCardinal.setVisibility(a);
        anglePrincipal.setVisibility(a);
        pointC0.setVisibility(a);
        pointC1.setVisibility(a);
        insert();
        if (echantionnage.equals(null)){
           echantionnage = "magnetic";
        }
        params.creerParametres(echantionnage, "null",
                String.valueOf(a), okGps, coordon, pole, _coorRela,autreLocal, autreExporte, this);
    }
    /**
     * Turns all three mode indicators black before one is set green.
     */
    private void etatNeutre(){  _etatNeutre();}
    private void _etatNeutre(){ etatTemps.setBackgroundColor(Color.BLACK); etatDistance.setBackgroundColor(Color.BLACK); etatMagnetic.setBackgroundColor(Color.BLACK);}
    /**
     * Wires the option button and the three mode buttons. The option button opens Option, sets
     * stopButon and closes this screen. Each mode button saves its mode with the current other
     * settings, highlights its indicator and reloads params.
     */
    private void toutLesCommande(){
        insert();
        etatTemps = findViewById(R.id._temps);
        etatDistance= findViewById(R.id._distance);
        etatMagnetic= findViewById(R.id._magnetic);
        findViewById(R.id.option).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Option.class);
                startActivity(intent);
                stopButon = true;
                finish();
                stopButon = true;
            }
        });
        findViewById(R.id.temps).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                _echantionnage = "temps";
                 params.creerParametres(_echantionnage, "null",
                         String.valueOf(hide), okGps, coordon, pole, _coorRela,autreLocal, autreExporte, MainActivity.this);
                etatNeutre();
                etatTemps.setBackgroundColor(vert);
                insert();
                // tempsMesure checks echantionnage, which insert has just refreshed from params,
                // so the loop starts only if params now returns "temps".
                tempsMesure("1000");
            }
        });
        findViewById(R.id.distance).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                _echantionnage = "distance";
                 params.creerParametres(_echantionnage, "null",
                         String.valueOf(hide), okGps, coordon, pole, _coorRela,autreLocal, autreExporte, MainActivity.this);
                etatNeutre();
                etatDistance.setBackgroundColor(vert);
                insert();
                // The same holds here for "distance"; the 0 argument is not what mesure.parcourue
                // receives.
                distanceMesure(0,1);
            }
        });
        // Magnetic mode starts no loop, because the sensor callback does the sampling; without a
        // magnetometer the click is ignored.
        magnetique.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (capteurMagnetique){
                    magneticInd.setVisibility(View.VISIBLE);
                    _echantionnage = "magnetic";
                    params.creerParametres(_echantionnage, "null",
                            String.valueOf(hide), okGps, coordon, pole, _coorRela,autreLocal, autreExporte, MainActivity.this);
                    etatNeutre();
                    etatMagnetic.setBackgroundColor(vert);
                    insert();
                }

            }
        });
        lancement();
    }

    /**
     * Highlights the saved mode, with magnetic as the default for any other value. hide(hide) then
     * applies and re-saves the saved visibility.
     */
    private void lancement(){
        try{
            switch (echantionnage){
                case "temps" :  _etatNeutre();
                    etatTemps.setBackgroundColor(vert);
                    break;
                case "distance" : _etatNeutre();
                    etatDistance.setBackgroundColor(vert);
                    break;
                case "magnetic" : _etatNeutre();
                    etatMagnetic.setBackgroundColor(vert);
                    break;
                default: _etatNeutre();
                    etatMagnetic.setBackgroundColor(vert);
            }
        }catch (Exception e){}
        hide(hide);
    }

    /**
     * The GPS text panel shows only when okGps is exactly "_gps".
     */
    private void gpsMenory() {
        insert();
        if ( okGps.equals("_gps")){
            conditionNavigation.setVisibility(View.VISIBLE);
        }else {
            conditionNavigation.setVisibility(View.GONE);
        }}
    /**
     * Copies every saved setting from params. If a step throws, for example when params is unset
     * or hide is not numeric, the fields already assigned keep their new values and the rest keep
     * their old ones.
     */
    private void insert() {
        try {

        if (!params.echantillonnage().equals(null)) {
            echantionnage = params.echantillonnage();
            vide = params.vide();
            hide = Integer.valueOf(params.hide());
            okGps = params.gps();
            coordon = params.coordon();
            pole = params.pole();
            _coorRela = params.coorRela();
            autreLocal = params.autreLocal();
            autreExporte = params.autreExporte();
        }
        }catch (Exception e){}
    }

    /**
     * A track record is nine strings in fixed order: date, points, name, path length, colour,
     * origin north, origin east, north angle, straight distance. The name counts earlier records,
     * so 18 stored strings give "Map 2". Nothing is saved while distance is 0.
     */
    private void saveur() {
        date = String.valueOf(new Date());
        coordonnees = _listePoints.toString();
        nom =  "Map" + " " + String.valueOf(grandeListe.size() / 9);
        couleur =  String.valueOf(0);
        if (distance != 0){
            grandeListe.add(date);
            grandeListe.add(coordonnees);
            grandeListe.add(nom);
            grandeListe.add(distanceParc.toString());
            grandeListe.add(couleur);
            grandeListe.add(String.valueOf(latitudeInit));
            grandeListe.add(String.valueOf(longitudeInit));
            grandeListe.add(String.valueOf(NordInit));
            grandeListe.add(String.valueOf(V));
            navigation.clear();
            navigation.addAll(grandeListe);
            saveNavigations();
        }
    }
    /**
     * Overwrites save.txt with the serialized list; errors are dropped.
     */
    private void saveNavigations() {
        try {
            FileOutputStream fileOutput = openFileOutput(FILE, Context.MODE_PRIVATE);
            ObjectOutputStream objectOutput = new ObjectOutputStream(fileOutput);
            objectOutput.writeObject(navigation);
            objectOutput.close();
        } catch (Exception e) {}
    }

    /**
     * On a read failure this returns the last list it loaded, which is empty before any success.
     */
    public final ArrayList<String> ouvrirNavigations() {
        try {
            FileInputStream fileInput = openFileInput(FILE);
            ObjectInputStream objectInput = new ObjectInputStream(fileInput);
            eng = (ArrayList) objectInput.readObject();

            objectInput.close();
        } catch (Exception e) { }
        return eng;
    }

    /**
     * Relative mode is on only when _coorRela is exactly "coorRela".
     */
    private void coorRela() {
        coorRela = _coorRela.equals("coorRela");
    }

    /**
     * Sensors are released and the service stopped before the track is saved and the screen
     * closed.
     */
    public final void exit (View view){
        destruction();
        stopService(new Intent(getApplicationContext(), GpsService.class));
        saveur();
        stopButon=true;
        finish();
        stopButon = true;
    }
    /**
     * Starts a new track: resets the equation counter, clears the points, leaves stored-track
     * display and re-arms one-time axis centring, then saves the current record.
     */
    public final void call(View view){
        insert();
        equation._nEqn=0;
        listePoints.clear();
        backFromDataNavigation =false;
        lanxer = true;
            saveur();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is kept but this class does not read it back.
        save= savedInstanceState;
        setContentView(R.layout.activity_main);
        try {
            addView ();
        } catch (Exception e) {}
        arrierePlan(false, false);
        basic();

     }

    /**
     * Each resume re-registers the sensors and GPS, then checks that GPS is enabled.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) { mAdView.resume(); }
        creation();
        gps(this);
         requise();

    }


    @Override
    protected void onPause() {
        if (mAdView != null) { mAdView.pause(); }

        // miseAjourThread is always set here, because gps calls miseAjour before anything that can
        // throw, and onResume runs before onPause.
        destruction();
        miseAjourThread.interrupt();
        arrierePlan(false, false);
        pauseResume = true;
        super.onPause();
    }

    /**
     * A PendingIntent built with the same request code and target matches the registered one, so
     * removeUpdates cancels that broadcast request.
     */
    @Override
    protected void onDestroy() {
        Lumiere.getInstance(this).stop();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (ecouteur != null) {locationManager.removeUpdates(ecouteur);}
        locationManager.removeUpdates(PendingIntent.getBroadcast(this, 0 , new Intent(this, GPSUpdateReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT));
        super.onDestroy();
    }

    @Override
    public void onStop(){
        destruction();
        arrierePlan(false, false);
        super.onStop();
    }

    @Override
    public boolean onKeyUp(int valeur, KeyEvent event) {
        // Releasing the home, back or power key saves the current track.
        if (valeur == KeyEvent.KEYCODE_HOME) {saveur();}
        if (valeur == KeyEvent.KEYCODE_BACK) {saveur();}
        if (valeur == KeyEvent.KEYCODE_POWER) {saveur();}
        return super.onKeyUp(valeur, event);
    }

    /**
     * Exposes the origin and mode to the static export fields.
     */
    private void sendData() {
        expLat = latitudeInit;
        expLon = longitudeInit;
        expAlt = altitudeInit;
        expCoorRela = coorRela;
    }

    /**
     * Plain absolute value, used by modificationPosition.
     */
    public final double abs(double v){ return Math.abs(v);}

    /**
     * Offsets are the position's distances from the origin (deltaData) on each axis. An origin
     * 1000 m east and a position at 1010 give dX = 10; an origin 5000 m north and a position at
     * 5020 give dY = 20. While lanxer is set, axe centres the axes once; after that, when
     * mouvement is "true", the axes follow the position.
     */
    private void traceRepere(boolean getCoorRela, double longi, double lati,
                             double X, double Y, double longi1, double lati1) {
        try {
            if (getCoorRela) {dX = deltaData(longitudeInit, longi1);
                dY = deltaData(latitudeInit, lati1);}
            else {
                dX = deltaData(longitudeInit, longi);
                dY = deltaData(latitudeInit, lati);
            }
            // After the first centring, relative mode passes the offsets and absolute mode passes
            // the raw metre position.
            if (mouvement.equals("true")) {
                if (!lanxer) {
                    if (getCoorRela) {
                        traceur.ajusteAxe(X, Y, false, true, dX, dY, diviseur);
                    } else {
                        traceur.ajusteAxe(longi, lati, false, true, dX, dY, diviseur);
                    }
                } else {axe(getCoorRela, 0, 0, longi, lati); }
            } else {axe(getCoorRela,0,0, longi, lati);
            }

        } catch (Exception e) {
        }
    }
    /**
     * Centres the axes once. Relative mode centres on (0, 0), while absolute mode waits for a
     * non-zero position. Clearing lanxer makes later calls do nothing until call or
     * backFromDataNavigation sets it again.
     */
    private void axe(boolean getLanxer, double _X, double _Y, double longi, double lati) {
        if (getLanxer){
            if (lanxer){lancer = true; traceur.ajusteAxe(_X,_Y, lanxer, false, 0,0, diviseur); lanxer = false;}
        }else{if (lanxer && longi != 0 && lati != 0){lancer = true; traceur.ajusteAxe(longi, lati, lanxer, false, 0,0, diviseur);lanxer = false;}}
    }

    /**
     * When the intent carries a stored track, the axes recentre on the origin, the point list is
     * parsed with fonction.stringArray and drawn, and the passed straight distance is shown. An
     * unparsable DISTANCE_VO leaves it at 0. basic reads the flag before this method sets it, so a
     * fresh activity still runs its GPS set-up.
     */
    public final void backFromDataNavigation(){
        Intent parrametreIntent = getIntent();
        // demander si l'object prest par Navigations a etait activer
        backFromDataNavigation = parrametreIntent.getBooleanExtra("com.gps.traceur.BOOLE", false);
        // Recevoir les coordonnes du data
        String list = parrametreIntent.getStringExtra("com.gps.traceur.COORDONNEES");
        String lat = parrametreIntent.getStringExtra("com.gps.traceur.LATITUDE");
        String lon = parrametreIntent.getStringExtra("com.gps.traceur.LONGITUDE");
        String nord = parrametreIntent.getStringExtra("com.gps.traceur.NORD");
        String texteDistanceVo = parrametreIntent.getStringExtra("com.gps.traceur.DISTANCE_VO");
        if (backFromDataNavigation){
            lanxer= true;
           traceRepere(true, 0,0, 0,0, 0,0);
            // Vider l'historique
            review.clear();
            double distanceVo = 0;
            try{
              distanceVo = Double.parseDouble(texteDistanceVo);
            }catch (Exception e){

            }
            try{
               review.addAll(fonction.stringArray (list));
                listePoints.clear();
                listePoints.addAll(review);
                magneticInd.setVisibility(View.GONE);
              traceur.mListePoint(listePoints, dist.angle(listePoints));
            distanceParc = dist.distanceParcourue(listePoints);
            distanceF = fonction.arr(distanceParc / diviseur, 4);
            volOiseaux =String.valueOf( fonction.arr(distanceVo/diviseur, 4));
            String texte = distanceF.toString()+" "+ Unite +"  -  "+volOiseaux+" "+ Unite;
            tvNav.setText(String.format("%s : %s",getString(R.string.distance), texte));
            Toast.makeText(this, String.format("Lat init = %s\n Long init = %s", lat, lon), Toast.LENGTH_LONG).show();
            Toast.makeText(this, String.format("Premier point Nord = %s", nord), Toast.LENGTH_LONG).show();
            }catch (Exception p){Toast.makeText(this, "Erreur historique : " + p.toString(), Toast.LENGTH_SHORT).show();}

        }
    }

    /**
     * Metres per unit: m 1, km 1000, mile 1609.344, nautical mile 1852, yard 0.9144, foot 0.3048.
     * 3218.688 m in "mille" gives 2. Any other key leaves diviseur and Unite as they were: 0 and
     * null on a new instance.
     */
    private void systemUnite(String unite1){
        switch (unite1){
            case "m":
                diviseur = 1;
                this.Unite =  getString(R.string.m);
                break;
            case "km":
                diviseur = 1000;
                this.Unite = getString(R.string.km);
                break;
            case "mille":
                diviseur = 1609.344f;
                this.Unite = getString(R.string.mille);
                break;
            case "milleM":
                diviseur = 1852;
                this.Unite = getString(R.string.milleM);
                break;
            case "yard":
                diviseur =  0.9144f;
                this.Unite = getString(R.string.yard);
                break;
            case "pied":
              diviseur = 0.3048f;
                this.Unite = getString(R.string.pied);
                break;
        }
    }

    /**
     * Each reader runs twice, once to test and once to assign; a null result keeps the default set
     * in the field.
     */
    private void extractionParams(){
        if (extraireRep() != null){
            repere = extraireRep();
        }
        if (extraireAngles() != null){
            angle = extraireAngles();
        }
        if (extraireMouvement() != null){
            mouvement = extraireMouvement();
        }
        if (extraireUnite() != null){
            unite = extraireUnite();
        }
    }

    /**
     * Each reader caches its last value in an eng field and returns it when the file is missing or
     * unreadable. engRep starts null, engUnite "m".
     */
    public final String extraireRep(){
        try {
            FileInputStream fileInput = openFileInput(FILEOp);
            ObjectInputStream objectInput = new ObjectInputStream(fileInput);
            engRep = (String) objectInput.readObject();
            objectInput.close();
        } catch (Exception e) { }
        return engRep;
    }
    public final String extraireAngles(){
        try {
            FileInputStream fileInput = openFileInput(FILE_Angles);
            ObjectInputStream objectInput = new ObjectInputStream(fileInput);
            engAngles = (String) objectInput.readObject();
            objectInput.close();
        } catch (Exception e) { }
        return engAngles;
    }
    public final String extraireMouvement(){
            try {
                FileInputStream fileInput = openFileInput(FILE_Mouvement);
                ObjectInputStream objectInput = new ObjectInputStream(fileInput);
                engMouvement = (String) objectInput.readObject();
                objectInput.close();
            } catch (Exception e) { }
            return engMouvement;

        }
    public final String extraireDeg(){
        try {
            FileInputStream fileInput= openFileInput(FILE_Deg);
            ObjectInputStream objectInput = new ObjectInputStream(fileInput);
            engDeg = (String) objectInput.readObject();
            objectInput.close();
        } catch (Exception e) { }
        return engDeg;
    }
    public final String extraireUnite() {

        try {
            FileInputStream fileInput= openFileInput(FILE_Unite);
            ObjectInputStream objectInput = new ObjectInputStream(fileInput);
            engUnite = (String) objectInput.readObject();
            objectInput.close();
        } catch (Exception e) { }
        return engUnite;
    }

    /**
     * When launcher.txt cannot be read, sLaunche keeps its initial literal, which the == test
     * matches, so the result is true. Once saveLancement has stored "deja", the result is false.
     */
    public final boolean premierLancement(){
        try {
            FileInputStream fileInput= openFileInput(FILE_Lancement);
            ObjectInputStream objectInput = new ObjectInputStream(fileInput);
            sLaunche = (String) objectInput.readObject();
            objectInput.close();
        } catch (Exception e) { }
        try {
            if (sLaunche == null  || sLaunche == "pas"){
                pLancer = true;
            }else {
                pLancer = false;
            }
        } catch (Exception e) { }
        return pLancer;
    }

    /**
     * Records the first launch so ajuster opens the settings screen only once.
     */
    private void saveLancement() {
        try {
            FileOutputStream fileOutput = openFileOutput(FILE_Lancement, Context.MODE_PRIVATE);
            ObjectOutputStream objectOutput = new ObjectOutputStream(fileOutput);
            objectOutput.writeObject("deja");
            fileOutput.close();
        } catch (Exception e) {}
    }

}

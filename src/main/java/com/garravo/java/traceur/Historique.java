/*
 * Shows saved navigation records read from the private file save.txt, where each record is nine
 * strings stored one after another in a single serialized list. onCreate loads that list into
 * listePrincipale, listes splits it into parallel per-field lists, and the adapter is built over
 * name, date, distance and color. Tapping a row sends that record's coordinates and starting
 * values to MainActivity. Long-pressing removes the record's nine strings and rewrites the file.
 * retourBrut decides whether onPause opens Option: it stays true unless the user leaves through a
 * row tap or the button.
 */
package com.garravo.java.traceur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garravo.java.element.MonAdapteurListes;
import com.garravo.position_cong.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class Historique extends Activity {

    /**
     * Keys for the extras that retour puts on the Intent to MainActivity, which must read them
     * under the same strings.
     */
    public final static String COORDONNEES = "com.gps.traceur.COORDONNEES";
    public final static String BOOLE = "com.gps.traceur.BOOLE";
    public final static String LATITUDE="com.gps.traceur.LATITUDE";
    public final static String LONGITUDE="com.gps.traceur.LONGITUDE";
    public final static String NORD="com.gps.traceur.NORD";
    public final static String DISTANCE_VO="com.gps.traceur.DISTANCE_VO";
    ListView _liste;
    MonAdapteurListes nomAdapteurListes;

    /**
     * Flat list as stored in the file: record k occupies indices 9k through 9k+8, in the field
     * order fixed by init_i.
     */
    ArrayList<String> listePrincipale=new ArrayList<String>();

    /**
     * Parallel lists filled by listes with one entry per record, so index n in each list is row n
     * of the ListView.
     */
    ArrayList<String> nom=new ArrayList<String>();
    ArrayList<String> coordonnees=new ArrayList<String>();
    ArrayList<String> date=new ArrayList<String>();
    ArrayList<String> distance=new ArrayList<String>();
    ArrayList<String> couleur=new ArrayList<String>();
    ArrayList<String> latitudeInit=new ArrayList<String>();
    ArrayList<String> longitudeInit=new ArrayList<String>();
    ArrayList<String> nordInit=new ArrayList<String>();
    ArrayList<String> distanceVolOis=new ArrayList<String>();

    /**
     * Index in listePrincipale of each field for the record being read; init_i points them at
     * record 0 and incremental moves them on one record.
     */
    private int i_nom;
    private int i_coordonnees;
    private int i_date;
    private int i_dist;
    private int i_couleur;
    private int i_latitude;
    private int i_longitude;
    private int i_nord;
    private int i_distance;

    /**
     * Integer division in listes ignores a short trailing group, so 20 strings give 2 records and
     * the last 2 strings are never read.
     */
    int recordSize=9;//nmbre precis des elements par enregistrement

    /**
     * Stays true when the screen is left by any route other than a row tap or the button, and
     * onPause then opens Option.
     */
    boolean retourBrut=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.historique);
        _liste = findViewById(R.id.liste);

        // When the file is missing or unreadable, ouvrirNavigations returns an empty list and the
        // history stays empty; any exception here is swallowed.
        try {
            if(!ouvrirNavigations().isEmpty())
                listePrincipale.addAll(ouvrirNavigations());
        }catch (Exception e){

        }
       // Must run after loading, since it splits whatever listePrincipale holds at this point.
       listes();

        findViewById(R.id.btnHist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button returns with BOOLE false and placeholder strings, so MainActivity
                // receives no record.
                retour("NULL PT",false,"vide","vide","vide","vide");
                // Cleared after retour, but onPause is dispatched only after this click handler
                // returns, so Option is still not opened.
                retourBrut=false;
            }
        });

        // Rewrites navigation.txt on external storage each time this screen is created.
        createFileNavigation();
    }

    private void listes(){

        init_i();
        int i=0,nbrOccurence=listePrincipale.size()/recordSize;
        while(i<nbrOccurence){
            try{
                date.add(listePrincipale.get(i_date));
                coordonnees.add(listePrincipale.get(i_coordonnees));
                nom.add(listePrincipale.get(i_nom));
                distance.add(listePrincipale.get(i_dist));
                couleur.add(listePrincipale.get(i_couleur));
                latitudeInit.add(listePrincipale.get(i_latitude));
                longitudeInit.add(listePrincipale.get(i_longitude));
                nordInit.add(listePrincipale.get(i_nord));
                distanceVolOis.add(listePrincipale.get(i_distance));
                incremental();
            }catch (Exception e){

            }

            // The adapter is rebuilt from the growing lists on every pass, so after the loop the
            // ListView shows all records read; with zero records no adapter is ever set.
            lister();
            _liste.setAdapter( nomAdapteurListes );

            i++;
        }

        // Both listeners are installed even when the list is empty.
        traitementListe();
        clickItem();
    }

    /**
     * Offsets of the nine fields within one record; they must match the order in which records
     * were written to the file.
     */
    private void init_i(){
        i_date=0;
        i_coordonnees=1;
        i_nom=2;
        i_dist=3;
        i_couleur=4;
        i_latitude=5;
        i_longitude=6;
        i_nord=7;
        i_distance=8;
    }

    /**
     * Advances each field index by one record, so i_nom goes 2, 11, 20 for records 0, 1, 2.
     */
    private void incremental(){
        i_date=i_date+recordSize;
        i_coordonnees+=recordSize;
        i_nom+=recordSize;
        i_dist+=recordSize;
        i_couleur+=recordSize;
        i_latitude+=recordSize;
        i_longitude+=recordSize;
        i_nord+=recordSize;
        i_distance+=recordSize;
    }

    /**
     * The adapter uses only name, date, distance and color; the remaining lists are read when a
     * row is tapped.
     */
    private void lister(){
        nomAdapteurListes =new MonAdapteurListes(Historique.this,nom,date,distance,couleur);
    }

    /**
     * Starts MainActivity with the six values as extras and finishes this Activity, so it is not
     * kept on the back stack.
     */
    public void retour(String message,boolean boole,String lat,String longi,String nord,String distanceVo){
        Intent intent_retour=new Intent(this,MainActivity.class);
        intent_retour.putExtra(COORDONNEES,message);
        intent_retour.putExtra(BOOLE,boole);
        intent_retour.putExtra(LATITUDE,lat);
        intent_retour.putExtra(LONGITUDE,longi);
        intent_retour.putExtra(NORD,nord);
        intent_retour.putExtra(DISTANCE_VO,distanceVo);
        startActivity(intent_retour);
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();

        if(retourBrut){
            Intent intent_retour=new Intent(this,Option.class);
            startActivity(intent_retour);
        }

    }

    /**
     * Private app file holding the serialized listePrincipale; ouvrirNavigations reads it and
     * engGrandListe writes it.
     */
    private String FILE ="save.txt";

    String message = "Error ";

    /**
     * Replaces the file's contents with the whole current listePrincipale; any error is ignored.
     */
    private void engGrandListe(){

        try {
            FileOutputStream fileOut = openFileOutput(FILE,MODE_PRIVATE);

            ObjectOutputStream out = new ObjectOutputStream(fileOut);

            out.writeObject(listePrincipale);

            out.close();

        }catch (Exception e){

        }

    }

    /**
     * Result of the last successful read; when reading fails, ouvrirNavigations returns this field
     * as it was, which starts as an empty list.
     */
    private ArrayList loadedNavigations = new ArrayList<>();

    public ArrayList<String> ouvrirNavigations(){
        try {
            FileInputStream fileIn =openFileInput(FILE);
            ObjectInputStream in = new ObjectInputStream(fileIn);
            loadedNavigations=(ArrayList<String>) in.readObject();

            in.close();

        } catch(Exception e){

        }
        return loadedNavigations;
    }

    private void clickItem(){
        // A long press deletes the row's record from the flat list and saves it to the file at
        // once.
        _liste.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                suppr(position);
                engGrandListe();
                return false;
            }
        });
    }

    /**
     * Example: row 2 gives index 18, and the nine removals take the strings that were at 18
     * through 26.
     */
    private void suppr(int position){
        // The row's record starts at position × recordSize. Each removal shifts the list down, so
        // nine calls at that index remove the record's nine strings.
        position = position * recordSize;
        listePrincipale.remove(position);
        listePrincipale.remove(position);
        listePrincipale.remove(position);
        listePrincipale.remove(position);
        listePrincipale.remove(position);
        listePrincipale.remove(position);
        listePrincipale.remove(position);
        listePrincipale.remove(position);
        listePrincipale.remove(position);
    }

    private void traitementListe(){
        _liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the parallel lists built by listes, so row n sends
                // record n's coordinates and its starting latitude, longitude, north and distance
                // values.
                String message=coordonnees.get(position);
                String lat=latitudeInit.get(position);
                String longi=longitudeInit.get(position);
                String nord=nordInit.get(position);
                String distanceVo=distanceVolOis.get(position);
                // Cleared before retour, so the pause that follows does not also open Option.
                retourBrut=false;
                retour(message,true,lat,longi,nord,distanceVo);
            }
        });


    }

    ArrayList<Object> donneeNavigation=new ArrayList<>();

    private String getFileSavePath(){
        return "/sdcard/";
    }
    private String fileDir(){
        return "FilesNavigation/";
    }

    /**
     * Creates FilesNavigation and then its Files subfolder under the path from getFileSavePath,
     * and serializes donneeNavigation into navigation.txt there. mkdir makes only one level, so
     * the parent has to exist before the child. Any exception is swallowed.
     */
    private void createFileNavigation(){
        try{
            String fileSaveDir=getFileSavePath()+fileDir();
            File dir = new File(fileSaveDir);

            if(!dir.isDirectory()) {
                dir.mkdir();
                fileSaveDir=getFileSavePath()+fileDir();
                dir = new File(fileSaveDir);
            }

            // Files sits inside FilesNavigation, so it can only be created once the first mkdir
            // has run.
            fileSaveDir=fileSaveDir+"Files";
            dir = new File(fileSaveDir);

            if(!dir.isDirectory())
                dir.mkdir();

            FileOutputStream fileOut = new FileOutputStream("/sdcard/FilesNavigation/Files/navigation.txt");
            ObjectOutputStream out = new ObjectOutputStream(fileOut);
            out.writeObject(donneeNavigation);
            out.close();
            fileOut.close();

        }catch (Exception e){

        }
    }

}

/*
 * Keeps one process-wide cache of the latest parameter set in front of AccesLocalParams. The first
 * getInstance call opens the accessor and loads the last stored row; creerParametres replaces the
 * cache and saves it; each getter reads one field of the cache. All fields are static and shared
 * by every caller.
 */
package com.garravo.java.donnees;

import android.content.Context;

import java.util.Date;

public class DonneesParams {
    private static AccesLocalParams accesLocal;
    private static Parametres params;

    // le pattern Singleton
    private static DonneesParams instance;

    private DonneesParams(){
        super();
    }
    // pattern Singleton
    public static final DonneesParams getInstance(Context context) {
        // Later calls ignore their context and return the existing instance. If loading fails, the
        // exception is swallowed and the cache stays null.
        if (DonneesParams.instance == null) {
            DonneesParams.instance = new DonneesParams();
            DonneesParams.accesLocal = new AccesLocalParams(context);
            try {
                DonneesParams.params = DonneesParams.accesLocal.recupDernier();
            } catch (Exception e) {

            }

        }
        return DonneesParams.instance;

    }

    /**
     * Stamped with the current time, which also becomes the row key. A second save within the same
     * second is rejected by the database, but the cache still holds the new values because the
     * failure is swallowed.
     */
    public void creerParametres(String echantillonnage, String vide, String hide, String gps, String coordon,String pole, String coorRela, String autreLocal, String autreExporte, Context context){
        DonneesParams.params =new Parametres( new Date(), echantillonnage, vide, hide,gps,coordon,pole,coorRela,autreLocal,autreExporte);
        try {
            DonneesParams.accesLocal.ajout(DonneesParams.params);
        } catch (Exception e) {

        }
    }

    /**
     * Each getter returns null both when nothing is cached and when the field itself is null. A
     * field saved as null comes back after a reload as the text "null".
     */
    public String echantillonnage(){
        if (DonneesParams.params == null){
            return null;
        }else{
            return DonneesParams.params.echantillonnage();
        }
    }
    public String vide(){
        if (DonneesParams.params == null){
            return null;
        }else{
            return DonneesParams.params.vide();
        }
    }

    public String hide(){
        if (DonneesParams.params == null){
            return null;
        }else{
            return DonneesParams.params.hide();
        }
    }

    public String gps(){
        if (DonneesParams.params == null){
            return null;
        }else{
            return DonneesParams.params.gps();
        }
    }

    public String coordon(){
        if (DonneesParams.params == null){
            return null;
        }else{
            return DonneesParams.params.coordon();
        }
    }
    public String pole(){
        if (DonneesParams.params == null){
            return null;
        }else{
            return DonneesParams.params.pole();
        }
    }
    public String coorRela(){
        if (DonneesParams.params == null){
            return null;
        }else{
            return DonneesParams.params.coorRela();
        }
    }
    public String autreLocal(){
        if (DonneesParams.params == null){
            return null;
        }else{
            return DonneesParams.params.autreLocal();
        }
    }
    public String autreExporte(){
        if (DonneesParams.params == null){
            return null;
        }else{
            return DonneesParams.params.autreExporte();
        }
    }
}

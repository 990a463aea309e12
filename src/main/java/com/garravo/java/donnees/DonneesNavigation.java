/*
 * Keeps one process-wide cache of the latest navigation record in front of
 * AccesLocalDataNavigation. The first getInstance call builds the accessor and loads the last
 * stored row; creerDataNavigation replaces the cached record and saves it; the getters read the
 * cache. All state is static, so every caller sees the same record.
 */
package com.garravo.java.donnees;

import android.content.Context;

import java.util.Date;

public class DonneesNavigation {
    private static AccesLocalDataNavigation accesLocal;
    private static Navigation navigation;

    // le pattern Singleton
    private static DonneesNavigation instance;

    private DonneesNavigation(){
        super();
    }
    // pattern Singleton
    public static final DonneesNavigation getInstance(Context context) {
        // Only the first call's context is used; later calls return the existing instance. A
        // failed load is swallowed and leaves the cache null, so the getters then return 0 or
        // null.
        if (DonneesNavigation.instance == null) {
            DonneesNavigation.instance = new DonneesNavigation();
            DonneesNavigation.accesLocal = new AccesLocalDataNavigation(context);
            try {
                DonneesNavigation.navigation = DonneesNavigation.accesLocal.recupDernier();
            } catch (Exception e) {

            }

        }
        return DonneesNavigation.instance;

    }

    /**
     * The cache is replaced before the insert, so the getters report the new values even if the
     * insert fails and its exception is swallowed.
     */
    public void creerDataNavigation(long id, String coordonnees, String vide, String vide0, String vide1, String vide2, Context context){
        DonneesNavigation.navigation =new Navigation(id, new Date(), coordonnees, vide,vide0,vide1,vide2);
        try {
            DonneesNavigation.accesLocal.ajout(DonneesNavigation.navigation);
        } catch (Exception e) {

        }
    }

    /**
     * 0 stands for no cached record.
     */
    public long id(){
        if (DonneesNavigation.navigation == null){
            return 0;
        }else{
            return DonneesNavigation.navigation.id();
        }
    }
    public String coordonnees(){
        if (DonneesNavigation.navigation == null){
            return null;
        }else{
            return DonneesNavigation.navigation.coordonnees();
        }
    }

    public String vide(){
        if (DonneesNavigation.navigation == null){
            return null;
        }else{
            return DonneesNavigation.navigation.vide();
        }
    }

    public String vide0(){
        if (DonneesNavigation.navigation == null){
            return null;
        }else{
            return DonneesNavigation.navigation.vide0();
        }
    }

    public String vide1(){
        if (DonneesNavigation.navigation == null){
            return null;
        }else{
            return DonneesNavigation.navigation.vide1();
        }
    }
    public String vide2(){
        if (DonneesNavigation.navigation == null){
            return null;
        }else{
            return DonneesNavigation.navigation.vide2();
        }
    }
}

/*
 * Holds one navigation record as plain values: an id, a measurement date, a coordinates string and
 * four more strings, set in the constructor and read through accessor methods.
 */
package com.garravo.java.donnees;

import java.util.Date;

class Navigation {
    Date dateMesure;
    String coordonnées;
    String vide, vide0, vide1, vide2;
    long id;

    /**
     * References are stored as given, with no null checks. AccesLocalDataNavigation passes the
     * current time as the date when it rebuilds a record from a row.
     */
    public Navigation(long id, Date dateMesure,  String coordonnées, String vide, String vide0, String vide1, String vide2){
        super();
        this.coordonnées=coordonnées;
        this.vide = vide;
        this.vide0 = vide0;
        this.vide1 = vide1;
        this.vide2 = vide2;
        this.id= id;
        this.dateMesure= dateMesure;
    }

    public long id(){
        return id;
    }

    public Date getDateMesure(){
        return dateMesure;
    }

    public String coordonnees() {
        return coordonnées;
    }

    public String vide(){
        return vide;
    }

    public String vide0(){
        return vide0;
    }
    public String vide1(){
        return vide1;
    }
    public String vide2(){
        return vide2;
    }

}

/*
 * Holds one parameter set: a date plus nine strings, stored as given in the constructor and read
 * through accessors named after the fields. AccesLocalParams writes and reads them in the params
 * table's column order.
 */
package com.garravo.java.donnees;

import java.util.Date;

class Parametres {

    /**
     * AccesLocalParams uses this, as Date.toString() text, as the row's primary key.
     */
    Date dateMesure;
    String echantillonnage, vide, hide, gps , coordon, pole, coorRela, autreLocal, autreExporte;

    /**
     * Argument order follows the params columns after datemesure; AccesLocalParams.recupDernier
     * relies on this when it passes cursor columns 1 to 9 in turn.
     */
    public Parametres(Date dateMesure, String echantillonnage, String vide, String hide, String gps,
                      String coordon,String pole, String coorRela, String autreLocal, String autreExporte){
        super();
        this.echantillonnage= echantillonnage;
        this.vide = vide;
        this.hide = hide;
        this.gps = gps;
        this.coordon= coordon;
        this.pole= pole;
        this.coorRela= coorRela;
        this.autreLocal= autreLocal;
        this.autreExporte= autreExporte;
        this.dateMesure= dateMesure;
    }

    public Date getDateMesure(){
        return dateMesure;
    }

    public String echantillonnage(){
        return echantillonnage;
    }

    public String vide(){
        return vide;
    }

    public String hide() {
        return hide;
    }

    public String gps(){
        return gps;
    }

    public String coordon(){
        return coordon;
    }
    public String pole(){
        return pole;
    }
    public String coorRela(){
        return coorRela;
    }
    public String autreLocal(){
        return autreLocal;
    }

    public String autreExporte() {
        return autreExporte;
    }
}

/*
 * Builds a line expression from successive points and keeps a list of accepted points.
 * générateurEqn counts new equations and passes the point to newCoordonnee. On the first call
 * newCoordonnee only stores the point; on later calls flagged as new it moves the stored point
 * into (x1, y1) and the new point into (x2, y2). eqn then formats those four values. point and
 * pointGPS add an x, y pair to listePoint only when neither value is exactly zero.
 */
package com.garravo.java.traceur;

import android.content.Context;

import java.util.ArrayList;

public class Equation {
    double x1;

    double y1;
    double x2;
    double y2;
    public String nEqn = "0";
    private String eqnGenerer = "";
    public int _nEqn = 0;
    private boolean newEqn = false;
    public ArrayList<Double> listePoint = new ArrayList<>();
    String signe = "+";
    private String eqn = "";
    private ArrayList<Double> dernierCoordonnees = new ArrayList<>();

    public Equation() {}

    public String générateurEqn(boolean newEqn, double x, double y) {
        if(newEqn){_nEqn++;}
        this.newEqn = newEqn;
        newCoordonnee(x, y);
        eqnGenerer = eqn();
        // The result is the equation count, a line break and the expression; it is also kept in
        // nEqn.
        return nEqn = (_nEqn + " Equations générées\n" + eqnGenerer);
    }

    public ArrayList<Double> point(boolean b, double x,double y,Context context)
    {
        // A pair with a zero coordinate is dropped, so listePoint always holds x, y in alternating
        // order.
        if((b)&&(x!=0.0)&&(y!=0.0))
        {
            listePoint.add(x);
            listePoint.add(y);
        }
        return listePoint;
    }
    public ArrayList<Double> pointGPS(double x,double y,Context context)
    {
        if((x!=0.0)&&(y!=0.0))
        {
            listePoint.add(x);
            listePoint.add(y);
        }
        return listePoint;
    }

    private double pente() {
        return pente();
    }

    public void newCoordonnee(double x, double y) {
        try {
            if (dernierCoordonnees.isEmpty()) {
                dernierCoordonnees.add(0, x);
                dernierCoordonnees.add(1, y);
            } else if (newEqn) {newEqn = false;
                try {
                    x1 = dernierCoordonnees.get(0);
                    y1 = dernierCoordonnees.get(1);
                } catch (Exception exc) {}

                x2 = x;
                y2 = y;
                dernierCoordonnees.clear();
                dernierCoordonnees.add(0, x2);
                dernierCoordonnees.add(1, y2);
            }
        } catch (Exception ignored) {}
    }

    public String eqn() {
        Double a = 0.0, b = 0.0;
        a = (y2 - y1);

        // Example: (x1, y1) = (1, 2) and (x2, y2) = (3, 4) give a = 2 and b = 3·2 - 1·4 = 2.
        b = x2*y1 - x1*y2;
        if(b.toString().equals("NaN"))
            b=0.0;
        if(a.toString().equals("NaN"))
            a=0.0;

        // The printed sign is the opposite of a's sign. a = 2 prints as "2.0-2.0x".
        signe = a<0?"+": "-";

        // b comes first, then the sign, then the absolute value of a followed by x.
        eqn = b.toString()+ signe+String.valueOf(Math.abs(a))+"x";
        return eqn;
    }
}

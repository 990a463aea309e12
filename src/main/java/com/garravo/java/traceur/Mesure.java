/*
 * Turns readings x and y, measured against horizon, into an angle and a compass sector label, and
 * detects when successive angles jump by more than a threshold. rotation gets an angle from
 * Fonction using x/horizon, and point picks one of eight sector labels and stores a derived value
 * in angles. angle, _angle and point() return the last results. modificationPosition keeps a
 * history of at most two angles and returns the stored difference. parcourue reports whether that
 * difference exceeds a unit and then resets it.
 */
package com.garravo.java.traceur;

import java.util.ArrayList;

public class Mesure
{
    //local modification_position
    double lastValue;
    double previousValue;
    double diff;
    //local rotation()
    private String position;
    private double angles, complémentaire;
    private String rotation;
    private Fonction trig;
    Fonction fonction;
    double delta;
    public Mesure()
    {
        fonction=new Fonction();
        rotation = "";
        trig = new Fonction();
        angles=0f;
        position="";
        delta = 0;
        complémentaire=0;
    }

    public String rotation(float x, float y, float horizon, double track)
    {
        double rota=trig.angle(x / horizon,false);
        rota=trig.arr(rota,0);

        rotation=String.valueOf(rota);

        position=point(x,y,horizon,rota);
        // A negative value from point is moved forward one full turn, so -30 becomes 330.
        if(angles<0){
            angles+=360;
        }

        String rotated="\nR = "+angles;

        // Three lines: the rounded rotation, the sector label, and "R = " with the adjusted angle.
        return rotation+"\n"+position+rotated;
    }

    /**
     * The four exact-axis cases are tested before the quadrant cases, so a reading on an axis
     * never falls through to NO, SO, SE or NE.
     */
    public String point(float dx, float dy, float horizon, double angle)
    {
        // Every branch sets angles.
        if ((trig.arr(dx, 0) == 0) && (trig.arr(dy, 0) == trig.arr(horizon, 0)))
        {
            angles=angle;
            return "N";
        }
        else if ((trig.arr(dx, 0) == trig.arr(horizon, 0)) && (trig.arr(dy, 0) == 0))
        {
            angles=angle;
            return "O";
        }
        else if ((trig.arr(dx, 0) == 0) && (trig.arr(dy, 0) == trig.arr(-1 * horizon, 0)))
        {
            angles=180;
            return "S";
        }
        else if ((trig.arr(dx, 0) == trig.arr(-1 * horizon, 0)) && (trig.arr(dy, 0) == 0))
        {
            angles=angle;
            return "E";
        }
        else if ((trig.arr(dx, 0) > 0) && (trig.arr(dy, 0) <= trig.arr(horizon, 0)))
        {
            if (dx / dy >= 0)
            {
                angles=angle;
                return "NO";
            }
            else
            {
                // Equals 180 - angle, so 30 gives 150.
                angles=90-angle+90;
                return "SO";
            }
        }
        else
        {
            if (dx / dy >= 0)
            {
                angles=Math.abs(angle)+180;
                return "SE";
            }
            else
            {
                // Equals angle + 360, so -20 gives 340.
                angles=angle+90+270;
                return "NE";
            }
        }
    }
    public String angle(){
        return String.valueOf(angles);
    }

    public double _angle(){
        return (angles);
    }
    public String point(){
        return position;
    }

    /**
     * Sets delta to |height| only on the first call made while delta is 0, and returns false in
     * every case.
     */
    public boolean estDistance(double height,double d){
        if(delta==0){
            delta=Math.abs(height-0);
        }

        return false;
    }

    ArrayList<Double> history=new ArrayList<Double>();
    /**
     * The history keeps the baseline and the latest angle that moved more than borne away from it.
     * Example: with history [10], angle 25 and borne 10, |10-25| = 15 > 10, so the history becomes
     * [10, 25] and diff is -15. Otherwise diff keeps its last value.
     */
    public double modificationPosition(double angle,double borne){
        try{
            if(!(history.isEmpty())){
                double previous;
                try{
                    // With only one entry this throws, so previous is that entry.
                    previous=history.get(1);
                }catch (Exception e){
                    previous=history.get(0);
                }


                // Only magnitudes are compared, so 10 and -10 count as no change.
                if((abs(abs(previous)-abs(angle)))>borne){
                    lastValue=previous;
                    history.clear();
                    history.add(0,lastValue);
                    history.add(1,angle);
                    diff=history.get(0)-history.get(1);
                }
            }
            else{
                history.add(0,angle);
            }

        }catch (Exception e){

        }

        return diff;
    }

    private double abs(double ff){
        return Math.abs(ff);
    }

    public boolean parcourue(double angle, double unite){
        boolean vérifie=false;
        // A recorded jump always makes |diff| greater than unite. diff is then reset to 0, so the
        // same jump is reported only once.
        if(Math.abs(modificationPosition(angle,unite))>unite){
            diff=0;
            vérifie=true;
        }
        return vérifie;
    }
}

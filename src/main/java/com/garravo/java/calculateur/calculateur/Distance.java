/*
 * Processes a track stored as one flat list of doubles, x then y for each point, so point k sits
 * at indices 2k and 2k+1. distanceParcourue adds up straight-line segment lengths. filtre,
 * filtreGPS and filtreAngleX thin the track by removing the middle point of consecutive triples;
 * they edit the caller's list in place and return that same list. angle reports the angle at each
 * interior point. The filters and angle share the gx/gy fields as scratch, so calls on one
 * instance must not overlap.
 */
package com.garravo.java.calculateur.calculateur;

import com.garravo.java.traceur.Fonction;

import java.util.ArrayList;

public class Distance {
    private String distances;
    double x1=0;
    double x2=0;
    double y1=0;
    double y2=0;

    /**
     * Scratch coordinates for filtre: the _x/_y set is the first segment, and the _px/_py set is
     * the second segment, which starts where the first one ends.
     */
    double _x1=0;
    double _x2=0;
    double _y1=0;
    double _y2=0;
    double _px1=0;
    double _px2=0;
    double _py1=0;
    double _py2=0;
    /**
     * Scratch for the three points of the current triple in filtreGPS, filtreAngleX and angle; the
     * last two overwrite them with values relative to the middle point during each step.
     */
    double gx1, gy1, gx2, gy2, gx3, gy3;
    double d1,d2;


    Fonction fonc = new Fonction();

    double d_distance = 0;

    int angleMin = 7;

    ArrayList<Double> finalle = new ArrayList<>();
    /**
     * Reassigned to a new list at the start of every angle call, so a list returned by an earlier
     * call is not changed by later ones.
     */
    ArrayList<String> listeAngle = new ArrayList<>();

    /**
     * With n points (2n values) there are n-1 segments: 6 values give main = 2, reading indices
     * 0..3 and then 2..5. A list with fewer than four values returns 0.
     */
    public double distanceParcourue(ArrayList<Double> liste){
        // Reset so that a second call does not add onto the previous total.
        d_distance = 0;

        int f=liste.size();
        int main=f/2-1;
        int i = 0;
        for(int incr=0; incr<main; incr++){

            // A failing read skips i = i + 2, so the next pass retries the same segment while incr
            // still advances.
            try {
                float x1 = fonc.varF(liste.get(0+i));
                float y1 = fonc.varF(liste.get(1+i));
                float x2 = fonc.varF(liste.get(2+i));
                float y2 = fonc.varF(liste.get(3+i));

                d_distance = d_distance + distance(x1,x2,y1,y2);
                distances = String.valueOf(d_distance);
                i = i + 2;
            }catch (Exception e){}
        }
        return d_distance;
    }

    /**
     * Arguments go as both x values, then both y values, which is the order distanceParcourue and
     * filtre pass them in.
     */
    private double distance(double d1, double d2, double a1,double a2){
        // distance euclidienne entre (d1, a1) et (d2, a2)
        double c1 = d1-d2;
        double c2 = a1-a2;
        return Math.sqrt(c1*c1+c2*c2);
    }

    /**
     * Spherical law of cosines: the central angle times the constant below gives miles, and the
     * unit string then picks the output. "miles" returns it unchanged, "kilometers" multiplies by
     * 1.609344, and any other string multiplies by 1609.344, giving metres. A null unit throws
     * NullPointerException. Two identical points give acos(1) = 0.
     */
    public static double distances(double lat1, double lon1, double lat2, double lon2, String unit) {

        // angles convertis de degrés en radians
        double theta = (lon1 - lon2) * 0.017453292519943295;
        double dist = Math.sin(lat1 * 0.017453292519943295)
                * Math.sin(lat2 * 0.017453292519943295)
                + Math.cos(lat1 * 0.017453292519943295)
                * Math.cos(lat2 * 0.017453292519943295)
                * Math.cos(theta);
        // distance en miles
        dist = Math.acos(dist) * 3958.565406558858;
        if (unit.equals("miles")) {
            return dist;
        }
        if (unit.equals("kilometers")) {
            dist = dist * 1.609344;
        } else {
            dist = dist * 1609.344;
        }
        return (dist);
    }


    // Suppression des points lorsque deux segments successifs ont des longueurs proches
    public ArrayList<Double>  filtre(ArrayList<Double> liste){
        // Each step compares segment k to k+1 with segment k+1 to k+2, so n points give n-2 steps.
        int f=liste.size();
        int main=f/2-2;
        int i = 0;
        for(int incr=0; incr<main; incr++){
            try{
                _x1 = fonc.varF(liste.get(0+i));
                _y1 = fonc.varF(liste.get(1+i));
                _x2 = fonc.varF(liste.get(2+i));
                _y2 = fonc.varF(liste.get(3+i));

                _px1 = fonc.varF(liste.get(2+i));
                _py1 = fonc.varF(liste.get(3+i));
                _px2 = fonc.varF(liste.get(4+i));
                _py2 = fonc.varF(liste.get(5+i));


                double d1 = distance(_x1,_x2,_y1,_y2);
                double d2 = distance(_px1,_px2,_py1,_py2);

                System.out.println("D1 = "+d1+"\n D2 = "+ d2+"\n incr = "+(2+i));
                // Lengths within 0.9 of each other drop the middle point: two removes at the same
                // index take its x, then the y that shifted into that slot. Example:
                // (0,0),(1,0),(2,0) gives d1 = d2 = 1, so (1,0) is removed.
                if(abs(abs(d1)-abs(d2)) < 0.9) {
                    liste.remove(2 + i);
                    liste.remove(2 + i);
                    System.out.println("Dans la dif " + (abs(d1)-abs(d2)) +" \n Niv " + (i+6));
                }
                // After a removal the list is two values shorter but main is unchanged. Reads past
                // the end throw and land in the catch below, which prints the error and lets the
                // loop go on.
                i = i + 2;

            }catch (Exception e){
                System.out.println("Erreur ? "+e.toString());}

        }
        return  liste;}

    public double abs(double v) {
        return Math.abs(v);
    }

    // Suppression des points par disparité du signal GPS dans le plan X
    public ArrayList<Double>  filtreGPS(ArrayList<Double> liste, int angle){
        // Removes the middle point when the x values, or the y values, of three consecutive points
        // each step by no more than angle units, as tested by tripleEqv. Here angle acts as a
        // coordinate tolerance.
        int f=liste.size();
        int main=f/2-2;int incr;
        int i = 0;boolean bool;
        for(incr=0; incr<main; incr++){
            try{
                gx1 = fonc.varF(liste.get(0+i));
                gx2 = fonc.varF(liste.get(2+i));
                gx3 = fonc.varF(liste.get(4+i));

                gy1 = fonc.varF(liste.get(1+i));
                gy2 = fonc.varF(liste.get(3+i));
                gy3 = fonc.varF(liste.get(5+i));

                // Example: angle 1 with x = 10, 10.5, 11 removes the middle point whatever the y
                // values are.
                bool = tripleEqv(gx1, gx2, gx3, angle) || tripleEqv(gy1, gy2, gy3, angle);
                if(bool){
                    liste.remove(2+i);
                    liste.remove(2+i);
                    // Restarts from the first triple, since a removal changes the neighbours of
                    // earlier points; the count restarts too, one triple shorter.
                    i=0; incr=-1; main--;}
                else {
                    i = i + 2;
                }

            }catch (Exception e){
                // A failing read leaves i where it is, so the loop retries the same triple until
                // incr reaches main.
                System.out.println("Erreur ? "+e.toString());}

        }
        return  liste;}

    /**
     * Inclusive band y - tolerance <= y0 <= y + tolerance; a null argument throws when it is
     * unboxed.
     */
    public boolean isWithinTolerance(Double y0, Double y,int tolerance ){
        return (y0 <=(y+tolerance))&&(y0 >= (y-tolerance));
    }

    // Suppression des points en fonction de l'angle du signal GPS dans le plan X
    public ArrayList<Double>  filtreAngleX(ArrayList<Double> liste, int angle){
        // Drops the middle point when fonc.radDeg of the angle at it lies within angle of 180,
        // that is, when the three points nearly line up. After each removal the scan restarts from
        // the first triple with main one smaller, as in filtreGPS.
        int f=liste.size();
        int main=f/2-2;
        int i = 0;
        for(int incr=0; incr<main; incr++){
            try{
                gx1 = fonc.varF(liste.get(0+i));
                gx2 = fonc.varF(liste.get(2+i));
                gx3 = fonc.varF(liste.get(4+i));

                gy1 = fonc.varF(liste.get(1+i));
                gy2 = fonc.varF(liste.get(3+i));
                gy3 = fonc.varF(liste.get(5+i));
            }catch (Exception e){
                System.out.println("Erreur ? "+e.toString());
                // continue leaves i unchanged, so a failed read uses up one pass of the counter
                // without moving along the list.
                continue;
            }
            try{
                System.out.println("x1 = "+gx1+"\n x2 = "+ gx2+"\n x3 = "+ gx3);
                System.out.println("y1 = "+gy1+"\n y2 = "+ gy2+"\n y3 = "+ gy3+"\n\n");

                /// Translation à l'origine
                gx1 = gx1 - gx2;
                gy1 = gy1 - gy2;
                gx3 = gx3 - gx2;
                gy3 = gy3 - gy2;
                gx2 = 0;
                gy2 = 0;

                //distance
                Double para1= Math.sqrt(gx1*gx1 + gy1*gy1),
                        para2= Math.sqrt(gx3*gx3 + gy3*gy3);

                // With the middle point at the origin, this dot product divided by the two lengths
                // is the cosine of the angle at the middle point.
                Double prodI=gx1*gx3 + gy1*gy3;

                // If the middle point equals a neighbour, both the product and a length are 0. The
                // division yields NaN instead of throwing, both comparisons below are false, and
                // the point is kept.
                Double cos_teta = prodI/(para1*para2);

                // Example: (0,0),(1,0),(2,0) translates to (-1,0) and (1,0), so the cosine is -1
                // and Math.acos returns π, the straight-line case.
                Double teta = Math.acos(cos_teta);
                teta = fonc.radDeg(teta);


                if(teta >= 180-angle && teta <= 180+angle){
                    liste.remove(2+i);
                    liste.remove(2+i);
                    i=0; incr=-1; main--;}
                else {
                    i = i + 2;
                }

            }catch (Exception e){
                // Unlike the read failure above, a failure here moves on to the next triple.
                i = i + 2;
                System.out.println("Erreur ? "+e.toString());}

        }
        return  liste;}


    // Calcul de l'angle en chaque point entre les deux points voisins
    public ArrayList<String>  angle(ArrayList<Double> liste){
        // Uses the same triple geometry as filtreAngleX but does not change the list. It adds one
        // string per interior point whose read succeeds, after passing the angle through
        // fonc.arr(teta, 2), so 4 points give at most 2 entries. Coincident points add the string
        // "NaN".
        listeAngle = new ArrayList<>();
        int f=liste.size();
        int main=f/2-2;int incr;
        int i = 0;
        for(incr=0; incr<main; incr++){
            try{
                gx1 = fonc.varF(liste.get(0+i));
                gx2 = fonc.varF(liste.get(2+i));
                gx3 = fonc.varF(liste.get(4+i));

                gy1 = fonc.varF(liste.get(1+i));
                gy2 = fonc.varF(liste.get(3+i));
                gy3 = fonc.varF(liste.get(5+i));
            }catch (Exception e){
                System.out.println("Erreur ? "+e.toString());
                continue;
            }
            try{
                System.out.println("x1 = "+gx1+"\n x2 = "+ gx2+"\n x3 = "+ gx3);
                System.out.println("y1 = "+gy1+"\n y2 = "+ gy2+"\n y3 = "+ gy3+"\n\n");

                /// Translation à l'origine
                gx1 = gx1 - gx2;
                gy1 = gy1 - gy2;
                gx3 = gx3 - gx2;
                gy3 = gy3 - gy2;
                gx2 = 0;
                gy2 = 0;

                //distance
                Double para1= Math.sqrt(gx1*gx1 + gy1*gy1),
                        para2= Math.sqrt(gx3*gx3 + gy3*gy3);

                Double prodI=gx1*gx3 + gy1*gy3;

                Double cos_teta = prodI/(para1*para2);

                Double teta = Math.acos(cos_teta);
                teta = fonc.radDeg(teta);

                teta = fonc.arr(teta,2);
                listeAngle.add(teta.toString());

                i = i + 2;

            }catch (Exception e){
                i = i + 2;
                System.out.println("Erreur ? "+e.toString());}

        }
        return  listeAngle;}

    /**
     * The first and third values may differ by up to twice the tolerance: 10, 11, 12 passes with
     * tolerance 1.
     */
    public boolean tripleEqv(double one, double two, double three, int angle ){
        return (isWithinTolerance(one, two, angle) & isWithinTolerance(two, three, angle));}

}

/*
 * A custom Android view plots a world window bounded by gauche, droite, bas and haut onto the
 * screen. It draws axes with rounded graduation steps, then a polyline of externally supplied
 * points. input sets the display options and axis sign flips, mListePoint supplies the flat
 * coordinate list and angle texts, and ajusteAxe resets or shifts the window. Each onDraw
 * recomputes the plan size and the scales mesureX and mesureY, then drawAxes draws axes and ticks
 * and ends by calling dessiner for segments, labels and markers. One finger pans the window and
 * two fingers zoom it about its center; both share enX and enY and call invalidate to redraw.
 */
package com.garravo.position_cong;

import static java.lang.Math.abs;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.garravo.java.traceur.Fonction;

import java.util.ArrayList;

public class Traceur extends View {
    int scaleFactor;
    Paint paintAngle;
    Paint cercleNoir;
    Paint cercleBlanc;
    Paint cercleGuide;
    /**
     * World edges of the visible window. Every pixel mapping reads them, and ajusteAxe, suiveur
     * and touch panning or zooming rewrite them.
     */
    double droite;
    double gauche;
    double haut;
    double bas;
    Context mContext;
    Paint paint;
    Paint parcours;
    int couleurAxes;
    boolean mAxesEnabled;
    /**
     * Set in onDraw before any drawing: mesureX is world units per pixel and mesureY is pixels per
     * world unit, so the two mapping methods divide and multiply respectively.
     */
    double mesureX;
    double mesureY;
    boolean afficheGrille;
    public static final int COLUMN_INDEX_KEY = 1;
    public static final int COLUMN_INDEX_VALUE = 2;
    private String point;
    private String remplissage;
    public static final String plus = "PLUS";
    public static final String moins = "MOINS";

    float hauteurPlan;
    float largeurPlan;
    public boolean pointeur;
    private int pointeurEquation;
    public float vertPointeur;
    public double pointX;
    public double pointY;
    private float positionnement;
    public double derive;
    public float constanceEqui;
    /**
     * With one finger these hold the last touch position. With two fingers enX holds the previous
     * distance between the pointers and enY is only scratch.
     */
    private float enX;
    private float enY;
    private float diviseur;
    /**
     * Becomes true once a drag passes 10 px or a second finger lands.
     */
    private boolean bouger;
    private String angle;
    /**
     * Call counter for suiveur, which applies its offset only when the counter has reached 2.
     */
    int mouvement;
    /**
     * Window edges captured once, on the first applied suiveur call while commence is true. Later
     * suiveur offsets are added to these, not to the current edges.
     */
    double _haut;
    double _bass;
    double _gauche;
    double _droite;
    boolean commence;
    private String coordon;
    /**
     * Flat list of coordinates x0, y0, x1, y1 and so on. dessiner joins each consecutive pair of
     * points with a segment.
     */
    ArrayList<Double> listePoint;
    ArrayList<String> listeAngle;
    ArrayList<String> verif;
    String unite;
    String coordonnees;
    /**
     * Sign multipliers of +1 or -1 chosen by input. They are applied to point coordinates and to
     * vertical offsets in ajusteAxe.
     */
    int inverseLat = 1;
    int inverseLong = 1;
    /**
     * Last zoom divisor given to ajusteAxe; suiveur divides its offsets by it.
     */
    double _diviseur = 1;
    int couleurFond;
    float hauteurVue;
    float largeurVue;
    Fonction fonction;

    /**
     * Both constructors set the same defaults and call init last, once the lists and the Fonction
     * helper exist.
     */
    public Traceur(Context context) {
        super(context);
        this.pointeur = false;
        this.pointeurEquation = -1;
        this.vertPointeur = 0;
        this.pointX = 0;
        this.pointY = 0;
        this.positionnement = 1;
        this.derive = 0;
        this.constanceEqui = 0.075f;
        this.fonction = new Fonction();
        this.mouvement = 0;
        this.listePoint = new ArrayList<>();
        this.listeAngle = new ArrayList<>();
        this.commence = true;
        this.verif = new ArrayList<>();
        this.coordonnees = "";
        init(context);
    }

    public Traceur(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pointeur = false;
        this.pointeurEquation = -1;
        this.vertPointeur = 0;
        this.pointX = 0;
        this.pointY = 0;
        this.positionnement = 1;
        this.derive = 0;
        this.constanceEqui = 0.075f;
        this.fonction = new Fonction();
        this.mouvement = 0;
        this.listePoint = new ArrayList<>();
        this.listeAngle = new ArrayList<>();
        this.commence = true;
        this.verif = new ArrayList<>();
        this.coordonnees = "";
        init(context);
    }

    /**
     * Stores display options for dessiner, where point, angle and remplissage are compared with
     * "true" and coordon with "_coordon". diviseur divides every plotted coordinate. iverser 0
     * flips nothing, 1 flips x, 2 flips y, and any other value flips both.
     */
    public void input(String coordon,
                      String unite,
                      int iverser,
                      String angle,
                      String point,
                      String remplissage,
                      float diviseur) {
        this.coordon = coordon;
        this.angle = angle;
        this.point = point;
        this.remplissage = remplissage;
        this.unite = unite;
        this.diviseur = diviseur;
        if (iverser == 0) {
            inverseLat = 1;
            inverseLong = 1;
        } else if (iverser == 1) {
            inverseLat = 1;
            inverseLong = -1;
        } else if (iverser == 2) {
            inverseLat = -1;
            inverseLong = 1;
        } else {
            inverseLat = -1;
            inverseLong = -1;
        }
    }

    /**
     * Keeps the given lists themselves, so later changes by the caller show at the next redraw. No
     * redraw is requested here.
     */
    public void mListePoint(ArrayList<Double> listePoint, ArrayList<String> listeAngle) {
        this.listePoint = listePoint;
        this.listeAngle = listeAngle;
    }

    /**
     * Both sizes come from the whole display, not from this view's own bounds.
     */
    public static int getW() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getH() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Maps a world y to a screen y. World bas lands on hauteurPlan, and y grows upward on
     * screen. Example: hauteurPlan 1000, bas -10 and haut 10 give mesureY 50, so y 0 maps to
     * 1000 - 10 × 50 = 500.
     */
    private double yDessinPT(double y) {
        return hauteurPlan - (((y - bas) * mesureY));
    }

    /**
     * Reverse of pointEnXDessin: turns a pixel x back into a world x using the current mesureX.
     */
    private double toWorldX(float x) {
        return x * mesureX + gauche;
    }

    /**
     * mesureX is world units per pixel, the reverse of mesureY, hence the division. Example:
     * gauche -5, droite 5 and largeurPlan 500 give mesureX 0.02, so x 0 maps to 5 / 0.02 = 250.
     */
    private double pointEnXDessin(double x) {
        return ((x - gauche) / mesureX);
    }

    /**
     * Divides the display size by _diviseur. scaleFactor is the longer side over the shorter,
     * truncated; for example 2340 by 1080 gives 2.
     */
    private void calculePlan(double _diviseur) {
        float hauteur = getH();
        this.hauteurPlan = hauteur / ((float) _diviseur);
        this.largeurPlan = getW() / ((float) _diviseur);
        if (this.hauteurPlan > this.largeurPlan) {
            this.scaleFactor = (int) (this.hauteurPlan / this.largeurPlan);
        } else {
            this.scaleFactor = (int) (this.largeurPlan / this.hauteurPlan);
        }
    }

    /**
     * The offset is applied on the 3rd, 5th, 7th and later odd calls, because mouvement resets to
     * 0 and is then incremented to 1. The window is shifted by x and y divided by _diviseur,
     * relative to the edges saved on the first application, so its size never changes. When zoomer
     * is false the counter still advances.
     */
    public void suiveur(double x, double y, boolean zoomer) {
        if (mouvement == 2) {
            mouvement = 0;
            if (zoomer) {
                x = x / _diviseur;
                y = y / _diviseur;
                double coefL = 0;
                double coefH = 0;
                if (commence) {
                    _haut = abs(haut);
                    _haut = haut;
                    _bass = abs(bas);
                    _bass = bas;
                    _gauche = abs(gauche);
                    _gauche = gauche;
                    _droite = abs(droite);
                    _droite = droite;
                    commence = false;
                }
                haut = _haut + (y + coefH);
                bas = _bass + (y + coefH);
                gauche = _gauche + (x + coefL);
                droite = _droite + (x + coefL);
            }
        }
        mouvement++;
    }

    public void ajusteAxe(
            double x,   /* dessalage en X */
            double y,   /* dessalage en Y */
            boolean scale,  /* il y a zoom ou dézoom */
            boolean suiveur,  /* applique le dessalage de la fonction Suiveur */
            double sx,  /* dessalage en X de la fonction Suiveur */
            double sy,  /* dessalage en Y de la fonction Suiveur */
            double diviseur /* facteur du zoom ou dézoom */) {

        // The vertical offsets take the latitude sign so the window moves the same way as the
        // flipped points.
        this._diviseur = diviseur;
        y = y * inverseLat;
        sy = sy * inverseLat;
        float coef = 30;

        // With scale, the window is rebuilt around the origin with half-sizes of the plan divided
        // by coef, then shifted by x and y over diviseur. Example: a 2340 by 1080 plan with
        // diviseur 1 gives haut 78, bas -78, droite 36 and gauche -36; x 10 then moves gauche to
        // -26 and droite to 46.
        if (scale) {
            calculePlan(diviseur);
            try {
                double coefLarg = 0;
                double coefLong = 0;
                if (this.hauteurPlan > this.largeurPlan) {
                    haut = (this.hauteurPlan / coef) + coefLong;
                    droite = (this.largeurPlan / coef) + (coefLarg / scaleFactor);
                    bas = -haut - coefLong;
                    gauche = -droite - (coefLarg / scaleFactor);
                } else {
                    haut = (this.hauteurPlan / coef) + coefLong;
                    droite = (this.largeurPlan / coef) + (coefLarg / scaleFactor);
                    bas = -haut - coefLong;
                    gauche = -droite - (coefLarg / scaleFactor);
                }

                haut = haut + ((float) y / (float) diviseur);
                bas = bas + ((float) y / (float) diviseur);
                gauche = gauche + ((float) x / (float) diviseur);
                droite = droite + ((float) x / (float) diviseur);
            } catch (Exception e) {
            }
        }
        // Runs on every call, even without scale, so the suiveur counter advances each time.
        suiveur(sx, sy, suiveur);
    }


    /**
     * Sets up the paints: parcours for segments, cercleNoir and cercleBlanc for point rings,
     * cercleGuide for the last point and paintAngle for angle texts. The axis colour ends as red,
     * because setCouleurAxes runs after the earlier assignment.
     */
    private void init(Context context) {
        mContext = context;
        mAxesEnabled = true;
        couleurFond = Color.WHITE;
        couleurAxes = Color.rgb(255, 255, 189);
        setFocusableInTouchMode(true);
        setFocusable(false);
        this.parcours = new Paint();
        this.parcours.setStrokeWidth(2);
        this.parcours.setAntiAlias(true);
        this.paint = new Paint();
        this.paint.setStrokeWidth(1.0f);
        this.paint.setAntiAlias(true);

        this.cercleBlanc = new Paint();
        this.cercleBlanc.setStrokeWidth(2);
        this.cercleBlanc.setAntiAlias(true);

        this.cercleBlanc = new Paint();
        this.cercleBlanc.setStrokeWidth(2);
        this.cercleBlanc.setAntiAlias(true);

        this.cercleNoir = new Paint();
        this.cercleNoir.setStrokeWidth(2);
        this.cercleNoir.setAntiAlias(true);

        this.cercleGuide = new Paint();
        this.cercleGuide.setStrokeWidth(2);
        this.cercleGuide.setAntiAlias(true);

        this.paintAngle = new Paint();
        this.paintAngle.setStrokeWidth(1.0f);
        this.paintAngle.setAntiAlias(true);
        this.paintAngle.setColor(Color.RED);
        this.cercleBlanc.setColor(Color.WHITE);
        this.cercleNoir.setColor(Color.BLACK);
        this.cercleGuide.setColor(Color.RED);
        setCouleurAxes(Color.RED);
        requestFocus();
    }

    public int IngraphicsColor() {
        return couleurGraphe;
    }

    /**
     * Static, so every Traceur instance shares this value, and graphicsColor changes it for all of
     * them.
     */
    static int couleurGraphe;

    public static void graphicsColor(int couleur) {
        couleurGraphe = couleur;
    }

    public int couleurAxes() {
        return couleurAxes;
    }

    public void setCouleurAxes(int couleurAxesIn) {
        couleurAxes = couleurAxesIn;
    }

    public boolean isAxesEnabled() {
        return mAxesEnabled;
    }

    public void setAxesEnabled(boolean s) {
        mAxesEnabled = s;
    }

    public void grillePleinne(boolean affichage) {
        afficheGrille = affichage;
    }


    /**
     * Each pass joins point A at indices y and y+1 to point B at y+2 and y+3, and y steps by 2 so
     * consecutive segments share an endpoint. Example: six values give three passes. Passes 0 and
     * 1 draw P0–P1 and P1–P2. Pass 2 fails reading index 6 with both A and B left at P2, so the
     * catch marks P2 as the last point.
     */
    private void dessiner(Canvas canvas,
                          ArrayList<Double> liste, ArrayList<String> listeAngle,
                          String coordon,
                          String angle,
                          String point,
                          String remplissage) {
        paint.setStrokeWidth(2);
        paint.setTextSize(17);
        paintAngle.setTextSize(17);
        int I = 0;
        int y = 0;
        int nbPoints = liste.size() / 2;
        float pointAx = 0;
        float pointAy = 0;
        float pointBx = 0;
        float pointBy = 0;

        for (int x = 0; x < nbPoints; x++) {
            try {
                coordonnees = "     (alpha = " + listeAngle.get(I) + "º)";
            } catch (Exception e) {
            }
            try {
                // Each value goes through fonction.varF, then takes its axis sign and is divided
                // by diviseur before being mapped to pixels.
                pointAx = fonction.varF(liste.get(y)) * inverseLong / diviseur;
                pointAy = fonction.varF(liste.get(y + 1)) * inverseLat / diviseur;
                pointBx = fonction.varF(liste.get(y + 2)) * inverseLong / diviseur;
                pointBy = fonction.varF(liste.get(y + 3)) * inverseLat / diviseur;
                canvas.drawLine((float) pointEnXDessin(pointAx),
                        (float) yDessinPT(pointAy),
                        (float) pointEnXDessin(pointBx),
                        (float) yDessinPT(pointBy),
                        parcours);
                if (coordon.equals("_coordon")) {
                    canvas.drawText("     (" + fonction.string(pointAx) + " , " + fonction.string(pointAy) + " )",
                            (float) pointEnXDessin(pointAx), (float) yDessinPT(pointAy), paint);

                }
                if (point.equals("true")) {
                    // A black 15 px disc with a white 10 px disc on top draws a hollow ring; with
                    // remplissage "true" the disc stays solid.
                    canvas.drawCircle((float) pointEnXDessin(pointAx), (float) yDessinPT(pointAy), 15, cercleNoir);
                    if (!remplissage.equals("true")) {
                        canvas.drawCircle((float) pointEnXDessin(pointAx), (float) yDessinPT(pointAy), 10, cercleBlanc);
                    }
                }
                if (angle.equals("true")) {
                    // The angle text sits 25 px below point B, the far end of the segment.
                    canvas.drawText(coordonnees,
                            (float) pointEnXDessin(pointBx),
                            (float) yDessinPT(pointBy) + 25, paintAngle);
                }
                I++;
                y = y + 2;
            } catch (Exception g) {
                // Segment incomplet : on marque le dernier point connu
                if (coordon.equals("_coordon")) {
                    canvas.drawText("    (" + fonction.string(pointBx) + " , " + fonction.string(pointBy) + " )",
                            (float) pointEnXDessin(pointBx), (float) yDessinPT(pointBy), paint);
                }
                if (point.equals("true")) {
                    // The last point gets a larger red 18 px marker with a 7 px white centre.
                    canvas.drawCircle((float) pointEnXDessin(pointBx), (float) yDessinPT(pointBy), 18, cercleGuide);
                    if (!remplissage.equals("true")) {
                        canvas.drawCircle((float) pointEnXDessin(pointAx), (float) yDessinPT(pointAy), 7, cercleBlanc);
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        hauteurVue = getHeight();
        largeurVue = getWidth();
        // Resets hauteurPlan and largeurPlan to the full display size on every frame, which drops
        // any divisor set by ajusteAxe. hauteurVue and largeurVue hold the real view size.
        calculePlan(1);
        canvas.drawColor(couleurFond);
        // Example: droite 36, gauche -36 and largeurPlan 1080 give mesureX 72 / 1080 ≈ 0.0667
        // units per pixel.
        this.mesureX = ((this.droite - this.gauche) / this.largeurPlan);
        this.mesureY = (this.hauteurPlan / (this.haut - this.bas));
        drawAxes(canvas);
    }

    /**
     * android.icu DecimalFormat exists only from API 24. Below that df stays null and every
     * drawText of a tick label is skipped, so only lines are drawn.
     */
    void drawAxes(Canvas canvas) {
        DecimalFormat df = null;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            df = new DecimalFormat();
        }
        Paint numPaint = new Paint();
        numPaint.setStrokeWidth(1);
        numPaint.setAntiAlias(true);
        numPaint.setColor(couleurAxes);
        numPaint.setTextAlign(Paint.Align.CENTER);
        numPaint.setTextSize(17);

        Rect bounds = new Rect();
        numPaint.getTextBounds("1", 0, 1, bounds);
        // Half the pixel height of the digit "1", used to offset labels from the axes.
        int textHeight = Math.abs(bounds.top - bounds.bottom) / 2;

        double xAxisY = (float) yDessinPT(0f);
        double pasGraduationX = calcDiv((float) (this.droite - this.gauche), largeurVue);
        // début et fin d'une graduation, puis position de son texte
        double topXLeng = 0;
        double topYLeng = 0;
        double labelLeng = 0;

        try {
            // The x axis is drawn only when 0 lies strictly between bas and haut. Ticks then span
            // 10 px on each side of the axis, or the full plan height when the grid is on. Labels
            // go below the axis when it is in the upper half of the view, and above it otherwise.
            if ((haut > 0 && bas < 0) || (haut < 0 && bas > 0)) {
                canvas.drawLine(0, (float) xAxisY, largeurVue, (float) xAxisY, numPaint);
                if (afficheGrille) {
                    topYLeng = hauteurPlan;
                    topXLeng = 0;
                } else {
                    topYLeng = xAxisY + 10;
                    topXLeng = xAxisY - 10;
                }
                labelLeng = xAxisY < (hauteurVue / 2) ? 15 + xAxisY + textHeight * 2 : xAxisY - 15 - textHeight;
            } else if ((haut <= 0 && haut >= bas) || (haut >= 0 && bas >= haut)) {
                topYLeng = afficheGrille ? hauteurPlan : 10;
                labelLeng = textHeight * 2 + 15;
                topXLeng = 0;
            } else if ((bas >= 0 && haut >= bas) || (bas <= 0 && bas >= haut)) {
                if (afficheGrille) {
                    topYLeng = hauteurPlan;
                    topXLeng = 0;
                } else {
                    topXLeng = hauteurPlan - 10;
                    topYLeng = hauteurPlan;
                }
                labelLeng = hauteurVue - 15 - textHeight;
            }

            String graduationX = Double.toString(pasGraduationX);
            int indexPoint = graduationX.indexOf('.');
            // The count includes the '.' itself, so it is one more than the fraction digits. For
            // example "0.5" gives 2.
            int nombreDecimalesX = indexPoint == -1 ? 0 : (graduationX.length() - indexPoint);
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                df.setMaximumFractionDigits(nombreDecimalesX);
            }
            // The first tick is the smallest multiple of the step above gauche: gauche -36 with
            // step 10 gives floor(-3.6) + 1 = -3, so -30. Each next tick is rounded back to a
            // whole multiple of the step, which keeps floating drift out of the labels.
            for (double tickX = (float) (Math.floor(gauche / pasGraduationX) + 1.0) * pasGraduationX;
                 tickX < droite;
                 tickX = Math.round((tickX + pasGraduationX) / pasGraduationX) * pasGraduationX) {
                canvas.drawLine((float) pointEnXDessin(tickX), (float) topXLeng, (float) pointEnXDessin(tickX), (float) topYLeng, numPaint);
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    canvas.drawText(df.format(fonction.arr(tickX, 4)).toString() + " " + unite,
                            (float) fonction.arr(pointEnXDessin(tickX), 4),
                            (float) fonction.arr(labelLeng, 4), numPaint);
                }
            }
        } catch (Exception g) {
            // Any failure here shows a toast with the exception text and abandons the remaining x
            // ticks, but the y axis and the points are still drawn.
            Toast.makeText(getContext(), "Erreur ? " + g.toString(), Toast.LENGTH_SHORT).show();
        }
        double yAxisX = pointEnXDessin(0);
        double pasGraduationY = calcDiv((float) (this.haut - this.bas), hauteurVue);
        // The y axis is drawn only when 0 lies strictly between gauche and droite. Labels go to
        // its right, left-aligned, when it is in the left half, and to its left, right-aligned,
        // otherwise.
        if (gauche > 0 && droite < 0 || gauche < 0 && droite > 0) {
            canvas.drawLine((float) yAxisX, 0, (float) yAxisX, hauteurVue, numPaint);
            if (afficheGrille) {
                topYLeng = largeurPlan;
                topXLeng = 0;
            } else {
                topXLeng = yAxisX - 10;
                topYLeng = yAxisX + 10;
            }
            if (yAxisX < (largeurVue / 2)) {
                labelLeng = 15 + yAxisX;
                numPaint.setTextAlign(Paint.Align.LEFT);
            } else {
                labelLeng = yAxisX - 15;
                numPaint.setTextAlign(Paint.Align.RIGHT);
            }
        } else if ((droite <= 0 && droite >= gauche) || (droite >= 0 && gauche >= droite)) {
            if (afficheGrille) {
                topYLeng = largeurVue;
                topXLeng = 0;
            } else {
                topXLeng = largeurVue - 10;
                topYLeng = largeurVue;
            }
            labelLeng = largeurVue - 15;
            numPaint.setTextAlign(Paint.Align.RIGHT);
        } else if ((gauche >= 0 && droite >= gauche) || (gauche <= 0 && gauche >= droite)) {
            topYLeng = afficheGrille ? largeurPlan : 10;
            topXLeng = 0;
            labelLeng = 15;
            numPaint.setTextAlign(Paint.Align.LEFT);
        }

        String graduationY = Double.toString(pasGraduationY);
        int nombreDecimalesY = graduationY.indexOf('.');
        nombreDecimalesY = nombreDecimalesY == -1 ? 0 : (graduationY.length() - nombreDecimalesY);
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            df.setMaximumFractionDigits(nombreDecimalesY);
        }
        // Same stepping as the x ticks, from the first multiple above bas up to haut. Each tick is
        // a horizontal line from topXLeng to topYLeng.
        for (double tickY = (float) (Math.floor(bas / pasGraduationY) + 1.0) * pasGraduationY;
             tickY < haut;
             tickY = Math.round((tickY + pasGraduationY) / pasGraduationY) * pasGraduationY) {
            canvas.drawLine((float) topXLeng, (float) yDessinPT(tickY), (float) topYLeng, (float) yDessinPT(tickY), numPaint);
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                canvas.drawText(df.format(fonction.arr(tickY, 4)).toString() + " " + unite,
                        (float) labelLeng,
                        (float) fonction.arr((float) yDessinPT(tickY) + textHeight, 4), numPaint);
            }
        }
        // Points are drawn last, so they sit above the axes and the grid.
        dessiner(canvas, listePoint, listeAngle, coordon, angle, point, remplissage);
    }

    /**
     * Chooses a tick step for a world span seuil over axe pixels, aiming at one tick per 80 px.
     * For bases 10, 2 and 5 it takes the largest power not above seuil / division, then keeps the
     * base whose tick count is closest to division. Ties go to 2 over 10, and to 10 or 2 over 5.
     * Example: span 72 over 1080 px gives division 13 and 72 / 13 ≈ 5.54. The candidates are 1,
     * giving 72 ticks, 4, giving 18, and 5, giving 14.4, so 5 wins. Steps are whole powers of each
     * base, such as 8 or 25.
     */
    float calcDiv(float seuil, float axe) {
        int division = (int) axe / 80;
        float distanceUnVal;
        float distanceDeuxVal;
        float distanceCinqVal;
        float graduationUn = (float) puissanceInferieure(10.0, seuil / division);
        float graduationDeux = (float) puissanceInferieure(2.0, seuil / division);
        float graduationCinq = (float) puissanceInferieure(5.0, seuil / division);
        distanceUnVal = abs(seuil / graduationUn - division);
        distanceDeuxVal = abs(seuil / graduationDeux - division);
        distanceCinqVal = abs(seuil / graduationCinq - division);
        if (distanceUnVal < distanceDeuxVal) {
            if (distanceCinqVal < distanceUnVal) {
                return graduationCinq;
            }
            return graduationUn;
        } else {
            if (distanceCinqVal < distanceDeuxVal) {
                return graduationCinq;
            }
            return graduationDeux;
        }
    }

    /**
     * Largest integer power of a not above b, for b > 0. Example: a 2 and b 5.54 give
     * 2^floor(2.47) = 4.
     */
    double puissanceInferieure(double a, double b) {
        return pow(a, Math.floor(Math.log(b) / Math.log(a)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one or two pointers are handled; three or more return false at once.
        int pointerCount = event.getPointerCount();
        switch (pointerCount) {
            case 1:
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        bouger = false;
                        enX = event.getX();
                        enY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float x = event.getX();
                        float y = event.getY();
                        float dx = x - enX;
                        float dy = y - enY;
                        // A move over 10 px marks a drag and cancels any pending long press.
                        if ((float) sqrt((dx * dx) + (dy * dy)) > 10) {
                            bouger = true;
                            cancelLongPress();
                        }
                        enX = x;
                        enY = y;

                        // Pixels are turned into world units with the same display-sized largeurPlan
                        // and hauteurPlan used for mesureX and mesureY. x is negated so the content
                        // follows the finger. y is not, because screen y grows downward while
                        // world y grows upward. Example: with 72 units over 1080 px, a 15 px drag
                        // to the right moves the window 1 unit left.
                        float intervalDx = (float) -(dx * (droite - gauche) / largeurPlan);
                        float intervalDy = (float) (dy * (haut - bas) / hauteurPlan);
                        droite = droite + intervalDx;
                        gauche = gauche + intervalDx;
                        haut = haut + intervalDy;
                        bas = bas + intervalDy;
                        invalidate();
                        break;
                    }
                }
                break;
            case 2:
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE: {
                        float x = event.getX(0) - event.getX(1);
                        float y = event.getY(0) - event.getY(1);
                        float distance = (float) Math.sqrt(x * x + y * y);
                        float ratio;
                        // ratio is the previous pinch distance over the current one. Spreading
                        // fingers from 200 to 250 px gives 0.8, so a 72-unit wide window becomes
                        // 57.6 units wide around the same center, which zooms in.
                        if (distance == 0 || enX == 0) {
                            ratio = 1;
                        } else {
                            ratio = enX / distance;
                        }
                        ratio = abs(ratio);

                        // Changes under 1% return early without updating enX, so slow pinches
                        // accumulate until the ratio passes 1%.
                        if (!(abs(ratio - 1) >= 0.01))
                            return true;

                        enX = distance;
                        float x2 = (float) ((droite + gauche) / 2);
                        float y2 = (float) ((haut + bas) / 2);
                        float dx = (float) Math.abs((droite - gauche) * ratio / 2);
                        float dy = (float) Math.abs((haut - bas) * ratio / 2);
                        droite = x2 + dx;
                        gauche = x2 - dx;
                        haut = y2 + dy;
                        bas = y2 - dy;
                        invalidate();
                        break;
                    }
                    // Empty, so it falls through: a second finger landing records the starting
                    // pinch distance in enX.
                    case MotionEvent.ACTION_POINTER_DOWN: {

                    }
                    case MotionEvent.ACTION_DOWN: {
                        bouger = true;
                        cancelLongPress();
                        enX = event.getX(0) - event.getX(1);
                        enY = event.getY(0) - event.getY(1);
                        enX = (float) Math.sqrt(enX * enX + enY * enY);
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP: {
                        // The action's pointer index tells which finger lifted, and 1 - diff picks
                        // the other one of the two. Its position goes into enX and enY so
                        // one-finger panning resumes from it without a jump.
                        int diff = ((event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                        int ID = event.getPointerId(1 - diff);
                        int index = event.findPointerIndex(ID);
                        enX = event.getX(index);
                        enY = event.getY(index);
                        break;
                    }
                }
                // Two-finger events end here, so the pointer range check below runs only after
                // one-finger events.
                return false;
            default:
                return false;
        }
        // Hides the pointer once its point (pointX, pointY) has left the current window on either
        // axis.
        if (pointeur) {
            if (!(pointX < gauche) && !(pointX > droite)) {
                if (pointY > haut || pointY < bas) {
                    pointeur = false;
                }
            } else {
                pointeur = false;
            }
        }
        super.onTouchEvent(event);
        return true;
    }
}

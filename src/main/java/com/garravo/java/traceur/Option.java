/*
 * Shows a settings screen of fourteen ElementSelecteur rows and keeps the choices made on it.
 * onCreate loads three display flags from private files and the other settings from
 * MainActivity.params, looks up the rows, then repaints them from that state. Taps arrive in jjj,
 * which highlights the tapped row and changes the matching field. It then either writes the whole
 * settings set back through creerParametres or serialises one flag to its own file, while rows e7
 * to e9 open other screens. The leaving flag decides whether onPause sends the user back to
 * MainActivity.
 */
package com.garravo.java.traceur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garravo.java.element.ElementSelecteur;
import com.garravo.position_cong.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class Option extends Activity {

    /**
     * Rows e1 to e3 pick the sampling mode, e4 to e6 toggle display options, e7 to e9 open other
     * screens, and e10 to e14 toggle pole, coordinate mode and three display flags.
     */
    ElementSelecteur  e1, e2, e3, e4, e5, e6, e7, e8, e9, e10,e11,e12,e13,e14;
    Button btn;
    Context ctx;
    String params;
    public String pouce = "";
    Drawable pouceDrawableSud, coorAbsDrawable = null, select = null;
    Drawable dv, d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11, d12,d13,d14;
    String paramsEch = "", vide = "";
    /**
     * Holds a View visibility constant, View.VISIBLE (0) or View.GONE (8), and is passed on as its
     * decimal string.
     */
    int hide = 0;
    TextView taille;
    String afficheRepere = "false",afficheAngles="false",suivreMouvement="true";
    ArrayList<String> autreParamsLocal = new ArrayList<String>();

    /**
     * Each is set on the first tap of row e4, e5 or e6, so the matching state field is copied from
     * the loaded value only once per screen.
     */
    boolean hidePress = false, gpsPress = false, coordPress = false;
    int hideState = 0;
    String gpsState = "", coordonState = "", okGps = "gps", coordon = "coordon",
            pole = "pNord", coorRela = "coorRela", autreExporte = "liste1", autreLocal = "liste2";

    /**
     * Used as the unselected row background; as an ARGB int, -1 is opaque white.
     */
    int noColor = -1;

    /**
     * Stays true unless a navigation tap clears it, so onPause can tell a tap that opens another
     * screen from the screen being left any other way.
     */
    boolean leaving = true;

    /**
     * Each of the three display flags has its own private file holding one serialised String.
     */
    private String FILE = "saveParams.txt";
    String engRep = null, paramsAngles = "";
    private String FILE_Angles ="saveAngles.txt";
    String engAngles = "", paramsMouvement = "";
    private String FILE_Mouvement ="saveMouvement.txt";
    String engMouvement = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);

        // autreParams and insert load state before unite repaints from it, and id must run before
        // unite because unite calls methods on the rows that id looks up.
        autreParams();
        insert();

        id();
        unite();
    }

    /**
     * Replaces btn's listener with one that relabels e1; btn must already have been looked up by
     * id(), or it is null here.
     */
    private void clic() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                e1.affiche(null, "teste");

            }
        });
    }

    private void  id() {
        e1 = findViewById(R.id.liste1);
        e2 = findViewById(R.id.liste2);
        e3 = findViewById(R.id.liste3);
        e4 = findViewById(R.id.liste4);
        e5 = findViewById(R.id.liste5);
        e6 = findViewById(R.id.liste6);
        e7 = findViewById(R.id.liste7);
        e8 = findViewById(R.id.liste8);
        e9 = findViewById(R.id.liste9);
        e10 = findViewById(R.id.liste10);
        e11 = findViewById(R.id.liste11);
        e12 = findViewById(R.id.liste12);
        e13 = findViewById(R.id.liste13);
        e14 = findViewById(R.id.liste14);

        btn = findViewById(R.id.btnMenu);

        // Must run before the affiche calls below, which pass dv as the row image.
        imageSelecteur();


        // These rows get fixed labels once here, while the toggling rows get theirs from unite.
        e1.affiche(dv, getString(R.string.temps));
        e2.affiche(dv, getString(R.string.distance));
        e3.affiche(dv, getString(R.string.magnetic));

        e7.affiche(d7, getString(R.string.historique));
        e8.affiche(d8, getString(R.string.politique));
        e9.affiche(d9, getString(R.string.perso));

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before finish so that onPause, which runs as this screen goes away, does
                // not start MainActivity a second time.
                leaving = false;
                Intent intent = new Intent(Option.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

    }

    private void imageSelecteur() {
        // pouceDrawableSud uses the same image as dv, and select is the background used for the
        // highlighted row.
        dv = getDrawable(R.drawable.ic_launcher);
        pouceDrawableSud =getDrawable(R.drawable.ic_launcher);
        select=getDrawable(R.drawable.selecteur);

    }

    /**
     * Dispatches a tap by comparing the view id with each row's id. Setting rows pass every
     * current field to creerParametres, so each tap stores the full set, differing only in the
     * changed value. Example: tapping e2 sets paramsEch to "distance" and saves it together with
     * the current hide, okGps, coordon, pole and coorRela.
     */
    public void jjj(View v) {

        if (v.getId() == e1.getId()) {
            // Clears e1 to e6 so that only the tapped sampling row stays highlighted.
            initial();
            e1.setBackground(select);
            paramsEch = "temps";
            MainActivity.params.creerParametres(paramsEch, vide, String.valueOf(hide), okGps, coordon, pole, String.valueOf(coorRela), autreLocal, autreExporte,Option.this);
        } else if (v.getId() == e2.getId()) {
            initial();
            e2.setBackground(select);
            paramsEch = "distance";
            MainActivity.params.creerParametres(paramsEch, vide, String.valueOf(hide), okGps, coordon, pole, String.valueOf(coorRela), autreLocal, autreExporte,Option.this);
        } else if (v.getId() == e3.getId()) {
            initial();
            e3.setBackground(select);
            paramsEch = "magnetic";
            MainActivity.params.creerParametres(paramsEch, vide, String.valueOf(hide), okGps, coordon, pole, String.valueOf(coorRela), autreLocal, autreExporte,Option.this);

        } else if (v.getId() == e4.getId()) {
            // Rows e4 to e6 clear only each other, so the highlighted sampling row keeps its
            // background.
            e4.setBackground(select);
            e5.setBackgroundColor(noColor);
            e6.setBackgroundColor(noColor);

            // The first tap copies the loaded hide value so the toggle starts from the stored
            // state. After that hideState flips, and hide follows it so that the other rows save
            // it. Example: with hide loaded as 0, the first tap sets 8 and shows m_affiche, and
            // the second sets 0 again.
            if (hidePress == false) {
                hideState = hide;
                hidePress = true;
            }

            if (hideState == View.VISIBLE) {

                hideState = View.GONE;
                e4.affiche(dv, getString(R.string.m_affiche));

            } else {
                hideState = View.VISIBLE;
                e4.affiche(dv, getString(R.string.m_n_affiche));
            }
            hide = hideState;
            // hideState equals hide at this point, so this saves the same value that the other
            // rows pass as hide.
            MainActivity.params.creerParametres(paramsEch, vide, String.valueOf(hideState), okGps, coordon, pole, String.valueOf(coorRela), autreLocal, autreExporte,Option.this);
        }else if (v.getId() == e5.getId()) {
            e5.setBackground(select);
            e4.setBackgroundColor(noColor);
            e6.setBackgroundColor(noColor);

            // Example: with okGps loaded as "gps", the first tap copies it, the else branch sets
            // "_gps" and shows g_n_affiche, and a second tap sets "gps" again. Any value other
            // than "_gps" moves to "_gps".
            if (gpsPress == false) {
                gpsState = okGps;
                gpsPress = true;
            }

            if (gpsState.equals("_gps")) {
                e5.affiche(dv, getString(R.string.g_affiche));
                gpsState = "gps";
            } else {
                e5.affiche(dv, getString(R.string.g_n_affiche));
                gpsState = "_gps";
            }
            okGps = gpsState;
            MainActivity.params.creerParametres(paramsEch, vide, String.valueOf(hide), gpsState, coordon, pole, String.valueOf(coorRela), autreLocal, autreExporte,Option.this);
        } else if (v.getId() == e6.getId()) {
            e5.setBackgroundColor(noColor);
            e4.setBackgroundColor(noColor);
            e6.setBackground(select);
            // Same scheme as e5: any value other than "_coordon" becomes "_coordon", and
            // "_coordon" becomes "coordon".
            if (coordPress == false) {
                coordonState = coordon;
                coordPress = true;
            }

            if (coordonState.equals("_coordon")) {
                e6.affiche(dv, getString(R.string.c_affiche));
                coordonState = "coordon";
            } else {
                e6.affiche(dv, getString(R.string.c_n_affiche));
                coordonState = "_coordon";
            }
            coordon = coordonState;
            MainActivity.params.creerParametres(paramsEch, vide, String.valueOf(hide), okGps, coordon, pole, String.valueOf(coorRela), autreLocal, autreExporte,Option.this);

        }else if (v.getId() == e7.getId()) {
            // Each navigation row clears leaving so that onPause does not override its destination
            // with MainActivity.
            leaving = false;
            Intent histo = new Intent(Option.this, Historique.class);
            startActivity(histo);
            finish();

        }
        else if (v.getId() == e8.getId()) {
            leaving = false;
            Intent poli = new Intent(Option.this, Politique.class);
            startActivity(poli);
            finish();
        }

        else if (v.getId() == e9.getId()) {
            e9.setBackground(select);
            leaving = false;
            Intent autre = new Intent(Option.this, AutresOption.class);
            startActivity(autre);
            finish();
        }

        else if (v.getId() == e10.getId()) {
            e10.setBackground(select);
            e11.setBackgroundColor(noColor);
            e12.setBackgroundColor(noColor);
            e13.setBackgroundColor(noColor);
            e14.setBackgroundColor(noColor);

            // A pole other than "pSud" or "pNord" matches no case, leaving both the row and the
            // stored settings unchanged.
            switch (pole) {
                case "pSud":
                    e10.affiche(d10, getString(R.string.pNord));
                    pole = "pNord";
                    MainActivity.params.creerParametres(paramsEch, vide, String.valueOf(hide), okGps, coordon, pole, String.valueOf(coorRela), autreLocal, autreExporte,Option.this);

                    break;
                case "pNord":
                    e10.affiche(pouceDrawableSud, getString(R.string.pSud));
                    pole = "pSud";
                    MainActivity.params.creerParametres(paramsEch, vide, String.valueOf(hide), okGps, coordon, pole, String.valueOf(coorRela), autreLocal, autreExporte,Option.this);
                    break;
            }
        }

        else if (v.getId() == e11.getId()) {
            e10.setBackgroundColor(noColor);
            e12.setBackgroundColor(noColor);
            e13.setBackgroundColor(noColor);
            e14.setBackgroundColor(noColor);
            e11.setBackground(select);

            // Flips between "coorRela" and "coorAbs"; String.valueOf returns a non-null String
            // unchanged.
            switch (coorRela) {
                case "coorAbs":
                    e11.affiche(d11, getString(R.string.coorRela));
                    coorRela = "coorRela";
                    MainActivity.params.creerParametres(paramsEch, vide, String.valueOf(hide), okGps, coordon, pole, String.valueOf(coorRela), autreLocal, autreExporte,Option.this);

                    break;
                case "coorRela":

                    e11.affiche(coorAbsDrawable, getString(R.string.coorAbs));
                    coorRela = "coorAbs";

                    MainActivity.params.creerParametres(paramsEch, vide, String.valueOf(hide), okGps, coordon, pole, String.valueOf(coorRela), autreLocal, autreExporte,Option.this);
                    break;

            }
        }
        else if (v.getId() == e12.getId()) {
            e12.setBackground(select);

            // The default branch is written first but still catches every value except "true", so
            // "false" or any unexpected value becomes "true". The flag goes to its own file, not
            // through creerParametres.
            switch (afficheRepere) {

                default:
                    e12.affiche(d12, getString(R.string.afficheRepere));
                    e10.setBackgroundColor(noColor);
                    e11.setBackgroundColor(noColor);
                    e13.setBackgroundColor(noColor);
                    e14.setBackgroundColor(noColor);
                    afficheRepere = "true";
                    saveRep();


                    break;
                case "true":
                    e12.affiche(d12, getString(R.string._afficheRepere));
                    e10.setBackgroundColor(noColor);
                    e11.setBackgroundColor(noColor);
                    e13.setBackgroundColor(noColor);
                    e14.setBackgroundColor(noColor);
                    afficheRepere = "false";
                    saveRep();

                    break;
            }


        }
        else if (v.getId() == e13.getId()) {
            e13.setBackground(select);

            // Same toggle as e12, stored through saveAngles in FILE_Angles.
            switch (afficheAngles) {

                default:
                    e13.affiche(d13, getString(R.string.afficheAngles));
                    e10.setBackgroundColor(noColor);
                    e11.setBackgroundColor(noColor);
                    e12.setBackgroundColor(noColor);
                    e14.setBackgroundColor(noColor);
                    afficheAngles = "true";
                    saveAngles();


                    break;
                case "true":
                    e13.affiche(d13, getString(R.string._afficheAngles));
                    e10.setBackgroundColor(noColor);
                    e11.setBackgroundColor(noColor);
                    e12.setBackgroundColor(noColor);
                    e14.setBackgroundColor(noColor);
                    afficheAngles = "false";
                    saveAngles();

                    break;
            }


        }
        else if (v.getId() == e14.getId()) {
            e14.setBackground(select);

            // Same toggle as e12, stored through saveMouvement in FILE_Mouvement.
            switch (suivreMouvement) {

                default:
                    e14.affiche(d14, getString(R.string.suivreMouvement));
                    e10.setBackgroundColor(noColor);
                    e11.setBackgroundColor(noColor);
                    e12.setBackgroundColor(noColor);
                    e13.setBackgroundColor(noColor);
                    suivreMouvement = "true";
                    saveMouvement();


                    break;
                case "true":
                    e14.affiche(d14, getString(R.string._suivreMouvement));
                    e10.setBackgroundColor(noColor);
                    e11.setBackgroundColor(noColor);
                    e12.setBackgroundColor(noColor);
                    e13.setBackgroundColor(noColor);
                    suivreMouvement = "false";
                    saveMouvement();

                    break;
            }


        }


    }


    /**
     * Repaints every row from the loaded state. For an unrecognised pole, coorRela or flag, a
     * default is shown and the field is reset so the next tap gives a known value. Example: an
     * unknown pole shows the pNord label and stores "pNord", so the first tap on e10 sets "pSud".
     */
    private void unite() {
        initial();
        // Gives e5 a label even when okGps is neither "gps" nor "_gps", since the okGps switch
        // below has no default.
        e5.affiche(dv, getString(R.string.g_affiche));

        // A paramsEch outside the three known modes leaves every sampling row unhighlighted.
        switch (paramsEch) {
            case "temps":
                e1.setBackground(select);
                break;
            case "distance":
                e2.setBackground(select);
                break;
            case "magnetic":
                e3.setBackground(select);
                break;
        }
        switch (okGps) {
            case "gps":
                e5.affiche(dv, getString(R.string.g_affiche));
                break;
            case "_gps":
                e5.affiche(dv, getString(R.string.g_n_affiche));
                break;
        }
        // A hide other than 0 or 8 matches no case, so e4 keeps whatever label it already had.
        switch (hide) {
            case View.GONE:
                e4.affiche(dv, getString(R.string.m_affiche));
                break;
            case View.VISIBLE:
                e4.affiche(dv, getString(R.string.m_n_affiche));
                break;
        }
        switch (coordon) {
            case "coordon":
                e6.affiche(dv, getString(R.string.c_affiche));
                break;
            case "_coordon":
                e6.affiche(dv, getString(R.string.c_n_affiche));
                break;
            default:
                e6.affiche(dv, getString(R.string.c_affiche));
        }
        switch (pole) {
            case "pSud":
                e10.affiche(d10, getString(R.string.pSud));
                break;
            case "pNord":
                e10.affiche(d10, getString(R.string.pNord));
                break;
            default:
                e10.affiche(d10, getString(R.string.pNord));
                pole = "pNord";
                break;
        }
        switch (coorRela) {
            case "coorAbs":
                e11.affiche(coorAbsDrawable, getString(R.string.coorAbs));
                break;
            case "coorRela":
                e11.affiche(d11, getString(R.string.coorRela));
                break;
            default:
                e11.affiche(d11, getString(R.string.coorRela));
                coorRela = "coorAbs";
                break;
        }
        switch (afficheRepere) {
            case "true":
                e12.affiche(d12, getString(R.string.afficheRepere));
                break;
            case "false":
                e12.affiche(d12, getString(R.string._afficheRepere));
                break;
            default:
                e12.affiche(d12, getString(R.string.afficheRepere));
                afficheRepere = "false";
                break;
        }
        switch (afficheAngles) {
            case "true":
                e13.affiche(d13, getString(R.string.afficheAngles));
                break;
            case "false":
                e13.affiche(d13, getString(R.string._afficheAngles));
                break;
            default:
                e13.affiche(d13, getString(R.string.afficheAngles));
                afficheAngles = "false";
                break;
        }
        switch (suivreMouvement) {
            case "true":
                e14.affiche(d14, getString(R.string.suivreMouvement));
                break;
            case "false":
                e14.affiche(d14, getString(R.string._suivreMouvement));
                break;
            default:
                e14.affiche(d14, getString(R.string.suivreMouvement));
                suivreMouvement = "false";
                break;
        }

    }

    /**
     * Resets only rows e1 to e6; rows e10 to e14 clear one another inside jjj.
     */
    private void initial() {

        e1.setBackgroundColor(noColor);
        e2.setBackgroundColor(noColor);
        e3.setBackgroundColor(noColor);
        e4.setBackgroundColor(noColor);
        e5.setBackgroundColor(noColor);
        e6.setBackgroundColor(noColor);
    }

    /**
     * If the screen is paused while leaving is still true, MainActivity is started and this screen
     * is finished.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (leaving == true) {
            Intent in = new Intent(Option.this, MainActivity.class);
            startActivity(in);
            finish();
        }
    }

    void autreTouche() {
    }

    /**
     * Copies the settings held by MainActivity.params into the fields. hide is parsed with
     * Integer.valueOf, so a non-numeric value throws there, and the empty catch then leaves hide
     * and every field read after it with its previous value.
     */
    public void insert() {
        try {

            paramsEch = MainActivity.params.echantillonnage();
            vide = MainActivity.params.vide();
            hide = Integer.valueOf(MainActivity.params.hide());
            okGps = MainActivity.params.gps();
            coordon = MainActivity.params.coordon();
            pole = MainActivity.params.pole();
            coorRela = MainActivity.params.coorRela();
            autreLocal = MainActivity.params.autreLocal();
            autreExporte = MainActivity.params.autreExporte();
        } catch (Exception e) {
        }
    }

    /**
     * Same as clic: swaps btn's listener for one that relabels e1, replacing the one from id()
     * that returns to MainActivity.
     */
    public void politique() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                e1.affiche(null, "teste");
            }
        });
    }
    /**
     * Each extraire method runs twice, once for the null test and once for the value, so each file
     * is read twice. On a fresh screen a missing repere file yields null and keeps the default,
     * while angles and mouvement yield "", which is stored and later remapped by unite's default
     * branch.
     */
    private void autreParams(){
        if (extraireRep() != null) {
            afficheRepere = extraireRep();
        }
        if (extraireAngles() != null) {
            afficheAngles = extraireAngles();
        }
        if (extraireMouvement() != null) {
            suivreMouvement = extraireMouvement();
        }
    }
    /**
     * openFileOutput with MODE_PRIVATE replaces the file's content. Errors are ignored, and the
     * new value then lives only in the field.
     */
    private void saveRep() {
        try {
            FileOutputStream fos = openFileOutput(FILE, Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(afficheRepere);
            fos.close();
        } catch (Exception e) {

        }
    }
    /**
     * Returns the last String read. On any failure, such as no file yet or unexpected content, it
     * returns engRep unchanged, which is null until a read succeeds.
     */
    public String extraireRep() {
        try {
            FileInputStream fis = openFileInput(FILE);
            ObjectInputStream iss = new ObjectInputStream(fis);
            engRep = (String) iss.readObject();
            iss.close();
        } catch (Exception e) {
        }
        return engRep;
    }

    private void saveAngles() {
        try {
            FileOutputStream fos = openFileOutput(FILE_Angles, Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(afficheAngles);
            fos.close();
        } catch (Exception e) {

        }
    }
    /**
     * Works like extraireRep, but engAngles starts as "", so a failed first read returns "" rather
     * than null.
     */
    public String extraireAngles() {
        try {
            FileInputStream fis = openFileInput(FILE_Angles);
            ObjectInputStream iss = new ObjectInputStream(fis);
            engAngles = (String) iss.readObject();
            iss.close();
        } catch (Exception e) {
        }
        return engAngles;
    }
    private void saveMouvement() {
        try {
            FileOutputStream fos = openFileOutput(FILE_Mouvement, Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(suivreMouvement);
            fos.close();
        } catch (Exception e) {

        }
    }
    /**
     * Works like extraireAngles: a failed first read returns "", not null.
     */
    public String extraireMouvement() {
        try {
            FileInputStream fis = openFileInput(FILE_Mouvement);
            ObjectInputStream iss = new ObjectInputStream(fis);
            engMouvement = (String) iss.readObject();
            iss.close();
        } catch (Exception e) {
        }
        return engMouvement;
    }
}

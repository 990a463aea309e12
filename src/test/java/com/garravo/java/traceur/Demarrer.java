package com.garravo.java.traceur;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garravo.position_cong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Not a test: the host that starts the app. It opens the manifest's launcher activity with the
 * location permission granted, plays the GPS fixes of the file -Dfixes (one "latitude longitude
 * altitude" a line, one fix a second), prints the main screen's texts and writes a PNG of it, on
 * a common phone screen.
 * README: mvn -q test -Dtest=Demarrer -Dfixes=exemple/fixes.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Demarrer {

    @Test
    public void demarrer() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Parcours.autoriser();
        Intent lanceur = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> classe =
                Class.forName(lanceur.getComponent().getClassName()).asSubclass(Activity.class);
        Activity ecran = Robolectric.buildActivity(classe, lanceur).setup().get();

        for (String ligne : Files.readAllLines(Paths.get(System.getProperty("fixes", "exemple/fixes.txt")))) {
            String[] valeurs = ligne.trim().split("\\s+");
            if (valeurs.length >= 3) {
                Parcours.fix(Double.parseDouble(valeurs[0]), Double.parseDouble(valeurs[1]),
                        Double.parseDouble(valeurs[2]));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("txt         : " + texte(ecran, R.id.txt));
        System.out.println("tvGps       : " + texte(ecran, R.id.tvGps));
        System.out.println("fournisseur : " + texte(ecran, R.id.fournisseur));

        View racine = ecran.getWindow().getDecorView();
        Bitmap image = Bitmap.createBitmap(racine.getWidth(), racine.getHeight(), Bitmap.Config.ARGB_8888);
        racine.draw(new Canvas(image));
        File png = new File(System.getProperty("ecran", "target/ecran.png")).getAbsoluteFile();
        try (FileOutputStream sortie = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, sortie);
        }
        System.out.println("écran       : " + png);
    }

    private static String texte(Activity ecran, int id) {
        return ((TextView) ecran.findViewById(id)).getText().toString();
    }
}

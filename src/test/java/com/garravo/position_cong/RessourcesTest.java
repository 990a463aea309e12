/*
 * Finds every R.type.name use in the main Java sources and resolves each name to its number
 * through R's nested classes by reflection. It then asks the runtime resources which name owns
 * that number. A number left pointing at another resource fails with the offending name as the
 * message.
 */
package com.garravo.position_cong;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * The code keeps R.java's numbers; each R field it uses must name the shipped resource of that
 * name (res/values/public.xml pins them).
 */
@RunWith(RobolectricTestRunner.class)
public class RessourcesTest {

    @Test
    public void chaqueChampUtiliseDeRDesigneSaRessource() throws Exception {
        // The leading word boundary keeps names such as MyR.id out; "R.id.option" yields groups
        // "id" and "option".
        Pattern usage = Pattern.compile("\\bR\\.(id|string|layout|drawable|color|style)\\.(\\w+)");
        // A TreeSet drops repeated uses and checks them in sorted order.
        TreeSet<String> utilises = new TreeSet<>();
        // The relative path needs the module root as working directory; try-with-resources closes
        // the walk's stream.
        try (Stream<Path> fichiers = Files.walk(Paths.get("src/main/java"))) {
            // Path.endsWith compares whole name elements, so only a file named exactly R.java is
            // skipped.
            for (Path fichier : (Iterable<Path>) fichiers.filter(f -> f.toString().endsWith(".java")
                    && !f.endsWith("R.java"))::iterator) {
                Matcher m = usage.matcher(new String(Files.readAllBytes(fichier), "UTF-8"));
                while (m.find()) {
                    utilises.add(m.group(1) + "/" + m.group(2));
                }
            }
        }
        // The theme is checked whether or not the scan finds it; its field name has an underscore
        // where the resource name has a dot.
        utilises.add("style/Theme_GpsTracker");
        Resources ressources = RuntimeEnvironment.getApplication().getResources();
        for (String nom : utilises) {
            String[] parties = nom.split("/");
            // Nested class R$id, R$string and so on; getInt(null) works because the fields are
            // static, and an unknown name throws and fails the test.
            Class<?> type = Class.forName(R.class.getName() + "$" + parties[0]);
            int numero = type.getField(parties[1]).getInt(null);
            String attendu = nom.equals("style/Theme_GpsTracker") ? "style/Theme.GpsTracker" : nom;
            // For "id/option" the expected name is "com.garravo.position_cong:id/option".
            assertEquals(nom, "com.garravo.position_cong:" + attendu, ressources.getResourceName(numero));
        }
    }
}

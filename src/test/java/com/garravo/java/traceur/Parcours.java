package com.garravo.java.traceur;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garravo.position_cong.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Goes from screen to screen as a user does: each screen is the one the previous one started.
 */
final class Parcours {
    private Parcours() {
    }

    static MainActivity principal() {
        Intent lanceur = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, lanceur).setup().get();
    }

    /** The last screen of that class that the app asked to start, opened. */
    static <T extends Activity> T suivant(Class<T> classe) {
        Intent trouvee = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(classe.getName())) {
                trouvee = i;
            }
        }
        if (trouvee == null) {
            fail(classe.getSimpleName() + " n'a pas été lancée");
        }
        return Robolectric.buildActivity(classe, trouvee).setup().get();
    }

    static Option options() {
        principal().findViewById(R.id.option).performClick();
        return suivant(Option.class);
    }
}

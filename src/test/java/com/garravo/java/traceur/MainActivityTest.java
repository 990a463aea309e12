package com.garravo.java.traceur;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garravo.position_cong.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void propre() throws Exception {
        EtatPropre.remettre();
    }

    @Test
    public void leLanceurOuvreLEcranPrincipal() {
        Intent lanceur = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activite = Robolectric.buildActivity(MainActivity.class, lanceur).setup().get();

        assertEquals("Temps", ((TextView) activite.findViewById(R.id.temps)).getText().toString());
        assertEquals("Distance", ((TextView) activite.findViewById(R.id.distance)).getText().toString());
        assertEquals(View.VISIBLE, activite.findViewById(R.id.chargement).getVisibility());
    }
}

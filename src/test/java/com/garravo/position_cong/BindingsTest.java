package com.garravo.position_cong;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import com.garravo.position_cong.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each binding's inflate must find every view it binds in its shipped layout.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void ecranPrincipal() {
        ActivityMainBinding binding = ActivityMainBinding.inflate(inflater);
        assertNotNull(binding.iViseur);
        assertNotNull(binding.getRoot());
    }
}

package com.dorrovik.ritmo.activity;

import android.app.Dialog;

import com.dorrovik.ritmo.fragment.main.FragmentMain;

import host.AppDriver;
import host.AppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app started from its manifest against the stand-in server (RootApp, splash, main screen). */
@RunWith(AppRunner.class)
public class StartTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void resetConfig() {
        AppDriver.server().setConfig(null, "");
    }

    @Test
    public void startReachesHomeWithTheCataloguesAlbums() throws Exception {
        driver.launch();

        assertEquals(MainActivity.class, driver.front().getClass());
        assertNotNull(((MainActivity) driver.front()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentMain && f.isVisible()).findFirst().orElse(null));
        String screen = driver.screen();
        // albums of the stand-in's catalogue
        assertTrue(screen, screen.contains("شب‌های روشن"));
        assertTrue(screen, screen.contains("راه دور"));
    }

    @Test
    public void mandatoryUpdateKeepsTheSplashBehindTheDialog() throws Exception {
        AppDriver.server().setConfig("9.0", "mandatory");
        driver.launch();
        driver.settle(1000);

        assertEquals(SplasActivity.class, driver.front().getClass());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    @Test
    public void optionalUpdateIgnoredGoesOnToTheMainScreen() throws Exception {
        AppDriver.server().setConfig("9.0", "optional");
        driver.launch();
        assertEquals(SplasActivity.class, driver.front().getClass());

        driver.tap("بیخیال");
        driver.settle(1000);

        assertEquals(MainActivity.class, driver.front().getClass());
    }
}

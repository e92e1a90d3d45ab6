/*
 * Launches the app under AppRunner against the test server and checks where startup lands. With no
 * update offered it reaches the main screen and its catalogue; when the server's config names a
 * newer version, the splash stays behind an update dialog. Each test sets the config through
 * AppDriver.server() before driver.launch(), so the config is in place when startup runs. The
 * @After hook sets it back to null and empty, so later tests start with no update offered.
 */
package com.dorrovik.ritmo.activity;

import android.app.Dialog;
import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrovik.ritmo.fragment.main.FragmentMain;

import host.AppDriver;
import host.AppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app started from its manifest against the stand-in server (RootApp, splash, main screen). */
@RunWith(AppRunner.class)
public class StartTest {

    /**
     * JUnit builds a new StartTest for each test method, so each test gets its own driver and no
     * driver state carries over between tests.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void resetConfig() {
        // Runs after every test, even a failed one, so an update one test sets on the shared
        // server never reaches the next test.
        AppDriver.server().setConfig(null, "");
    }

    @Test
    public void startReachesHomeWithTheCataloguesAlbums() throws Exception {
        driver.launch();

        assertEquals(MainActivity.class, driver.front().getClass());
        // MainActivity in front is not enough: a visible FragmentMain must be among its fragments,
        // or orElse(null) fails the assertion.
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
        // Gives the splash time to show its dialog; the splash must still be in front afterwards,
        // so a mandatory update does not let startup go on.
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

    @Test
    public void mandatoryUpdateOpensTheStorePage() throws Exception {
        AppDriver.server().setConfig("9.0", "mandatory");
        driver.launch();

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The positive button starts an ACTION_VIEW intent, which Robolectric records on the
        // application; getNextStartedActivity takes it out for inspection. The expected market URI
        // uses the running package name, so it matches whatever id the build has.
        Intent store = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + driver.app.getPackageName(), store.getDataString());
    }

    @Test
    public void mandatoryUpdateRefusedLeavesTheApp() throws Exception {
        AppDriver.server().setConfig("9.0", "mandatory");
        driver.launch();

        driver.tap("خروج");

        // No front activity left means refusing the update finished the splash without opening
        // anything else.
        assertNull(driver.front());
    }

    @Test
    public void anOlderVersionOfferedIsNoUpdate() throws Exception {
        // this build is 1.10; the server offers 1.9
        shadowOf(driver.app.getPackageManager()).getInternalMutablePackageInfo(driver.app.getPackageName()).versionName = "1.10";
        // The test expects 1.9 to count as older than 1.10, so the version check must read 10 as a
        // number above 9; compared as strings, 1.9 sorts after 1.10 and would have offered an
        // update.
        AppDriver.server().setConfig("1.9", "mandatory");
        driver.launch();

        assertEquals(MainActivity.class, driver.front().getClass());
    }
}

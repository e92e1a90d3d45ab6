/*
 * Ends a session in two ways: tapping logout on the profile tab, and having the server revoke the
 * token before launch. Both must leave the app not logged in and on the login fragment. The first
 * also checks that the stored profile lost its uid.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import com.dorrovik.ritmo.utils.common.AppManager;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A logged-in user logs out from the profile tab, or is logged out when the server refuses the token. */
@RunWith(AppRunner.class)
public class LogoutTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void logoutFromTheProfileTabLeavesForTheLoginScreen() throws Exception {
        driver.signIn("09120000049", "secret49");
        driver.launch();
        driver.tap("tab_profile");
        assertTrue(driver.screen(), driver.screen().contains("fragment FragmentProfile"));

        driver.tap("rlLogout");
        driver.settle(500);

        // Local state is checked through AppManager as well as the screen, so a screen change
        // alone would not pass.
        assertFalse(AppManager.isLoggedIn(driver.app));
        assertNull(AppManager.getProfile(driver.app).getUid());
        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentLogin"));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsOutToTheLoginScreen() throws Exception {
        driver.signIn("09120000050", "secret50");
        // The token is revoked before launch, so the profile tab's first request is refused. The
        // app must log out on that answer.
        AppDriver.server().accounts().revoke(AppManager.getToken(driver.app));
        driver.launch();
        driver.tap("tab_profile");
        driver.settle(500);

        assertFalse(AppManager.isLoggedIn(driver.app));
        assertTrue(driver.screen(), driver.screen().contains("fragment FragmentLogin"));
    }
}

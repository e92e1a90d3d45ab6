/*
 * A Robolectric test run through AppDriver against a fake server. It creates an account, signs in
 * and launches the app, then works the confirmation screen until the main screen appears.
 */
package com.dorrovik.ritmo.activity;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.utils.common.AppManager;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A user logged in with an unconfirmed phone is stopped at start until a number is confirmed. */
@RunWith(AppRunner.class)
public class AuthenticationActivityTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void anUnconfirmedPhoneAtStartIsConfirmedBeforeTheMainScreen() throws Exception {
        Accounts.Account account = AppDriver.server().accounts().create("09195550501", "Secret-12");
        driver.signIn("09195550501", "Secret-12");
        driver.launch();
        assertEquals(AuthenticationActivity.class, driver.front().getClass());

        // Sending before any number is typed must show the try-again toast, show no code field and
        // ask the server for no code.
        driver.tap("btnSend");
        driver.settle(500);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(driver.app.getString(R.string.err_try_again)));
        assertNull(driver.find("edtCode"));
        assertNull(account.phoneCode);

        // A number that differs from the account's, so the test can check that the confirmed phone
        // replaces the old one.
        driver.type("edtMobile", "09195550502");
        driver.tap("btnSend");
        driver.settle(500);
        // The fake server stores the code it issued on the account, so the test reads that code
        // back and types it.
        driver.type("edtCode", account.phoneCode);
        driver.tap("btnConfirm");
        driver.settle(1000);

        assertEquals(MainActivity.class, driver.front().getClass());
        assertEquals("09195550502", account.phone);
        assertTrue(account.phoneVerified);
        // The profile stored on the device must also show the phone as verified, not only the
        // server's account.
        assertTrue(AppManager.getProfile(driver.app).isPhoneVerified());
    }
}

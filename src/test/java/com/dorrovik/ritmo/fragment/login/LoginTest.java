/*
 * Exercises the profile tab's login screen against the test server. openPhoneLogin creates a
 * verified account, launches the app and submits the number, which leaves the edtUserName field
 * ready for the second step. The tests then submit a password or a one-time code and check the
 * resulting token, profile or error title. An email with a short password must be refused by the
 * form, with no dialog shown and no login.
 */
package com.dorrovik.ritmo.fragment.login;

import android.widget.TextView;
import com.dorrovik.ritmo.utils.common.AppManager;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log in from the profile tab with a mobile number, by password or by a one-time code. */
@RunWith(AppRunner.class)
public class LoginTest {

    /**
     * Matched in the screen dump after the word toast once a login succeeds.
     */
    private static final String WELCOME = "\u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f";

    private final AppDriver driver = new AppDriver();

    /** A verified account, the app launched and its number entered on the profile tab's login screen. */
    private Accounts.Account openPhoneLogin(String phone) throws Exception {
        Accounts.Account account = AppDriver.server().accounts().create(phone, "Secret-12");
        // Set before launch, so the server already treats the number as confirmed when the login
        // starts.
        account.phoneVerified = true;
        driver.launch();
        driver.tap("tab_profile");
        driver.type("edtUserName", phone);
        driver.tap("txtLogin");
        return account;
    }

    @Test
    public void passwordLoginStoresTheTokenAndShowsTheProfile() throws Exception {
        Accounts.Account account = openPhoneLogin("09195550101");
        // After the number is submitted, the password goes into the same edtUserName field id,
        // which now takes the second step.
        driver.type("edtUserName", "Secret-12");
        driver.tap("txtLogin");
        driver.settle(500);

        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentProfile") && screen.contains("toast " + WELCOME));
        assertEquals(account, AppDriver.server().accounts().byToken(AppManager.getToken(driver.app)));
        // The profile saved on the device must carry the same uid as the server's account.
        assertEquals(account.uid, AppManager.getProfile(driver.app).getUid());
    }

    @Test
    public void anEmailLoginRefusesAShortPasswordWithoutAskingTheServer() throws Exception {
        driver.launch();
        driver.tap("tab_profile");
        driver.type("edtUserName", "demo1@example.com");
        driver.tap("txtLogin");
        driver.type("edtPassword", "Demo1");
        driver.tap("txtLogin");

        // An error on the password field and no txtTitle dialog show that the form refused the
        // password without a server reply.
        assertNotNull(((TextView) driver.find("edtPassword")).getError());
        assertNull(driver.find("txtTitle"));
        assertFalse(AppManager.isLoggedIn(driver.app));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        openPhoneLogin("09195550102");
        driver.type("edtUserName", "Secret-13");
        driver.tap("txtLogin");

        // The error dialog's title must carry the server's message for a wrong password.
        assertEquals("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.",
                ((TextView) driver.find("txtTitle")).getText().toString());
        assertFalse(AppManager.isLoggedIn(driver.app));
    }

    @Test
    public void aWrongOneTimeCodeIsRefusedAndTheSentOneLogsIn() throws Exception {
        openPhoneLogin("09195550103");
        driver.tap("txtSendOneTimePassword");
        String code = AppDriver.server().accounts().lastCode("09195550103");

        // Picks whichever of two fixed codes differs from the sent one, so the wrong code can
        // never match by chance.
        driver.type("edtUserName", code.equals("11111") ? "22222" : "11111");
        driver.tap("txtLogin");
        assertEquals("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a.",
                ((TextView) driver.find("txtTitle")).getText().toString());
        assertFalse(AppManager.isLoggedIn(driver.app));

        // Dismisses the error dialog through its button so the code field can take the right code.
        driver.tap("txtIncreaseBalance");
        driver.type("edtUserName", code);
        driver.tap("txtLogin");
        driver.settle(500);

        assertTrue(driver.screen().contains("fragment FragmentProfile"));
        assertTrue(AppManager.isLoggedIn(driver.app));
    }
}

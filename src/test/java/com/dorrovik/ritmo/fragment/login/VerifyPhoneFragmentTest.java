/*
 * Logs in by email to an account created with no phone, and checks that the app then asks for
 * phone verification instead of showing the profile. After a number and the server's code are
 * entered, it checks the server account, the locally stored profile and the screen. All three must
 * show the phone as confirmed. The test writes and reads fields of the server's account object
 * directly, both to set up the login and to check the result.
 */
package com.dorrovik.ritmo.fragment.login;

import com.dorrovik.ritmo.utils.common.AppManager;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An account without a confirmed phone logs in on the profile tab and is made to confirm one. */
@RunWith(AppRunner.class)
public class VerifyPhoneFragmentTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void anEmailLoginWithoutAPhoneConfirmsANumberBeforeTheProfile() throws Exception {
        // A null phone gives the account no confirmed number, which is what sends the login to the
        // verify screen.
        Accounts.Account account = AppDriver.server().accounts().create(null, "Secret-12");
        account.username = account.email = "j48c@example.com";
        driver.launch();
        driver.tap("tab_profile");
        driver.type("edtUserName", "j48c@example.com");
        // The same button is tapped after the username and again after the password, which is
        // typed into its own field on the second step.
        driver.tap("txtLogin");
        driver.type("edtPassword", "Secret-12");
        driver.tap("txtLogin");
        assertTrue(driver.screen().contains("fragment VerifyPhoneFragment"));

        driver.type("edtUserName", "09195550401");
        driver.tap("txtLogin");
        // The code is read from the server's account only after the number was submitted, so this
        // step has to follow the tap above.
        driver.type("edtUserName", account.phoneCode);
        driver.tap("txtLogin");
        // Lets the verify request and the profile update finish before the assertions read their
        // results.
        driver.settle(500);

        assertEquals("09195550401", account.phone);
        assertTrue(account.phoneVerified);
        assertTrue(AppManager.getProfile(driver.app).isPhoneVerified());
        assertTrue(driver.screen().contains("fragment FragmentProfile"));
    }
}

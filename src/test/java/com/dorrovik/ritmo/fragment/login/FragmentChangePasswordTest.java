/*
 * Walks the forgotten-password flow from the profile tab against an account created on the server
 * with a confirmed number. The number is typed, then the code the server logged is entered with a
 * new password. The test checks the server's stored password, that the stored token maps back to
 * this account, and that the profile shows.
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

/** A forgotten password is replaced with the code sent to the number, and the user is logged in. */
@RunWith(AppRunner.class)
public class FragmentChangePasswordTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void theSentCodeSetsANewPasswordAndLogsIn() throws Exception {
        Accounts.Account account = AppDriver.server().accounts().create("09195550301", "Forgotten-1");
        account.phoneVerified = true;
        driver.launch();
        driver.tap("tab_profile");
        driver.tap("txtForgotPassword");
        // typed with Persian digits, as a Persian keyboard gives them
        driver.type("edtUserName", "\u06f0\u06f9\u06f1\u06f9\u06f5\u06f5\u06f5\u06f0\u06f3\u06f0\u06f1");
        driver.tap("txtRecoverPassword");
        driver.type("edtSentCode", AppDriver.server().accounts().lastCode("09195550301"));
        driver.type("edtNewCode", "Renewed-12");
        driver.type("edtRepeatNewCode", "Renewed-12");
        driver.tap("txtLogin");
        driver.settle(500);

        assertEquals("Renewed-12", account.password);
        // byToken maps the token stored on the device back to the server's account, showing that
        // the new password also logged the user in.
        assertEquals(account, AppDriver.server().accounts().byToken(AppManager.getToken(driver.app)));
        assertTrue(driver.screen().contains("fragment FragmentProfile"));
    }
}

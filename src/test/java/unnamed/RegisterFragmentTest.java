/*
 * Registers a new number from the profile tab, typing the number and then the code the server sent
 * into the same views, and checks that the account is verified and owns the app's stored token.
 */
package unnamed;

import com.dorrovik.ritmo.utils.common.AppManager;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.Accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Register a new number from the login screen and confirm it with the code sent to it. */
@RunWith(AppRunner.class)
public class RegisterFragmentTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void registerWithTheSentCodeCreatesAVerifiedAccountAndLogsIn() throws Exception {
        driver.launch();
        driver.tap("tab_profile");
        driver.tap("txtRegister");
        // The number is typed without its leading 0 but looked up with it, so the app is expected
        // to add that prefix.
        driver.type("edtUserName", "9195550201");
        driver.tap("txtRegister");
        driver.type("edtUserName", AppDriver.server().accounts().lastCode("09195550201"));
        driver.tap("txtLogin");
        driver.settle(500);

        Accounts.Account account = AppDriver.server().accounts().find("09195550201");
        assertTrue(account.phoneVerified);
        assertEquals(account, AppDriver.server().accounts().byToken(AppManager.getToken(driver.app)));
        assertTrue(driver.screen().contains("fragment FragmentProfile"));
    }
}

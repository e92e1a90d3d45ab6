/*
 * Puts a name and a balance on a new signed-in user's server account, then checks that the profile
 * tab shows them. It changes both on the server and checks that the refresh icon reloads them.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.Accounts;
import server.PaymentApi;

import static org.junit.Assert.assertTrue;

/** The profile tab of a logged-in user shows the name and balance from the server. */
@RunWith(AppRunner.class)
public class FragmentProfileTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void showsNameAndBalanceAndTheRefreshIconReloadsThem() throws Exception {
        String phone = "0912" + (1000000 + (int) (Math.random() * 8999999));
        driver.signIn(phone, "secret1");
        Accounts.Account account = AppDriver.server().accounts().find(phone);
        account.firstName = "Sara";
        account.lastName = "Karimi";
        // Credits add up: 2500 here and 1000 below must read 3500, so creditBalance adds to the
        // balance rather than setting it.
        PaymentApi.creditBalance(account, 2500);
        driver.launch();

        driver.tap("tab_profile");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("#txtUsername \"Sara Karimi\""));
        assertTrue(screen, screen.contains("#txtBalance \"2500 تومان\""));

        PaymentApi.creditBalance(account, 1000);
        account.lastName = "Tehrani";
        // Both changes exist only on the server, so the new name and balance can come only from
        // the reload this tap starts.
        driver.tap("icRefresh");
        screen = driver.screen();
        assertTrue(screen, screen.contains("#txtUsername \"Sara Tehrani\""));
        assertTrue(screen, screen.contains("#txtBalance \"3500 تومان\""));
    }
}

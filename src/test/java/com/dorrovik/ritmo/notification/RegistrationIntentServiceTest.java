package com.dorrovik.ritmo.notification;


import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import server.Accounts;
import server.PushApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The device's push token is registered with the server at start, on login and on a token refresh. */
@RunWith(AppRunner.class)
public class RegistrationIntentServiceTest {

    private final AppDriver driver = new AppDriver();

    /** Launches the app and lets it register its token (the registration runs in the background). */
    private void launch() throws Exception {
        driver.launch();
        driver.waitFor(() -> !driver.pushToken().isEmpty());
    }

    private long registrations() {
        return AppDriver.server().requestLog().stream().filter(l -> l.startsWith("POST /push-token/ 204")).count();
    }

    @Test
    public void theStartRegistersTheDeviceAndALoginTiesItToTheAccount() throws Exception {
        Accounts.Account account = AppDriver.server().accounts().create("09191300101", "Secret-13");
        account.phoneVerified = true;
        launch();
        assertFalse(driver.pushToken().isEmpty());
        assertNull(PushApi.device(driver.pushToken()).account);

        driver.tap("tab_profile");
        driver.type("edtUserName", "09191300101");
        driver.tap("txtLogin");
        driver.type("edtUserName", "Secret-13");
        driver.tap("txtLogin");
        driver.settle(1000);

        assertEquals(account, PushApi.device(driver.pushToken()).account);
        assertEquals("android", PushApi.device(driver.pushToken()).deviceType);
    }

    @Test
    public void aTokenRefreshRegistersTheDeviceAgain() throws Exception {
        launch();
        String token = driver.pushToken();
        long before = registrations();

        // the system tells the app its token must be fetched again
        Robolectric.buildService(MyInstanceIDListenerService.class).create().get().onTokenRefresh();
        driver.settle(1000);

        assertEquals(before + 1, registrations());
        assertEquals(token, driver.pushToken());
    }
}

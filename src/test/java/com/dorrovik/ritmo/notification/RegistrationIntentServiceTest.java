package com.dorrovik.ritmo.notification;

import com.dorrovik.ritmo.utils.common.PreferenceStore;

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

/** J50: the device's push token is registered with the server at start, on login and on a token refresh. */
@RunWith(AppRunner.class)
public class RegistrationIntentServiceTest {

    private final AppDriver driver = new AppDriver();

    private String token() {
        return PreferenceStore.getString(driver.app, "GCM_TOKEN", "");
    }

    /** Launches the app and lets it register its token (the registration runs in the background). */
    private void launch() throws Exception {
        driver.launch();
        for (int i = 0; i < 50 && token().isEmpty(); i++) driver.settle(100);
    }

    private long registrations() {
        return AppDriver.server().requestLog().stream().filter(l -> l.startsWith("POST /push-token/ 204")).count();
    }

    @Test
    public void theStartRegistersTheDeviceAndALoginTiesItToTheAccount() throws Exception {
        Accounts.Account account = AppDriver.server().accounts().create("09191300101", "Secret-13");
        account.phoneVerified = true;
        launch();
        assertFalse(token().isEmpty());
        assertNull(PushApi.device(token()).account);

        driver.tap("tab_profile");
        driver.type("edtUserName", "09191300101");
        driver.tap("txtLogin");
        driver.type("edtUserName", "Secret-13");
        driver.tap("txtLogin");
        driver.settle(1000);

        assertEquals(account, PushApi.device(token()).account);
        assertEquals("android", PushApi.device(token()).deviceType);
    }

    @Test
    public void aTokenRefreshRegistersTheDeviceAgain() throws Exception {
        launch();
        String token = token();
        long before = registrations();

        // the system tells the app its token must be fetched again
        Robolectric.buildService(MyInstanceIDListenerService.class).create().get().onTokenRefresh();
        driver.settle(1000);

        assertEquals(before + 1, registrations());
        assertEquals(token, token());
    }
}

/*
 * Drives the SMS subscription through the UI against the test server, switching its subscription
 * method to in_app for each test and back to web afterwards. toPhoneDialog signs in a fresh random
 * number, opens a priced album and walks to the number dialog. Each test then sends a number and
 * checks the server's Accounts record. The logged code must leave the account subscribed, while a
 * wrong code or another user's number must leave it unsubscribed.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

import android.widget.TextView;

import host.AppDriver;
import host.AppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Random;

import server.Accounts;
import server.SubscriptionApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The SMS subscription (subscription_method "in_app"): a priced album with an empty wallet, the
 * low-balance dialog's subscription, the number (prefilled from the profile), the code the stand-in
 * operator wrote to its log, and the profile showing the subscription.
 */
@RunWith(AppRunner.class)
public class SmsSubscriptionTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void webMethod() {
        // Restores the web method after every test, even a failed one, so other tests on the
        // shared server do not see in_app.
        AppDriver.server().setSubscriptionMethod("web");
    }

    @Test
    public void theLoggedCodeSubscribesAndTheProfileShowsIt() throws Exception {
        Accounts.Account a = toPhoneDialog();
        assertEquals(a.phone, text("edtPhoneNumber"));
        driver.tap("txtSendPhoneNumber");
        // Server-side step for this account, taken after the number is sent and before the code is
        // typed.
        SubscriptionApi.payNextSubscription(a);

        // lastCode reads the code the server logged for this number, the one an SMS would carry.
        driver.type("edtVerifySms", AppDriver.server().accounts().lastCode(a.phone));
        driver.tap("txtIncreaseBalance");
        assertNotNull(driver.screen(), driver.find("حساب شما ویژه شد."));
        assertTrue(a.dailySubscriber);

        driver.back();
        driver.tap("tab_profile");
        // Gives the profile tab time to show the subscription state before its label is read.
        driver.settle(1000);
        assertEquals("لغو اشتراک ویژه", text("txtActivateSuperUser"));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Accounts.Account a = toPhoneDialog();
        driver.tap("txtSendPhoneNumber");

        // The test relies on 0000 never being the logged code; the account must stay a
        // non-subscriber.
        driver.type("edtVerifySms", "0000");
        driver.tap("txtIncreaseBalance");
        assertNotNull(driver.screen(), driver.find("کد تایید نادرست است"));
        assertFalse(a.dailySubscriber);
    }

    @Test
    public void anotherUsersNumberIsRefused() throws Exception {
        // A second account already owns this number; typing it over the prefilled one must be
        // refused before any code is issued, so subscriptionCode stays null.
        Accounts.Account other = AppDriver.server().accounts().create(phone(), "secret2");
        Accounts.Account a = toPhoneDialog();
        driver.type("edtPhoneNumber", other.phone);
        driver.tap("txtSendPhoneNumber");

        assertNotNull(driver.screen(), driver.find("این شماره با کاربر دیگری تایید شده است."));
        assertNull(a.subscriptionCode);
    }

    /** A new user with an empty wallet, up to the number dialog of the subscription it is offered. */
    private Accounts.Account toPhoneDialog() throws Exception {
        String phone = phone();
        driver.signIn(phone, "secret1");
        // Set before launch, so the app sees in_app from its first request.
        AppDriver.server().setSubscriptionMethod("in_app");
        driver.launch();
        driver.tap("شب‌های روشن");
        driver.settle(1000);
        driver.tap("txtPrice");
        driver.settle(1000);
        // txtPrice on an empty wallet leads to the low-balance dialog; txtInfinite and then
        // txtIncreaseBalance open the number dialog the tests start from.
        driver.tap("txtInfinite");
        driver.tap("txtIncreaseBalance");
        return AppDriver.server().accounts().find(phone);
    }

    private static String phone() {
        // 0935 followed by seven digits from 1000000 to 9999999; for example nextInt returning
        // 234567 gives 09351234567. A random number makes a clash with another test's account on
        // the shared server unlikely.
        return "0935" + (1000000 + new Random().nextInt(9000000));
    }

    private String text(String id) {
        // String.valueOf turns a null text into the word null instead of throwing; the cast fails
        // if find returns anything but a TextView.
        return String.valueOf(((TextView) driver.find(id)).getText());
    }
}

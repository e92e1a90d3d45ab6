/*
 * Exercises buying from the wallet balance and topping it up through the bank gateway. Before each
 * test a fresh account signs in and storage is granted. A security manager also turns the app's
 * System.exit into a recorded flag plus an exception, so the test JVM keeps running, and it is
 * removed after each test. Gateway tests tap pay, confirm the exit and find the single charge on
 * the account. They then mark that charge paid on the server and restart the app to see how it
 * handles a paid or unpaid charge.
 */
package com.dorrovik.ritmo.payment;

import android.Manifest;
import android.view.View;

import com.dorrovik.ritmo.R;

import host.AppDriver;
import host.AppRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.security.Permission;
import java.util.List;

import server.Accounts;
import server.PaymentApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchases from the wallet and wallet top-ups through the bank gateway, against the stand-in server. */
@RunWith(AppRunner.class)
public class PaymentFlowTest {

    /**
     * Not final, because restart replaces it with a fresh driver for the next launch.
     */
    private AppDriver driver = new AppDriver();
    private Accounts.Account account;
    /** Set when the app ends its process (System.exit), which it does once it has handed a payment link to the browser. */
    private volatile boolean processEnded;

    @Before
    public void signIn() throws Exception {
        // The suffix is 1000000..9999998, always seven digits, so each run gets a new eleven-digit
        // number.
        String phone = "0913" + (1000000 + (int) (Math.random() * 8999999));
        driver.signIn(phone, "secret1");
        account = AppDriver.server().accounts().find(phone);
        shadowOf(driver.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both checkPermission overrides allow everything, so only a process exit is affected by
        // this manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                processEnded = true;
                // Throwing stops System.exit from ending the JVM; the flag set just before is what
                // payAtGateway checks.
                throw new SecurityException("the app's process ends here");
            }
        });
    }

    @After
    public void allowExit() {
        // Removing the manager after each test lets later tests and the runner exit normally.
        System.setSecurityManager(null);
    }

    @Test
    public void buysATrackAndAnAlbumFromTheBalance() throws Exception {
        // 20000 credited, less a 5000 track and a 10000 album, leaves 5000, which the end of the
        // test asserts.
        PaymentApi.creditBalance(account, 20000);
        driver.launch();

        // "جاده" (5000) from the home page's tracks: its download needs a purchase
        View row = driver.find("جاده");
        while (row.findViewById(R.id.download) == null) row = (View) row.getParent();
        // The loop above climbs from the title's view to the first ancestor holding a download
        // button, so the click hits this row's button.
        row.findViewById(R.id.download).performClick();
        driver.settle(1000);
        driver.tap("txtOk");
        driver.settle(1000);
        assertTrue(driver.screen(), driver.screen().contains("مبلغ 5000 تومان برای آهنگ جاده از اعتبار شما کم شد."));
        driver.tap("txtIncreaseBalance");

        driver.tap("tab_home");
        driver.settle(1000);
        driver.tap("نقش آب");
        driver.settle(1000);
        driver.tap("txtPrice");
        driver.settle(1000);
        driver.tap("txtOk");
        driver.settle(1500);
        String screen = driver.screen();
        assertTrue(screen, screen.contains("مبلغ 10000 تومان برای آلبوم نقش آب از اعتبار شما کم شد."));
        // the album page, opened again, shows it bought
        assertTrue(screen, screen.contains("#txtPrice \"گوش دادن\""));
        assertEquals(5000, account.balance);
        assertTrue(account.owns("track", 9) && account.owns("album", 5));
    }

    @Test
    public void tooSmallABalanceShowsTheLowBalanceDialogAndBuysNothing() throws Exception {
        PaymentApi.creditBalance(account, 1000);
        driver.launch();
        driver.tap("شب‌های روشن");
        driver.settle(1000);

        driver.tap("txtPrice");
        driver.settle(1000);
        // Non-digits are stripped so the shown balance compares as plain 1000, whatever text
        // surrounds it.
        assertEquals("1000", String.valueOf(((android.widget.TextView) driver.find("txtBalance")).getText()).replaceAll("[^0-9]", ""));
        driver.tap("txtCancel");

        assertEquals(1000, account.balance);
        assertTrue(account.bought.isEmpty());
        // The absence of any order request shows the refusal happened in the app, before the
        // server was asked.
        assertFalse(AppDriver.server().requestLog().stream().anyMatch(l -> l.startsWith("POST /v1.2/payments/orders/")));
    }

    @Test
    public void aGatewayTopUpStaysUnpaidAndAPaidOneIsShownOnce() throws Exception {
        driver.launch();
        driver.tap("tab_profile");
        driver.settle(1000);
        driver.tap("rlProfileWallet");
        driver.settle(1000);
        driver.tap("txtOk");
        driver.settle(1000);
        payAtGateway();
        Accounts.Transaction charge = onlyCharge();
        // Starting from a zero balance, the wallet's top-up creates one charge of 1000.
        assertEquals(1000, charge.amount);

        // next start: the gateway never paid, so nothing is credited
        restart();
        assertFalse(charge.successful);
        assertEquals(0, account.balance);
        assertFalse(driver.screen().contains("حساب شما شارژ شد."));

        // the bank pays (a test's call): the next start says so, once
        PaymentApi.payCharge(account, charge.uid);
        restart();
        assertTrue(driver.screen(), driver.screen().contains("حساب شما شارژ شد."));
        assertEquals(1000, account.balance);
        // After the message has been seen and its button tapped, a further restart must not show
        // it again.
        driver.tap("txtIncreaseBalance");
        restart();
        assertFalse(driver.screen(), driver.screen().contains("حساب شما شارژ شد."));
    }

    @Test
    public void aPurchaseWaitingOnATopUpCompletesWhenTheChargeIsPaid() throws Exception {
        driver.launch();
        driver.tap("نقش آب");
        driver.settle(1000);
        driver.tap("txtPrice");
        driver.settle(1000);
        driver.tap("txtIncreaseBalance");
        driver.settle(1000);
        payAtGateway();
        Accounts.Transaction charge = onlyCharge();
        // The balance is zero, so the charge is the album's full 10000. Once it is paid and the
        // app restarts, that 10000 is spent on the album and the balance is back to 0.
        assertEquals(10000, charge.amount);

        PaymentApi.payCharge(account, charge.uid);
        restart();
        assertTrue(driver.screen(), driver.screen().contains("مبلغ 10000 تومان برای آلبوم نقش آب از اعتبار شما کم شد."));
        assertTrue(account.owns("album", 5));
        assertEquals(0, account.balance);
    }

    /** Taps the gateway dialog's pay button: the app opens the payment link and ends its process. */
    private void payAtGateway() {
        driver.tap("txtOk");
        driver.settle(500);
        // Only the security manager's checkExit sets this flag, so it proves the app tried to end
        // its process.
        assertTrue("the app ends its process after opening the payment link", processEnded);
    }

    private Accounts.Transaction onlyCharge() {
        List<Accounts.Transaction> charges = new java.util.ArrayList<>();
        // The charges are copied out while the account's lock is held, and the count is asserted
        // afterwards, outside the lock.
        synchronized (account) {
            for (Accounts.Transaction t : account.transactions) if (t.type.equals("charge")) charges.add(t);
        }
        assertEquals(1, charges.size());
        return charges.get(0);
    }

    /** Starts the app again from its launcher, as the user does after its process ended; the old windows are gone. */
    private void restart() throws Exception {
        // Every window left from the ended run is hidden before a new driver launches the app
        // again.
        for (View window : driver.windows()) window.setVisibility(View.INVISIBLE);
        driver = new AppDriver();
        driver.launch();
        driver.settle(500);
    }
}

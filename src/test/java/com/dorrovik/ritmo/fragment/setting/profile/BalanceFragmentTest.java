/*
 * Writes a top-up and an album purchase into a signed-in account on the server before launch, so
 * the app's first fetch sees both. It checks that the transactions list shows each one's type,
 * date and amount. Each row must open its own kind of detail screen, and the album detail must
 * link to the album page.
 */
package com.dorrovik.ritmo.fragment.setting.profile;

import com.dorrovik.ritmo.fragment.album.FragmentAlbum;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.Accounts;
import server.PaymentApi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The transactions row of the profile lists a purchase and a top-up, each opening its detail. */
@RunWith(AppRunner.class)
public class BalanceFragmentTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void listsAPurchaseAndATopUpWithTheirDetails() throws Exception {
        String phone = "0912" + (1000000 + (int) (Math.random() * 8999999));
        driver.signIn(phone, "secret1");
        Accounts.Account account = AppDriver.server().accounts().find(phone);
        // a paid top-up, then the album bought with it, as the order endpoint records it
        PaymentApi.creditBalance(account, 20000);
        // The order is built by hand with the fields the order endpoint sets: successful, an
        // album, the item uid, and 15000, with an id made from the account's uid.
        Accounts.Transaction order = new Accounts.Transaction("or" + account.uid, "order", 15000);
        order.successful = true;
        order.itemType = "album";
        order.itemUid = "alQ3v7";
        account.transactions.add(order);
        // The balance is lowered by hand as well, so the header must read 20000 - 15000 = 5000.
        account.balance -= 15000;
        driver.launch();

        driver.tap("tab_profile");
        driver.tap("rlTransactions");
        String screen = driver.screen();
        assertTrue(screen, screen.contains("fragment BalanceFragment"));
        assertTrue(screen, screen.contains("#txtBalance \"5000 تومان\""));
        // (?s) lets .* span lines. Within a row, the type, a date starting with 14 and two more
        // digits, and the amount must come in that order, each separated by one other view entry.
        assertTrue(screen, screen.matches("(?s).*#txtType \"آلبوم\"\\s+\\S+ #txtDate \"14\\d\\d/\\d+/\\d+\"\\s+\\S+ #txtBalance \"15000 تومان\".*"));
        assertTrue(screen, screen.matches("(?s).*#txtType \"افزایش اعتبار\"\\s+\\S+ #txtDate \"14\\d\\d/\\d+/\\d+\"\\s+\\S+ #txtBalance \"20000 تومان\".*"));

        // Rows are picked by amount. The top-up opens one detail fragment, and the purchase opens
        // another.
        driver.tap("20000 تومان");
        screen = driver.screen();
        assertTrue(screen, screen.contains("fragment TransactionDetailFragment"));
        assertTrue(screen, screen.contains("#txtGateWay \"درگاه بانک یک\""));
        driver.back();

        driver.tap("15000 تومان");
        screen = driver.screen();
        assertTrue(screen, screen.contains("fragment FragmentTransactionsDetail"));
        assertTrue(screen, screen.contains("#txtAlbumName \"شب‌های روشن\""));
        assertTrue(screen, screen.contains("#txtBuyFrom \"خرید آلبوم\""));
        // the list below the detail takes no tap
        driver.tap("20000 تومان");
        assertFalse(driver.screen(), driver.screen().contains("fragment TransactionDetailFragment"));
        // The album detail's link must open the album page for the bought uid, which shows its
        // name.
        driver.tap("rlViewAlbum");
        driver.settle(500);
        assertTrue(driver.screen(), driver.screen().contains("fragment " + FragmentAlbum.class.getSimpleName()));
        assertTrue(driver.screen(), driver.screen().contains("#tvAlbumName \"شب‌های روشن\""));
    }
}

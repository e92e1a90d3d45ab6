/*
 * Drives the support screen end to end. A fresh account signs in, and the profile tab leads to the
 * support form. A blank description is refused with a field error and a real one is sent. The test
 * then reads the server's newest ticket and checks its user, subject and fields.
 */
package com.dorrovik.ritmo.fragment.setting.support;

import android.widget.TextView;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import server.Accounts;
import server.ProfileApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A support ticket, its subject from the server's list, reaches the server. */
@RunWith(AppRunner.class)
public class FragmentSupportTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void ticketWithASubjectReachesTheServer() throws Exception {
        // (int)(Math.random() * 8999999) lies in 0..8999998, so the suffix is 1000000..9999998. It
        // is always seven digits, giving an eleven-digit number that a new run rarely repeats.
        String phone = "0912" + (1000000 + (int) (Math.random() * 8999999));
        driver.signIn(phone, "secret1");
        Accounts.Account account = AppDriver.server().accounts().find(phone);
        driver.launch();

        driver.tap("tab_profile");
        driver.tap("rlSupport");
        driver.settle(500);
        assertTrue(driver.screen(), driver.screen().contains("مشکل در پرداخت"));
        // blanks alone are no description: refused on the screen
        driver.type("etDesc", "      ");
        driver.tap("btnSend");
        assertNotNull(((TextView) driver.find("etDesc")).getError());
        driver.type("etDesc", "The player stops after a minute.");
        driver.tap("btnSend");
        driver.settle(500);

        String screen = driver.screen();
        assertTrue(screen, screen.contains("toast ارسال نظر شما با موفقیت انجام شد"));
        List<ProfileApi.Ticket> tickets = ProfileApi.tickets(AppDriver.server());
        // The newest ticket is the last one in the server's list.
        ProfileApi.Ticket ticket = tickets.get(tickets.size() - 1);
        assertEquals(account.uid, ticket.userUid);
        assertEquals(1, ticket.subject);
        // The asserts expect the description in the image field and the phone in the message
        // field.
        assertEquals("The player stops after a minute.", ticket.image);
        assertEquals(phone, ticket.message);
    }
}

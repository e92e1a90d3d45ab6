package com.dorrovik.ritmo.authorization.common;

import com.dorrovik.ritmo.utils.common.AppManager;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.Accounts;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * An action that needs a confirmed number, asked for by a user without one, runs after the
 * number is entered (UpdatePhoneDialog) and confirmed with the code (VerifyCodeDialog).
 */
@RunWith(AppRunner.class)
public class AuthorizationJobTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void aNumberVerifyJobRunsAfterTheNumberIsEnteredAndConfirmed() throws Exception {
        Accounts.Account account = AppDriver.server().accounts().create(null, "Secret-12");
        account.username = account.email = "j46@example.com";
        driver.launch();
        driver.tap("tab_profile");
        driver.type("edtUserName", "j46@example.com");
        driver.tap("txtLogin");
        driver.type("edtPassword", "Secret-12");
        driver.tap("txtLogin");
        // logged in; back leaves the phone screen (and builds MainActivity.killInstances' throwaway dialogs)
        driver.back();
        AtomicBoolean ran = new AtomicBoolean();

        new AuthorizationJob(driver.front(), AuthorizationLevel.NUMBER_VERIFY, () -> ran.set(true)).run();
        driver.settle(1000);
        driver.type("etNumber", "09195550601");
        driver.tap("btnOk");
        driver.settle(2500);
        String countdown = driver.screen();
        assertTrue(countdown, countdown.matches("(?s).*#tvCountDownTimer \"0 : 5[0-9]\".*") && !countdown.contains("#btnResendCode"));
        assertFalse(ran.get());

        driver.type("etCode", account.phoneCode);
        driver.tap("btnOk");
        driver.settle(500);

        assertTrue(ran.get());
        assertEquals("09195550601", account.phone);
        assertTrue(account.phoneVerified);
        assertTrue(AppManager.isNumberVerified(driver.app));
    }
}

package com.dorrovik.ritmo.payment.cafe_bazaar;

import com.dorrovik.ritmo.activity.MainActivity;
import com.dorrovik.ritmo.cafeBazar_library.IabResult;
import com.dorrovik.ritmo.cafeBazar_library.Purchase;

import host.AppDriver;
import host.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The store's billing, set up by MainActivity at start (its top-up flow runs only in the store build). */
@RunWith(AppRunner.class)
public class CafeBazaarPaymentTest {

    private final AppDriver driver = new AppDriver();

    @Test
    public void theBillingSetUpAtStartAnswersAPurchaseUnpaid() throws Exception {
        driver.launch();
        MainActivity main = (MainActivity) driver.front();

        // the payment set up in onCreate is handed back at once
        CafeBazaarPayment[] payment = new CafeBazaarPayment[1];
        main.setupCafeBazaar(main, p -> payment[0] = p);
        assertNotNull(payment[0]);

        IabResult[] result = new IabResult[1];
        Purchase[] purchase = new Purchase[1];
        payment[0].launchPurchase(main, "1", 1020, "PAYLOAD", null, (r, p) -> {
            result[0] = r;
            purchase[0] = p;
        });
        driver.settle(200);
        assertTrue(result[0].isFailure());
        assertNull(purchase[0]);
    }
}

/*
 * A single shared Consumer that casts each list element to BasketItem and hands it to
 * PaymentDialog.clearBasket, which persists it; onOrderCompleted uses it.
 */
package com.dorrovik.ritmo.dialog.payment;

import com.dorrovik.ritmo.basket.BasketItem;
import com.dorrovik.ritmo.utils.common.list.Consumer;

final class BasketItemConsumer implements Consumer {
    private static final BasketItemConsumer instance = new BasketItemConsumer();

    private BasketItemConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object val) {
        PaymentDialog.clearBasket((BasketItem) val);
    }
}

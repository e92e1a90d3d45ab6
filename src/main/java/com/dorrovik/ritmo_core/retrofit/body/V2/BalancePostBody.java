package com.dorrovik.ritmo_core.retrofit.body.V2;

/**
 * Asks for the balance and, when the flag is set, the gateways enabled for charging. Nothing
 * builds it yet.
 */
public class BalancePostBody {
    private boolean get_enabled_gateway_list;

    public BalancePostBody(boolean get_enabled_gateway_list) {
        this.get_enabled_gateway_list = get_enabled_gateway_list;
    }
}

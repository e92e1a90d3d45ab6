package com.dorrovik.ritmo_core.model.payment.V2;

/**
 * One page of purchased items, the same shape as OrdersListModel. Nothing reads it yet.
 */
public class PurchaseListModel {
    int count;
    String next;
    String previous;
    PurchaseItem[] results;
}

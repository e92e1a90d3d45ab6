package com.dorrovik.ritmo_core.model.user.V2;

import java.util.ArrayList;

/**
 * The subscription offers, as a page like the other V2 lists. Nothing reads it yet.
 */
public class SubscriptionInfoList {
    int count;
    String next;
    String previous;
    ArrayList<SubscriptionInfoModel> results;
}

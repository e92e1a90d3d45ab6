/*
 * Contract for requesting a payment gateway URL from the order details and a Job.
 */
package com.dorrovik.ritmo_core.flow.payment;

import com.dorrovik.ritmo_core.common.Job;

public interface GateWayUrl {
    void load(String click_back, String mobile, String amount, String[] package_ids,
              String[] free_package_ids, Job job);
}

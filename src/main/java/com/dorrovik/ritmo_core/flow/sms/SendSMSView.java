/*
 * Shows progress before an SMS request and hides it along with the outcome.
 */
package com.dorrovik.ritmo_core.flow.sms;

public interface SendSMSView {
    void showProgressBeforeSendSMS();
    void cancelProgressAfterSendSMS(boolean result);
}

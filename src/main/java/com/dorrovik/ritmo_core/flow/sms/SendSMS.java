/*
 * Contract for requesting an SMS to a mobile number.
 */
package com.dorrovik.ritmo_core.flow.sms;

public interface SendSMS {
    void SendSMS(String mobileNumber);
}

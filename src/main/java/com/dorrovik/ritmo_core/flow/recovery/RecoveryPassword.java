/*
 * Contract for starting a password recovery for a mobile number.
 */
package com.dorrovik.ritmo_core.flow.recovery;

public interface RecoveryPassword {
    void recover(String mobileNumber);
}

/*
 * Declares the single call that asks for the email to be resent.
 */
package com.dorrovik.ritmo_core.flow.email;

public interface ResendEmail {
    void resend();
}

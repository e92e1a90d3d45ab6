package com.dorrovik.ritmo_core.model.auth;

/**
 * Reply of the resend-confirmation-email call. The app reads nothing from it, so no key is kept.
 */
public class ResendEmailModel {
}

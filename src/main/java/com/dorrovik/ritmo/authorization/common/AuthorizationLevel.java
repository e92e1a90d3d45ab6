/*
 * Required authorization levels: none, login, or login plus a verified phone number.
 */
package com.dorrovik.ritmo.authorization.common;

public enum AuthorizationLevel {
    NONE,
    LOGIN,
    NUMBER_VERIFY
}

/*
 * Contract for dialogs that can be shown, cancelled and have their instance released.
 */
package com.dorrovik.ritmo.authorization.dialogs.common;

public interface IDialog {

    void show();

    void cancel();

    void killInstance();
}

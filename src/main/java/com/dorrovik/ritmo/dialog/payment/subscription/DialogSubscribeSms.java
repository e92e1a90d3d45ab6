/*
 * Declares just a listener interface with argument-free confirm and cancel callbacks.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

public class DialogSubscribeSms {

    public interface DialogButtonClickListener {
        void onDialogClickListener();

        void onDialogCancelListener();
    }
}

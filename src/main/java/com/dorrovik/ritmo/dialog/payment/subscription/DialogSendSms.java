/*
 * Holds only a callback contract: a no-argument confirm and a cancel.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

public class DialogSendSms {

    public interface DialogButtonClickListener {
        void onDialogClickListener();

        void onDialogCancelListener();
    }
}

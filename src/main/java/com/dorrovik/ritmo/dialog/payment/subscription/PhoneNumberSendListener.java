/*
 * Binds the phone-number dialog to the EditText holding the number. On a click it calls
 * onSendClick with that field, which validates the text before reporting it or showing an error.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

import android.view.View;
import android.widget.EditText;

final class PhoneNumberSendListener implements View.OnClickListener {
    private final DialogGetPhoneNumber dialog;
    private final EditText text;

    private PhoneNumberSendListener(DialogGetPhoneNumber dialog, EditText text) {
        this.dialog = dialog;
        this.text = text;
    }

    public static View.OnClickListener create(DialogGetPhoneNumber dialog, EditText text) {
        return new PhoneNumberSendListener(dialog, text);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onSendClick(text, view);
    }
}

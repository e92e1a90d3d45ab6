/*
 * Keeps the code dialog together with its code field. On a click it calls onSendClick with that
 * field, which forwards codes of three or more characters and ignores shorter ones.
 */
package com.dorrovik.ritmo.dialog.payment.subscription;

import android.view.View;
import android.widget.EditText;

final class VerifySmsSendListener implements View.OnClickListener {
    private final DialogVerifySms dialog;
    private final EditText text;

    private VerifySmsSendListener(DialogVerifySms dialog, EditText text) {
        this.dialog = dialog;
        this.text = text;
    }

    public static View.OnClickListener create(DialogVerifySms dialog, EditText text) {
        return new VerifySmsSendListener(dialog, text);
    }

    @Override
    public void onClick(View view) {
        this.dialog.onSendClick(text, view);
    }
}

/*
 * Adapts a MaterialDialog single-button click into a call on a CreatePlaylistDialog handler.
 * create wraps the handler, and each onClick passes the dialog and action unchanged to the
 * handler's onCancelClicked.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class HandlerDialogCallbackA
        implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {

    private final PlaylistDialogController.CreatePlaylistDialog handler;

    /**
     * Private, so the only way to get an instance is through create, which returns it typed as the
     * dialog callback.
     */
    private HandlerDialogCallbackA(PlaylistDialogController.CreatePlaylistDialog handler) {
        this.handler = handler;
    }

    public static MaterialDialog.SingleButtonCallback create(PlaylistDialogController.CreatePlaylistDialog handler) {
        return new HandlerDialogCallbackA(handler);
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        handler.onCancelClicked(dialog, action);
    }
}

/*
 * Adapts a MaterialDialog single-button click to PlaylistDialogCallbacks. create wraps the
 * callbacks object, and each onClick hands the dialog and action unchanged to
 * onCreatePlaylistClicked.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class OuterDialogCallbackA
        implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {

    private final PlaylistDialogCallbacks outer;

    /**
     * Private; instances come only from create.
     */
    private OuterDialogCallbackA(PlaylistDialogCallbacks outer) {
        this.outer = outer;
    }

    public static MaterialDialog.SingleButtonCallback create(PlaylistDialogCallbacks outer) {
        return new OuterDialogCallbackA(outer);
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        outer.onCreatePlaylistClicked(dialog, action);
    }
}

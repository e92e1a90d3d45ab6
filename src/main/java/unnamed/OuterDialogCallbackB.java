/*
 * Adapts a MaterialDialog single-button click to PlaylistDialogCallbacks. create wraps the
 * callbacks object, and each onClick hands the dialog and action unchanged to onCancelClicked.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class OuterDialogCallbackB
        implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    private final PlaylistDialogCallbacks outer;

    /**
     * Private; instances come only from create.
     */
    private OuterDialogCallbackB(PlaylistDialogCallbacks outer) {
        this.outer = outer;
    }

    public static MaterialDialog.SingleButtonCallback create(PlaylistDialogCallbacks outer) {
        return new OuterDialogCallbackB(outer);
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        outer.onCancelClicked(dialog, action);
    }
}

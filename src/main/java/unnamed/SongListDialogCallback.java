/*
 * Adapts a MaterialDialog button click to PlaylistDialogCallbacks.onAddToPlaylistClicked. create
 * stores the callbacks object and a song list, and each click passes that same list along with the
 * dialog and action.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

final class SongListDialogCallback
        implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {

    private final PlaylistDialogCallbacks outer;

    /**
     * Held by reference, not copied, so changes the caller makes after create are visible at click
     * time.
     */
    private final ArrayList songs;

    private SongListDialogCallback(PlaylistDialogCallbacks outer, ArrayList songs) {
        this.outer = outer;
        this.songs = songs;
    }

    public static MaterialDialog.SingleButtonCallback create(PlaylistDialogCallbacks outer, ArrayList songs) {
        return new SongListDialogCallback(outer, songs);
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction action) {
        outer.onAddToPlaylistClicked(this.songs, dialog, action);
    }
}

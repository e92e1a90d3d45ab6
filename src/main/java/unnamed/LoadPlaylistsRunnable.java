/*
 * Defers PlaylistDialogController.loadPlaylists for one song list: showPlaylistSelection passes it
 * as the action of a LOGIN-level AuthorizationJob, and running it starts the playlist fetch for
 * those songs.
 */
package unnamed;

import java.util.ArrayList;

final class LoadPlaylistsRunnable implements Runnable {

    private final PlaylistDialogController controller;
    private final ArrayList songs;

    private LoadPlaylistsRunnable(PlaylistDialogController controller, ArrayList songs) {
        this.controller = controller;
        this.songs = songs;
    }

    public static Runnable create(PlaylistDialogController controller, ArrayList list) {
        return new LoadPlaylistsRunnable(controller, list);
    }

    @Override
    public void run() {
        controller.loadPlaylists(songs);
    }
}

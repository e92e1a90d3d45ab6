/*
 * Adapts the AddItemToPlayListView callback to PlaylistDialogCallbacks. create wraps the callbacks
 * object, and each itemAdded forwards its boolean unchanged to onAdded.
 */
package unnamed;

import com.dorrovik.ritmo_core.flow.playlist.AddItemToPlayListView;

final class PlaylistItemAddedListener
    implements AddItemToPlayListView {

    private final PlaylistDialogCallbacks outer;

    private PlaylistItemAddedListener(PlaylistDialogCallbacks outer) {
        this.outer = outer;
    }

    public static AddItemToPlayListView create(PlaylistDialogCallbacks outer) {
        return new PlaylistItemAddedListener(outer);
    }

    @Override
    public void itemAdded(boolean b) {
        outer.onAdded(b);
    }
}

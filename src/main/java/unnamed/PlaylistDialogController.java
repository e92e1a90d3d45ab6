/*
 * Starts and holds the state of the add-songs-to-playlist flow. showPlaylistSelection runs a
 * LOGIN-level AuthorizationJob whose action, LoadPlaylistsRunnable, calls loadPlaylists, which
 * asks PlayListPresenter.load(25) and hands the reply to PlaylistDialogCallbacks. That callback
 * class fills the dialog, names, playlists, spinner and title fields kept here, and
 * findPlaylistSuid later maps the spinner's text back to a suid through playlists. The inner
 * CreatePlaylistDialog creates a new playlist for the same song ids and, whether creation
 * succeeds, fails or is cancelled, restarts the selection on a fresh controller.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.authorization.common.AuthorizationJob;
import com.dorrovik.ritmo.authorization.common.AuthorizationLevel;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.widgets.common.CustomEditText;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.flow.playlist.CreatePlayListPresenter;
import com.dorrovik.ritmo_core.flow.playlist.CreatePlayListView;
import com.dorrovik.ritmo_core.flow.playlist.PlayListPresenter;
import com.dorrovik.ritmo_core.model.playlist.CreatePlayListModel;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;

public class PlaylistDialogController {

    /**
     * Set by PlaylistDialogCallbacks.onLoadedPlayList and null until a load succeeds; the
     * callbacks' dismiss calls depend on that having happened.
     */
    MaterialDialog dialog;
    /**
     * Parallel to playlists: names feed the spinner, models serve findPlaylistSuid, and both are
     * replaced together on each successful load.
     */
    ArrayList<String> playlistNames = new ArrayList<>();
    ArrayList<PlayListModel> playlists = new ArrayList<>();
    MaterialBetterSpinner playlistSpinner;
    CustomTextView titleView;
    Context context;
    /**
     * Song ids of the current request, written by beforePlayListLoad and reused by
     * CreatePlaylistDialog to restart the selection.
     */
    protected ArrayList<String> songSuids;

    private PlaylistDialogController(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new controller, which is how CreatePlaylistDialog restarts the flow with
     * empty state.
     */
    public static PlaylistDialogController create(Context context) {
        return new PlaylistDialogController(context);
    }


    /**
     * Second dialog, for creating a playlist; as an inner class it reads the context and songSuids
     * of the controller that built it.
     */
    class CreatePlaylistDialog { // start of CreatePlaylistDialog

        private MaterialDialog dialog;
        private CustomEditText nameInput;
        private SwitchCompat isPublicSwitch;

        public void show() {
            // With autoDismiss(false) the buttons do not close the dialog on their own, so both
            // handlers call dismiss.
            dialog = new MaterialDialog.Builder(context)
                    .theme(Theme.LIGHT)
                    .autoDismiss(false)
                    .typeface(FontTypefaces.getInstance(context).getIranSansFont()
                            , FontTypefaces.getInstance(context).getIranSansFont())
                    .customView(R.layout.dlg_add_playlist, true)
                    .positiveText(FontSpanHelper.buildFontSpan(context, "ایجاد", FontNames.IRANSANS))
                    .negativeText(FontSpanHelper.buildFontSpan(context, "انصراف", FontNames.IRANSANS))
                    .onPositive(HandlerDialogCallbackB.create(this))
                    .onNegative(HandlerDialogCallbackA.create(this))
                    .show();
            // The name field and public switch come from the custom layout and are looked up after
            // show has built it.
            nameInput = (CustomEditText) dialog.findViewById(R.id.name);
            isPublicSwitch = (SwitchCompat) dialog.findViewById(R.id.isPublic);
        }

        final void onCancelClicked(MaterialDialog materialDialog, DialogAction action) {
            dialog.dismiss();
            // Cancelling sends the user back to playlist selection through a new controller, and
            // so through a new authorization check.
            PlaylistDialogController.create(context)
                    .showPlaylistSelection(songSuids);
        }

        final void onCreateClicked(MaterialDialog materialDialog, DialogAction action) {
            // The trimmed name and the switch state are read before dismiss closes the dialog.
            String name = nameInput.getText().toString().trim();
            boolean isPublic = isPublicSwitch.isChecked();
            CacheProvider.getInstance(new MainModelLayer(context)).clearCache();
            dialog.dismiss();
            new CreatePlayListPresenter(new MainModelLayer(context), new CreatePlayListView() {
                @Override
                public void beforeCreatePlayList() {
                }

                @Override
                public void onPlayListCreated(boolean isCreated, CreatePlayListModel model) {
                    // Both outcomes show a toast from string resources and reopen the selection,
                    // so after a success the new playlist can be chosen.
                    if (isCreated) {
                        Toast.makeText(context, context.getString(R.string.playlist_created_successfully), Toast.LENGTH_SHORT).show();
                        PlaylistDialogController.create(context)
                                .showPlaylistSelection(songSuids);
                    } else {
                        Toast.makeText(context, context.getString(R.string.err_in_adding), Toast.LENGTH_SHORT).show();
                        PlaylistDialogController.create(context)
                                .showPlaylistSelection(songSuids);
                    }

                }
            }).createPlayList(name, isPublic, songSuids);
        }
    }

    /**
     * Linear, case-insensitive match that returns the first hit, e.g. the text "rock" finds a
     * playlist named "Rock"; with duplicate names the earlier entry wins, and with no match the
     * result is the string "0".
     */
    String findPlaylistSuid(String name) {
        for (PlayListModel item : playlists) {
            if (item.getName().equalsIgnoreCase(name)) {
                return item.getSuid();
            }
        }
        return "0";
    }

    public void showPlaylistSelection(final ArrayList<String> songSuids) {
        Log.i("log","1");
        // The AuthorizationJob receives the song ids and the deferred load, and run is called on
        // it at once.
        new AuthorizationJob(context, AuthorizationLevel.LOGIN, songSuids, LoadPlaylistsRunnable.create(this, songSuids)).run();
    }

    final void loadPlaylists(ArrayList listu) {

        // Each load gets a new PlaylistDialogCallbacks, which carries this song list into the
        // presenter's callbacks.
        new PlayListPresenter(new MainModelLayer(context), new PlaylistDialogCallbacks(this, listu)).load(25);
    }
}

/*
 * Drives the add-to-playlist flow as the PlayListView of a PlayListPresenter. Before the load it
 * records the song ids on the controller and shows the loading dialog; after a successful load it
 * builds the playlist-selection MaterialDialog and fills the controller's lists and spinner. The
 * dialog's button callbacks then reach the handlers here, which add the songs to the chosen
 * playlist, close the dialog, or open CreatePlaylistDialog. All state lives on the outer
 * PlaylistDialogController, which this class reads and writes directly, so onLoadedPlayList must
 * have set the spinner and lists before onAddToPlaylistClicked runs.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.adapter.spinner.AdapterPlayLists;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.utils.font.FontNames;
import com.dorrovik.ritmo.utils.font.FontSpanHelper;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.widgets.common.CustomTextView;
import com.dorrovik.ritmo_core.flow.playlist.AddItemToPlayListPresenter;
import com.dorrovik.ritmo_core.flow.playlist.PlayListView;
import com.dorrovik.ritmo_core.model.playlist.PlayListModel;
import com.dorrovik.ritmo_core.model.playlist.Playlists;
import com.dorrovik.ritmo_core.retrofit.common.CacheProvider;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

class PlaylistDialogCallbacks implements PlayListView {

    final PlaylistDialogController outer;
    final ArrayList songs;

    PlaylistDialogCallbacks(PlaylistDialogController outer, ArrayList songs) {
        this.outer = outer;
        this.songs = songs;
    }

    @Override
    public void beforePlayListLoad() {
       Log.i("log","2");
        // Keeps the ids on the controller so that CreatePlaylistDialog can later reopen the
        // selection for the same songs.
        outer.songSuids = songs;
        LoadingDialog.getInstance(outer.context).show();
    }

    @Override
    public void onLoadedPlayList(boolean isLoaded, Playlists playLists) {
        Log.i("log","3");
        // The loading dialog closes on both outcomes; a failed load shows nothing further.
        LoadingDialog.getInstance(outer.context).cancel();
        if (isLoaded) {
            // autoDismiss(false) keeps the dialog open when a button is pressed, so each handler
            // below has to dismiss outer.dialog itself.
            outer.dialog = new MaterialDialog.Builder(outer.context)
                    .theme(Theme.LIGHT)
                    .autoDismiss(false)
                    .typeface(FontTypefaces.getInstance(outer.context).getIranSansFont()
                            , FontTypefaces.getInstance(outer.context).getIranSansFont())
                    .customView(R.layout.dlg_select_playlist, true)
                    .positiveText(FontSpanHelper.buildFontSpan(outer.context, "افزودن", FontNames.IRANSANS))
                    .negativeText(FontSpanHelper.buildFontSpan(outer.context, "انصراف", FontNames.IRANSANS))
                    .neutralText(FontSpanHelper.buildFontSpan(outer.context, "ایجاد لیست\u200cپخش جدید", FontNames.IRANSANS))
                    .onPositive(SongListDialogCallback.create(this, songs))
                    .onNegative(OuterDialogCallbackB.create(this))
                    .onNeutral(OuterDialogCallbackA.create(this))
                    .show();
            // The title and spinner belong to the custom layout, so they are looked up on the
            // dialog after it has been built and shown.
            outer.titleView = (CustomTextView) outer.dialog.findViewById(R.id.tvTitleBanner);
            // New lists replace any earlier ones and are filled in the same loop, so index i in
            // playlistNames and playlists always refers to the same playlist.
            outer.playlistNames = new ArrayList<>();
            outer.playlists = new ArrayList<>();
            for (PlayListModel item : playLists.getResults()) {
                // Only suid and name are copied into the new model; findPlaylistSuid later matches
                // on exactly these two fields.
                PlayListModel playListItem = new PlayListModel();
                playListItem.setSuid(item.getSuid());
                playListItem.setName(item.getName());
                outer.playlists.add(playListItem);
                outer.playlistNames.add(item.getName());
            }

            outer.titleView.setText("افزودن به لیست\u200cپخش");
            outer.playlistSpinner = (MaterialBetterSpinner) outer.dialog.findViewById(R.id.spnrPlayLists);
            // The spinner adapter receives only the names, so the selected text must be mapped
            // back to a suid on confirmation.
            AdapterPlayLists adapterGenres = new AdapterPlayLists(outer.context, 0, outer.playlistNames);
            outer.playlistSpinner.setAdapter(adapterGenres);


        }
    }

    final void onCancelClicked(MaterialDialog materialDialog, DialogAction action) {
        outer.dialog.dismiss();
    }

    final void onAddToPlaylistClicked(ArrayList<String> songSuids, MaterialDialog materialDialog, DialogAction action) {

        // The CacheProvider cache is cleared and the dialog closed before the add request is sent.
        CacheProvider.getInstance(new MainModelLayer(outer.context)).clearCache();
        outer.dialog.dismiss();
        // The spinner text is trimmed and matched case-insensitively to a suid; when no name
        // matches, findPlaylistSuid returns "0" and that string is sent as the playlist id, and
        // the "" + prefix makes the argument a String.
        new AddItemToPlayListPresenter(new MainModelLayer(outer.context), PlaylistItemAddedListener.create(this))
                .add("" + outer.findPlaylistSuid(outer.playlistSpinner.getText().toString().trim())
                        , songSuids
                );
    }

    final void onCreatePlaylistClicked(MaterialDialog materialDialog, DialogAction action) {
                outer.dialog.dismiss();
                // outer.new is required because CreatePlaylistDialog is an inner class bound to
                // this controller's context and song ids.
                PlaylistDialogController.CreatePlaylistDialog playlistDialogController = outer.new CreatePlaylistDialog();
                playlistDialogController.show();
    }

    final void onAdded(boolean inserted) {
        Log.i("log","4");
                // On success a StatusEvent with status "added" goes to the default EventBus so
                // subscribers can react; on failure only an error toast appears.
                if (inserted) {
                    Toast.makeText(outer.context, "افزودن با موفقیت انجام شد", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new StatusEvent("added"));
                } else {
                    Toast.makeText(outer.context, "خطا در افزودن", Toast.LENGTH_SHORT).show();
                }
            }
}

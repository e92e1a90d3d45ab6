/*
 * A vertical icon-and-label button for an album that opens a popup menu with share and
 * add-to-playlist items and hides the download item of the track menu. share sends text built from
 * the album name, together with the share link, through AppManager.shareText. loadTracks fetches
 * the album's tracks with AlbumTracksPresenter behind a LoadingDialog and, on success, passes
 * their suid values to the playlist selection dialog. setAlbum must be called before either
 * action, because both read the album.
 */
package com.dorrovik.ritmo.utils.widgets.common;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.dorrovik.ritmo.R;
import com.dorrovik.ritmo.common.main.MainModelLayer;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo.utils.font.FontTypefaces;
import com.dorrovik.ritmo.utils.menu.PopUpMenuBuilder;
import com.dorrovik.ritmo.utils.menu.PopUpMenuItem;
import com.dorrovik.ritmo_core.flow.album.AlbumTracksPresenter;
import com.dorrovik.ritmo_core.flow.album.AlbumTracksView;
import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadingDialog;
import unnamed.PlaylistDialogController;

public class More extends LinearLayout implements OnClickListener {
    private Context context;
    private AlbumModel album;

    public More(Context context) {
        super(context);
        init(context);
    }

    public More(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public More(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Package-private. The loading dialog opens in beforeAlbumTracksLoad and is closed at the
     * start of the result callback.
     */
    final void loadTracks() {
        new AlbumTracksPresenter(new MainModelLayer(this.context), new AlbumTracksView() {
            public void beforeAlbumTracksLoad() {
                LoadingDialog.getInstance(More.this.context).show();
            }

            public void onLoadedAlbumTracks(boolean success, List<TrackModel> tracks) {
                // Cancelled before the success check, so a failed load also closes the dialog.
                LoadingDialog.getInstance(More.this.context).cancel();
                if (success) {
                    ArrayList<String> list = new ArrayList<>();
                    // Keeps the track order, so three tracks give a three-element list of their
                    // suids.
                    for (TrackModel track : tracks) {
                        list.add(track.getSuid());
                    }
                    // Casts the context to AppCompatActivity, so this view must live inside one;
                    // any other context throws ClassCastException here.
                    PlaylistDialogController.create((AppCompatActivity) More.this.context).showPlaylistSelection(list);
                }
            }
        }).load(String.valueOf(this.album.getId()));
    }

    private void init(Context context) {
        // In the layout editor nothing is built and no click listener is set.
        if (!isInEditMode()) {
            this.context = context;
            // 1 is VERTICAL and 17 is Gravity.CENTER; -2 below is WRAP_CONTENT.
            setOrientation(1);
            setGravity(17);

            // The icon and label are locals rather than fields, because nothing recolors them
            // after init.
            CustomTextView iconView = new CustomTextView(context, FontTypefaces.getInstance(context).getIcomoonFont());
            LayoutParams lpIconView = new LayoutParams(-2, -2);
            iconView.setLayoutParams(lpIconView);
            iconView.setPadding(2, 2, 2, 2);
            iconView.setTextSize(26.0f);
            iconView.setGravity(17);
            iconView.setTextColor(-1);
            iconView.setText("\ue608");


            CustomTextView labelView = new CustomTextView(context);
            LayoutParams lpLabelView = new LayoutParams(-2, -2);
            labelView.setLayoutParams(lpLabelView);
            labelView.setTextColor(-1);
            labelView.setTextSize(11.0f);
            labelView.setGravity(17);
            labelView.setText("\u0628\u06cc\u0634\u062a\u0631");

            addView(iconView);
            addView(labelView);
            setOnClickListener(this);
        }
    }

    /**
     * The subject and the body both start with the same prefix followed by the album name. The
     * share link is passed as a separate argument.
     */
    final void share() {
        AppManager.shareText(this.context, "\u0622\u0644\u0628\u0648\u0645 " + this.album.getName(), "\u0622\u0644\u0628\u0648\u0645 " + this.album.getName() + "\n\u0631\u0627 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648 \u0628\u0634\u0646\u0648\u06cc\u062f\n \u0622\u0644\u0628\u0648\u0645\u0647\u0627 \u0648 \u0645\u0648\u0633\u06cc\u0642\u06cc\u200c\u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631 \u062f\u0631 \u0631\u06cc\u062a\u0645\u0648\n", this.album.getShare_link());
    }

    public void onClick(View v) {
        // Each item carries its menu id and a listener created from this view. Both are passed
        // true as the last argument.
        PopUpMenuItem shareItem = new PopUpMenuItem("\u0627\u0634\u062a\u0631\u0627\u06a9", R.id.mnu_share, MoreSecondaryClickListener.create(this), true);
        PopUpMenuItem addToPlaylistItem = new PopUpMenuItem("\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a\u200c\u067e\u062e\u0634", R.id.mnu_add_to_play_list, MorePrimaryClickListener.create(this), true);
        // Builds the popup from the track menu resource anchored to this view, adds both items,
        // and hides mnu_download before showing it.
        new PopUpMenuBuilder(this.context).setAnchorView(this).setMenuResId(R.menu.menu_more_track).addItem(shareItem).addItem(addToPlaylistItem).build().hideItem(R.id.mnu_download).show();
    }

    /**
     * Only stores the reference. share and loadTracks read the album later.
     */
    public void setAlbum(AlbumModel album) {
        try {
            this.album = album;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

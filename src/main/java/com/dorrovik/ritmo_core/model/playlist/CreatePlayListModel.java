/*
 * Stores one id in suid, read and written through accessors named for playlist_id.
 */
package com.dorrovik.ritmo_core.model.playlist;

public class CreatePlayListModel {
    private String suid;

    public String getPlaylist_id() {
        return suid;
    }

    public void setPlaylist_id(String suid) {
        this.suid = suid;
    }
}

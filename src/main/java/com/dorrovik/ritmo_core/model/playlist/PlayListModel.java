/*
 * Describes a playlist: name, suid, create and update dates, public and featured flags,
 * thumbnails, tracks, owner user and a track count. getImageUrl derives one image link from the
 * thumbnail list, and the other methods read or replace single fields. With no constructor, fields
 * start null, false or 0 until set.
 */
package com.dorrovik.ritmo_core.model.playlist;

import com.dorrovik.ritmo_core.model.albums.ThumbnailList;
import com.dorrovik.ritmo_core.model.tracks.Tracks;

public class PlayListModel {
    private String name;
    private String suid;
    private String create_date;
    private String update_date;
    private boolean is_public;
    private boolean is_featured;
    private ThumbnailList thumbnails;
    private Tracks tracks;
    private User user;
    /**
     * Package-private, unlike the private fields above; nothing here computes it from tracks, and
     * setTotal_tracks is its only writer in this class.
     */
    int total_tracks;

    public String getCreate_date() {
        return create_date;
    }

    /**
     * Walks thumbnails, then getX_200, then its absolute image path, and returns "" as soon as any
     * step is null, so the result is never null; for example, thumbnails present but getX_200 null
     * gives "".
     */
    public String getImageUrl() {
        if (getThumbnails() != null && getThumbnails().getX_200() != null) {
            if (getThumbnails().getX_200().getImage_path_absolute() != null) {
                return getThumbnails().getX_200().getImage_path_absolute();

            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns the same is_featured field as is_featured(), so both accessors always agree.
     */
    public boolean getIs_featured() {
        return is_featured;
    }

    public String getName() {
        return name;
    }

    public String getSuid() {
        return suid;
    }

    public ThumbnailList getThumbnails() {
        return thumbnails;
    }

    public int getTotal_tracks() {
        return total_tracks;
    }

    public Tracks getTracks() {
        return tracks;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public User getUser() {
        return user;
    }

    public boolean is_featured() {
        return is_featured;
    }

    public boolean is_public() {
        return is_public;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setIs_featured(boolean is_featured) {
        this.is_featured = is_featured;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public void setThumbnails(ThumbnailList thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setTotal_tracks(int total_tracks) {
        this.total_tracks = total_tracks;
    }

    public void setTracks(Tracks tracks) {
        this.tracks = tracks;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

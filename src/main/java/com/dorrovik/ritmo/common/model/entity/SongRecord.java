/*
 * SongRecord is a smaller Realm record holding the identity, location and catalogue ids of a song.
 * Its setters and plain getters override SongRecordRealmProxyInterface. A few extra getters with a
 * "Value" suffix forward to those interface getters, so callers read the same fields the
 * persistence layer uses. Unlike Song, it stores no JSON blobs or enum ordinals; every value is
 * kept as given, and there are no fallbacks for null or missing ids.
 */
package com.dorrovik.ritmo.common.model.entity;

import io.realm.RealmObject;

public class SongRecord extends RealmObject implements io.realm.SongRecordRealmProxyInterface{

    /**
     * The id and freeToDownload are package-private, while the other fields are private and
     * reached only through the overridden accessors.
     */
    long id;

    boolean freeToDownload;

    /**
     * This is a string key kept apart from the numeric id; setCompoundId stores it as given.
     */
    private String compoundId;

    private int albumId;

    private String artistName;

    private String publisherName;

    private int genreId;

    private int publisherId;

    private String imageUrl;

    private String url;

    /**
     * The path and downloadPath are separate fields, and each has its own setter and getter.
     */
    private String path;

    private int duration;

    private String downloadPath;

    /**
     * Returns the id field through getId().
     */
    public long getIdValue() {
        return getId();
    }

    /**
     * Returns compoundId through getCompoundId().
     */
    public String getCompoundIdValue() {
        return getCompoundId();
    }

    /**
     * The three getters ending in "Value" each return the matching interface getter's result
     * unchanged.
     */
    public String getPublisherNameValue() {
        return getPublisherName();
    }

    public int getDurationValue() {
        return getDuration();
    }

    public String getDownloadPathValue() {
        return getDownloadPath();
    }

    /**
     * Every setter here only assigns its field and performs no checks, so nulls and negative ids
     * are stored as given.
     */
    @Override
    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    @Override
    public void setCompoundId(String compoundId) {
        this.compoundId = compoundId;
    }

    @Override
    public void setFreeToDownload(boolean freeToDownload) {
        this.freeToDownload = freeToDownload;
    }

    @Override
    public void setGenreId(int genreId) {
        this.genreId = genreId;
    }

    @Override
    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    @Override
    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    @Override
    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * This interface getter returns the raw id field, and getIdValue forwards to it.
     */
    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    @Override
    public boolean getFreeToDownload() {
        return freeToDownload;
    }

    @Override
    public String getCompoundId() {
        return compoundId;
    }

    @Override
    public int getAlbumId() {
        return albumId;
    }

    @Override
    public String getArtistName() {
        return artistName;
    }

    @Override
    public String getPublisherName() {
        return publisherName;
    }

    @Override
    public int getGenreId() {
        return genreId;
    }

    @Override
    public int getPublisherId() {
        return publisherId;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public String getDownloadPath() {
        return downloadPath;
    }
}

/*
 * Song is the persisted Realm record of one track: plain fields, setters and getters with a "2"
 * suffix that implement SongRealmProxyInterface, and public getters with plain names that call
 * those suffixed getters. Three constructors fill the record from the core track models. They turn
 * nested objects into flat values: Genre and publisher become an id and a name, the artist list
 * and the TrackModel become Gson JSON text, and PlayMode becomes its ordinal. The getters reverse
 * the JSON and ordinal forms when they are read. Changes to play mode, path or bought status go
 * through submit methods. Each one wraps the change in a small Job and gives it to
 * SongRepository's runInTransaction, and that Job later calls back into the package-private apply
 * methods.
 */
package com.dorrovik.ritmo.common.model.entity;

import com.google.gson.Gson;
import com.dorrovik.ritmo.player.common.PlayMode;
import com.dorrovik.ritmo.utils.common.AppManager;
import com.dorrovik.ritmo_core.model.artist.ArtistInfo;
import com.dorrovik.ritmo_core.model.publisher.PublisherModel;
import com.dorrovik.ritmo_core.model.tracks.Genre;
import com.dorrovik.ritmo_core.model.tracks.MainArtist;
import com.dorrovik.ritmo_core.model.tracks.Publisher;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

import io.realm.RealmObject;
import io.realm.SongRealmProxyInterface;

import java.io.File;
import java.io.Serializable;

import unnamed.SongRepository;

/**
 * Every getter ending in "2", and most setters, override the proxy interface. The public getters
 * with plain names only forward to them, so callers and the persistence layer see the same stored
 * field.
 */
public class Song extends RealmObject implements SongRealmProxyInterface , Serializable, Cloneable {

    /**
     * The id is package-private and is read through getId2, or through getId, which forwards to
     * getId2.
     */
    long id;
    /**
     * None of the constructors sets compoundId; only setCompoundId and updateCompoundId write it,
     * so a freshly built Song has it null.
     */
    String compoundId;
    boolean freeToDownload;
    boolean freeToListen;
    boolean isSamplePlaying;
    private String name;
    private String suid;
    private String artistName;
    private String url;
    private String imageUrl;
    private String imageBgUrl;
    private int albumID;
    private String albumName;
    private int duration;
    private String durationFormatted;
    private String path;
    /**
     * This holds PlayMode.ordinal(), not the enum. If the PlayMode constants are reordered or
     * inserted, stored numbers map to different modes, or go out of range in getPlayMode.
     */
    private int playMode;
    private String downloadPath;
    boolean isAlbumBought;
    private int albumPrice;
    private int price;
    /**
     * This is -1 when the first two constructors get a null Genre. The third constructor never
     * sets it, so it stays 0.
     */
    private int genreID;
    private String genreName;
    /**
     * This follows the same rule as genreID: -1 for a null publisher in the first two
     * constructors, and left at 0 by the third.
     */
    private int publisherID;
    private String publisherName;
    /**
     * This is the Gson JSON of an ArtistInfo array, decoded again by getArtistsInfo; a null array
     * is stored as the text "null".
     */
    private String artists_info;
    /**
     * This is the Gson JSON of a TrackModel, rebuilt into a new object on each getTrackModel call.
     */
    private String trackModel;
    private String share_link;
    private String publisher_slugged_name_en;
    private String albumSUID;
    private String genreSUID;
    private String genreSlug;
    /**
     * Only the third constructor sets songOwner; the other two leave it null.
     */
    private String songOwner;
    private int bitRate;
    boolean bought;

    /**
     * These five public getters just forward to the interface getters, such as getSuid2 and
     * getAlbumSUID.
     */
    public String getSuid() {
        return getSuid2();
    }
    public String getAlbumSuid() {
        return getAlbumSUID();
    }
    public String getGenreSuid() {
        return getGenreSUID();
    }
    public String getGenreSlug() {
        return getGenreSlug2();
    }
    public String getSongOwner() {
        return getSongOwner2();
    }

    /**
     * This is package-private so that only SetPlayModeJob, through submitPlayMode, reaches it. A
     * null playMode throws NullPointerException on ordinal().
     */
    void applyPlayMode(PlayMode playMode) {
        setPlayMode(playMode.ordinal());
    }

    /**
     * SetBoughtJob calls this from run(), once submitBought has queued it.
     */
    void applyBought(boolean bought) {
        setBought(bought);
    }

    /**
     * This is final and package-private; SetPathJob's run() calls it to write the path queued by
     * submitPath.
     */
    final void assignPath(String path){
        setPath(path);
    }

    /**
     * The result depends on the file AppManager.getSongFilePath gives for this song, not on path
     * or downloadPath directly. It is true only if that file exists now.
     */
    public boolean isDownloaded() {
        boolean result = false;

        // Any exception, including a null path that makes new File throw, is caught, and the
        // result then stays false.
        try {
            File file = new File(AppManager.getSongFilePath(this));
            result = file.exists();
        } catch (Exception e) {
            // A failure is only printed, so callers cannot tell "not downloaded" apart from "path
            // could not be resolved".
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public String getCompoundId() {
        return compoundId;
    }

    @Override
    public long getId2() {
        return id;
    }

    @Override
    public boolean getFreeToDownload() {
        return freeToDownload;
    }

    @Override
    public boolean getFreeToListen() {
        return freeToListen;
    }

    @Override
    public boolean getIsSamplePlaying() {
        return isSamplePlaying;
    }

    @Override
    public boolean getIsAlbumBought() {
        return isAlbumBought;
    }

    @Override
    public boolean getBought() {
        return bought;
    }

    @Override
    public String getName2() {
        return name;
    }

    @Override
    public String getSuid2() {
        return suid;
    }

    @Override
    public String getArtistName2() {
        return artistName;
    }

    @Override
    public String getUrl2() {
        return url;
    }

    @Override
    public String getImageUrl2() {
        return imageUrl;
    }

    @Override
    public String getImageBgUrl2() {
        return imageBgUrl;
    }

    @Override
    public int getAlbumID() {
        return albumID;
    }

    @Override
    public String getAlbumName2() {
        return albumName;
    }

    @Override
    public int getDuration2() {
        return duration;
    }

    @Override
    public String getDurationFormatted2() {
        return durationFormatted;
    }

    @Override
    public String getPath2() {
        return path;
    }

    @Override
    public int getPlayMode2() {
        return playMode;
    }

    @Override
    public String getDownloadPath2() {
        return downloadPath;
    }

    @Override
    public int getAlbumPrice2() {
        return albumPrice;
    }

    @Override
    public int getPrice2() {
        return price;
    }

    @Override
    public int getGenreID() {
        return genreID;
    }

    @Override
    public String getGenreName() {
        return genreName;
    }

    @Override
    public int getPublisherID() {
        return publisherID;
    }

    @Override
    public String getPublisherName() {
        return publisherName;
    }

    @Override
    public String getArtistsInfo2() {
        return artists_info;
    }

    @Override
    public int getBitRate2() {
        return bitRate;
    }

    @Override
    public String getTrackModel2() {
        return trackModel;
    }

    @Override
    public String getShareLink2() {
        return share_link;
    }

    @Override
    public String getPublisherSluggedNameEn2() {
        return publisher_slugged_name_en;
    }

    @Override
    public String getAlbumSUID() {
        return albumSUID;
    }

    @Override
    public String getGenreSUID() {
        return genreSUID;
    }

    @Override
    public String getGenreSlug2() {
        return genreSlug;
    }

    @Override
    public String getSongOwner2() {
        return songOwner;
    }

    public Song() {
    }

    /**
     * This constructor takes artist and publisher data from PublisherModel and takes suid from the
     * TrackModel. The Genre parameter named genreSlug supplies only genreID and genreName, while
     * the separate genreSlugVal string fills the genreSlug field.
     */
    public Song(long id, boolean freeToDownload, boolean freeToListen, boolean isSamplePlaying, String name, String artistName,
                String url, String imageUrl, String imageBgUrl, int albumID, String albumName, int duration,
                String durationFormatted, String path, PlayMode playMode, String downloadPath, boolean isAlbumBought,
                int albumPrice, int price, Genre genreSlug, PublisherModel publisherModel,
                ArtistInfo[] artistsInfo, int bitRate, boolean bought, TrackModel trackModel, String shareLink,
                String albumSuid, String genreSuid, String genreSlugVal) {
        setId(id);
        setFreeToDownload(freeToDownload);
        setFreeToListen(freeToListen);
        setIsSamplePlaying(isSamplePlaying);
        setName(name);
        setArtistName(artistName);
        setUrl(url);
        setImageUrl(imageUrl);
        setImageBgUrl(imageBgUrl);
        setAlbumID(albumID);
        setAlbumName(albumName);
        setDuration(duration);
        setDurationFormatted(durationFormatted);
        setPath(path);
        // The play mode must be non-null, because ordinal() is called on it directly; this holds
        // in all three constructors.
        setPlayMode(playMode.ordinal());
        setDownloadPath(downloadPath);
        setIsAlbumBought(isAlbumBought);
        setAlbumPrice(albumPrice);
        setPrice(price);
        // For example, with genreSlug null the record gets genreID -1 and genreName "". With a
        // Genre whose id is 7, it gets 7 and that genre's name.
        setGenreID( genreSlug == null ? -1 : genreSlug.getId());
        setGenreName( genreSlug == null ? "" : genreSlug.getName());
        setPublisherID( publisherModel == null ? -1 : publisherModel.getId());
        setPublisherName( publisherModel == null ? "" : publisherModel.getName());
        // Each call builds a new Gson instance. A null artistsInfo becomes "null", and
        // getArtistsInfo later decodes that back to null.
        setArtistsInfo(new Gson().toJson(artistsInfo));
        setBitRate(bitRate);
        setBought(bought);
        setTrackModel(new Gson().toJson(trackModel));
        setShareLink(shareLink);
        // Without a PublisherModel the slug is "", as with publisherName above.
        setPublisherSluggedNameEn(publisherModel == null ? "" : publisherModel.getSlugged_name_en());
        // This must run after setTrackModel(...) has read trackModel; a null trackModel fails on the
        // serialization line first only if Gson itself rejects it, otherwise here.
        setSuid(trackModel.getSuid());
        setAlbumSUID(albumSuid);
        setGenreSUID(genreSuid);
        setGenreSlug(genreSlugVal);
    }

    /**
     * The second constructor takes suid directly instead of reading it from trackModel. It takes
     * the artist name from MainArtist.getNameFa and the publisher name from Publisher.getNameFa,
     * and the publisher slug is passed in as it is.
     */
    public Song(String suid, long id, boolean freeToDownload, boolean freeToListen, boolean isSamplePlaying, String name, MainArtist mainArtist, String url, String imageUrl, String imageBgUrl, int albumID, String albumName, int duration, String durationFormatted, String path, PlayMode playMode, String downloadPath, boolean isAlbumBought, int albumPrice, int price, Genre genreSlug, Publisher publisher, String publisherNameEn,
                ArtistInfo[] artistsInfo, int bitRate, boolean bought, TrackModel trackModel, String shareLink,
                String albumSuid, String genreSuid, String genreSlugVal) {
        setSuid(suid);
        setId(id);
        setFreeToDownload(freeToDownload);
        setFreeToListen(freeToListen);
        setIsSamplePlaying(isSamplePlaying);
        setName(name);
        // A null mainArtist stores "" rather than null, so artist name reads never return null
        // from this path.
        setArtistName( mainArtist == null ? "" : mainArtist.getNameFa());
        setUrl(url);
        setImageUrl(imageUrl);
        setImageBgUrl(imageBgUrl);
        setAlbumID(albumID);
        setAlbumName(albumName);
        setDuration(duration);
        setDurationFormatted(durationFormatted);
        setPath(path);
        setPlayMode(playMode.ordinal());
        setDownloadPath(downloadPath);
        setIsAlbumBought(isAlbumBought);
        setAlbumPrice(albumPrice);
        setPrice(price);
        setGenreID( genreSlug == null ? -1 : genreSlug.getId());
        setGenreName( genreSlug == null ? "" : genreSlug.getName());
        setPublisherID(publisher == null ? -1 : publisher.getId());
        setPublisherName( publisher == null ? "" : publisher.getNameFa());
        setArtistsInfo(new Gson().toJson(artistsInfo));
        setBitRate(bitRate);
        setBought(bought);
        setTrackModel(new Gson().toJson(trackModel));
        setShareLink(shareLink);
        // The slug is stored exactly as passed, with no "" fallback, so a null argument stays null
        // here.
        setPublisherSluggedNameEn(publisherNameEn);
        setAlbumSUID(albumSuid);
        setGenreSUID(genreSuid);
        setGenreSlug(genreSlugVal);
    }

    /**
     * The third constructor sets songOwner. It never sets artistName, genreID, genreName,
     * publisherID or publisherName, so these keep the Java defaults: null for the strings and 0
     * for the ints.
     */
    public Song(String songOwner, String suid, long id, boolean freeToDownload, boolean freeToListen, boolean isSamplePlaying, String name,
                String url, String imageUrl, String imageBgUrl, int albumID, String albumName, int duration,
                String durationFormatted, String path, PlayMode playMode, String downloadPath, boolean isAlbumBought,
                int albumPrice, int price, String publisherNameEn,
                ArtistInfo[] artistsInfo, int bitRate, boolean bought, TrackModel trackModel, String shareLink,
                String albumSuid, String genreSuid, String genreSlugVal) {
        setSongOwner(songOwner);
        setSuid(suid);
        setId(id);
        setFreeToDownload(freeToDownload);
        setFreeToListen(freeToListen);
        setIsSamplePlaying(isSamplePlaying);
        setName(name);
        setUrl(url);
        setImageUrl(imageUrl);
        setImageBgUrl(imageBgUrl);
        setAlbumID(albumID);
        setAlbumName(albumName);
        setDuration(duration);
        setDurationFormatted(durationFormatted);
        setPath(path);
        setPlayMode(playMode.ordinal());
        setDownloadPath(downloadPath);
        setIsAlbumBought(isAlbumBought);
        setAlbumPrice(albumPrice);
        setPrice(price);
        setArtistsInfo(new Gson().toJson(artistsInfo));
        setBitRate(bitRate);
        setBought(bought);
        setTrackModel(new Gson().toJson(trackModel));
        setShareLink(shareLink);
        setPublisherSluggedNameEn(publisherNameEn);
        setAlbumSUID(albumSuid);
        setGenreSUID(genreSuid);
        setGenreSlug(genreSlugVal);
    }

    @Override
    public void setAlbumID(int albumID) {
        this.albumID = albumID;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    public void submitPlayMode(PlayMode playMode){
         // The Job holds this Song and the new mode, and the field changes only when the
         // repository runs the job through applyPlayMode. Until then getPlayMode still returns the
         // old value.
         SongRepository.getInstance().runInTransaction(SetPlayModeJob.create(this,playMode));
    }

    public void submitPath(String path){
        // This queues the path the same way, so the path field changes only when SetPathJob runs.
        SongRepository.getInstance().runInTransaction(SetPathJob.create(this,path));
    }

    public void submitBought(boolean bought){
        // This queues the bought flag the same way, through SetBoughtJob and applyBought.
        SongRepository.getInstance().runInTransaction(SetBoughtJob.create(this,bought));
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Despite the parameter name, the value is stored as compoundId, and this method does not go
     * through a Job.
     */
    public void updateCompoundId(String path){
        setCompoundId(path);
    }

    @Override
    public void setFreeToDownload(boolean freeToDownload) {
        this.freeToDownload = freeToDownload;
    }

    public boolean isSamplePlaying() {
        return getIsSamplePlaying();
    }

    public long getId() {
        return getId2();
    }

    @Override
    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void setCompoundId(String compoundId) {
        this.compoundId = compoundId;
    }

    @Override
    public void setFreeToListen(boolean freeToListen) {
        this.freeToListen = freeToListen;
    }

    /**
     * The class declares Cloneable, which Object's clone requires before it will copy instead of
     * throwing CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getDuration() {
        return getDuration2();
    }

    @Override
    public void setAlbumPrice(int albumPrice) {
        this.albumPrice = albumPrice;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setIsSamplePlaying(boolean isSamplePlaying) {
        this.isSamplePlaying = isSamplePlaying;
    }

    /**
     * The stored ordinal indexes PlayMode.values(): a stored 2 gives the third constant. A number
     * at or beyond the constant count throws ArrayIndexOutOfBoundsException.
     */
    public PlayMode getPlayMode() {
        return PlayMode.values()[getPlayMode2()];
    }

    @Override
    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public void setSuid(String suid) {
        this.suid = suid;
    }

    @Override
    public void setIsAlbumBought(boolean isAlbumBought) {
        this.isAlbumBought = isAlbumBought;
    }

    public String getDurationFormatted() {
        return getDurationFormatted2();
    }

    @Override
    public void setGenreID(int genreID) {
        this.genreID = genreID;
    }

    @Override
    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    @Override
    public void setBought(boolean bought) {
        this.bought = bought;
    }

    public String getAlbumName() {
        return getAlbumName2();
    }

    @Override
    public void setPublisherID(int publisherID) {
        this.publisherID = publisherID;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    public String getArtistName() {
        return getArtistName2();
    }

    @Override
    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return getImageUrl2();
    }

    @Override
    public void setImageBgUrl(String imageBgUrl) {
        this.imageBgUrl = imageBgUrl;
    }

    public String getName() {
        return getName2();
    }

    @Override
    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getUrl() {
        return getUrl2();
    }

    @Override
    public void setDurationFormatted(String durationFormatted) {
        this.durationFormatted = durationFormatted;
    }

    public String getPath() {
        return getPath2();
    }

    @Override
    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public boolean isFreeToDownload() {
        return getFreeToDownload();
    }

    @Override
    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public boolean isFreeToListen() {
        return getFreeToListen();
    }

    public String getDownloadPath() {
        return getDownloadPath2();
    }

    @Override
    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public int getAlbumId() {
        return getAlbumID();
    }

    @Override
    public void setArtistsInfo(String artists_info) {
        this.artists_info = artists_info;
    }

    public int getPrice() {
        return getPrice2();
    }

    @Override
    public void setTrackModel(String trackModel) {
        this.trackModel = trackModel;
    }

    public String getImageBgUrl() {
        return getImageBgUrl2();
    }

    @Override
    public void setShareLink(String share_link) {
        this.share_link = share_link;
    }

    @Override
    public void setPublisherSluggedNameEn(String publisher_slugged_name_en) {
        this.publisher_slugged_name_en = publisher_slugged_name_en;
    }

    public boolean isAlbumBought() {
        return getIsAlbumBought();
    }

    public int getAlbumPrice() {
        return getAlbumPrice2();
    }

    @Override
    public void setAlbumSUID(String albumSUID) {
        this.albumSUID = albumSUID;
    }

    @Override
    public String toString() {

        // The text is this record's fields as Gson JSON, with artists and track model as nested
        // strings, rather than a short label.
        return new Gson().toJson(this);
    }

    @Override
    public void setGenreSUID(String genreSUID) {
        this.genreSUID = genreSUID;
    }

    public ArtistInfo[] getArtistsInfo() {
        // Each call decodes a new array from the stored JSON, so changing the returned array does
        // not change the record; stored "null" yields null.
        return new Gson().fromJson(getArtistsInfo2(),ArtistInfo[].class);
    }

    public int getBitRate() {
        return getBitRate2();
    }

    @Override
    public void setGenreSlug(String genreSlug) {
        this.genreSlug = genreSlug;
    }

    @Override
    public void setSongOwner(String songOwner) {
        this.songOwner = songOwner;
    }

    public boolean isBought() {
        return getBought();
    }

    public TrackModel getTrackModel() {
        // This decodes a new TrackModel each time; any change to it must be written back through
        // setTrackModel as JSON to persist.
        return new Gson().fromJson(getTrackModel2(),TrackModel.class);
    }

    public String getShareLink() {
        return getShareLink2();
    }

    public String getPublisherSluggedNameEn() {
        return getPublisherSluggedNameEn2();
    }
}

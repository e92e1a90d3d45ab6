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
import io.realm.r;

import java.io.File;
import java.io.Serializable;

import unnamed.SongRepository;

/**
 * Realm entity for one track. Artist and track-model objects are kept as Gson JSON strings in
 * plain string fields, and their getters parse them again on every call.
 */
public class Song extends RealmObject implements r , Serializable, Cloneable {

    long id;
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
     * Holds the PlayMode ordinal, so reordering, inserting or removing PlayMode constants changes
     * the meaning of values already stored.
     */
    private int playMode;
    private String downloadPath;
    boolean isAlbumBought;
    private int albumPrice;
    private int price;
    private int genreID;
    private String genreName;
    private int publisherID;
    private String publisherName;
    /**
     * JSON array of ArtistInfo written with Gson. getArtistsInfo reads it back.
     */
    private String artists_info;
    /**
     * JSON of a TrackModel written with Gson. getTrackModel reads it back.
     */
    private String trackModel;
    private String share_link;
    private String publisher_slugged_name_en;
    private String albumSUID;
    private String genreSUID;
    private String genreSlug;
    private String songOwner;
    private int bitRate;
    boolean bought;

    public String getSuid() {
        return N();
    }
    public String getAlbumSuid() {
        return ak();
    }
    public String getGenreSuid() {
        return al();
    }
    public String getGenreSlug() {
        return am();
    }
    public String getSongOwner() {
        return an();
    }

    /**
     * Writes the field directly. submitPlayMode sends this through
     * SongRepository.runInTransaction, because Realm lets managed objects change only inside a
     * write transaction. submitPath and submitBought do the same for assignPath and applyBought.
     */
    void applyPlayMode(PlayMode playMode) {
        c(playMode.ordinal());
    }

    void applyBought(boolean bought) {
        f(bought);
    }

    final void assignPath(String path){
        l(path);
    }

    /**
     * Any exception while resolving or checking the file path is printed and reported as not
     * downloaded, so this method never throws.
     */
    public boolean isDownloaded() {
        boolean result = false;

        try {
            File file = new File(AppManager.getSongFilePath(this));
            result = file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public String F() {
        return compoundId;
    }

    @Override
    public long G() {
        return id;
    }

    @Override
    public boolean H() {
        return freeToDownload;
    }

    @Override
    public boolean I() {
        return freeToListen;
    }

    @Override
    public boolean J() {
        return isSamplePlaying;
    }

    @Override
    public boolean K() {
        return isAlbumBought;
    }

    @Override
    public boolean L() {
        return bought;
    }

    @Override
    public String M() {
        return name;
    }

    @Override
    public String N() {
        return suid;
    }

    @Override
    public String O() {
        return artistName;
    }

    @Override
    public String P() {
        return url;
    }

    @Override
    public String Q() {
        return imageUrl;
    }

    @Override
    public String R() {
        return imageBgUrl;
    }

    @Override
    public int S() {
        return albumID;
    }

    @Override
    public String T() {
        return albumName;
    }

    @Override
    public int U() {
        return duration;
    }

    @Override
    public String V() {
        return durationFormatted;
    }

    @Override
    public String W() {
        return path;
    }

    @Override
    public int X() {
        return playMode;
    }

    @Override
    public String Y() {
        return downloadPath;
    }

    @Override
    public int Z() {
        return albumPrice;
    }

    @Override
    public int aa() {
        return price;
    }

    @Override
    public int ab() {
        return genreID;
    }

    @Override
    public String ac() {
        return genreName;
    }

    @Override
    public int ad() {
        return publisherID;
    }

    @Override
    public String ae() {
        return publisherName;
    }

    @Override
    public String af() {
        return artists_info;
    }

    @Override
    public int ag() {
        return bitRate;
    }

    @Override
    public String ah() {
        return trackModel;
    }

    @Override
    public String ai() {
        return share_link;
    }

    @Override
    public String aj() {
        return publisher_slugged_name_en;
    }

    @Override
    public String ak() {
        return albumSUID;
    }

    @Override
    public String al() {
        return genreSUID;
    }

    @Override
    public String am() {
        return genreSlug;
    }

    @Override
    public String an() {
        return songOwner;
    }

    public Song() {
    }

    /**
     * Null genre or publisher stores -1 as the id and "" as the name. There is no suid parameter:
     * suid is taken from trackModel, so trackModel must be non-null. playMode must also be
     * non-null because its ordinal is stored. compoundId is not set by any constructor.
     */
    public Song(long id, boolean freeToDownload, boolean freeToListen, boolean isSamplePlaying, String name, String artistName,
                String url, String imageUrl, String imageBgUrl, int albumID, String albumName, int duration,
                String durationFormatted, String path, PlayMode playMode, String downloadPath, boolean isAlbumBought,
                int albumPrice, int price, Genre genreSlug, PublisherModel publisherModel,
                ArtistInfo[] artistsInfo, int bitRate, boolean bought, TrackModel trackModel, String shareLink,
                String albumSuid, String genreSuid, String genreSlugVal) {
        // The one-letter setters are overloaded by argument type, so d(isSamplePlaying) sets the
        // flag and d(name) sets the name. Changing a parameter's type silently sends the value to
        // a different field.
        a(id);
        b(freeToDownload);
        c(freeToListen);
        d(isSamplePlaying);
        d(name);
        f(artistName);
        g(url);
        h(imageUrl);
        i(imageBgUrl);
        a(albumID);
        j(albumName);
        b(duration);
        k(durationFormatted);
        l(path);
        c(playMode.ordinal());
        m(downloadPath);
        e(isAlbumBought);
        d(albumPrice);
        e(price);
        // Both the genre id and the genre name come from this Genre argument, despite its name.
        f( genreSlug == null ? -1 : genreSlug.getId());
        n( genreSlug == null ? "" : genreSlug.getName());
        g( publisherModel == null ? -1 : publisherModel.getId());
        o( publisherModel == null ? "" : publisherModel.getName());
        // Gson writes a null array as the string "null", which getArtistsInfo turns back into
        // null.
        p(new Gson().toJson(artistsInfo));
        h(bitRate);
        f(bought);
        q(new Gson().toJson(trackModel));
        r(shareLink);
        s(publisherModel == null ? "" : publisherModel.getSlugged_name_en());
        // This must run after q(...) has read trackModel; a null trackModel fails on the
        // serialization line first only if Gson itself rejects it, otherwise here.
        e(trackModel.getSuid());
        t(albumSuid);
        u(genreSuid);
        v(genreSlugVal);
    }

    /**
     * The artist name and publisher name come from the Fa names. A null mainArtist or publisher
     * gives "" for the name and -1 for the publisher id. The English publisher slug is stored
     * exactly as passed.
     */
    public Song(String suid, long id, boolean freeToDownload, boolean freeToListen, boolean isSamplePlaying, String name, MainArtist mainArtist, String url, String imageUrl, String imageBgUrl, int albumID, String albumName, int duration, String durationFormatted, String path, PlayMode playMode, String downloadPath, boolean isAlbumBought, int albumPrice, int price, Genre genreSlug, Publisher publisher, String publisherNameEn,
                ArtistInfo[] artistsInfo, int bitRate, boolean bought, TrackModel trackModel, String shareLink,
                String albumSuid, String genreSuid, String genreSlugVal) {
        e(suid);
        a(id);
        b(freeToDownload);
        c(freeToListen);
        d(isSamplePlaying);
        d(name);
        f( mainArtist == null ? "" : mainArtist.getNameFa());
        g(url);
        h(imageUrl);
        i(imageBgUrl);
        a(albumID);
        j(albumName);
        b(duration);
        k(durationFormatted);
        l(path);
        c(playMode.ordinal());
        m(downloadPath);
        e(isAlbumBought);
        d(albumPrice);
        e(price);
        f( genreSlug == null ? -1 : genreSlug.getId());
        n( genreSlug == null ? "" : genreSlug.getName());
        g(publisher == null ? -1 : publisher.getId());
        o( publisher == null ? "" : publisher.getNameFa());
        p(new Gson().toJson(artistsInfo));
        h(bitRate);
        f(bought);
        q(new Gson().toJson(trackModel));
        r(shareLink);
        s(publisherNameEn);
        t(albumSuid);
        u(genreSuid);
        v(genreSlugVal);
    }

    /**
     * This constructor never sets artistName or the genre and publisher ids and names, so the ids
     * stay 0 (not -1 as in the other constructors) and the names stay null. Only this constructor
     * sets songOwner.
     */
    public Song(String songOwner, String suid, long id, boolean freeToDownload, boolean freeToListen, boolean isSamplePlaying, String name,
                String url, String imageUrl, String imageBgUrl, int albumID, String albumName, int duration,
                String durationFormatted, String path, PlayMode playMode, String downloadPath, boolean isAlbumBought,
                int albumPrice, int price, String publisherNameEn,
                ArtistInfo[] artistsInfo, int bitRate, boolean bought, TrackModel trackModel, String shareLink,
                String albumSuid, String genreSuid, String genreSlugVal) {
        w(songOwner);
        e(suid);
        a(id);
        b(freeToDownload);
        c(freeToListen);
        d(isSamplePlaying);
        d(name);
        g(url);
        h(imageUrl);
        i(imageBgUrl);
        a(albumID);
        j(albumName);
        b(duration);
        k(durationFormatted);
        l(path);
        c(playMode.ordinal());
        m(downloadPath);
        e(isAlbumBought);
        d(albumPrice);
        e(price);
        p(new Gson().toJson(artistsInfo));
        h(bitRate);
        f(bought);
        q(new Gson().toJson(trackModel));
        r(shareLink);
        s(publisherNameEn);
        t(albumSuid);
        u(genreSuid);
        v(genreSlugVal);
    }

    @Override
    public void a(int albumID) {
        this.albumID = albumID;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    /**
     * Builds a job and runs it inside a repository transaction instead of writing the field
     * directly.
     */
    public void submitPlayMode(PlayMode playMode){
         SongRepository.getInstance().runInTransaction(SetPlayModeJob.create(this,playMode));
    }

    public void submitPath(String path){
        SongRepository.getInstance().runInTransaction(SetPathJob.create(this,path));
    }

    public void submitBought(boolean bought){
        SongRepository.getInstance().runInTransaction(SetBoughtJob.create(this,bought));
    }

    @Override
    public void b(int duration) {
        this.duration = duration;
    }

    /**
     * Stores the argument as compoundId. The path field is not changed.
     */
    public void updateCompoundId(String path){
        setCompoundId(path);
    }

    @Override
    public void b(boolean freeToDownload) {
        this.freeToDownload = freeToDownload;
    }

    public boolean isSamplePlaying() {
        return J();
    }

    public long getId() {
        return G();
    }

    @Override
    public void c(int playMode) {
        this.playMode = playMode;
    }

    public void setCompoundId(String compoundId) {
        this.compoundId = compoundId;
    }

    @Override
    public void c(boolean freeToListen) {
        this.freeToListen = freeToListen;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getDuration() {
        return U();
    }

    @Override
    public void d(int albumPrice) {
        this.albumPrice = albumPrice;
    }

    @Override
    public void d(String name) {
        this.name = name;
    }

    @Override
    public void d(boolean isSamplePlaying) {
        this.isSamplePlaying = isSamplePlaying;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when the stored ordinal is outside PlayMode.values().
     */
    public PlayMode getPlayMode() {
        return PlayMode.values()[X()];
    }

    @Override
    public void e(int price) {
        this.price = price;
    }

    @Override
    public void e(String suid) {
        this.suid = suid;
    }

    @Override
    public void e(boolean isAlbumBought) {
        this.isAlbumBought = isAlbumBought;
    }

    public String getDurationFormatted() {
        return V();
    }

    @Override
    public void f(int genreID) {
        this.genreID = genreID;
    }

    @Override
    public void f(String artistName) {
        this.artistName = artistName;
    }

    @Override
    public void f(boolean bought) {
        this.bought = bought;
    }

    public String getAlbumName() {
        return T();
    }

    @Override
    public void g(int publisherID) {
        this.publisherID = publisherID;
    }

    @Override
    public void g(String url) {
        this.url = url;
    }

    public String getArtistName() {
        return O();
    }

    @Override
    public void h(int bitRate) {
        this.bitRate = bitRate;
    }

    @Override
    public void h(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return Q();
    }

    @Override
    public void i(String imageBgUrl) {
        this.imageBgUrl = imageBgUrl;
    }

    public String getName() {
        return M();
    }

    @Override
    public void j(String albumName) {
        this.albumName = albumName;
    }

    public String getUrl() {
        return P();
    }

    @Override
    public void k(String durationFormatted) {
        this.durationFormatted = durationFormatted;
    }

    public String getPath() {
        return W();
    }

    @Override
    public void l(String path) {
        this.path = path;
    }

    @Override
    public void m(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public boolean isFreeToDownload() {
        return H();
    }

    @Override
    public void n(String genreName) {
        this.genreName = genreName;
    }

    public boolean isFreeToListen() {
        return I();
    }

    public String getDownloadPath() {
        return Y();
    }

    @Override
    public void o(String publisherName) {
        this.publisherName = publisherName;
    }

    public int getAlbumId() {
        return S();
    }

    @Override
    public void p(String artists_info) {
        this.artists_info = artists_info;
    }

    public int getPrice() {
        return aa();
    }

    @Override
    public void q(String trackModel) {
        this.trackModel = trackModel;
    }

    public String getImageBgUrl() {
        return R();
    }

    @Override
    public void r(String share_link) {
        this.share_link = share_link;
    }

    @Override
    public void s(String publisher_slugged_name_en) {
        this.publisher_slugged_name_en = publisher_slugged_name_en;
    }

    public boolean isAlbumBought() {
        return K();
    }

    public int getAlbumPrice() {
        return Z();
    }

    @Override
    public void t(String albumSUID) {
        this.albumSUID = albumSUID;
    }

    @Override
    public String toString() {

        // Serializes every field with Gson. The stored JSON strings appear as escaped text inside
        // the output.
        return new Gson().toJson(this);
    }

    @Override
    public void u(String genreSUID) {
        this.genreSUID = genreSUID;
    }

    public ArtistInfo[] getArtistsInfo() {
        // Parses a new array on each call. A null or "null" field gives null.
        return new Gson().fromJson(af(),ArtistInfo[].class);
    }

    public int getBitRate() {
        return ag();
    }

    @Override
    public void v(String genreSlug) {
        this.genreSlug = genreSlug;
    }

    @Override
    public void w(String songOwner) {
        this.songOwner = songOwner;
    }

    public boolean isBought() {
        return L();
    }

    public TrackModel getTrackModel() {
        // Parses a new TrackModel on each call. A null or "null" field gives null.
        return new Gson().fromJson(ah(),TrackModel.class);
    }

    public String getShareLink() {
        return ai();
    }

    public String getPublisherSluggedNameEn() {
        return aj();
    }
}

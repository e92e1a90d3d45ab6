package com.dorrovik.ritmo.common.model.entity;

import io.realm.RealmObject;

/**
 * Realm record holding a smaller set of song fields: ids, names, URLs, paths and duration.
 */
public class SongRecord extends RealmObject implements io.realm.b{

    long id;

    boolean freeToDownload;

    private String compoundId;

    private int albumId;

    private String artistName;

    private String publisherName;

    private int genreId;

    private int publisherId;

    private String imageUrl;

    private String url;

    private String path;

    private int duration;

    private String downloadPath;

    /**
     * Returns the id field through f().
     */
    public long getIdValue() {
        return f();
    }

    /**
     * Returns compoundId through h().
     */
    public String getCompoundIdValue() {
        return h();
    }

    public String getPublisherNameValue() {
        return k();
    }

    public int getDurationValue() {
        return q();
    }

    public String getDownloadPathValue() {
        return r();
    }

    /**
     * The setters are overloaded by argument type: a(int) sets albumId, a(String) sets compoundId
     * and a(boolean) sets freeToDownload. Changing a value's type changes which field it lands in.
     */
    @Override
    public void a(int albumId) {
        this.albumId = albumId;
    }

    @Override
    public void a(String compoundId) {
        this.compoundId = compoundId;
    }

    @Override
    public void a(boolean freeToDownload) {
        this.freeToDownload = freeToDownload;
    }

    @Override
    public void b(int genreId) {
        this.genreId = genreId;
    }

    @Override
    public void b(String artistName) {
        this.artistName = artistName;
    }

    @Override
    public void c(int publisherId) {
        this.publisherId = publisherId;
    }

    @Override
    public void c(String publisherName) {
        this.publisherName = publisherName;
    }

    @Override
    public void d(int duration) {
        this.duration = duration;
    }

    @Override
    public void d(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void e(String url) {
        this.url = url;
    }

    @Override
    public long f() {
        return id;
    }

    @Override
    public void f(String path) {
        this.path = path;
    }

    @Override
    public void g(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    @Override
    public boolean g() {
        return freeToDownload;
    }

    @Override
    public String h() {
        return compoundId;
    }

    @Override
    public int i() {
        return albumId;
    }

    @Override
    public String j() {
        return artistName;
    }

    @Override
    public String k() {
        return publisherName;
    }

    @Override
    public int l() {
        return genreId;
    }

    @Override
    public int m() {
        return publisherId;
    }

    @Override
    public String n() {
        return imageUrl;
    }

    @Override
    public String o() {
        return url;
    }

    @Override
    public String p() {
        return path;
    }

    @Override
    public int q() {
        return duration;
    }

    @Override
    public String r() {
        return downloadPath;
    }
}

/*
 * Album summary built by copying fields from the tracks-package AlbumInfo, with getters and
 * setters for the copied values.
 */
package com.dorrovik.ritmo_core.model.albums;

public class AlbumInfo {

    private String album_name;
    private int album_id;
    private int album_price;
    private boolean album_is_bought;
    private int album_price_physical;
    private String slugged_name_en;
    private String suid;

    /**
     * This is the only constructor; a null argument throws NullPointerException at the first
     * getter call.
     */
    public AlbumInfo(com.dorrovik.ritmo_core.model.tracks
                                 .AlbumInfo albumInfo) {
        this.album_name = albumInfo.getAlbumName();
        this.album_id = albumInfo.getAlbumId();
        this.album_price = albumInfo.getAlbumPrice();
        this.album_is_bought = albumInfo.isAlbumIsBought();
        this.album_price_physical = albumInfo.getAlbumPricePhysical();
        // The source's slug becomes slugged_name_en, which has no setter, so it keeps the value
        // copied here.
        this.slugged_name_en = albumInfo.getSlug();
    }

    public int getAlbum_id() {
        return album_id;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public int getAlbum_price() {
        return album_price;
    }

    public int getAlbum_price_physical() {
        return album_price_physical;
    }

    public String getSlugged_name_en() {
        return slugged_name_en;
    }

    /**
     * suid is never assigned in this class, so instances built by the constructor return null.
     */
    public String getSuid() {
        return suid;
    }

    public boolean isAlbum_is_bought() {
        return album_is_bought;
    }

    /**
     * Setters cover the copied fields except the slug.
     */
    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_is_bought(boolean album_is_bought) {
        this.album_is_bought = album_is_bought;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public void setAlbum_price(int album_price) {
        this.album_price = album_price;
    }

    public void setAlbum_price_physical(int album_price_physical) {
        this.album_price_physical = album_price_physical;
    }
}

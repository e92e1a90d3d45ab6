/*
 * Gson-mapped album details: id, name, digital and physical prices, a bought flag and slug
 * strings. Each annotated field reads from the snake_case JSON key named in its @SerializedName.
 * getSlug falls back to the English slugged name when no slug was supplied.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * model class of album info
 */
public class AlbumInfo {
    @SerializedName("album_id")
    @Expose
    private int albumId;
    @SerializedName("album_is_bought")
    @Expose
    private boolean albumIsBought;
    @SerializedName("album_name")
    @Expose
    private String albumName;
    /**
     * Prices are ints that stay 0 when the key is absent, so 0 cannot be told apart from a missing
     * price.
     */
    @SerializedName("album_price")
    @Expose
    private int albumPrice;
    @SerializedName("album_price_physical")
    @Expose
    private int albumPricePhysical;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("slugged_name_en")
    @Expose
    private String sluggedNameEn;
    @SerializedName("slugged_name_fa")
    @Expose
    private String sluggedNameFa;
    private String suid;

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public int getAlbumPrice() {
        return albumPrice;
    }

    public int getAlbumPricePhysical() {
        return albumPricePhysical;
    }

    /**
     * Returns slug when it is not null, even if it is empty. For a null slug it returns
     * sluggedNameEn, which may itself be null. For example, a null slug with slugged_name_en "x-y"
     * gives "x-y".
     */
    public String getSlug() {
        return slug != null ? slug : getSluggedNameEn();
    }

    public String getSluggedNameEn() {
        return sluggedNameEn;
    }

    public String getSluggedNameFa() {
        return sluggedNameFa;
    }

    public String getSuid() {
        return suid;
    }

    public boolean isAlbumIsBought() {
        return albumIsBought;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setAlbumIsBought(boolean albumIsBought) {
        this.albumIsBought = albumIsBought;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumPrice(int albumPrice) {
        this.albumPrice = albumPrice;
    }

    public void setAlbumPricePhysical(int albumPricePhysical) {
        this.albumPricePhysical = albumPricePhysical;
    }

    public void setSluggedNameEn(String sluggedNameEn) {
        this.sluggedNameEn = sluggedNameEn;
    }

    public void setSluggedNameFa(String sluggedNameFa) {
        this.sluggedNameFa = sluggedNameFa;
    }
}

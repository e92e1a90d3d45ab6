/*
 * Album record with names in two languages, pricing, media paths, links to artist, genre and
 * publisher, and like and dislike counts. Most members read or write one field. The derived
 * members pick a display name and an artist id with fallbacks, and toString renders the whole
 * object, nested objects included, as JSON through Gson.
 */
package com.dorrovik.ritmo_core.model.albums;

import com.google.gson.Gson;

public class AlbumModel {

    private String description;
    private String name_en;
    private String name_fa;
    private String slugged_name_en;
    private String slugged_name_fa;
    /**
     * While unset, price and the two counts stay at Java's default of 0.
     */
    private int price;
    private int id;
    private String share_link;
    private boolean downloadable;
    /**
     * thumbnail_list and the image paths are stored as given; nothing here builds or checks them.
     */
    private ThumbnailList thumbnail_list;
    private String download_path;
    private String image_path_absolute;
    private String image_path_absolute_blur;
    /**
     * is_bought is independent of price; nothing here ties the two together.
     */
    private boolean is_bought;
    private Genre genre;
    private PublishTime publish_time;
    /**
     * artists_info is consulted only by getArtistIdFromArray, and only when main_artist is null.
     */
    private ArtistInfoElement[] artists_info;
    private Publisher publisher;
    private String license_number;
    private String national_library_number;
    private ArtistInfoElement main_artist;
    private String suid;
    private int like_count;
    private int dislike_count;
    private boolean user_activity;
    /**
     * This flag is separate from downloadable; no member of this class relates the two.
     */
    private boolean is_download_permitted;

    /**
     * Yields the first artist's id as a decimal string, or "0" when the array is null or empty;
     * later entries are ignored. With ids 42 and 7 it returns "42".
     */
    private String getArtistIdFromArray() {

        return getArtists_info() != null ?
                getArtists_info().length > 0 ?
                        "" + getArtists_info()[0].getId() :
                            "0" : "0";
    }

    public ArtistInfoElement[] getArtists_info() {
        return artists_info;
    }

    public void setArtists_info(ArtistInfoElement[] artists_info) {
        this.artists_info = artists_info;
    }

    public boolean getUser_activity() {
        return user_activity;
    }

    public void setUser_activity(boolean user_activity) {
        this.user_activity = user_activity;
    }

    public void setDownload_path(String download_path) {
        this.download_path = download_path;
    }

    public String getDownload_path() {
        return download_path;
    }

    public String getLicense_number() {
        return license_number;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    /**
     * main_artist may be null; getMainArtistId handles that case.
     */
    public ArtistInfoElement getMain_artist() {
        return main_artist;
    }

    public void setMain_artist(ArtistInfoElement main_artist) {
        this.main_artist = main_artist;
    }

    /**
     * Prefers main_artist's id and falls back to the array. With main_artist null and an empty
     * array the result is "0". A main_artist whose id is unset also gives "0", and the array is
     * then not consulted.
     */
    public String getMainArtistId() {

        return getMain_artist() != null ?
                "" + getMain_artist().getId() :
                    getArtistIdFromArray();
    }

    public int getDislike_count() {
        return dislike_count;
    }

    public void setDislike_count(int dislike_count) {
        this.dislike_count = dislike_count;
    }

    public PublishTime getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(PublishTime publish_time) {
        this.publish_time = publish_time;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setSlugged_name_fa(String slugged_name_fa) {
        this.slugged_name_fa = slugged_name_fa;
    }

    public String getName_fa() {
        return name_fa;
    }

    public String getSlugged_name_fa() {
        return slugged_name_fa;
    }

    public void setIs_bought(boolean is_bought) {
        this.is_bought = is_bought;
    }

    public boolean getIs_bought() {
        return is_bought;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public void setIs_download_permitted(boolean is_download_permitted) {
        this.is_download_permitted = is_download_permitted;
    }

    /**
     * Named after the field, unlike the get-prefixed boolean getters such as getIs_bought and
     * getDownloadable.
     */
    public boolean is_download_permitted() {
        return is_download_permitted;
    }

    public void setNational_library_number(String national_library_number) {
        this.national_library_number = national_library_number;
    }

    public String getNational_library_number() {
        return national_library_number;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setGenre(Genre genre) {
        this.genre = genre;
    }

    public Genre getGenre() {
        return genre;
    }

    public boolean getDownloadable() {
        return downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Returns name_fa if it is non-null and non-empty, else name_en under the same test, else the
     * empty string, so it never returns null. With name_fa "" and name_en "Echo" it returns
     * "Echo". A name_fa made only of spaces is returned as it is.
     */
    public String getName() {

        return getName_fa() != null && !getName_fa().equals("") ?
                getName_fa() :
                    getName_en() != null && !getName_en().equals("") ?
                            getName_en() : "";

    }

    public String getSlugged_name_en() {
        return slugged_name_en;
    }

    public void setSlugged_name_en(String slugged_name_en) {
        this.slugged_name_en = slugged_name_en;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public String getImage_path_absolute() {
        return image_path_absolute;
    }

    public void setImage_path_absolute(String image_path_absolute) {
        this.image_path_absolute = image_path_absolute;
    }

    public String getImage_path_absolute_blur() {
        return image_path_absolute_blur;
    }

    public void setImage_path_absolute_blur(String image_path_absolute_blur) {
        this.image_path_absolute_blur = image_path_absolute_blur;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public String toString() {

        // Builds a new Gson on each call and serializes every field, nested objects included, so
        // the JSON keys match the field names; under Gson's defaults, null fields are left out.
        return new Gson().toJson(this);
    }
}

/*
 * Holds the data of one track: names, price and free-window values, stream and download paths,
 * duration, size and counts, plus nested artist, album, publisher, genre and thumbnail objects. A
 * TrackModel is either built empty and filled through setters, or built from a TracksResult, whose
 * values the second constructor copies one by one and wraps into this package's model types.
 * Derived getters such as getName, getArtistName, getImagePath and getGenre_slug choose between
 * fields and fall back to empty strings where a source value is missing. toString renders the
 * whole object, nested models included, as Gson JSON keyed by the snake_case field names.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.Gson;
import com.dorrovik.ritmo_core.model.albums.AlbumInfo;
import com.dorrovik.ritmo_core.model.albums.PublishTime;
import com.dorrovik.ritmo_core.model.albums.ThumbnailList;
import com.dorrovik.ritmo_core.model.artist.ArtistInfo;
import com.dorrovik.ritmo_core.model.publisher.PublisherModel;

import java.util.List;

public class TrackModel {

    /**
     * These two start as empty strings; every other reference field starts null until a
     * constructor or setter assigns it.
     */
    private String create_date="";
    private String share_link="";
    private int id;
    private String name_fa;
    private String name_en;
    private int track_number;
    private String rbt_code;

    private PublishTime publish_time;
    private boolean free_to_listen;
    private boolean free_to_download;
    private int free_from;
    private  int free_to;
    private  int price;
    private  String description;
    private  int like_count;

    private  int dislike_count;
    private String lyric;
    private String rtmp_base;
    private String rtmp_path;
    private String rtsp_path;
    private String hls_path;
    private String download_path;
    private String image_path_absolute;
    private int file_duration;
    private String file_duration_formatted;
    private double file_size_MB;
    private ArtistInfo[] artists_info;
    private ArtistInfo main_artist;
    private AlbumInfo album_info;
    private ThumbnailList thumbnail_list;
    private boolean user_activity;
    private boolean is_bought;
    private boolean downloadable;
    private PublisherModel publisher;

    private String file_checksum;
    private  String slugged_name_fa;
    private  String slugged_name_en;
    private String  license_number;
    private  String national_library_number;
    private  String image_path_absolute_blur;
    private String suid;
    private Genre genre;
    private  int track_bitrate;
    private int file_duration_real;
    /**
     * When non-null, this value overrides the genre's own slug in getGenre_slug.
     */
    private String genre_slug;

    /**
     * The TracksResult constructor does not fill this; it changes only through
     * setIs_sample_playing.
     */
    private boolean is_sample_playing;
    /**
     * Not taken from TracksResult; it is returned by getPublisher_slug and changes only through
     * setPublisher_slug.
     */
    private String publisher_slug;

    /**
     * Leaves every field at its Java default apart from the two empty-string initializers, so
     * values arrive only through setters.
     */
    public TrackModel(){

    }

    /**
     * Scalar values are copied straight from the source, while nested values go through
     * constructors of the model types. A null artist list makes makeArtistInfoArray throw a
     * NullPointerException.
     */
    public TrackModel(TracksResult mModel) {
        this.id = mModel.getId();
        this.name_fa = mModel.getNameFa();
        this.name_en = mModel.getNameEn();
        this.track_number = mModel.getTrackNumber();
        this.rbt_code = mModel.getRbtCode();
        this.publish_time = new PublishTime(mModel.getPublishTime());
        this.free_to_listen = mModel.isFreeToListen();
        this.free_to_download = mModel.isFreeToDownload();
        this.free_from = mModel.getFreeFrom();
        this.free_to = mModel.getFreeTo();
        this.price = mModel.getPrice();
        this.description = mModel.getDescription();
        this.like_count = mModel.getLikeCount();
        this.dislike_count = mModel.getDislikeCount();
        this.lyric = mModel.getLyric();
        this.rtmp_base = mModel.getRtmpBase();
        this.rtmp_path = mModel.getRtmpPath();
        this.rtsp_path = mModel.getRtspPath();
        this.hls_path = mModel.getHlsPath();
        this.download_path = mModel.getDownloadPath();
        this.image_path_absolute = mModel.getImagePathAbsolute();
        this.file_duration = mModel.getFileDuration();
        this.file_duration_formatted = mModel.getFileDurationFormatted();
        this.file_size_MB = mModel.getFileSizeMB();
        // Artist order is kept: the entry at list index 0 becomes artists_info[0], and so on.
        this.artists_info = makeArtistInfoArray(mModel.getArtistsInfo());
        this.main_artist = new ArtistInfo(mModel.getMainArtist() );
        this.album_info = new AlbumInfo(mModel.getAlbumInfo());
        // The ThumbnailList is assigned as the same reference, not wrapped, so this model and the
        // source share that instance.
        this.thumbnail_list = mModel.getThumbnailList();
        this.user_activity = mModel.isUserActivity();
        this.is_bought = mModel.isIsBought();
        this.downloadable = mModel.isDownloadable();
        this.publisher =new PublisherModel( mModel.getPublisher() );
        if (getPublisher_slug() != null) {
            this.publisher.setSlugged_name_en(getPublisher_slug());
        }
        this.slugged_name_fa = mModel.getSluggedNameFa();
        this.slugged_name_en = mModel.getSluggedNameEn();
        // License and national library numbers are not read from the source; they are set to empty
        // strings.
        this.license_number = "";
        this.national_library_number = "";
        this.image_path_absolute_blur = mModel.getImagePathAbsoluteBlur();
        this.share_link = mModel.getShareLink();
        // genre must be assigned before the next line. When genre_slug is null, getGenre_slug
        // falls back to getGenre().getSlug(), so the genre's slug is written back unchanged; an
        // earlier call would dereference a null genre.
        this.genre = new Genre( mModel.getGenre() );
        this.genre.setSlug(getGenre_slug());
        this.track_bitrate = mModel.getTrackBitrate();

    }

    /**
     * Allocates an array of exactly the list's size and wraps each entry at the same index. An
     * empty list gives a zero-length array, and a list of three artists gives result[0..2] in list
     * order.
     */
    private static ArtistInfo[] makeArtistInfoArray(List<ArtistsInfo> artistsInfo) {
        ArtistInfo[] result  = new ArtistInfo[artistsInfo.size()];
        for (int x= 0; x < artistsInfo.size(); x++){
            result[x] = new ArtistInfo(  artistsInfo.get(x) );
        }
        return result;
    }

    /**
     * Returns "" when no album info is set; otherwise it returns the album's own name.
     */
    public String getAlbumName() {
        return getAlbum_info() != null ? getAlbum_info().getAlbum_name() : "";
    }

    public AlbumInfo getAlbum_info() {
        return album_info;
    }

    /**
     * The name always comes from main_artist; the artists array only decides whether a name is
     * returned. With two artists, it returns main_artist.getName(); with a null or zero-length
     * array, it returns "". A non-empty array therefore requires main_artist to be set.
     */
    public String getArtistName() {
        return getArtists_info() != null ? getArtists_info().length > 0 ? getMain_artist().getName() : "" : "";
    }

    public ArtistInfo[] getArtists_info() {
        return artists_info;
    }

    public String getDescription() {
        return description;
    }

    public int getDislike_count() {
        return dislike_count;
    }

    public String getDownload_path() {
        return download_path;
    }

    public int getFile_duration() {
        return file_duration;
    }

    public String getFile_duration_formatted() {
        return file_duration_formatted;
    }

    public double getFile_size_MB() {
        return file_size_MB;
    }

    public int getFree_from() {
        return free_from;
    }

    public int getFree_to() {
        return free_to;
    }

    public Genre getGenre() {
        return genre;
    }

    /**
     * An explicitly set genre_slug wins. Otherwise the slug is read from genre, which must then be
     * non-null or a NullPointerException follows.
     */
    public String getGenre_slug() {

        return genre_slug == null ? getGenre().getSlug() : genre_slug;
    }

    /**
     * Returns "" when no genre is set, so callers need no null check on the genre.
     */
    public String getGenre_suid() {
        return getGenre() == null ? "" : getGenre().getSuid();
    }

    public String getHls_path() {
        return hls_path;
    }

    public int getId() {
        return id;
    }

    /**
     * Picks the largest picture on hand: x_500's path when that thumbnail exists, else x_200's,
     * else image_path_absolute. For example, a list with only x_200 returns x_200's path, and a
     * null list returns image_path_absolute. An existing thumbnail object wins even if its path is
     * null, so the result can be null.
     */
    public String getImagePath() {
        String result;

        if (getThumbnail_list() != null) {
            if (getThumbnail_list().getX_500() != null) {
                result = getThumbnail_list().getX_500().getImage_path_absolute();
            } else {
                if (getThumbnail_list().getX_200() != null) {
                    result = getThumbnail_list().getX_200().getImage_path_absolute();
                } else {
                    result = getImage_path_absolute();
                }
            }
        } else {
            result = getImage_path_absolute();
        }

        return result;
    }

    /**
     * Maps a null blur path to "" and returns any other value as stored.
     */
    public String getImagePathBlur() {
        return getImage_path_absolute_blur() == null ? "" : getImage_path_absolute_blur();
    }

    public String getImage_path_absolute() {
        return image_path_absolute;
    }

    public String getImage_path_absolute_blur() {
        return image_path_absolute_blur;
    }

    public String getLicense_number() {
        return license_number;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getLyric() {
        return lyric;
    }

    public ArtistInfo getMain_artist() {
        return main_artist;
    }

    /**
     * Prefers the fa name, then the en name, treating null and "" alike as missing. For example,
     * name_fa "" and name_en "Song" returns "Song"; both missing returns "".
     */
    public String getName() {
        if (getName_fa() != null && !getName_fa().equals("")) {
            return getName_fa();
        }
        if (getName_en() != null && !getName_en().equals("")) {
            return getName_en();
        }
        return "";
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_fa() {
        return name_fa;
    }

    public String getNational_library_number() {
        return national_library_number;
    }

    public int getPrice() {
        return price;
    }

    public PublishTime getPublish_time() {
        return publish_time;
    }

    public PublisherModel getPublisher() {
        return publisher;
    }

    public String getPublisher_slug() {
        return publisher_slug;
    }

    public String getRbt_code() {
        return rbt_code;
    }

    public String getRtmp_base() {
        return rtmp_base;
    }

    public String getRtmp_path() {
        return rtmp_path;
    }

    public String getRtsp_path() {
        return rtsp_path;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getSlugged_name_en() {
        return slugged_name_en;
    }

    public String getSlugged_name_fa() {
        return slugged_name_fa;
    }

    public String getSuid() {
        return suid;
    }

    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }

    public int getTrack_bitrate() {
        return track_bitrate;
    }

    public int getTrack_number() {
        return track_number;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public boolean isFree_to_download() {
        return free_to_download;
    }

    public boolean isFree_to_listen() {
        return free_to_listen;
    }

    public boolean isUser_activity() {
        return user_activity;
    }

    public boolean is_bought() {
        return is_bought;
    }

    public boolean is_sample_playing() {
        return is_sample_playing;
    }

    public void setAlbum_info(AlbumInfo album_info) {
        this.album_info = album_info;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through
     * getArtists_info and getArtistName.
     */
    public void setArtists_info(ArtistInfo[] artists_info) {
        this.artists_info = artists_info;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDislike_count(int dislike_count) {
        this.dislike_count = dislike_count;
    }

    public void setDownload_path(String download_path) {
        this.download_path = download_path;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setFile_duration(int file_duration) {
        this.file_duration = file_duration;
    }

    public void setFile_duration_formatted(String file_duration_formatted) {
        this.file_duration_formatted = file_duration_formatted;
    }

    public void setFile_size_MB(double file_size_MB) {
        this.file_size_MB = file_size_MB;
    }

    public void setFree_from(int free_from) {
        this.free_from = free_from;
    }

    public void setFree_to(int free_to) {
        this.free_to = free_to;
    }

    public void setFree_to_download(boolean free_to_download) {
        this.free_to_download = free_to_download;
    }

    public void setFree_to_listen(boolean free_to_listen) {
        this.free_to_listen = free_to_listen;
    }

    public void setGenre(Genre genre) {
        this.genre = genre;
    }

    /**
     * From then on, this value takes precedence over the genre's slug in getGenre_slug; the Genre
     * object itself is not changed.
     */
    public void setGenre_slug(String genre_slug) {
        this.genre_slug = genre_slug;
    }

    public void setHls_path(String hls_path) {
        this.hls_path = hls_path;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_path_absolute(String image_path_absolute) {
        this.image_path_absolute = image_path_absolute;
    }

    public void setImage_path_absolute_blur(String image_path_absolute_blur) {
        this.image_path_absolute_blur = image_path_absolute_blur;
    }

    public void setIs_bought(boolean is_bought) {
        this.is_bought = is_bought;
    }

    public void setIs_sample_playing(boolean is_sample_playing) {
        this.is_sample_playing = is_sample_playing;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public void setMain_artist(ArtistInfo main_artist) {
        this.main_artist = main_artist;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setNational_library_number(String national_library_number) {
        this.national_library_number = national_library_number;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPublish_time(PublishTime publish_time) {
        this.publish_time = publish_time;
    }

    public void setPublisher(PublisherModel publisher) {
        this.publisher = publisher;
    }

    /**
     * Only getPublisher_slug sees the new value; the publisher object built by the constructor is
     * not updated.
     */
    public void setPublisher_slug(String publisher_slug) {
        this.publisher_slug = publisher_slug;
    }

    public void setRbt_code(String rbt_code) {
        this.rbt_code = rbt_code;
    }

    public void setRtmp_base(String rtmp_base) {
        this.rtmp_base = rtmp_base;
    }

    public void setRtmp_path(String rtmp_path) {
        this.rtmp_path = rtmp_path;
    }

    public void setRtsp_path(String rtsp_path) {
        this.rtsp_path = rtsp_path;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public void setSlugged_name_en(String slugged_name_en) {
        this.slugged_name_en = slugged_name_en;
    }

    public void setSlugged_name_fa(String slugged_name_fa) {
        this.slugged_name_fa = slugged_name_fa;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public void setTrack_bitrate(int track_bitrate) {
        this.track_bitrate = track_bitrate;
    }

    public void setTrack_number(int track_number) {
        this.track_number = track_number;
    }

    public void setUser_activity(boolean user_activity) {
        this.user_activity = user_activity;
    }

    /**
     * Builds a new Gson on each call and serializes every field, nested models included, using the
     * field names as JSON keys. With this default Gson, fields holding null are left out of the
     * output.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

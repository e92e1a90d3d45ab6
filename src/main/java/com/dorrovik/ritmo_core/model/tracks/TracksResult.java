/*
 * Maps one track record from JSON through Gson, binding each annotated field to the snake_case key
 * named in its @SerializedName, with plain getters and setters over the stored values. A few
 * getters derive their result instead: the two image-path getters fall back to entries of
 * thumbnail_list, the genre and publisher slug getters fall back to the nested Genre and Publisher
 * objects, and getGenre_suid reads only from Genre. Gson reads and writes the fields themselves,
 * not the getters, so these fallbacks apply only to code that calls the getters and never change
 * what is stored or serialized.
 */
package com.dorrovik.ritmo_core.model.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorrovik.ritmo_core.model.albums.ThumbnailList;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses, so field initializers such as
 * the empty artists list run before the JSON values are applied.
 */
public class TracksResult {
    @SerializedName("album_info")
    @Expose
    private AlbumInfo albumInfo;
    /**
     * Starts as an empty list so a record without the artists_info key gives an empty list rather
     * than null; setArtistsInfo stores whatever list it is given, including null, without copying
     * it.
     */
    @SerializedName("artists_info")
    @Expose
    private List<ArtistsInfo> artistsInfo = new ArrayList<ArtistsInfo>();
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Primitive counters and flags like this one read as 0 or false when the key is missing from
     * the JSON, so a missing value looks the same as a real zero or false.
     */
    @SerializedName("dislike_count")
    @Expose
    private int dislikeCount;
    @SerializedName("download_path")
    @Expose
    private String downloadPath;
    @SerializedName("downloadable")
    @Expose
    private boolean downloadable;
    @SerializedName("file_checksum")
    @Expose
    private String fileChecksum;
    @SerializedName("file_duration")
    @Expose
    private int fileDuration;
    @SerializedName("file_duration_formatted")
    @Expose
    private String fileDurationFormatted;
    @SerializedName("file_duration_real")
    @Expose
    private int fileDurationReal;
    /**
     * Gson matches the key case-sensitively, so the JSON must keep the upper-case suffix of
     * file_size_MB for this field to be filled.
     */
    @SerializedName("file_size_MB")
    @Expose
    private double fileSizeMB;
    @SerializedName("free_from")
    @Expose
    private int freeFrom;
    @SerializedName("free_to")
    @Expose
    private int freeTo;
    @SerializedName("free_to_download")
    @Expose
    private boolean freeToDownload;
    @SerializedName("free_to_listen")
    @Expose
    private boolean freeToListen;
    @SerializedName("genre")
    @Expose
    private Genre genre;
    @SerializedName("hls_path")
    @Expose
    private String hlsPath;
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * No getter returns this raw value, so once thumbnail_list is set, a caller of
     * getImagePathAbsolute cannot tell whether this field was null, empty or filled; the blur
     * field below behaves the same way.
     */
    @SerializedName("image_path_absolute")
    @Expose
    private String imagePathAbsolute;
    @SerializedName("image_path_absolute_blur")
    @Expose
    private String imagePathAbsoluteBlur;
    @SerializedName("is_bought")
    @Expose
    private boolean isBought;
    @SerializedName("is_download_permitted")
    @Expose
    private boolean isDownloadPermitted;
    @SerializedName("is_sample_playing")
    @Expose
    private boolean isSamplePlaying;
    @SerializedName("like_count")
    @Expose
    private int likeCount;
    @SerializedName("lyric")
    @Expose
    private String lyric;
    @SerializedName("main_artist")
    @Expose
    private MainArtist mainArtist;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    @SerializedName("name_fa")
    @Expose
    private String nameFa;
    @SerializedName("price")
    @Expose
    private int price;
    @SerializedName("publish_time")
    @Expose
    private PublishTime publishTime;
    @SerializedName("publisher")
    @Expose
    private Publisher publisher;
    @SerializedName("rbt_code")
    @Expose
    private String rbtCode;
    @SerializedName("rtmp_base")
    @Expose
    private String rtmpBase;
    @SerializedName("rtmp_path")
    @Expose
    private String rtmpPath;
    @SerializedName("rtsp_path")
    @Expose
    private String rtspPath;
    @SerializedName("share_link")
    @Expose
    private String shareLink;
    @SerializedName("slugged_name_en")
    @Expose
    private String sluggedNameEn;
    @SerializedName("slugged_name_fa")
    @Expose
    private String sluggedNameFa;
    @SerializedName("suid")
    @Expose
    private String suid;
    @SerializedName("track_bitrate")
    @Expose
    private int trackBitrate;
    @SerializedName("track_number")
    @Expose
    private int trackNumber;
    @SerializedName("user_activity")
    @Expose
    private boolean userActivity;
    private ThumbnailList thumbnail_list;
    @SerializedName("publisher_slug")
    @Expose
    private String publisher_slug;
    @SerializedName("genre_slug")
    @Expose
    private String genre_slug;

    public AlbumInfo getAlbumInfo() {
        return albumInfo;
    }

    public void setAlbumInfo(AlbumInfo albumInfo) {
        this.albumInfo = albumInfo;
    }

    public List<ArtistsInfo> getArtistsInfo() {
        return artistsInfo;
    }

    public void setArtistsInfo(List<ArtistsInfo> artistsInfo) {
        this.artistsInfo = artistsInfo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(int dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public String getFileChecksum() {
        return fileChecksum;
    }

    public void setFileChecksum(String fileChecksum) {
        this.fileChecksum = fileChecksum;
    }

    public int getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(int fileDuration) {
        this.fileDuration = fileDuration;
    }

    public String getFileDurationFormatted() {
        return fileDurationFormatted;
    }

    public void setFileDurationFormatted(String fileDurationFormatted) {
        this.fileDurationFormatted = fileDurationFormatted;
    }

    public int getFileDurationReal() {
        return fileDurationReal;
    }

    public void setFileDurationReal(int fileDurationReal) {
        this.fileDurationReal = fileDurationReal;
    }

    public double getFileSizeMB() {
        return fileSizeMB;
    }

    public void setFileSizeMB(double fileSizeMB) {
        this.fileSizeMB = fileSizeMB;
    }

    public int getFreeFrom() {
        return freeFrom;
    }

    public void setFreeFrom(int freeFrom) {
        this.freeFrom = freeFrom;
    }

    public int getFreeTo() {
        return freeTo;
    }

    public void setFreeTo(int freeTo) {
        this.freeTo = freeTo;
    }

    public boolean isFreeToDownload() {
        return freeToDownload;
    }

    public void setFreeToDownload(boolean freeToDownload) {
        this.freeToDownload = freeToDownload;
    }

    public boolean isFreeToListen() {
        return freeToListen;
    }

    public void setFreeToListen(boolean freeToListen) {
        this.freeToListen = freeToListen;
    }

    public Genre getGenre() {
        return genre;
    }

    public void setGenre(Genre genre) {
        this.genre = genre;
    }

    /**
     * Returns the stored slug whenever it is non-null, even if it is empty; only a null slug falls
     * back to getGenre().getSlug(). That fallback dereferences genre directly, so genre must be
     * non-null whenever genre_slug is null or the call throws NullPointerException, unlike
     * getGenre_suid, which checks genre for null.
     */
    public String getGenre_slug() {
        return genre_slug == null ? getGenre().getSlug() : genre_slug;
    }

    public void setGenre_slug(String genre_slug) {
        this.genre_slug = genre_slug;
    }

    public String getHlsPath() {
        return hlsPath;
    }

    public void setHlsPath(String hlsPath) {
        this.hlsPath = hlsPath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Picks the first usable value in order: the stored path if non-null and non-empty, else
     * getImage_path_absolute() of thumbnail_list.getX_200() when both thumbnail_list and that
     * entry are non-null, else the empty string. For example, a stored empty string with
     * thumbnail_list null gives "", while a stored null with a filled getX_200() entry gives that
     * entry's path.
     */
    public String getImagePathAbsolute() {
        return imagePathAbsolute != null && !imagePathAbsolute.isEmpty() ? imagePathAbsolute : thumbnail_list != null && thumbnail_list.getX_200() != null ? thumbnail_list.getX_200().getImage_path_absolute() : "";
    }

    public void setImagePathAbsolute(String imagePathAbsolute) {
        this.imagePathAbsolute = imagePathAbsolute;
    }

    /**
     * Same three-step order as getImagePathAbsolute, but the fallback reads getBlur_x_500() of
     * thumbnail_list, so a list whose getX_200() entry is set but whose getBlur_x_500() entry is
     * null still gives "" here.
     */
    public String getImagePathAbsoluteBlur() {
        return imagePathAbsoluteBlur != null && !imagePathAbsoluteBlur.isEmpty() ? imagePathAbsoluteBlur : thumbnail_list != null && thumbnail_list.getBlur_x_500() != null ? thumbnail_list.getBlur_x_500().getImage_path_absolute() : "";
    }

    public void setImagePathAbsoluteBlur(String imagePathAbsoluteBlur) {
        this.imagePathAbsoluteBlur = imagePathAbsoluteBlur;
    }

    public boolean isIsBought() {
        return isBought;
    }

    public void setIsBought(boolean isBought) {
        this.isBought = isBought;
    }

    public boolean isIsDownloadPermitted() {
        return isDownloadPermitted;
    }

    public void setIsDownloadPermitted(boolean isDownloadPermitted) {
        this.isDownloadPermitted = isDownloadPermitted;
    }

    public boolean isIsSamplePlaying() {
        return isSamplePlaying;
    }

    public void setIsSamplePlaying(boolean isSamplePlaying) {
        this.isSamplePlaying = isSamplePlaying;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public MainArtist getMainArtist() {
        return mainArtist;
    }

    public void setMainArtist(MainArtist mainArtist) {
        this.mainArtist = mainArtist;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameFa() {
        return nameFa;
    }

    public void setNameFa(String nameFa) {
        this.nameFa = nameFa;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public PublishTime getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(PublishTime publishTime) {
        this.publishTime = publishTime;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    /**
     * Like getGenre_slug, returns a non-null stored slug as is, even when empty, and otherwise
     * takes getPublisher().getSluggedNameEn(), so publisher must be non-null when publisher_slug
     * is null or the call throws NullPointerException.
     */
    public String getPublisher_slug() {
        return publisher_slug == null ? getPublisher().getSluggedNameEn() : publisher_slug;
    }

    public void setPublisher_slug(String publisher_slug) {
        this.publisher_slug = publisher_slug;
    }

    public String getRbtCode() {
        return rbtCode;
    }

    public void setRbtCode(String rbtCode) {
        this.rbtCode = rbtCode;
    }

    public String getRtmpBase() {
        return rtmpBase;
    }

    public void setRtmpBase(String rtmpBase) {
        this.rtmpBase = rtmpBase;
    }

    public String getRtmpPath() {
        return rtmpPath;
    }

    public void setRtmpPath(String rtmpPath) {
        this.rtmpPath = rtmpPath;
    }

    public String getRtspPath() {
        return rtspPath;
    }

    public void setRtspPath(String rtspPath) {
        this.rtspPath = rtspPath;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getSluggedNameEn() {
        return sluggedNameEn;
    }

    public void setSluggedNameEn(String sluggedNameEn) {
        this.sluggedNameEn = sluggedNameEn;
    }

    public String getSluggedNameFa() {
        return sluggedNameFa;
    }

    public void setSluggedNameFa(String sluggedNameFa) {
        this.sluggedNameFa = sluggedNameFa;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public int getTrackBitrate() {
        return trackBitrate;
    }

    public void setTrackBitrate(int trackBitrate) {
        this.trackBitrate = trackBitrate;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public boolean isUserActivity() {
        return userActivity;
    }

    public void setUserActivity(boolean userActivity) {
        this.userActivity = userActivity;
    }

    /**
     * This pair and getThumbnail_list/setThumbnail_list below read and write the same
     * thumbnail_list field, so a value set through either pair is seen by both getters and by the
     * image-path fallbacks.
     */
    public ThumbnailList getThumbnailList() {
        return thumbnail_list;
    }

    public void setThumbnailList(ThumbnailList thumbnailList) {
        this.thumbnail_list = thumbnailList;
    }

    /**
     * Has no backing field: it returns "" when genre is null and otherwise whatever
     * getGenre().getSuid() returns. Gson never writes this value, since only fields are
     * serialized.
     */
    public String getGenre_suid() {
        return getGenre() == null ? "" : getGenre().getSuid();
    }

    /**
     * Returns the same object reference as getThumbnailList, not a copy, so changes made to the
     * returned ThumbnailList show through both getters and the image-path fallbacks.
     */
    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }
}

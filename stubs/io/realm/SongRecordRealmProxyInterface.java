// Stand-in for Realm (io.realm), which cannot run here: SongRecordRealmProxyInterface, the accessor
// interface that Realm's annotation processor would generate for SongRecord (common/model/entity/SongRecord.java),
// which the entity implements. It declares the 25 accessors the entity marks @Override.
package io.realm;

public interface SongRecordRealmProxyInterface {
    void setAlbumId(int albumId);
    void setCompoundId(String compoundId);
    void setFreeToDownload(boolean freeToDownload);
    void setGenreId(int genreId);
    void setArtistName(String artistName);
    void setPublisherId(int publisherId);
    void setPublisherName(String publisherName);
    void setDuration(int duration);
    void setImageUrl(String imageUrl);
    void setUrl(String url);
    long getId();
    void setPath(String path);
    void setDownloadPath(String downloadPath);
    boolean getFreeToDownload();
    String getCompoundId();
    int getAlbumId();
    String getArtistName();
    String getPublisherName();
    int getGenreId();
    int getPublisherId();
    String getImageUrl();
    String getUrl();
    String getPath();
    int getDuration();
    String getDownloadPath();
}

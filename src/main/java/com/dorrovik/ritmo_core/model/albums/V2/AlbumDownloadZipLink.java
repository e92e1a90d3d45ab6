/*
 * Holds a download URL together with a validity period and a checksum, all kept as strings.
 * Nothing here parses or checks valid_seconds, so a caller that needs a number must convert it and
 * handle a non-numeric value.
 */
package com.dorrovik.ritmo_core.model.albums.V2;

public class AlbumDownloadZipLink
{
    String download_url;
    String valid_seconds;
    String track_checksum;

    public AlbumDownloadZipLink(String download_url, String valid_seconds, String track_checksum)
    {
        this.download_url = download_url;
        this.valid_seconds = valid_seconds;
        this.track_checksum = track_checksum;
    }

    public String getDownload_url()
    {
        return download_url;
    }

    public String getTrack_checksum()
    {
        return track_checksum;
    }

    public String getValid_seconds()
    {
        return valid_seconds;
    }

    public void setDownload_url(String download_url)
    {
        this.download_url = download_url;
    }

    public void setTrack_checksum(String track_checksum)
    {
        this.track_checksum = track_checksum;
    }

    public void setValid_seconds(String valid_seconds)
    {
        this.valid_seconds = valid_seconds;
    }
}

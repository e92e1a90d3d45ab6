/*
 * Full artist profile that groups albums, appearances, popular tracks and similar artists with the
 * artist's own names, counts, links and thumbnails. Only getName computes anything; every other
 * member stores or returns a value as given. The array and object fields stay null until set, so
 * callers must check them before use.
 */
package com.dorrovik.ritmo_core.model.artist;

import com.dorrovik.ritmo_core.model.albums.AlbumModel;
import com.dorrovik.ritmo_core.model.albums.ThumbnailList;
import com.dorrovik.ritmo_core.model.tracks.TrackModel;

public class ArtistInformation
{
    /**
     * The four array fields are returned and stored as the same references, not copies, so edits
     * to an array through a getter show up here.
     */
    private AlbumModel[] albums;
    private AppearanceIn[] appearance_in;
    private String biography;
    /**
     * Both counts default to 0 when no setter runs, so an unset count reads the same as a real
     * zero.
     */
    private int dislike_count;
    private int id;
    private String image_path_absolute;
    private int like_count;
    private String name_en;
    private String name_fa;
    private TrackModel[] popular_tracks;
    private String share_link;
    private SimilarArtist[] similar_artists;
    private String slugged_name_en;
    private String slugged_name_fa;
    /**
     * Null until set; getBiggestImagePath and getSmallestImagePath can only be called on it after
     * a null check.
     */
    private ThumbnailList thumbnail_list;

    public AlbumModel[] getAlbums()
    {
        return albums;
    }

    public AppearanceIn[] getAppearance_in()
    {
        return appearance_in;
    }

    public String getBiography()
    {
        return biography;
    }

    public int getDislike_count()
    {
        return dislike_count;
    }

    public int getId()
    {
        return id;
    }

    public String getImage_path_absolute()
    {
        return image_path_absolute;
    }

    public int getLike_count()
    {
        return like_count;
    }

    /**
     * Starts from "" and replaces it only when a usable name exists. If name_fa is null or empty,
     * name_en is taken when it is non-empty; otherwise name_fa is used. For example, name_fa null
     * and name_en "Sam" give "Sam", and name_fa "X" wins over any name_en. The result is never
     * null, matching the other name pickers.
     */
    public String getName()
    {
        String name = "";
        if (name_fa == null || name_fa.equals(""))
        {
            if (name_en != null && !name_en.equals(""))
                name = name_en;
        }
        else
            name = name_fa;

        return name;
    }

    public String getName_en()
    {
        return name_en;
    }

    public String getName_fa()
    {
        return name_fa;
    }

    /**
     * Returns the stored array as is, possibly null or empty; there is no fallback to an empty
     * array.
     */
    public TrackModel[] getPopular_tracks()
    {
        return popular_tracks;
    }

    public String getShare_link()
    {
        return share_link;
    }

    public SimilarArtist[] getSimilar_artists()
    {
        return similar_artists;
    }

    public String getSlugged_name_en()
    {
        return slugged_name_en;
    }

    public String getSlugged_name_fa()
    {
        return slugged_name_fa;
    }

    public ThumbnailList getThumbnail_list()
    {
        return thumbnail_list;
    }

    public void setAlbums(AlbumModel[] albums)
    {
        this.albums = albums;
    }

    public void setAppearance_in(AppearanceIn[] appearance_in)
    {
        this.appearance_in = appearance_in;
    }

    public void setBiography(String biography)
    {
        this.biography = biography;
    }

    public void setDislike_count(int dislike_count)
    {
        this.dislike_count = dislike_count;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setImage_path_absolute(String image_path_absolute)
    {
        this.image_path_absolute = image_path_absolute;
    }

    public void setLike_count(int like_count)
    {
        this.like_count = like_count;
    }

    public void setName_en(String name_en)
    {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa)
    {
        this.name_fa = name_fa;
    }

    public void setPopular_tracks(TrackModel[] popular_tracks)
    {
        this.popular_tracks = popular_tracks;
    }

    public void setShare_link(String share_link)
    {
        this.share_link = share_link;
    }

    public void setSimilar_artists(SimilarArtist[] similar_artists)
    {
        this.similar_artists = similar_artists;
    }

    public void setSlugged_name_en(String slugged_name_en)
    {
        this.slugged_name_en = slugged_name_en;
    }

    public void setSlugged_name_fa(String slugged_name_fa)
    {
        this.slugged_name_fa = slugged_name_fa;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list)
    {
        this.thumbnail_list = thumbnail_list;
    }
}

package com.dorrovik.ritmo_core.model.artist;

import com.dorrovik.ritmo_core.model.albums.ThumbnailList;

/**
 * Describes one album appearance for an artist: album id and name, the artist's role, names,
 * slugs, image paths and an optional thumbnail list. getName picks a display name from the two
 * language variants; the other members only store and return values.
 */
public class AppearanceIn
{
    /**
     * Primitive ids default to 0 when no setter has run.
     */
    private int album_id;
    private String album_name;
    private int id;
    private String image_path_absolute;
    private String image_path_absolute_blur;
    private String name_en;
    private String name_fa;
    private String role;
    private String slugged_name_en;
    private String slugged_name_fa;
    /**
     * May be null; callers must check before calling its path pickers.
     */
    private ThumbnailList thumbnail_list;

    public int getAlbum_id()
    {
        return album_id;
    }

    public String getAlbum_name()
    {
        return album_name;
    }

    public int getId()
    {
        return id;
    }

    public String getImage_path_absolute()
    {
        return image_path_absolute;
    }

    public String getImage_path_absolute_blur()
    {
        return image_path_absolute_blur;
    }

    /**
     * Returns name_fa when it is non-null and non-empty, otherwise name_en under the same test,
     * otherwise "". For example, name_fa "" and name_en "Sam" give "Sam", and both null give "".
     * The result is never null.
     */
    public String getName()
    {
        if (getName_fa() != null && !getName_fa().equals(""))
            return getName_fa();
        else if (getName_en() != null && !getName_en().equals(""))
            return getName_en();
        else
            return "";
    }

    public String getName_en()
    {
        return name_en;
    }

    public String getName_fa()
    {
        return name_fa;
    }

    public String getRole()
    {
        return role;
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

    public void setAlbum_id(int album_id)
    {
        this.album_id = album_id;
    }

    public void setAlbum_name(String album_name)
    {
        this.album_name = album_name;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setImage_path_absolute(String image_path_absolute)
    {
        this.image_path_absolute = image_path_absolute;
    }

    public void setImage_path_absolute_blur(String image_path_absolute_blur)
    {
        this.image_path_absolute_blur = image_path_absolute_blur;
    }

    public void setName_en(String name_en)
    {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa)
    {
        this.name_fa = name_fa;
    }

    public void setRole(String role)
    {
        this.role = role;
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

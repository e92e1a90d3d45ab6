/*
 * Artist summary that can be built from either of two track-side artist types, or filled through
 * setters, and rendered as JSON by toString. The two constructors copy different subsets of
 * fields, so what is populated depends on which one made the object.
 */
package com.dorrovik.ritmo_core.model.artist;

import com.google.gson.Gson;
import com.dorrovik.ritmo_core.model.tracks.ArtistsInfo;
import com.dorrovik.ritmo_core.model.tracks.MainArtist;

public class ArtistInfo
{
    private int id;
    private String name_fa;
    private String name_en;
    private String image_path;
    private String biography;
    private String type;
    private String slugged_name_en;
    private String slugged_name_fa;

    /**
     * Dereferences artistInfo at once, so the argument must be non-null. Copies id, both names,
     * type and both slugs; image_path and biography have no source here and start as "".
     */
    public ArtistInfo(ArtistsInfo artistInfo)
    {
        this.id                 = artistInfo.getId();
        this.name_fa            = artistInfo.getNameFa();
        this.name_en            = artistInfo.getNameEn();
        this.image_path         = "";
        this.biography          = "";
        this.type               = artistInfo.getType();
        this.slugged_name_en    = artistInfo.getSluggedNameEn();
        this.slugged_name_fa    = artistInfo.getSluggedNameFa();
    }

    /**
     * Starts every string at "" and id at 0, so a null mainArtist yields an all-empty object
     * instead of failing. Only name_fa, type and slugged_name_en are copied; name_en and
     * slugged_name_fa stay "". A getter that returns null puts null into the field, which getName
     * tolerates.
     */
    public ArtistInfo(MainArtist mainArtist)
    {
        this.id                 = 0;
        this.name_fa            = "";
        this.name_en            = "";
        this.image_path         = "";
        this.biography          = "";
        this.type               = "";
        this.slugged_name_en    = "";
        this.slugged_name_fa    = "";
        if (mainArtist != null)
        {
            this.name_fa = mainArtist.getNameFa();
            this.type = mainArtist.getType();
            this.slugged_name_en = mainArtist.getSluggedNameEn();
        }
    }

    public String getBiography()
    {
        return biography;
    }

    public int getId()
    {
        return id;
    }

    public String getImage_path()
    {
        return image_path;
    }

    /**
     * Same fallback as the other name pickers: non-empty name_fa, else non-empty name_en, else "".
     * An object built from a MainArtist therefore either shows name_fa or "".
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

    public String getSlugged_name_en()
    {
        return slugged_name_en;
    }

    public String getSlugged_name_fa()
    {
        return slugged_name_fa;
    }

    public String getType()
    {
        return type;
    }

    public void setBiography(String biography)
    {
        this.biography = biography;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setImage_path(String image_path)
    {
        this.image_path = image_path;
    }

    public void setName_en(String name_en)
    {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa)
    {
        this.name_fa = name_fa;
    }

    public void setSlugged_name_en(String slugged_name_en)
    {
        this.slugged_name_en = slugged_name_en;
    }

    public void setSlugged_name_fa(String slugged_name_fa)
    {
        this.slugged_name_fa = slugged_name_fa;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * Builds a fresh Gson each call and serialises this object's fields to a JSON string.
     */
    @Override
    public String toString()
    {
        return new Gson().toJson(this);
    }
}

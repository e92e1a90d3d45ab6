/*
 * Plain record for one similar-artist entry with names, slugs, image path, biography and id. It
 * offers no combined display-name helper, so callers choose between name_fa and name_en
 * themselves, and null strings pass through the getters unchanged.
 */
package com.dorrovik.ritmo_core.model.artist;

public class SimilarArtist
{
    private String biography;
    /**
     * Defaults to 0 when no setter has run.
     */
    private int id ;
    private String image_path;
    private String name_en;
    private String name_fa;
    private String slugged_name_en;
    private String slugged_name_fa;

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
}

/*
 * Artist entry with an id, names and slugs in two languages and a type string, exposed through
 * plain getters and setters.
 */
package com.dorrovik.ritmo_core.model.albums;

public class ArtistInfoElement {

    /**
     * AlbumModel turns this id into the artist id string it reports, where an unset value gives
     * "0".
     */
    private int id;
    private String name_en;
    private String name_fa;
    private String type;
    private String slugged_name_en;
    private String slugged_name_fa;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Unlike AlbumModel and Genre, this class has no getName fallback between the two names, so
     * callers choose one.
     */
    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSlugged_name_en() {
        return slugged_name_en;
    }

    public void setSlugged_name_en(String slugged_name_en) {
        this.slugged_name_en = slugged_name_en;
    }
}

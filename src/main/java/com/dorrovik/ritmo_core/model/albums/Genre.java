/*
 * Genre record with an id, names in two languages and a description, plus a getName that picks
 * which name to show.
 */
package com.dorrovik.ritmo_core.model.albums;

public class Genre {

    /**
     * id : 1
     * name_en :
     * description :
     */

    private int id;
    private String name_en;
    /**
     * name_fa is not in the field list above, but it takes precedence in getName.
     */
    private String name_fa;
    private String description;

    public String getName_fa() {
        return name_fa;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Same rule as AlbumModel.getName: name_fa, then name_en, then "". A genre with only an id set
     * yields an empty string.
     */
    public String getName() {

        return getName_fa() != null && !getName_fa().equals("") ?
                getName_fa() :
                getName_en() != null && !getName_en().equals("") ?
                        getName_en() : "";
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

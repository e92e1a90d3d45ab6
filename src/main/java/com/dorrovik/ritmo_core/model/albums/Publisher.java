/*
 * Publisher record with an id, names in two languages, an image path and a description, each
 * behind a plain getter and setter.
 */
package com.dorrovik.ritmo_core.model.albums;

public class Publisher {

    /**
     * id : 1
     * name_en :
     * image_path_absolute :
     * description :
     */

    private int id;
    private String name_en;
    /**
     * name_fa is missing from the field list above, and unlike Genre, no getName here chooses
     * between the two names.
     */
    private String name_fa;
    /**
     * Stored as given; nothing here builds or checks the path.
     */
    private String image_path_absolute;
    private String description;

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

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public String getName_fa() {
        return name_fa;
    }

    public String getImage_path_absolute() {
        return image_path_absolute;
    }

    public void setImage_path_absolute(String image_path_absolute) {
        this.image_path_absolute = image_path_absolute;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

/*
 * Describes one downloadable item by id and URL, with names in two languages that getName
 * collapses into one displayable string.
 */
package com.dorrovik.ritmo_core.model.download;

public class DownloadUrlObject {

    private String download_url;

    private int id;

    private String name_en,name_fa;

    public String getDownload_url() {
        return download_url;
    }

    public int getId() {
        return id;
    }

    /**
     * Prefers name_fa, falls back to name_en, and returns "" when both are null or empty, so it
     * never returns null; for example, name_fa "" and name_en "Intro" gives "Intro".
     */
    public String getName() {
        return getName_fa() != null && !getName_fa().equals("") ? getName_fa() : getName_en() != null && !getName_en().equals("") ?  getName_en(): "";
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_fa() {
        return name_fa;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }
}

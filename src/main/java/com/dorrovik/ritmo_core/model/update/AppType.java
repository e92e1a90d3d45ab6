/*
 * Pairs two name strings for an app type; VersionModel holds one through app_type, and each value
 * can be replaced by its own setter.
 */
package com.dorrovik.ritmo_core.model.update;

public class AppType {
    private String name_en;
    private String name_fa;

    public AppType(String name_en, String name_fa) {
        this.name_en = name_en;
        this.name_fa = name_fa;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_fa() {
        return name_fa;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }
}

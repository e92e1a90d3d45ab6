/*
 * Describes one entry of VersionModel's market_list array: a url plus two name strings, set
 * together by the constructor and changeable one at a time through setters.
 */
package com.dorrovik.ritmo_core.model.update;

public class MarketList {
    private String url;
    private String name_en;
    private String name_fa;

    public MarketList(String url, String name_en, String name_fa) {
        this.url = url;
        this.name_en = name_en;
        this.name_fa = name_fa;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_fa() {
        return name_fa;
    }

    public String getUrl() {
        return url;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

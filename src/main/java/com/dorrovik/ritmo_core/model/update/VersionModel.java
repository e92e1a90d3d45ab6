/*
 * Groups version details: version, update status and description strings, an AppType and an array
 * of MarketList entries. No constructor is declared, so every field is null until its setter runs.
 */
package com.dorrovik.ritmo_core.model.update;

public class VersionModel {
    private String version;
    private String update_status;
    private String description;
    private AppType app_type;
    /**
     * A plain array returned and stored by reference; callers should check it for null before
     * looping, since nothing here sets it by default.
     */
    private MarketList[] market_list;

    public AppType getApp_type() {
        return app_type;
    }

    public String getDescription() {
        return description;
    }

    public MarketList[] getMarket_list() {
        return market_list;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public String getVersion() {
        return version;
    }

    public void setApp_type(AppType app_type) {
        this.app_type = app_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMarket_list(MarketList[] market_list) {
        this.market_list = market_list;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

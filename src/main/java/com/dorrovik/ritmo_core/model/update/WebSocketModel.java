/*
 * Holds websocket settings: an int interval, an enable flag and an address string. Without a
 * declared constructor, interval starts at 0, the flag at false and the address at null until the
 * setters run.
 */
package com.dorrovik.ritmo_core.model.update;

public class WebSocketModel {
    private int interval;
    private boolean is_enable;
    private String ws_address;

    public int getInterval() {
        return interval;
    }

    public String getWs_address() {
        return ws_address;
    }

    public boolean is_enable() {
        return is_enable;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    public void setWs_address(String ws_address) {
        this.ws_address = ws_address;
    }
}

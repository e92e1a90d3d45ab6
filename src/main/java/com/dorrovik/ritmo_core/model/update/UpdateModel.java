/*
 * Top-level update data holding a VersionModel, a WebSocketModel and a public subscription_method
 * string; with no declared constructor, all three start null until set.
 */
package com.dorrovik.ritmo_core.model.update;

public class UpdateModel {
    public String subscription_method;
    private VersionModel version;
    private WebSocketModel ws;

    public VersionModel getVersion() {
        return version;
    }

    public WebSocketModel getWs() {
        return ws;
    }

    public void setVersion(VersionModel version) {
        this.version = version;
    }

    public void setWs(WebSocketModel ws) {
        this.ws = ws;
    }
}

/*
 * Holds a playlist name and a public flag. The constructor takes the flag first and the name
 * second, which is the reverse of the field order.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class PlayListVisibilityPostBody {
    private String name;
    private boolean is_public;

    public PlayListVisibilityPostBody(boolean is_public, String name) {
        this.is_public = is_public;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean is_public() {
        return is_public;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public void setName(String name) {
        this.name = name;
    }
}

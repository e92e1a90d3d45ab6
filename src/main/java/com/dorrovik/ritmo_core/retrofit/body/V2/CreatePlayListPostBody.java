/*
 * Holds a playlist name in name_fa and a public flag. Unlike the CreatePlayListPostBody in the
 * body package, it carries no track list, and its constructor takes the flag before the name.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

public class CreatePlayListPostBody {
    private String name_fa ;
    private boolean is_public;

    public CreatePlayListPostBody(boolean is_public, String name_fa) {
        this.is_public = is_public;
        this.name_fa = name_fa;
    }

    public String getName_fa() {
        return name_fa;
    }

    public boolean is_public() {
        return is_public;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }
}

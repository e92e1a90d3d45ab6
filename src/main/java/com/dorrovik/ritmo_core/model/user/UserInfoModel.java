/*
 * Carries a user's profile as fields with getters and setters: names, contact details,
 * verification flags, the join date, a ThumbnailList and an image path. Nothing validates or
 * derives values, since each accessor reads or writes its field directly. toString renders the
 * whole object as JSON through Gson.
 */
package com.dorrovik.ritmo_core.model.user;

import com.google.gson.Gson;
import com.dorrovik.ritmo_core.model.albums.ThumbnailList;

import java.io.Serializable;

public class UserInfoModel implements Serializable {
    private String username;
    private String mob_number;
    private String email;
    private String first_name;
    private String last_name;
    private String date_joined;
    /**
     * A primitive, so it defaults to false and always appears in the toString JSON, unlike String
     * fields that were never set.
     */
    private boolean is_phone_verified;
    private boolean is_email_verified;
    private ThumbnailList thumbnail_list;
    private String p_info;
    /**
     * Public and without accessors, so callers set and read it directly. toString still includes
     * it, because Gson serializes public and private fields alike.
     */
    public String phone;
    private String image_path_absolute;

    public String getDate_joined() {
        return date_joined;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getImage_path_absolute() {
        return image_path_absolute;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getMob_number() {
        return mob_number;
    }

    public String getP_info() {
        return p_info;
    }

    public ThumbnailList getThumbnail_list() {
        return thumbnail_list;
    }

    public String getUsername() {
        return username;
    }

    public boolean is_email_verified() {
        return is_email_verified;
    }

    public boolean is_phone_verified() {
        return is_phone_verified;
    }

    public void setDate_joined(String date_joined) {
        this.date_joined = date_joined;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setImage_path_absolute(String image_path_absolute) {
        this.image_path_absolute = image_path_absolute;
    }

    public void setIs_email_verified(boolean is_email_verified) {
        this.is_email_verified = is_email_verified;
    }

    public void setIs_phone_verified(boolean is_phone_verified) {
        this.is_phone_verified = is_phone_verified;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setMob_number(String mob_number) {
        this.mob_number = mob_number;
    }

    public void setP_info(String p_info) {
        this.p_info = p_info;
    }

    public void setThumbnail_list(ThumbnailList thumbnail_list) {
        this.thumbnail_list = thumbnail_list;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

/*
 * Plain data holder for an album in the payment model: id, Persian name, image path, date and time
 * strings, counters and a PublishTime. It is filled through the all-arguments constructor or the
 * setters, and toString renders the whole object as JSON with Gson rather than as a short summary.
 */
package com.dorrovik.ritmo_core.model.payment;

import com.google.gson.Gson;
import com.dorrovik.ritmo_core.model.albums.PublishTime;

public class Album {

    private String image_path, date, name_fa, time, description;

    /**
     * Counters are primitive ints, so they default to 0 and cannot express a missing value.
     */
    private int id, view_count, download_count, like_count;

    private PublishTime publish_time;

    /**
     * Arguments are positional, and their order differs from the field order with several ints in
     * a row, so a swapped id and count still compiles; check each call site against this
     * signature.
     */
    public Album(String name_fa, int view_count, PublishTime publish_time, String image_path, int download_count, int like_count, int id, String date, String time, String description) {
        this.name_fa = name_fa;
        this.view_count = view_count;
        this.publish_time = publish_time;
        this.image_path = image_path;
        this.download_count = download_count;
        this.like_count = like_count;
        this.id = id;
        this.date = date;
        this.time = time;
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public int getDownload_count() {
        return download_count;
    }

    public int getId() {
        return id;
    }

    public String getImage_path() {
        return image_path;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getName_fa() {
        return name_fa;
    }

    public PublishTime getPublish_time() {
        return publish_time;
    }

    public String getTime() {
        return time;
    }

    public int getView_count() {
        return view_count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownload_count(int download_count) {
        this.download_count = download_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setName_fa(String name_fa) {
        this.name_fa = name_fa;
    }

    public void setPublish_time(PublishTime publish_time) {
        this.publish_time = publish_time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    /**
     * Builds a new Gson on each call and writes every field under its Java name, including the
     * nested PublishTime; Gson skips null fields by default, so an album with a null description
     * prints without that key.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}

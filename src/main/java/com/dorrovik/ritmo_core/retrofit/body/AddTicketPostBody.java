/*
 * Body of a new support ticket; the field names title, message and image are its JSON keys.
 */
package com.dorrovik.ritmo_core.retrofit.body;

public class AddTicketPostBody {
    private String title;
    private String message;
    private String image;

    public AddTicketPostBody(String title, String message, String image) {
        this.title = title;
        this.message = message;
        this.image = image;
    }
}

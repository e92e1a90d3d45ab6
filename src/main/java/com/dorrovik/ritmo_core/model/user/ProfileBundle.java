package com.dorrovik.ritmo_core.model.user;

import java.io.File;

/**
 * The values of one profile update, as the update request reads them. file is the avatar image and
 * may be null.
 */
public class ProfileBundle {
    private String firstName;
    private String lastName;
    private String phone;
    private String userName;
    private File file;

    /**
     * Same order as the parts of the multipart profile update: first name, last name, phone,
     * username, image.
     */
    public ProfileBundle(String firstName, String lastName, String phone, String userName, File file) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.userName = userName;
        this.file = file;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public File getFile() {
        return file;
    }
}

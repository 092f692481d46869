package com.zenneto.cbbl.model;

import android.graphics.Bitmap;

/**
 * A phone-book contact. image is null when the contact has no photo.
 */
public class ModelContacts {
    private Bitmap image;
    private String name;
    private String phoneNumber;

    public ModelContacts(Bitmap image, String name, String phoneNumber) {
        this.image = image;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}

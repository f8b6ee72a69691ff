/*
 * Mutable holder pairing an id string with a preview image string, both null until set; neither
 * setter validates its input.
 */
package com.sellania.mymehndi.models;

public class Favorites {
    private String id;
    private String preview_image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPreview_image() {
        return preview_image;
    }

    public void setPreview_image(String preview_image) {
        this.preview_image = preview_image;
    }
}

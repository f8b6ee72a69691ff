/*
 * Mutable holder of an id and a preview image string; SubCategoryActivity sets the id as item id,
 * hyphen, category id.
 */
package com.sellania.mymehndi.models;

public class SubCategory {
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

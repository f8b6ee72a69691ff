/*
 * Mutable bean for one category: each field is stored and returned as given, with no checks or
 * parsing, so a null or malformed collections string passes through untouched until a caller
 * decodes it.
 */
package com.sellania.mymehndi.models;

/**
 * One home-screen category; collections holds its items as JSON array text.
 */
public class Category {
    private String id;
    private String title;
    private String image;
    private String collections;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCollections() {
        return collections;
    }

    public void setCollections(String collections) {
        this.collections = collections;
    }
}

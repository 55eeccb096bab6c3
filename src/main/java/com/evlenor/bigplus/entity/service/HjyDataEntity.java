/*
 * Holds one display item as Strings with a getter and setter each and no logic between them. The
 * item has an id, a shelves id, a title and short title, a description, a template and a type
 * image.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class HjyDataEntity implements Serializable {
    private String description;
    /**
     * id and shelvesId are text, not numbers, so values that look equal, such as "7" and "07",
     * stay distinct.
     */
    private String id;
    private String shelvesId;
    private String shortTitle;
    /**
     * template is stored verbatim; nothing in this class selects or renders it.
     */
    private String template;
    private String title;
    private String typeImage;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getShelvesId() {
        return shelvesId;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getTemplate() {
        return template;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeImage() {
        return typeImage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShelvesId(String shelvesId) {
        this.shelvesId = shelvesId;
    }

    public void setShortTitle(String shortTitle) {
        this.shortTitle = shortTitle;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeImage(String typeImage) {
        this.typeImage = typeImage;
    }
}

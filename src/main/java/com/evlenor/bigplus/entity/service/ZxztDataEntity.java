/*
 * Holds one item's identifiers, template, titles and image as private strings with plain getters
 * and setters; nothing is parsed or checked, so values come back exactly as set.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class ZxztDataEntity implements Serializable {

    /**
     * ServiceFirstEntity's zxztData list is typed with SpecialTopicEntity, not this class, so
     * instances of this class do not fit that list.
     */
    private String shelvesId;
    private String id;
    private String template;
    private String shortTitle;
    private String title;
    private String typeImage;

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

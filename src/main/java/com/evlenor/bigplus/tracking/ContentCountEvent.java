package com.evlenor.bigplus.tracking;

/**
 * Holds a count type with a content id; neither can change after construction, since no
 * setters exist.
 */
public class ContentCountEvent {

    private int   type;

    private long contentId;

    public ContentCountEvent(int type, long contentId){
        this.type = type;
        this.contentId = contentId;
    }

    public int getType() {
        return type;
    }

    public long getContentId() {
        return contentId;
    }
}

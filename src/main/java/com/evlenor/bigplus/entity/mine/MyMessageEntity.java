/*
 * Read-only message record with a numeric id, title, content, source, read state, last update time
 * and extra params.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class MyMessageEntity implements Serializable {
    private long id;
    private String title;
    private String content;
    private String source;
    private String sourceType;
    /**
     * isRead is a String and params is unparsed text, so callers compare and decode them
     * themselves.
     */
    private String isRead;
    private long lastUpdateDate;
    private String params;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getIsRead() {
        return isRead;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getParams() {
        return params;
    }
}

/*
 * Read-only share payload with a title, text content, an image and a url, each a String behind a
 * getter.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class ShareContentEntity implements Serializable {
    private String title;
    private String content;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}

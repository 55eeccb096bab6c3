/*
 * Pairs an image type string with a local file path. Each has a getter and a setter, so both can
 * be changed after creation.
 */
package com.evlenor.bigplus.entity.others;

import java.io.Serializable;

public class LoginBgEntity implements Serializable {
    private String typeImg;
    private String imgLocalFilePath;

    public String getTypeImg() {
        return typeImg;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }

    public String getImgLocalFilePath() {
        return imgLocalFilePath;
    }

    public void setImgLocalFilePath(String imgLocalFilePath) {
        this.imgLocalFilePath = imgLocalFilePath;
    }
}

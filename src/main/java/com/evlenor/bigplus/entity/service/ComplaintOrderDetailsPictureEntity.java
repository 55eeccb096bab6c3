/*
 * Holds one picture path string, exposed through a getter only.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;

public class ComplaintOrderDetailsPictureEntity implements Serializable {
    private String picturePath;

    public String getPicturePath() {
        return picturePath;
    }
}

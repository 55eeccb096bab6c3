/*
 * Describes one gallery item, which may carry a picture, video or VR link, with its type position,
 * id, autoplay flag and index.
 */
package com.evlenor.bigplus.entity.house;

import java.io.Serializable;

public class HousePicEntity implements Serializable {

    public String picType;
    public String picUrl;
    public String title;
    public String videoUrl; //视频地址
    public String vrUrl; //VR地址

    public String typePos;
    public int id;
    public boolean isAutoPlay;
    public int position;

}

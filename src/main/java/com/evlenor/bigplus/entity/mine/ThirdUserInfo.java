/*
 * Bundles a third-party account's id, type, nickname and icon; the sole constructor sets all four
 * fields from its arguments.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;

public class ThirdUserInfo  implements Serializable {

    public ThirdUserInfo(String thirdId, String type, String nickname, String icon) {
        this.thirdId = thirdId;
        this.type = type;
        this.nickname = nickname;
        this.icon = icon;
    }

    public String thirdId;
    public String type;
    public String nickname;
    public String icon;
}

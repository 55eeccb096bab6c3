/*
 * A serializable interest category with a code and its list of selectable tags.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Description:获取兴趣标签data节点
 */
public class InterestEntity implements Serializable {
    public String fType;
    public String fTypeCode;
    public List<Tags> tags;

    //tags节点
    public static class Tags implements Serializable {
        public String id;
        public String interestName;
        public String interestCode;
        public String memberId;
        public int type;
        public int chooseStatus;

        /**
         * Sets only the name, code, choice state and type; id and memberId stay null, so tags
         * built here carry no member.
         */
        public Tags(String interestName, String interestCode, int chooseStatus, int type) {
            this.interestName = interestName;
            this.interestCode = interestCode;
            this.chooseStatus = chooseStatus;
            this.type = type;
        }
    }
}

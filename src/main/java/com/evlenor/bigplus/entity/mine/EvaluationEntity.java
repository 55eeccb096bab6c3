/*
 * A serializable evaluation payload: an overall content and attitude score for one object, plus a
 * list of named, typed sub-scores. The nested DetailListBean is static and serializable too, so
 * the whole graph serializes as long as the list implementation put in detailList is serializable.
 */
package com.evlenor.bigplus.entity.mine;

import java.io.Serializable;
import java.util.List;

public class EvaluationEntity implements Serializable {
    /**
     * content : 服务质量
     * detailList : [{"name":"服务质量","type":"10006","attitudeScore":5},{"name":"交流能力","type":"10007","attitudeScore":5}]
     * attitudeScore : 5
     *
     * objectId : 1001000286
     * id : -1
     */

    private String content;
    private int attitudeScore;
    private String objectId;
    /**
     * The sample shows -1 here, so ids are not assumed to be positive; an unset id reads 0.
     */
    private int id;
    /**
     * Null until set. getDetailList returns the same list object, so changes made through it show
     * up here.
     */
    private List<DetailListBean> detailList;

    public int getAttitudeScore() {
        return attitudeScore;
    }

    public String getContent() {
        return content;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public int getId() {
        return id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setAttitudeScore(int attitudeScore) {
        this.attitudeScore = attitudeScore;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Static, so it can be built without an EvaluationEntity; its type is a string code, such as
     * 10006 in the sample.
     */
    public static class DetailListBean implements Serializable{
        /**
         * name : 服务质量
         * type : 10006
         * attitudeScore : 5
         */

        private String name;
        private String type;
        private int attitudeScore;

        public int getAttitudeScore() {
            return attitudeScore;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public void setAttitudeScore(int attitudeScore) {
            this.attitudeScore = attitudeScore;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}

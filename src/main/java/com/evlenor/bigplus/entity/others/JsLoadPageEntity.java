/*
 * Describes a page to open: a pageId, a nested parms bundle of ids and origin flags, and whether
 * the current web view should close.
 */
package com.evlenor.bigplus.entity.others;

public class JsLoadPageEntity {

    public String pageId;
    public JsParams parms;
    public boolean ifCloseWebview;

    public static class JsParams {
        public String id;
        public String roomId;
        public String houseEntrustId;
        public boolean fromAssistance;
        public boolean updateShowWebview;
        public boolean fromJoin;//是否从邀请好友加入而来
        public boolean fromLottery;//是否从扭蛋而来
    }
}

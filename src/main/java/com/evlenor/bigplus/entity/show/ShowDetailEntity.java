package com.evlenor.bigplus.entity.show;

import java.io.Serializable;

public class ShowDetailEntity implements Serializable {


    /**
     * id : 文章id
     * title : 文章标题
     * typeImg : 文章类型
     * titleImg : 文章主图
     * url : 文章链接
     * author : 文章作者
     * views : 文章查看数
     * comments : 文章评论数
     * ups : 文章点赞数
     * upped : 是否已点赞  true-赞过  false-没有赞
     * releaseDate : 发布时间
     * city : 发布地市
     * txt : 正文
     * description : 摘要
     */

    public long id;
    public String title;
    public String typeImg;
    public String titleImg;
    public String url;
    public String author;
    public long views;
    public long comments;
    public long commentCount;
    public long ups;
    public boolean upped;
    /**
     * releaseDate is kept as the server's string and is not parsed.
     */
    public String releaseDate;
    public String city;
    public String channel;
    public String description;
    public String activityId;
    public String activityStatus;
    public String activityUrl;
    public int configPrizeFlag;
    /**
     * txt starts as an empty string, not null, so it stays empty when the parsed data leaves the
     * default.
     */
    public String txt = "";
}

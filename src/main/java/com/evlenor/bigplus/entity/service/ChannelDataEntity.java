/*
 * Holds channel content as plain data: the outer object groups items into 33 named lists, one per
 * slot, and each item is a ChannelDataBean with activity, text, image, price and counter fields.
 * Each getter hands back the stored field and each setter overwrites it, with no checks or
 * conversions beyond the boxing of price, so whatever fills these objects decides their content.
 * Both classes are Serializable, so an instance can be written out whole with its lists and beans,
 * provided each list implementation is serializable too. No list is created here, so an unfilled
 * slot stays null.
 */
package com.evlenor.bigplus.entity.service;

import java.io.Serializable;
import java.util.List;

public class ChannelDataEntity implements Serializable {

    /**
     * One item of a channel list. Being a static nested class, it carries no hidden reference to a
     * ChannelDataEntity and can be created and serialized on its own. It must stay Serializable,
     * because the outer class's lists hold these beans and writing out an entity that holds a
     * non-serializable element throws NotSerializableException. With no serialVersionUID declared,
     * Java derives one from the class shape, so adding or removing a field makes previously
     * serialized bytes unreadable.
     */
    public static class ChannelDataBean implements Serializable{


        /**
         * No field has an initializer: until a setter runs, String fields read as null, numeric
         * fields as 0 and upped as false, so a 0 from getId or getViews cannot tell an unset value
         * from a real zero.
         */
        private String activityId;
        /**
         * An int, while activityId is text; no range is enforced and the class never interprets
         * the value.
         */
        private int activityType;
        private String activityUrl;
        private String cityName;
        /**
         * The counters comments, ups and views are longs that nothing here increments; they change
         * only through setComments, setUps and setViews.
         */
        private long comments;
        /**
         * Any int is accepted; no values are defined or checked in this class.
         */
        private int configPrizeFlag;
        private String description;
        private long id;
        private String imgLocalFilePath;
        /**
         * Stored as a primitive double while getPrice and setPrice use boxed Double, so the price
         * inside the bean is never null and reads 0.0 until set. A double holds decimal prices
         * only approximately, e.g. 0.1 + 0.2 evaluates to 0.30000000000000004, which shows up when
         * prices are summed.
         */
        private double price;
        /**
         * A long, unlike the activity date fields below, which are Strings; this class fixes no
         * unit for it.
         */
        private long releaseDate;
        /**
         * Kept as a String rather than an int like configPrizeFlag, so it must be compared as text
         * and is null when unset.
         */
        private String requiredFieldFlag;
        private String roomNum;
        private long shelvesId;
        private String shelvesName;
        private String shortTitle;
        private String template;
        private String title;
        private String txt;
        private String type;
        private String typeImg;
        /**
         * A primitive boolean, so its getter follows the JavaBeans form isUpped rather than
         * getUpped, and tools using that convention expose it as the property upped.
         */
        private boolean upped;
        private long ups;
        private String url;
        private long views;
        /**
         * All five activity fields are Strings, the dates included, so they are kept exactly as
         * given: nothing parses them or checks that the start date comes before the end date.
         */
        private String activityCity;
        private String activityEndDate;
        private String activityLabel;
        private String activityStartDate;
        private String activityStatus;

        public String getActivityCity() {
            return activityCity;
        }

        public String getActivityEndDate() {
            return activityEndDate;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityLabel() {
            return activityLabel;
        }

        public String getActivityStartDate() {
            return activityStartDate;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public int getActivityType() {
            return activityType;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getCityName() {
            return cityName;
        }

        public long getComments() {
            return comments;
        }

        public int getConfigPrizeFlag() {
            return configPrizeFlag;
        }

        public String getDescription() {
            return description;
        }

        public long getId() {
            return id;
        }

        public String getImgLocalFilePath() {
            return imgLocalFilePath;
        }

        /**
         * Autoboxes the primitive field on each call, so the result is never null; an unset price
         * comes back as 0.0.
         */
        public Double getPrice() {
            return price;
        }

        public long getReleaseDate() {
            return releaseDate;
        }

        public String getRequiredFieldFlag() {
            return requiredFieldFlag;
        }

        public String getRoomNum() {
            return roomNum;
        }

        public long getShelvesId() {
            return shelvesId;
        }

        public String getShelvesName() {
            return shelvesName;
        }

        public String getShortTitle() {
            return shortTitle;
        }

        public String getTemplate() {
            return template;
        }

        public String getTitle() {
            return title;
        }

        public String getTxt() {
            return txt;
        }

        public String getType() {
            return type;
        }

        public String getTypeImg() {
            return typeImg;
        }

        public long getUps() {
            return ups;
        }

        public String getUrl() {
            return url;
        }

        public long getViews() {
            return views;
        }

        public boolean isUpped() {
            return upped;
        }

        /**
         * Setters do no checks or trimming; a null or empty String is stored as is and returned
         * unchanged by the matching getter.
         */
        public void setActivityCity(String activityCity) {
            this.activityCity = activityCity;
        }

        public void setActivityEndDate(String activityEndDate) {
            this.activityEndDate = activityEndDate;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setActivityLabel(String activityLabel) {
            this.activityLabel = activityLabel;
        }

        public void setActivityStartDate(String activityStartDate) {
            this.activityStartDate = activityStartDate;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setComments(long comments) {
            this.comments = comments;
        }

        public void setConfigPrizeFlag(int configPrizeFlag) {
            this.configPrizeFlag = configPrizeFlag;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Any long is accepted, including 0 and negatives, and nothing here detects two beans
         * sharing an id.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setImgLocalFilePath(String imgLocalFilePath) {
            this.imgLocalFilePath = imgLocalFilePath;
        }

        /**
         * Unboxes the argument into the primitive field: setPrice(12.5) stores 12.5 and getPrice
         * then returns 12.5, while setPrice(null) throws NullPointerException before the
         * assignment, leaving the previous price in place.
         */
        public void setPrice(Double price) {
            this.price = price;
        }

        public void setReleaseDate(long releaseDate) {
            this.releaseDate = releaseDate;
        }

        public void setRequiredFieldFlag(String requiredFieldFlag) {
            this.requiredFieldFlag = requiredFieldFlag;
        }

        public void setRoomNum(String roomNum) {
            this.roomNum = roomNum;
        }

        public void setShelvesId(long shelvesId) {
            this.shelvesId = shelvesId;
        }

        public void setShelvesName(String shelvesName) {
            this.shelvesName = shelvesName;
        }

        public void setShortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeImg(String typeImg) {
            this.typeImg = typeImg;
        }

        public void setUpped(boolean upped) {
            this.upped = upped;
        }

        public void setUps(long ups) {
            this.ups = ups;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setViews(long views) {
            this.views = views;
        }
    }


    /**
     * Each list is one named slot of channel content. All 33 start null and stay null unless their
     * setter runs, so callers must check for null before iterating. An empty list and a null slot
     * are different states.
     */
    private List<ChannelDataBean> appActList;
    private List<ChannelDataBean> appActReview;
    private List<ChannelDataBean> appBillListBanner;
    private List<ChannelDataBean> appFlashAd;
    private List<ChannelDataBean> appHomeAd1;
    private List<ChannelDataBean> appHomeAd2;
    private List<ChannelDataBean> appHomeBanner;
    private List<ChannelDataBean> appHomeGift;
    private List<ChannelDataBean> appHomeServices;
    private List<ChannelDataBean> appHomeShow;
    private List<ChannelDataBean> appHomeYoung;
    private List<ChannelDataBean> appHouseListBanner;
    private List<ChannelDataBean> appLifeBanner;
    private List<ChannelDataBean> appLifeBonus;
    private List<ChannelDataBean> appLifeBrand;
    private List<ChannelDataBean> appLifeGift;
    private List<ChannelDataBean> appLifeHots;
    private List<ChannelDataBean> appLifeList;
    private List<ChannelDataBean> appLifeVote;
    private List<ChannelDataBean> appLocalActs;
    private List<ChannelDataBean> appMyAd;
    private List<ChannelDataBean> appMyInvitationUrl;
    private List<ChannelDataBean> appMyQrcode;
    private List<ChannelDataBean> appMyRecommend;
    private List<ChannelDataBean> appMyTopLabel;
    private List<ChannelDataBean> appPayedBanner;
    private List<ChannelDataBean> appPokerStories;
    private List<ChannelDataBean> appStoryList;
    private List<ChannelDataBean> appYoungHots;
    private List<ChannelDataBean> communityAct;
    private List<ChannelDataBean> share;
    private List<ChannelDataBean> wxHomeRecommend;
    private List<ChannelDataBean> wxHomeSpecial;


    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this entity's slot; every list getter below behaves the same way.
     */
    public List<ChannelDataBean> getAppActList() {
        return appActList;
    }

    public List<ChannelDataBean> getAppActReview() {
        return appActReview;
    }

    public List<ChannelDataBean> getAppBillListBanner() {
        return appBillListBanner;
    }

    public List<ChannelDataBean> getAppFlashAd() {
        return appFlashAd;
    }

    public List<ChannelDataBean> getAppHomeAd1() {
        return appHomeAd1;
    }

    public List<ChannelDataBean> getAppHomeAd2() {
        return appHomeAd2;
    }

    public List<ChannelDataBean> getAppHomeBanner() {
        return appHomeBanner;
    }

    public List<ChannelDataBean> getAppHomeGift() {
        return appHomeGift;
    }

    public List<ChannelDataBean> getAppHomeServices() {
        return appHomeServices;
    }

    public List<ChannelDataBean> getAppHomeShow() {
        return appHomeShow;
    }

    public List<ChannelDataBean> getAppHomeYoung() {
        return appHomeYoung;
    }

    public List<ChannelDataBean> getAppHouseListBanner() {
        return appHouseListBanner;
    }

    public List<ChannelDataBean> getAppLifeBanner() {
        return appLifeBanner;
    }

    public List<ChannelDataBean> getAppLifeBonus() {
        return appLifeBonus;
    }

    public List<ChannelDataBean> getAppLifeBrand() {
        return appLifeBrand;
    }

    public List<ChannelDataBean> getAppLifeGift() {
        return appLifeGift;
    }

    public List<ChannelDataBean> getAppLifeHots() {
        return appLifeHots;
    }

    public List<ChannelDataBean> getAppLifeList() {
        return appLifeList;
    }

    public List<ChannelDataBean> getAppLifeVote() {
        return appLifeVote;
    }

    public List<ChannelDataBean> getAppLocalActs() {
        return appLocalActs;
    }

    public List<ChannelDataBean> getAppMyAd() {
        return appMyAd;
    }

    public List<ChannelDataBean> getAppMyInvitationUrl() {
        return appMyInvitationUrl;
    }

    public List<ChannelDataBean> getAppMyQrcode() {
        return appMyQrcode;
    }

    public List<ChannelDataBean> getAppMyRecommend() {
        return appMyRecommend;
    }

    public List<ChannelDataBean> getAppMyTopLabel() {
        return appMyTopLabel;
    }

    public List<ChannelDataBean> getAppPayedBanner() {
        return appPayedBanner;
    }

    public List<ChannelDataBean> getAppPokerStories() {
        return appPokerStories;
    }

    public List<ChannelDataBean> getAppStoryList() {
        return appStoryList;
    }

    public List<ChannelDataBean> getAppYoungHots() {
        return appYoungHots;
    }

    public List<ChannelDataBean> getCommunityAct() {
        return communityAct;
    }

    public List<ChannelDataBean> getShare() {
        return share;
    }

    public List<ChannelDataBean> getWxHomeRecommend() {
        return wxHomeRecommend;
    }

    public List<ChannelDataBean> getWxHomeSpecial() {
        return wxHomeSpecial;
    }

    /**
     * Stores the caller's reference without copying, so later changes the caller makes to that
     * list show up here, and passing null returns the slot to its unset state; every list setter
     * below works the same way.
     */
    public void setAppActList(List<ChannelDataBean> appActList) {
        this.appActList = appActList;
    }

    public void setAppActReview(List<ChannelDataBean> appActReview) {
        this.appActReview = appActReview;
    }

    public void setAppBillListBanner(List<ChannelDataBean> appBillListBanner) {
        this.appBillListBanner = appBillListBanner;
    }

    public void setAppFlashAd(List<ChannelDataBean> appFlashAd) {
        this.appFlashAd = appFlashAd;
    }

    public void setAppHomeAd1(List<ChannelDataBean> appHomeAd1) {
        this.appHomeAd1 = appHomeAd1;
    }

    public void setAppHomeAd2(List<ChannelDataBean> appHomeAd2) {
        this.appHomeAd2 = appHomeAd2;
    }

    public void setAppHomeBanner(List<ChannelDataBean> appHomeBanner) {
        this.appHomeBanner = appHomeBanner;
    }

    public void setAppHomeGift(List<ChannelDataBean> appHomeGift) {
        this.appHomeGift = appHomeGift;
    }

    public void setAppHomeServices(List<ChannelDataBean> appHomeServices) {
        this.appHomeServices = appHomeServices;
    }

    public void setAppHomeShow(List<ChannelDataBean> appHomeShow) {
        this.appHomeShow = appHomeShow;
    }

    public void setAppHomeYoung(List<ChannelDataBean> appHomeYoung) {
        this.appHomeYoung = appHomeYoung;
    }

    public void setAppHouseListBanner(List<ChannelDataBean> appHouseListBanner) {
        this.appHouseListBanner = appHouseListBanner;
    }

    public void setAppLifeBanner(List<ChannelDataBean> appLifeBanner) {
        this.appLifeBanner = appLifeBanner;
    }

    public void setAppLifeBonus(List<ChannelDataBean> appLifeBonus) {
        this.appLifeBonus = appLifeBonus;
    }

    public void setAppLifeBrand(List<ChannelDataBean> appLifeBrand) {
        this.appLifeBrand = appLifeBrand;
    }

    public void setAppLifeGift(List<ChannelDataBean> appLifeGift) {
        this.appLifeGift = appLifeGift;
    }

    public void setAppLifeHots(List<ChannelDataBean> appLifeHots) {
        this.appLifeHots = appLifeHots;
    }

    public void setAppLifeList(List<ChannelDataBean> appLifeList) {
        this.appLifeList = appLifeList;
    }

    public void setAppLifeVote(List<ChannelDataBean> appLifeVote) {
        this.appLifeVote = appLifeVote;
    }

    public void setAppLocalActs(List<ChannelDataBean> appLocalActs) {
        this.appLocalActs = appLocalActs;
    }

    public void setAppMyAd(List<ChannelDataBean> appMyAd) {
        this.appMyAd = appMyAd;
    }

    public void setAppMyInvitationUrl(List<ChannelDataBean> appMyInvitationUrl) {
        this.appMyInvitationUrl = appMyInvitationUrl;
    }

    public void setAppMyQrcode(List<ChannelDataBean> appMyQrcode) {
        this.appMyQrcode = appMyQrcode;
    }

    public void setAppMyRecommend(List<ChannelDataBean> appMyRecommend) {
        this.appMyRecommend = appMyRecommend;
    }

    public void setAppMyTopLabel(List<ChannelDataBean> appMyTopLabel) {
        this.appMyTopLabel = appMyTopLabel;
    }

    public void setAppPayedBanner(List<ChannelDataBean> appPayedBanner) {
        this.appPayedBanner = appPayedBanner;
    }

    public void setAppPokerStories(List<ChannelDataBean> appPokerStories) {
        this.appPokerStories = appPokerStories;
    }

    public void setAppStoryList(List<ChannelDataBean> appStoryList) {
        this.appStoryList = appStoryList;
    }

    public void setAppYoungHots(List<ChannelDataBean> appYoungHots) {
        this.appYoungHots = appYoungHots;
    }

    public void setCommunityAct(List<ChannelDataBean> communityAct) {
        this.communityAct = communityAct;
    }

    public void setShare(List<ChannelDataBean> share) {
        this.share = share;
    }

    public void setWxHomeRecommend(List<ChannelDataBean> wxHomeRecommend) {
        this.wxHomeRecommend = wxHomeRecommend;
    }

    public void setWxHomeSpecial(List<ChannelDataBean> wxHomeSpecial) {
        this.wxHomeSpecial = wxHomeSpecial;
    }
}
